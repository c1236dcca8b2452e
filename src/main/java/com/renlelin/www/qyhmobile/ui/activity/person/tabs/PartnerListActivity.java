/*
 * Shows a paged, searchable list of partner items of one kind, chosen by the int "type" extra (1
 * and 2 set the title and button text). Every load calls the presenter's loadPartner or
 * loadMorePartner with the same four values: type, userId, keyword and filterCode. The presenter
 * answers through the IPartnerView callbacks. The refreshing flag decides in updateContentList
 * whether a result replaces the list or is appended. Search, a filter tap, a swipe refresh and a
 * CreatePartnerBean event set it, while load-more and the empty/error reload do not. The loading,
 * empty and network-error views are switched so that each callback touching them leaves at most
 * one visible.
 */
package com.renlelin.www.qyhmobile.ui.activity.person.tabs;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.person.PartnerAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.person.tabs.PartnerContract;
import com.renlelin.www.qyhmobile.entity.CreatePartnerBean;
import com.renlelin.www.qyhmobile.entity.PartnerItemBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.person.tabs.PartnerPresenter;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PartnerListActivity extends BaseMVPCompatActivity<PartnerContract.PartnerPresenter> implements
        SwipeRefreshLayout.OnRefreshListener, PartnerContract.IPartnerView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.ll_admin)
    LinearLayout llAdmin;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.et_search_txt)
    EditText etSearchTxt;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_partner_list)
    RecyclerView rvPartnerList;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.bt_create_partner)
    Button butCreatePartner;

    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.v_network_error)
    View vNetworkError;

    private PartnerAdapter adapter;
    /**
     * Read from the "type" extra in initData and left at 0 when there are no extras. 1 and 2 pick
     * the titles, and 0 makes initView start no load.
     */
    private int type;
    /**
     * Read from preferences under "userId", 0 when absent, and sent unchanged with every load.
     */
    private int userId;
    /**
     * When true, the next updateContentList replaces the adapter data instead of extending it. It
     * is cleared on success, on network error or on no data, and while it is set, swipe refreshes
     * are ignored.
     */
    private boolean refreshing = false;
    /**
     * Set only by doSearch. Later reloads, refreshes, filter taps and load-more reuse the last
     * searched text, not what is typed in the box now. Empty means no search text.
     */
    private String keyword = "";
    /**
     * Built on the first tap of the type icon and reused after that, so the option TextViews below
     * stay null until then.
     */
    private PopupWindow typePopup;
    /**
     * Kept after the popup is built so PopClickListener and resetFilterColors can recolor the
     * options: the chosen one gray, all others white.
     */
    private TextView tvAll, tvGq, tvZq, tvFdc, tvWyzp, tvRz, tvKyq, tvLq, tvZscq, tvGmcp, tvJqsb, tvJtgj, tvOuter;
    private int filterCode = 0; // 类型

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.bt_create_partner)
    public void createPartner() {
        // Hands the current type to the create screen under the "type" key.
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        startNewActivity(CreatePartnerActivity.class, bundle);
    }

    @OnClick(R.id.iv_search)
    public void search() {
        doSearch();
    }

    @OnClick(R.id.iv_type)
    public void partnerListType() {
        // The popup, its option views and their shared listener are built only once. Later taps
        // just show the cached window again.
        if (typePopup == null) {
            View datePopupView = ResourcesUtils.inflate(R.layout.popwindow_partner_type);

            PopClickListener popClick = new PopClickListener();

            tvAll = (TextView) datePopupView.findViewById(R.id.tv_all);
            tvAll.setOnClickListener(popClick);
            tvGq = (TextView) datePopupView.findViewById(R.id.tv_gq);
            tvGq.setOnClickListener(popClick);
            tvZq = (TextView) datePopupView.findViewById(R.id.tv_zq);
            tvZq.setOnClickListener(popClick);
            tvFdc = (TextView) datePopupView.findViewById(R.id.tv_fdc);
            tvFdc.setOnClickListener(popClick);
            tvWyzp = (TextView) datePopupView.findViewById(R.id.tv_wyzp);
            tvWyzp.setOnClickListener(popClick);
            tvRz = (TextView) datePopupView.findViewById(R.id.tv_rz);
            tvRz.setOnClickListener(popClick);
            tvKyq = (TextView) datePopupView.findViewById(R.id.tv_kyq);
            tvKyq.setOnClickListener(popClick);
            tvLq = (TextView) datePopupView.findViewById(R.id.tv_lq);
            tvLq.setOnClickListener(popClick);
            tvZscq = (TextView) datePopupView.findViewById(R.id.tv_zscq);
            tvZscq.setOnClickListener(popClick);
            tvGmcp = (TextView) datePopupView.findViewById(R.id.tv_gmcp);
            tvGmcp.setOnClickListener(popClick);
            tvJqsb = (TextView) datePopupView.findViewById(R.id.tv_jqsb);
            tvJqsb.setOnClickListener(popClick);
            tvJtgj = (TextView) datePopupView.findViewById(R.id.tv_jtgj);
            tvJtgj.setOnClickListener(popClick);
            tvOuter = (TextView) datePopupView.findViewById(R.id.tv_outer);
            tvOuter.setOnClickListener(popClick);

            // The last argument makes the popup focusable, so it takes touch and key input while
            // it is shown.
            typePopup = new PopupWindow(datePopupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        // Anchored below the type icon, moved 10 pixels further down.
        typePopup.showAsDropDown(ivType, 0, 10);
    }

    @OnClick({R.id.v_empty, R.id.v_network_error})
    public void reloadPartner() {
        // Runs on a tap of the empty or error view. It does not set refreshing, so the result
        // takes the append branch. After showNetworkError the adapter is empty, so setupAdapter
        // builds a fresh one there.
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);

        presenter.loadPartner(type, userId, keyword, filterCode);
    }

    @Override
    public void updateContentList(List<PartnerItemBean> list) {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);

        // Replacing load. If the adapter is the empty initial one, or was emptied, setupAdapter
        // builds one with load-more attached; otherwise setNewData swaps the rows. Example: 30
        // rows shown, a search returns 10, and 10 remain.
        if (refreshing) {
            refreshing = false;
            if (adapter.getData().size() == 0) {
                setupAdapter(list);
            } else {
                adapter.setNewData(list);
            }
            mSwipeLayout.setRefreshing(false);
        } else {
            // First page or load-more page. An empty adapter is replaced through setupAdapter;
            // otherwise the page is appended, e.g. 10 shown plus a page of 10 gives 20.
            if (adapter.getData().size() == 0) {
                setupAdapter(list);
            } else {
                adapter.addData(list);
            }
        }
    }

    private void setupAdapter(List<PartnerItemBean> items) {
        // Replaces the adapter object instead of filling the old one, because only this path
        // registers the load-more listener. Callers reach it only when the current adapter holds
        // no rows.
        adapter = new PartnerAdapter(R.layout.adapter_partner, items, type);
        adapter.setOnLoadMoreListener(this, rvPartnerList);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped position, its row item, null and the current type to the
                // presenter.
                presenter.onItemClick(position, (PartnerItemBean) adapter.getItem(position), null, type);
            }
        });

        rvPartnerList.setAdapter(adapter);
    }

    @Override
    public void showNetworkError() {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        mSwipeLayout.setRefreshing(false);
        // Emptying the rows sends the next result through setupAdapter. Dropping refreshing lets a
        // later swipe start a new load.
        adapter.setNewData(null);
        refreshing = false;
        vNetworkError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadMoreError() {
        // The adapter shows its load-more failure state, and the rows already loaded stay in
        // place.
        adapter.loadMoreFail();
    }

    @Override
    public void showNoMoreData() {
        // Passing false keeps the end-of-list footer visible instead of hiding it, and load-more
        // stops requesting pages.
        adapter.loadMoreEnd(false);
    }

    @Override
    public void showNoData() {
        // Unlike showNetworkError, this leaves the adapter rows untouched; it only switches the
        // overlay views and stops the swipe spinner.
        vLoading.setVisibility(View.GONE);
        mSwipeLayout.setRefreshing(false);
        refreshing = false;
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateReadNew(int pos) {
        // pos must index a row in the adapter's current data. The item's view status is set to 1
        // and only that row is redrawn.
        PartnerItemBean item = (PartnerItemBean) adapter.getItem(pos);
        item.setViewStatus(1);
        adapter.notifyItemChanged(pos);
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return PartnerPresenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_partner_list;
    }

    @Override
    protected void initData() {
        super.initData();

        // The guard avoids registering twice, which EventBus rejects with an exception. onDestroy
        // undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Missing extras leave type at 0. That keeps the layout's title and makes initView
            // skip the first load.
            type = bundle.getInt("type");
        }
        userId = SpUtils.getInt("userId", 0);
        switch (type) {
            case 1:
                tvTitle.setText("合伙人项目");
                break;
            case 2:
                tvTitle.setText("合伙人投资需求");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfo(CreatePartnerBean createPartnerBean) {
        // Any posted CreatePartnerBean, delivered on the main thread, starts a replacing reload
        // with the current type, keyword and filter. The event's contents are not read, and no
        // loading view is shown, so the old rows stay until the result.
        refreshing = true;
        presenter.loadPartner(type, userId, keyword, filterCode);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);

        StatusBarUtils.setColor(this, getResources().getColor(R.color.qyh_red));
        StatusBarUtils.setStatusBarTextColor(this, false);

        switch (type) {
            case 1:
                tvTitle.setText("合伙人项目");
                butCreatePartner.setText("创建合伙人项目");
                break;
            case 2:
                tvTitle.setText("合伙人投资需求");
                butCreatePartner.setText("创建合伙人需求");
                break;
            default:
                break;
        }

        // The create button is only ever made visible here. For any other partnerStatus it keeps
        // the visibility the layout gives it.
        if (SpUtils.getInt("partnerStatus", 0) == 1) {
            butCreatePartner.setVisibility(View.VISIBLE);
        }

        // 监听输入框键盘事件
        etSearchTxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed. Other actions return false so
                // their default handling goes on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 搜索
                    doSearch();
                    return true;
                }
                return false;
            }
        });

        initRecyclerView();

        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // A pull of 400 pixels is needed before a refresh starts.
        mSwipeLayout.setDistanceToTriggerSync(400);
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);

        // With type 0 no request is made, and the list stays empty until another action loads it.
        if (type != 0) {
            // The visible loading view also makes onRefresh drop swipes until a callback hides it.
            showLoading();

            presenter.loadPartner(type, userId, keyword, filterCode);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Only replaces the intent that getIntent returns. type is not read again and nothing
        // reloads here.
        setIntent(intent);
    }

    private void doSearch() {
        // A search always replaces the list. The text is trimmed, so input of only spaces becomes
        // an empty keyword, and the value is kept for all later loads.
        refreshing = true;
        showLoading();

        keyword = etSearchTxt.getText().toString().trim();
        presenter.loadPartner(type, userId, keyword, filterCode);
    }

    private void initRecyclerView() {
        // This adapter starts with no data and no load-more listener. The first result that finds
        // it empty swaps it out in setupAdapter.
        adapter = new PartnerAdapter(R.layout.adapter_partner, type);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                presenter.onItemClick(position, (PartnerItemBean) adapter.getItem(position), null, type);
            }
        });

        rvPartnerList.setLayoutManager(new LinearLayoutManager(this));
        rvPartnerList.setAdapter(adapter);
    }

    protected void showLoading() {
        // The loading view's visibility is the state onRefresh checks. updateContentList,
        // showNetworkError and showNoData are the callbacks that hide it again.
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        // A swipe while a replacing load is pending is ignored, so the same page is not requested
        // twice. A swipe while the first load or a reload is pending is dropped too.
        if (vLoading.getVisibility() == View.VISIBLE) {
            mSwipeLayout.setRefreshing(false);
        } else if (!refreshing) {
            refreshing = true;

            presenter.loadPartner(type, userId, keyword, filterCode);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The adapter's load-more state is closed before the request. The page then arrives
        // through updateContentList, while failure and the end come back through showLoadMoreError
        // and showNoMoreData.
        adapter.loadMoreComplete();

        presenter.loadMorePartner(type, userId, keyword, filterCode);
    }

    /**
     * Each option paints every option white, marks the chosen one gray and sets filterCode to 0 or
     * one of 10 through 21. Every tap, including one the switch does not match, then starts a
     * replacing load and closes the popup. Example: tv_fdc sets filterCode 12 and reloads with the
     * last searched keyword.
     */
    private class PopClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_all:
                    resetFilterColors();
                    tvAll.setTextColor(ResourcesUtils.getColor(R.color.color_6a6a6a));
                    filterCode = 0;
                    break;
                case R.id.tv_gq:
                    resetFilterColors();
                    tvGq.setTextColor(ResourcesUtils.getColor(R.color.color_6a6a6a));
                    filterCode = 10;
                    break;
                case R.id.tv_zq:
                    resetFilterColors();
                    tvZq.setTextColor(ResourcesUtils.getColor(R.color.color_6a6a6a));
                    filterCode = 11;
                    break;
                case R.id.tv_fdc:
                    resetFilterColors();
                    tvFdc.setTextColor(ResourcesUtils.getColor(R.color.color_6a6a6a));
                    filterCode = 12;
                    break;
                case R.id.tv_wyzp:
                    resetFilterColors();
                    tvWyzp.setTextColor(ResourcesUtils.getColor(R.color.color_6a6a6a));
                    filterCode = 13;
                    break;
                case R.id.tv_rz:
                    resetFilterColors();
                    tvRz.setTextColor(ResourcesUtils.getColor(R.color.color_6a6a6a));
                    filterCode = 14;
                    break;
                case R.id.tv_kyq:
                    resetFilterColors();
                    tvKyq.setTextColor(ResourcesUtils.getColor(R.color.color_6a6a6a));
                    filterCode = 15;
                    break;
                case R.id.tv_lq:
                    resetFilterColors();
                    tvLq.setTextColor(ResourcesUtils.getColor(R.color.color_6a6a6a));
                    filterCode = 16;
                    break;
                case R.id.tv_zscq:
                    resetFilterColors();
                    tvZscq.setTextColor(ResourcesUtils.getColor(R.color.color_6a6a6a));
                    filterCode = 17;
                    break;
                case R.id.tv_gmcp:
                    resetFilterColors();
                    tvGmcp.setTextColor(ResourcesUtils.getColor(R.color.color_6a6a6a));
                    filterCode = 18;
                    break;
                case R.id.tv_jqsb:
                    resetFilterColors();
                    tvJqsb.setTextColor(ResourcesUtils.getColor(R.color.color_6a6a6a));
                    filterCode = 19;
                    break;
                case R.id.tv_jtgj:
                    resetFilterColors();
                    tvJtgj.setTextColor(ResourcesUtils.getColor(R.color.color_6a6a6a));
                    filterCode = 20;
                    break;
                case R.id.tv_outer:
                    resetFilterColors();
                    tvOuter.setTextColor(ResourcesUtils.getColor(R.color.color_6a6a6a));
                    filterCode = 21;
                    break;
                default:
                    break;
            }

            refreshing = true;
            showLoading();
            presenter.loadPartner(type, userId, keyword, filterCode);

            typePopup.dismiss();
        }
    }

    /**
     * Needs the popup built, since the option views are null before that. It is only reached from
     * PopClickListener, and by then they exist.
     */
    private void resetFilterColors() {
        tvAll.setTextColor(ResourcesUtils.getColor(R.color.white));
        tvGq.setTextColor(ResourcesUtils.getColor(R.color.white));
        tvZq.setTextColor(ResourcesUtils.getColor(R.color.white));
        tvFdc.setTextColor(ResourcesUtils.getColor(R.color.white));
        tvWyzp.setTextColor(ResourcesUtils.getColor(R.color.white));
        tvRz.setTextColor(ResourcesUtils.getColor(R.color.white));
        tvKyq.setTextColor(ResourcesUtils.getColor(R.color.white));
        tvLq.setTextColor(ResourcesUtils.getColor(R.color.white));
        tvZscq.setTextColor(ResourcesUtils.getColor(R.color.white));
        tvGmcp.setTextColor(ResourcesUtils.getColor(R.color.white));
        tvJqsb.setTextColor(ResourcesUtils.getColor(R.color.white));
        tvJtgj.setTextColor(ResourcesUtils.getColor(R.color.white));
        tvOuter.setTextColor(ResourcesUtils.getColor(R.color.white));
    }
}
