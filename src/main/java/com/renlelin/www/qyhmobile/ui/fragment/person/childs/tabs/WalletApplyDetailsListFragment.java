/*
 * Shows one paged list of wallet apply records for the list type passed under "action" and the
 * user id read from SpUtils. The first page is requested in initUI, and the results come back
 * through the view methods: updateContentList with items, showNoData, showNetworkError,
 * showNoMoreData or showLoadMoreError. Each of the methods that toggle the loading, empty and
 * network-error overlays leaves at most one of them visible. The refreshing flag tells
 * updateContentList whether a page replaces the shown items or is added after them.
 */
package com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.person.WalletApplyDetailsAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.person.tabs.WalletApplyDetailsListContract;
import com.renlelin.www.qyhmobile.entity.WalletApplyDetailsItemBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.person.tabs.WalletApplyDetailsListPresenter;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class WalletApplyDetailsListFragment extends BaseMVPCompatFragment<WalletApplyDetailsListContract.WalletApplyDetailsListPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, WalletApplyDetailsListContract.IWalletApplyDetailsListView ,BaseQuickAdapter.RequestLoadMoreListener{

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.rv_apply_list)
    RecyclerView rvApplyList;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.v_network_error)
    View vNetworkError;
    private WalletApplyDetailsAdapter adapter;
    /**
     * Read once in initData and sent with every first-page and load-more request.
     */
    private int userId;

    /**
     * Leaves refreshing unchanged. The empty and error states that lead here have already cleared
     * the adapter, so the answer is not appended but goes through initAdapterWithData.
     */
    @OnClick({R.id.v_empty, R.id.v_network_error})
    public void reloadWalletApplyDetail() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        mPresenter.loadWalletApplyDetail(userId,listType);
    }

    /**
     * The type is stored under "action", and initData reads it back into listType.
     */
    public static WalletApplyDetailsListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("action", type);
        WalletApplyDetailsListFragment fragment = new WalletApplyDetailsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return WalletApplyDetailsListPresenter.newInstance();
    }

    /**
     * True only from a pull-to-refresh request until a result, no-data or error callback resets
     * it.
     */
    private boolean refreshing = false;
    /**
     * Sent with every request so each tab's fragment loads only its own list.
     */
    private int listType = 0;



    @Override
    public int getLayoutId() {
        return R.layout.fragment_wallet_apply_details_list;
    }

    @Override
    public void initData() {
        super.initData();
        userId = SpUtils.getInt("userId",0);
        // newInstance always sets a Bundle, so a fragment created through it has non-null
        // arguments here.
        listType = getArguments().getInt("action", 0);
    }

    @Override
    public void initUI(View rootView, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (null != bundle) {
            bundle.getString("key_wallet_apply_details");
        }

        // initAdapter runs first so the RecyclerView has an adapter and a layout manager before
        // any result arrives. That first adapter has no load-more listener; one is attached only
        // when initAdapterWithData swaps in a new adapter.
        initAdapter();
        //下拉刷新(设置并监听下拉事件)
        mSwipeLayout.setOnRefreshListener(this);
        //设置加载数据进度条变化效果
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        mSwipeLayout.setDistanceToTriggerSync(400);
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);
        //设置初次打开界面显示数据加载的进度条
        showLoadingState();
        // This answer arrives with refreshing false, so with nothing shown yet it builds the
        // adapter through initAdapterWithData.
        mPresenter.loadWalletApplyDetail(userId,listType);
    }

    /**
     * Creates an empty placeholder adapter. The first page later replaces it.
     */
    private void initAdapter() {
        adapter = new WalletApplyDetailsAdapter(R.layout.adapter_wallet_apply_item);
        rvApplyList.setAdapter(adapter);
        rvApplyList.setLayoutManager(new LinearLayoutManager(mContext));

    }

    protected void showLoadingState() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        // A pull while a refresh is still pending sends no second request. A pull while the first
        // load or a reload is pending is dropped too, so its page is not appended a second time.
        if (vLoading.getVisibility() == View.VISIBLE) {
            mSwipeLayout.setRefreshing(false);
        } else if (!refreshing) {
            refreshing = true;
            mPresenter.loadWalletApplyDetail(userId,listType);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // With refreshing false, a page passed to updateContentList after this request is added
        // after the current items.
        adapter.loadMoreComplete();
        mPresenter.loadMoreWalletApplyDetail(userId,listType);
    }
    /**
     * Builds a new adapter rather than filling the old one and attaches load-more here, so paging
     * is enabled only once a page has arrived.
     */
    private void initAdapterWithData(List<WalletApplyDetailsItemBean> list) {
        adapter = new WalletApplyDetailsAdapter(R.layout.adapter_wallet_apply_item, list);
        adapter.setOnLoadMoreListener(this, rvApplyList);
        rvApplyList.setAdapter(adapter);
    }

    @Override
    public void updateContentList(List<WalletApplyDetailsItemBean> mBeans) {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        // A refresh result replaces the shown items, or builds a fresh adapter if none are shown,
        // and stops the spinner. Example: with 10 items shown and 20 arriving, a refresh leaves 20
        // items, while any other load leaves 30.
        if (refreshing) {
            refreshing = false;
            if (adapter.getData().size() == 0) {
                initAdapterWithData(mBeans);
            } else {
                adapter.setNewData(mBeans);
            }
            mSwipeLayout.setRefreshing(false);
        } else {
            if (adapter.getData().size()==0) {
                initAdapterWithData(mBeans);
            } else {
                adapter.addData(mBeans);
            }
        }
    }

    @Override
    public void showNetworkError() {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        mSwipeLayout.setRefreshing(false);
        // Dropping the shown items means the next successful result takes the initAdapterWithData
        // path.
        adapter.setNewData(null);
        refreshing = false;
        vNetworkError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadMoreError() {
        // The items already shown are kept; only the load-more footer reports the failure.
        adapter.loadMoreFail();
    }

    @Override
    public void showNoMoreData() {
        // Ends paging for this list. The false argument keeps the library's end-of-list footer
        // visible instead of hiding it.
        adapter.loadMoreEnd(false);
    }

    @Override
    public void showNoData() {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        mSwipeLayout.setRefreshing(false);
        // Same reset as in showNetworkError, except that the empty view is shown instead of the
        // error view.
        adapter.setNewData(null);
        refreshing = false;
        vEmpty.setVisibility(View.VISIBLE);
    }


}
