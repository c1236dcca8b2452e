/*
 * Shows a paged list of wallet records for the stored user id and the action passed to
 * newInstance, switching among the loading, empty, network-error and list views. initUI shows the
 * loading view and asks the presenter for the first page, and results come back through
 * updateContentList, showNoData, showNetworkError and the load-more callbacks. Pull-to-refresh and
 * load-more go through the same presenter. The shared refreshing flag tells updateContentList
 * whether to replace the list or append the returned page. Clicking the empty or error view starts
 * the load over.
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
import com.renlelin.www.qyhmobile.adapter.person.WalletDetailsAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.person.tabs.WalletDetailsListContract;
import com.renlelin.www.qyhmobile.entity.WalletDetailsItemBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.person.tabs.WalletDetailsListPresenter;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 我的钱包(我的账户)
 */
public class WalletDetailsListFragment extends BaseMVPCompatFragment<WalletDetailsListContract.WalletDetailsListPresenter>
        implements SwipeRefreshLayout.OnRefreshListener,WalletDetailsListContract.IWalletDetailsListView,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.swipe_container) SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.rv_my_wallet_list) RecyclerView rvMyWalletList;
    @BindView(R.id.v_loading) View vLoading;
    @BindView(R.id.v_empty) View vEmpty;
    @BindView(R.id.v_network_error) View vNetworkError;

    /**
     * The binding class sends clicks on both placeholders here. Because this shows the loading
     * view, onRefresh drops any pull until an answer arrives.
     */
    @OnClick({R.id.v_empty, R.id.v_network_error})
    public void reloadWalletDetail() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        mPresenter.loadWalletDetail(userId,action);
    }

    private int userId;
    private WalletDetailsAdapter adapter;
    /**
     * True only between an accepted pull refresh and the next list, empty or error callback;
     * updateContentList reads it to choose between replacing and appending.
     */
    private boolean refreshing = false;
    private int action = 0;

    public WalletDetailsListFragment() {
    }

    /**
     * Stores action in the arguments, which initData reads back, so a fragment built through this
     * factory always has arguments there.
     */
    public static WalletDetailsListFragment newInstance( int action) {
        Bundle args = new Bundle();
        args.putInt("action",action);
        WalletDetailsListFragment fragment = new WalletDetailsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @NonNull
    public BasePresenter initPresenter() {
        return WalletDetailsListPresenter.newInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_wallet_list;
    }

    @Override
    public void initData() {
        super.initData();
        // userId falls back to 0 when nothing is stored under the key.
        userId = SpUtils.getInt("userId", 0);
        action = getArguments().getInt("action", 0);
    }

    @Override
    public void initUI(View rootView, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (null != bundle) {
            bundle.getString("key_wallet_details");
        }
        initRecyclerView();

        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        mSwipeLayout.setDistanceToTriggerSync(400);// 下拉刷新距离
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);
        // The loading view is shown before the first request so that onRefresh ignores a pull made
        // while it is pending.
        showLoading();
        mPresenter.loadWalletDetail(userId,action);
    }

    /**
     * The adapter built here has no load-more listener. Load-more is only wired once setupAdapter
     * replaces this adapter with the first page.
     */
    private void initRecyclerView() {
        adapter = new WalletDetailsAdapter(R.layout.adapter_wallet_details_list_item);
        rvMyWalletList.setAdapter(adapter);
        rvMyWalletList.setLayoutManager(new LinearLayoutManager(context));
    }

    protected void showLoading() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        // The flag stops a second request while a pull refresh is in flight. updateContentList,
        // showNoData or showNetworkError clears it. A pull while the first load or a reload is
        // pending is dropped, so its page is not appended a second time.
        if (vLoading.getVisibility() == View.VISIBLE) {
            mSwipeLayout.setRefreshing(false);
        } else if (!refreshing) {
            refreshing = true;
            // 刷新
            mPresenter.loadWalletDetail(userId,action);
        }
    }

    /**
     * Clears the footer's loading state before asking for the next page; showLoadMoreError and
     * showNoMoreData later mark the footer failed or ended.
     */
    @Override
    public void onLoadMoreRequested() {

        adapter.loadMoreComplete();
        // 加载更多
        mPresenter.loadMoreWalletDetail(userId,action);
    }

    /**
     * Replaces the adapter, not just its data, so the new one carries the load-more listener bound
     * to rvMyWalletList.
     */
    private void setupAdapter(List<WalletDetailsItemBean> message) {
        adapter = new WalletDetailsAdapter(R.layout.adapter_wallet_details_list_item, message);
        adapter.setOnLoadMoreListener(this, rvMyWalletList);
        rvMyWalletList.setAdapter(adapter);
    }


    /**
     * Hides all placeholders, then places the page. Example: a first load of 10 items with an
     * empty adapter goes to setupAdapter. A load-more of 10 more finds size 10 and appends, giving
     * 20. A refresh returning 10 then replaces all 20 through setNewData and stops the spinner.
     */
    @Override
    public void updateContentList(List<WalletDetailsItemBean> message) {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        if (refreshing) { // 刷新
            refreshing = false;
            if (adapter.getData().size() == 0) {
                setupAdapter(message);
            } else {
                adapter.setNewData(message);
            }
            mSwipeLayout.setRefreshing(false);

        } else {
            if (0 == adapter.getData().size()) {
                setupAdapter(message);
            } else { // 追加
                adapter.addData(message);
            }
        }
    }

    @Override
    public void showNetworkError() {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        mSwipeLayout.setRefreshing(false);
        // Emptying the data makes the next page go through setupAdapter again.
        adapter.setNewData(null);
        refreshing = false;
        vNetworkError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadMoreError() {
        adapter.loadMoreFail();
    }

    @Override
    public void showNoMoreData() {
        // Passing false keeps the end-of-list footer shown rather than hiding it.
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
}
