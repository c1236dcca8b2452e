/*
 * Shows a paged, searchable, filterable list of StateOwnedItemBean entries; the intent's "type"
 * extra (1 or 2) picks the title, the create button text and the adapter mode. Every fetch passes
 * the same four values to the presenter's loadStateOwned or loadMoreStateOwned: listType, userId,
 * searchKeyword and filterType. Results come back through updateContentList, showNoData,
 * showNetworkError, showNoMoreData and showLoadMoreError. The refreshing flag is the state these
 * paths share: refresh, search, a filter change and the create event set it so the next result
 * replaces the list, while a result that arrives with it clear is appended. Each callback that
 * touches the loading, empty and error views leaves at most one of them visible.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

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
import com.renlelin.www.qyhmobile.adapter.person.StateOwnedListAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.home.tabs.StateOwnedListContract;
import com.renlelin.www.qyhmobile.entity.CreateStateOwnedBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedItemBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.StateOwnedListPresenter;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StateOwnedListActivity extends BaseMVPCompatActivity<StateOwnedListContract.StateOwnedListPresenter>
    implements SwipeRefreshLayout.OnRefreshListener, StateOwnedListContract.IStateOwnedListView, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Replaced by initAdapter when a result arrives while it holds no items. Only that replacement
     * registers the load-more listener, so paging starts after the first non-empty-path result.
     */
    private StateOwnedListAdapter adapter;

    /**
     * When true, the next updateContentList replaces the list and then clears the flag. showNoData
     * and showNetworkError also clear it.
     */
    private boolean refreshing = false;

    /**
     * Read from SpUtils under "userId" with default 0 and sent unchanged with every load.
     */
    private int userId;

    private int listType;

    /**
     * Kept between loads so that pull-to-refresh, paging and reloads reuse the last search text.
     */
    private String searchKeyword = "";

    /**
     * The tv_all option sets it back to 0; the other options set values 10 to 21.
     */
    private int filterType = 0;

    private PopupWindow typePopup;

    /**
     * These thirteen option views are assigned only when the popup is first built, so they are
     * null until the type icon has been tapped once.
     */
    private TextView tvGq, tvZq, tvAll, tvFdc, tvWyzp, tvRz, tvKyq, tvLq, tvZscq, tvGmcp, tvJqsb, tvJtgj, tvOuter;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeLayout;

    @BindView(R.id.rv_partner_list)
    RecyclerView rvPartnerList;

    @BindView(R.id.bt_create_partner)
    Button butCreatePartner;
    @BindView(R.id.et_search_txt)
    EditText etSearchTxt;

    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_network_error)
    View vNetworkError;
    @BindView(R.id.ll_admin)
    LinearLayout llAdmin;

    @OnClick(2131296721)
    public void back() {
        finish();
    }

    @OnClick(R.id.iv_type)
    public void stateOwnedListType() {
        // The popup is built once and cached; later taps only reshow it, so the option colours of
        // the last selection remain.
        if (typePopup == null) {
            View mContentView = ResourcesUtils.inflate(R.layout.popwindow_partner_type);
            PopClickListener clickListener = new PopClickListener();

            tvAll = (TextView) mContentView.findViewById(R.id.tv_all);
            tvAll.setOnClickListener(clickListener);

            tvGq = (TextView) mContentView.findViewById(R.id.tv_gq);
            tvGq.setOnClickListener(clickListener);

            tvZq = (TextView) mContentView.findViewById(R.id.tv_zq);
            tvZq.setOnClickListener(clickListener);

            tvFdc = (TextView) mContentView.findViewById(R.id.tv_fdc);
            tvFdc.setOnClickListener(clickListener);

            tvWyzp = (TextView) mContentView.findViewById(R.id.tv_wyzp);
            tvWyzp.setOnClickListener(clickListener);

            tvRz = (TextView) mContentView.findViewById(R.id.tv_rz);
            tvRz.setOnClickListener(clickListener);

            tvKyq = (TextView) mContentView.findViewById(R.id.tv_kyq);
            tvKyq.setOnClickListener(clickListener);

            tvLq = (TextView) mContentView.findViewById(R.id.tv_lq);
            tvLq.setOnClickListener(clickListener);

            tvZscq = (TextView) mContentView.findViewById(R.id.tv_zscq);
            tvZscq.setOnClickListener(clickListener);

            tvGmcp = (TextView) mContentView.findViewById(R.id.tv_gmcp);
            tvGmcp.setOnClickListener(clickListener);

            tvJqsb = (TextView) mContentView.findViewById(R.id.tv_jqsb);
            tvJqsb.setOnClickListener(clickListener);

            tvJtgj = (TextView) mContentView.findViewById(R.id.tv_jtgj);
            tvJtgj.setOnClickListener(clickListener);

            tvOuter = (TextView) mContentView.findViewById(R.id.tv_outer);
            tvOuter.setOnClickListener(clickListener);

            // Sized to its content and focusable, so it takes focus while it is shown.
            typePopup = new PopupWindow(mContentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }

        // Anchored below the type icon and shifted 10 pixels down.
        typePopup.showAsDropDown(ivType, 0, 10);
    }

    @OnClick({R.id.v_network_error, R.id.v_empty})
    public void reloadStateOwned() {
        // refreshing is not set here. This path is reached from the empty or error view, whose
        // callbacks already emptied the adapter, so the result takes updateContentList's
        // initAdapter path instead of appending.
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        mPresenter.loadStateOwned(listType, userId, searchKeyword, filterType);
    }

    @OnClick(2131296811)
    public void search() {
        // Runs the same path as the keyboard's search action.
        searchStateOwned();
    }

    @OnClick(R.id.bt_create_partner)
    public void createStateOwned() {
        Bundle bundle = new Bundle();
        // Uses the same "type" key that initData reads, so the create screen receives this list's
        // type.
        bundle.putInt("type", listType);
        startNewActivity(CreateStateOwnedActivity.class, bundle);
    }

    @Override
    protected void initData() {
        super.initData();

        //订阅
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered guard is needed because EventBus throws when the same subscriber is
            // registered twice.
            EventBus.getDefault().register(this);
        }

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            // With no extras, listType stays 0. That matches no title case and skips the first
            // load in initView.
            listType = bundle.getInt("type");
        }

        userId = SpUtils.getInt("userId", 0);

        // Only types 1 and 2 set a title; any other value leaves the layout's own text.
        switch (listType) {
            case 1:
                tvTitle.setText("\u592e\u56fd\u4f01\u4e13\u5c5e\u9879\u76ee");
                break;
            case 2:
                tvTitle.setText("\u592e\u56fd\u4f01\u4e13\u5c5e\u6295\u8d44\u9700\u6c42");

                break;
            default:
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Mirrors the registration guard, so unregister runs only for a registered instance.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Any posted CreateStateOwnedBean causes a replacing reload with the current search and
     * filter; the event's contents are not read. Delivery on the main thread lets the result
     * callbacks touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfo(CreateStateOwnedBean list) {
        refreshing = true;
        mPresenter.loadStateOwned(listType, userId, searchKeyword, filterType);
    }

    @Override
    public void updateContentList(List<StateOwnedItemBean> list) {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);

        // Example: with 10 rows shown and refreshing true, setNewData swaps all 10 for the new
        // page and stops the pull spinner. With the flag clear, addData appends the page, giving
        // 10 plus the page's size.
        if (refreshing) {
            refreshing = false;
            if (adapter.getData().size() == 0) {
                // An empty adapter is never appended to; a fresh adapter that carries the
                // load-more listener takes its place.
                initAdapter(list);
            } else {
                adapter.setNewData(list);
            }
            mSwipeLayout.setRefreshing(false);
        } else {
            if (adapter.getData().size() == 0) {
                //初始化适配器数据
                initAdapter(list);
            } else {
                //加载数据
                adapter.addData(list);
            }
        }
    }

    private void initAdapter(List<StateOwnedItemBean> taskList) {
        // Each call creates a new adapter and registers its click and load-more handlers again on
        // rvPartnerList.
        adapter = new StateOwnedListAdapter(R.layout.adapter_state_owned, taskList, listType);
        adapter.setOnLoadMoreListener(this, rvPartnerList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position, the clicked item, null and listType go to the presenter, which
                // decides what happens next.
                mPresenter.onItemClick(position, (StateOwnedItemBean) adapter.getItem(position), null, listType);
            }
        });

        rvPartnerList.setAdapter(adapter);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //开启滑动返回
        setSwipeBackEnable(true);

        StatusBarUtils.setColor(this, getResources().getColor(R.color.qyh_red));
        StatusBarUtils.setStatusBarTextColor(this, false);

        //更改文本之根据列表类型
        switch (listType) {
            case 1:
                tvTitle.setText("\u592e\u56fd\u4f01\u4e13\u5c5e\u9879\u76ee");
                butCreatePartner.setText("\u53d1\u5e03\u9879\u76ee");

                break;
            case 2:
                tvTitle.setText("\u592e\u56fd\u4f01\u4e13\u5c5e\u6295\u8d44\u9700\u6c42");
                butCreatePartner.setText("\u53d1\u5e03\u9700\u6c42");
                break;
            default:
                break;
        }
        // The create button is shown whatever the list type is.
        butCreatePartner.setVisibility(View.VISIBLE);
        etSearchTxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed by returning true; other actions return
                // false so default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchStateOwned();
                    return true;
                }
                return false;
            }
        });

        //初始化RecyclerView
        initRecyclerView();

        //配置下拉刷新
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        //设置触发刷新距离
        mSwipeLayout.setDistanceToTriggerSync(400);
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);

        // The first load runs only when listType is already nonzero at this point. showLoading
        // runs first, so onRefresh ignores pulls until a result hides the loading view.
        if (listType != 0) {
            //展示界面加载
            showLoading();
            mPresenter.loadStateOwned(listType, userId, searchKeyword, filterType);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls return the new intent; nothing here reads its extras again.
        setIntent(intent);
    }

    private void searchStateOwned() {

        // Set before the request so the result replaces the current rows rather than appending to
        // them.
        refreshing = true;
        showLoading();
        // The text is trimmed, so "  steel " is stored as "steel". It stays in searchKeyword for
        // later refreshes and pages.
        searchKeyword = etSearchTxt.getText().toString().trim();
        mPresenter.loadStateOwned(listType, userId, searchKeyword, filterType);
    }

    private void initRecyclerView() {
        // This first adapter gets no data list and no load-more listener; it only handles item
        // clicks until initAdapter replaces it.
        adapter = new StateOwnedListAdapter(R.layout.adapter_state_owned, listType);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPresenter.onItemClick(position, (StateOwnedItemBean) adapter.getItem(position), null, listType);
            }
        });

        //设置item布局
        rvPartnerList.setLayoutManager(new LinearLayoutManager(this));
        //为recycleview加载适配器
        rvPartnerList.setAdapter(adapter);
    }

    /**
     * Shows only the loading view, which is also the signal onRefresh checks to drop pulls.
     */
    protected void showLoading() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return StateOwnedListPresenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_partner_list;
    }

    @Override
    public void onRefresh() {
        // Ignores the gesture while another full reload is still pending. A pull while the first
        // load or a reload is pending is dropped too, so its page is not appended a second time.
        if (vLoading.getVisibility() == View.VISIBLE) {
            mSwipeLayout.setRefreshing(false);
        } else if (!refreshing) {
            refreshing = true;
            mPresenter.loadStateOwned(listType, userId, searchKeyword, filterType);
        }
    }

    @Override
    public void onLoadMoreRequested() {

        // The load-more state is marked complete before the request is sent. The page's outcome
        // arrives through updateContentList, which appends while refreshing is clear, or through
        // showNoMoreData or showLoadMoreError.
        adapter.loadMoreComplete();
        mPresenter.loadMoreStateOwned(listType, userId, searchKeyword, filterType);
    }

    @Override
    public void showNetworkError() {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        mSwipeLayout.setRefreshing(false);
        // The list is cleared, so the next successful result goes through initAdapter.
        adapter.setNewData(null);
        // The flag is reset so a later page is appended normally and is not taken for a
        // replacement.
        refreshing = false;
        vNetworkError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadMoreError() {
        adapter.loadMoreFail();
    }

    @Override
    public void showNoMoreData() {
        // Passing false keeps the end-of-list footer visible instead of hiding it.
        adapter.loadMoreEnd(false);
    }

    @Override
    public void showNoData() {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        mSwipeLayout.setRefreshing(false);
        adapter.setNewData(null);
        refreshing = false;
        vEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateReadNew(int position) {
        //标记为已读
        ((StateOwnedItemBean) adapter.getItem(position)).setViewStatus(1);
        adapter.notifyItemChanged(position);
    }

    /**
     * One instance handles all thirteen options and maps the clicked id to filterType. Example:
     * tapping tv_kyq whitens every option, highlights kyq, sets filterType to 15 and reloads with
     * the current listType, userId and keyword.
     */
    private class PopClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_all:
                    resetTypeColors();
                    tvAll.setTextColor(ResourcesUtils.getColor(R.color.color_6a6a6a));
                    filterType = 0;
                    break;
                case R.id.tv_gq:
                    resetTypeColors();
                    tvGq.setTextColor(ResourcesUtils.getColor(R.color.color_6a6a6a));
                    filterType = 10;
                    break;
                case R.id.tv_zq:
                    resetTypeColors();
                    tvZq.setTextColor(ResourcesUtils.getColor(R.color.color_6a6a6a));
                    filterType = 11;
                    break;
                case R.id.tv_fdc:
                    resetTypeColors();
                    tvFdc.setTextColor(ResourcesUtils.getColor(R.color.color_6a6a6a));
                    filterType = 12;
                    break;
                case R.id.tv_wyzp:
                    resetTypeColors();
                    tvWyzp.setTextColor(ResourcesUtils.getColor(R.color.color_6a6a6a));
                    filterType = 13;
                    break;
                case R.id.tv_rz:
                    resetTypeColors();
                    tvRz.setTextColor(ResourcesUtils.getColor(R.color.color_6a6a6a));
                    filterType = 14;
                    break;
                case R.id.tv_kyq:
                    resetTypeColors();
                    tvKyq.setTextColor(ResourcesUtils.getColor(R.color.color_6a6a6a));
                    filterType = 15;
                    break;
                case R.id.tv_lq:
                    resetTypeColors();
                    tvLq.setTextColor(ResourcesUtils.getColor(R.color.color_6a6a6a));
                    filterType = 16;
                    break;
                case R.id.tv_zscq:
                    resetTypeColors();
                    tvZscq.setTextColor(ResourcesUtils.getColor(R.color.color_6a6a6a));
                    filterType = 17;
                    break;
                case R.id.tv_gmcp:
                    resetTypeColors();
                    tvGmcp.setTextColor(ResourcesUtils.getColor(R.color.color_6a6a6a));
                    filterType = 18;
                    break;
                case R.id.tv_jqsb:
                    resetTypeColors();
                    tvJqsb.setTextColor(ResourcesUtils.getColor(R.color.color_6a6a6a));
                    filterType = 19;
                    break;
                case R.id.tv_jtgj:
                    resetTypeColors();
                    tvJtgj.setTextColor(ResourcesUtils.getColor(R.color.color_6a6a6a));
                    filterType = 20;
                    break;
                case R.id.tv_outer:
                    resetTypeColors();
                    tvOuter.setTextColor(ResourcesUtils.getColor(R.color.color_6a6a6a));
                    filterType = 21;
                    break;
                // An unknown id leaves filterType and the colours unchanged, but the reload and
                // dismiss below still run.
                default:
                    break;
            }

            // Set so the filtered result replaces the list instead of being appended to rows from
            // the old filter.
            refreshing = true;
            showLoading();
            mPresenter.loadStateOwned(listType, userId, searchKeyword, filterType);
            typePopup.dismiss();
        }
    }

    /**
     * The option fields must already be assigned, which holds because this is only called from
     * PopClickListener, and its instance is created in the same block that assigns them.
     */
    private void resetTypeColors() {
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
