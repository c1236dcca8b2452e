/*
 * Shows a paged list of state-owned release items that can be searched by keyword and filtered by
 * kind. Each load calls mPresenter.loadStateOwned with the same four values: releaseType,
 * partnerUserId, searchKeyword and kindFilter. As a result, a search, a kind pick, a pull, a
 * reload or an EventBus event each re-query with whatever the other fields currently hold. Results
 * come back through the contract's view methods. There, the refreshing flag decides between
 * replacing and appending rows, while showNoData and showNetworkError empty the adapter and show
 * their placeholder view.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.StateOwnedReleaseAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.home.tabs.StateOwnedListContract;
import com.renlelin.www.qyhmobile.entity.CreatePartnerBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedItemBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.StateOwnedListPresenter;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.StateOwnedReleaseActivity;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe：国资发布列表
 */
public class StateOwnedReleaseListFragment extends BaseMVPCompatFragment<StateOwnedListContract.StateOwnedListPresenter>
        implements SwipeRefreshLayout.OnRefreshListener
        , StateOwnedListContract.IStateOwnedListView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.ll_admin)
    LinearLayout llAdmin;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.et_search_txt)
    EditText etSearchTxt;
    @BindView(R.id.rv_partner_list)
    RecyclerView rvPartnerList;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.v_network_error)
    View vNetworkError;
    /**
     * Starts as the empty adapter from initAdapter. Whenever a result arrives while it holds no
     * rows, setupAdapter replaces it, and that is the only place the load-more listener gets
     * attached.
     */
    private StateOwnedReleaseAdapter mAdapter;
    /**
     * releaseType comes from the arguments set in newInstance; partnerUserId comes from the host
     * activity in initData.
     */
    private int releaseType, partnerUserId;
    private PopupWindow typePopup;
    /**
     * When true, the next result replaces the list instead of appending to it. Cleared on success,
     * no data or network error.
     */
    private boolean refreshing = false;
    /**
     * Kept between loads, so refreshes, reloads and kind changes reuse the last submitted text.
     * Only doSearch changes it.
     */
    private String searchKeyword = "";
    /**
     * The "all" entry sets 0 and the other popup entries set 10 to 21. The value goes unchanged
     * into every load and load-more call.
     */
    private int kindFilter = 0;
    /**
     * The popup labels stay null until stateOwnedListType first builds the popup. PopClickListener
     * and resetTypeColors only run after that.
     */
    private TextView tvAll;
    private TextView tvGq;
    private TextView tvZq;
    private TextView tvFdc;
    private TextView tvWyzp;
    private TextView tvRz;
    private TextView tvKyq;
    private TextView tvLq;
    private TextView tvZscq;
    private TextView tvGmcp;
    private TextView tvJqsb;
    private TextView tvJtgj;
    private TextView tvOuter;

    @OnClick(R.id.iv_search)
    public void search() {
        doSearch();
    }

    @OnClick(R.id.iv_type)
    public void stateOwnedListType() {
        // The popup and its thirteen entries are built once and reused, so the highlighted entry
        // stays highlighted between openings.
        if (typePopup == null) {
            View view = ResourcesUtils.inflate(R.layout.popwindow_partner_type);
            PopClickListener clickListener = new PopClickListener();
            tvAll = view.findViewById(R.id.tv_all);
            tvAll.setOnClickListener(clickListener);
            tvGq = view.findViewById(R.id.tv_gq);
            tvGq.setOnClickListener(clickListener);
            tvZq = view.findViewById(R.id.tv_zq);
            tvZq.setOnClickListener(clickListener);
            tvFdc = view.findViewById(R.id.tv_fdc);
            tvFdc.setOnClickListener(clickListener);
            tvWyzp = view.findViewById(R.id.tv_wyzp);
            tvWyzp.setOnClickListener(clickListener);
            tvRz = view.findViewById(R.id.tv_rz);
            tvRz.setOnClickListener(clickListener);
            tvKyq = view.findViewById(R.id.tv_kyq);
            tvKyq.setOnClickListener(clickListener);
            tvLq = view.findViewById(R.id.tv_lq);
            tvLq.setOnClickListener(clickListener);
            tvZscq = view.findViewById(R.id.tv_zscq);
            tvZscq.setOnClickListener(clickListener);
            tvGmcp = view.findViewById(R.id.tv_gmcp);
            tvGmcp.setOnClickListener(clickListener);
            tvJqsb = view.findViewById(R.id.tv_jqsb);
            tvJqsb.setOnClickListener(clickListener);
            tvJtgj = view.findViewById(R.id.tv_jtgj);
            tvJtgj.setOnClickListener(clickListener);
            tvOuter = view.findViewById(R.id.tv_outer);
            tvOuter.setOnClickListener(clickListener);
            typePopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        // Drops the popup below the kind icon, 10 pixels lower.
        typePopup.showAsDropDown(ivType, 0, 10);
    }

    @OnClick({R.id.v_empty, R.id.v_network_error})
    public void reloadStateOwned() {
        // Does not set refreshing, so the result takes updateContentList's append branch. Because
        // showNoData and showNetworkError have already emptied the adapter, that branch rebuilds
        // it through setupAdapter.
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        mPresenter.loadStateOwned(releaseType, partnerUserId, searchKeyword, kindFilter);
    }

    /**
     * releaseType goes into the field and into the arguments bundle, which a recreated fragment
     * reads it back from.
     */
    public static StateOwnedReleaseListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("releaseType", type);
        StateOwnedReleaseListFragment fragment = new StateOwnedReleaseListFragment();
        fragment.releaseType = type;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_partner_list;
    }

    @Override
    public void initData() {
        super.initData();
        // The argument wins, and the field value from newInstance is used only if the key is
        // absent. getArguments() must be non-null here, which newInstance ensures.
        releaseType = getArguments().getInt("releaseType", releaseType);
        // The cast requires the host activity to be a StateOwnedReleaseActivity; any other host
        // throws ClassCastException.
        partnerUserId = ((StateOwnedReleaseActivity) mActivity).getPartnerUserId();
    }

    @Override
    public void updateContentList(List<StateOwnedItemBean> data) {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        // Replacing branch: an empty adapter is rebuilt, otherwise its rows are swapped. Example:
        // after a search, 20 old rows become the 20 new ones rather than 40.
        if (refreshing) {
            refreshing = false;
            if (mAdapter.getData().size() == 0) {
                setupAdapter(data);
            } else {
                mAdapter.setNewData(data);
            }
            mSwipeLayout.setRefreshing(false);
        } else {
            // Paging branch: the first data builds the adapter, and later pages go after the
            // current rows. Example: 20 rows plus a page of 20 gives 40.
            if (mAdapter.getData().size() == 0) {
                setupAdapter(data);
            } else {
                mAdapter.addData(data);
            }
        }
    }

    /**
     * Replaces both mAdapter and the RecyclerView's adapter. The layout manager set in initAdapter
     * stays on the RecyclerView, so it is not set again here.
     */
    private void setupAdapter(List<StateOwnedItemBean> data) {
        //数据与Adapter绑定
        mAdapter = new StateOwnedReleaseAdapter(R.layout.adapter_partner, data, releaseType);
        //加载更多监听
        mAdapter.setOnLoadMoreListener(this, rvPartnerList);
        //点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped position and item, a null third argument, and releaseType to
                // the presenter.
                mPresenter.onItemClick(position, (StateOwnedItemBean) adapter.getItem(position), null, releaseType);
            }
        });
        rvPartnerList.setAdapter(mAdapter);
    }

    @Override
    public void showNetworkError() {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        mSwipeLayout.setRefreshing(false);
        // Emptying the adapter makes the next result from reloadStateOwned rebuild it through
        // setupAdapter.
        mAdapter.setNewData(null);
        refreshing = false;
        vNetworkError.setVisibility(View.VISIBLE);
    }

    /**
     * 显示加载更多失败
     */
    @Override
    public void showLoadMoreError() {
        mAdapter.loadMoreFail();
    }

    @Override
    public void showNoMoreData() {
        // Passing false asks the adapter not to hide its end-of-list footer.
        mAdapter.loadMoreEnd(false);
    }

    /**
     * 显示无数据
     */
    @Override
    public void showNoData() {
        // Empties the list and ends a pending refresh, as showNetworkError does.
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        mSwipeLayout.setRefreshing(false);
        mAdapter.setNewData(null);
        refreshing = false;
        vEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateReadNew(int lastReadNewsId) {
    }

    /**
     * Runs on the main thread because it changes refreshing and leads to view updates. The event's
     * contents are not read; any CreatePartnerBean triggers a replacing load with the current
     * query.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfo(CreatePartnerBean createPartnerBean) {
        //刷新
        refreshing = true;
        mPresenter.loadStateOwned(releaseType, partnerUserId, searchKeyword, kindFilter);
    }

    private void doSearch() {
        // refreshing is set before the request so that the result replaces the rows. The keyword
        // is trimmed, so spaces around the text are not sent.
        refreshing = true;
        showLoading();
        searchKeyword = etSearchTxt.getText().toString().trim();
        mPresenter.loadStateOwned(releaseType, partnerUserId, searchKeyword, kindFilter);
    }

    /**
     * Each entry sets every label to white, highlights itself and sets kindFilter. Then a
     * replacing load runs with that filter and the popup closes.
     */
    private class PopClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_all:
                    resetTypeColors();
                    tvAll.setTextColor(ResourcesUtils.getColor(R.color.color_6a6a6a));
                    kindFilter = 0;
                    break;
                case R.id.tv_gq:
                    resetTypeColors();
                    tvGq.setTextColor(ResourcesUtils.getColor(R.color.color_6a6a6a));
                    kindFilter = 10;
                    break;
                case R.id.tv_zq:
                    resetTypeColors();
                    tvZq.setTextColor(ResourcesUtils.getColor(R.color.color_6a6a6a));
                    kindFilter = 11;
                    break;
                case R.id.tv_fdc:
                    resetTypeColors();
                    tvFdc.setTextColor(ResourcesUtils.getColor(R.color.color_6a6a6a));
                    kindFilter = 12;
                    break;
                case R.id.tv_wyzp:
                    resetTypeColors();
                    tvWyzp.setTextColor(ResourcesUtils.getColor(R.color.color_6a6a6a));
                    kindFilter = 13;
                    break;
                case R.id.tv_rz:
                    resetTypeColors();
                    tvRz.setTextColor(ResourcesUtils.getColor(R.color.color_6a6a6a));
                    kindFilter = 14;
                    break;
                case R.id.tv_kyq:
                    resetTypeColors();
                    tvKyq.setTextColor(ResourcesUtils.getColor(R.color.color_6a6a6a));
                    kindFilter = 15;
                    break;
                case R.id.tv_lq:
                    resetTypeColors();
                    tvLq.setTextColor(ResourcesUtils.getColor(R.color.color_6a6a6a));
                    kindFilter = 16;
                    break;
                case R.id.tv_zscq:
                    resetTypeColors();
                    tvZscq.setTextColor(ResourcesUtils.getColor(R.color.color_6a6a6a));
                    kindFilter = 17;
                    break;
                case R.id.tv_gmcp:
                    resetTypeColors();
                    tvGmcp.setTextColor(ResourcesUtils.getColor(R.color.color_6a6a6a));
                    kindFilter = 18;
                    break;
                case R.id.tv_jqsb:
                    resetTypeColors();
                    tvJqsb.setTextColor(ResourcesUtils.getColor(R.color.color_6a6a6a));
                    kindFilter = 19;
                    break;
                case R.id.tv_jtgj:
                    resetTypeColors();
                    tvJtgj.setTextColor(ResourcesUtils.getColor(R.color.color_6a6a6a));
                    kindFilter = 20;
                    break;
                case R.id.tv_outer:
                    resetTypeColors();
                    tvOuter.setTextColor(ResourcesUtils.getColor(R.color.color_6a6a6a));
                    kindFilter = 21;
                    break;
            }
            // Runs after the switch, so the new kindFilter is the one sent.
            refreshing = true;
            showLoading();
            mPresenter.loadStateOwned(releaseType, partnerUserId, searchKeyword, kindFilter);
            typePopup.dismiss();
        }
    }

    private void initAdapter() {
        // Builds an empty adapter, without a load-more listener, so the RecyclerView has an
        // adapter and layout manager before any result arrives. updateContentList later replaces
        // this adapter through setupAdapter.
        mAdapter = new StateOwnedReleaseAdapter(R.layout.adapter_partner, releaseType);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPresenter.onItemClick(position, (StateOwnedItemBean) adapter.getItem(position), null, releaseType);
            }
        });
        rvPartnerList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvPartnerList.setAdapter(mAdapter);
    }

    /**
     * Shows only the loading view. onRefresh reads that view's visibility to decide whether a pull
     * may start a load.
     */
    protected void showLoading() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // Returning true consumes the keyboard's search action; any other action is left to
        // default handling.
        etSearchTxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //执行搜索
                    doSearch();
                    return true;
                }
                return false;
            }
        });

        //初始化Adapter
        initAdapter();
        //下拉刷新
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // Sets the pull distance, 400 pixels, that must be reached before onRefresh fires.
        mSwipeLayout.setDistanceToTriggerSync(400);
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);

        // First load: refreshing is false and the adapter is empty, so the result builds the
        // adapter through setupAdapter.
        showLoading();
        //加载数据
        mPresenter.loadStateOwned(releaseType, partnerUserId, searchKeyword, kindFilter);
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return StateOwnedListPresenter.newInstance();
    }

    @Override
    public void onRefresh() {
        // Ignored while a replacing load is still pending, so a repeated pull does not issue a
        // second request. A pull while the first load or a reload is pending is dropped too, so its
        // page is not appended a second time.
        if (vLoading.getVisibility() == View.VISIBLE) {
            // Stops the spinner the pull started, because no request is made for this pull.
            mSwipeLayout.setRefreshing(false);
        } else if (!refreshing) {
            refreshing = true;
            mPresenter.loadStateOwned(releaseType, partnerUserId, searchKeyword, kindFilter);
        }
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // The adapter's load-more state is ended before the request. If the next page then reaches
        // updateContentList with refreshing false and rows present, it is appended with addData.
        mAdapter.loadMoreComplete();
        //加载
        mPresenter.loadMoreStateOwned(releaseType, partnerUserId, searchKeyword, kindFilter);
    }

    /**
     * Sets all thirteen labels white so the caller can highlight one. It relies on the popup
     * having been built, because the labels are null before that.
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
