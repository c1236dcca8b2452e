/*
 * Shows a paged list of NonPerformingItemBean rows with pull-to-refresh, load-more and three
 * overlay views for loading, empty and network-error states. initView sets up the list and asks
 * the presenter for the first page, and results come back through the contract callbacks
 * updateContentList, showNoData, showNetworkError, showNoMoreData and showLoadMoreError. The
 * refreshing flag, the loading view's visibility and whether the adapter holds rows together
 * decide if a result replaces the rows, rebuilds the adapter or is appended. Item taps and
 * load-more requests are passed back to the presenter.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.NonPerformingAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.home.tabs.NonPerformingContract;
import com.renlelin.www.qyhmobile.entity.NonPerformingItemBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.NonPerformingPresenter;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Acts as its own refresh listener, contract view and load-more listener, so all three paths share
 * one adapter and the refreshing flag.
 */
public class NonPerformingActivity extends BaseMVPCompatActivity<NonPerformingContract.NonPerformingPresenter>
        implements SwipeRefreshLayout.OnRefreshListener,
        NonPerformingContract.INonPerformingView, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.rv_non_performing)
    RecyclerView rvNonPerforming;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.v_network_error)
    View vNetworkError;
    /**
     * Starts as an empty placeholder from initAdapter; createAdapter later swaps in a new
     * instance, and only that instance carries the load-more and item-click listeners.
     */
    private NonPerformingAdapter adapter;
    /**
     * True while a pull-to-refresh, or a retry over shown rows, is in flight. It tells
     * updateContentList to replace the list rather than append, and it blocks duplicate refresh
     * requests.
     */
    private boolean refreshing = false;


    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.qyh_red));
        StatusBarUtils.setStatusBarTextColor(this, false);
        initToolbar(toolbar, "", false);
        initAdapter();
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        mSwipeLayout.setDistanceToTriggerSync(400);// 设置手指在屏幕下拉多少距离会触发下拉刷新
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);
        // The loading view stays visible until a result arrives, which also makes onRefresh ignore
        // swipes during the first load.
        showLoading();
        presenter.loadNonPerforming();

    }

    protected void showLoading() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    private void initAdapter() {
        // No data or listeners yet, so the first result finds zero rows and goes through
        // createAdapter.
        adapter = new NonPerformingAdapter(R.layout.adapter_non_performing_item);
        rvNonPerforming.setAdapter(adapter);
        rvNonPerforming.setLayoutManager(new LinearLayoutManager(this));
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return NonPerformingPresenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_non_performing;
    }

    @Override
    public void onRefresh() {
        // Ignores swipes while a refresh is already pending, so only one request runs at a time.
        // A pull while the first load or a reload is pending is dropped too, so its page is not
        // appended a second time.
        if (vLoading.getVisibility() == View.VISIBLE) {
            mSwipeLayout.setRefreshing(false);
        } else if (!refreshing) {
            refreshing = true;
            presenter.loadNonPerforming();
        }

    }

    @Override
    public void updateContentList(List<NonPerformingItemBean> contentDataItemList) {

        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        // Example: a pull over 10 shown rows sets refreshing, so a 10-row result replaces them
        // through setNewData instead of growing the list to 20.
        if (refreshing) {
            refreshing = false;
            if (adapter.getData().size() == 0) {
                createAdapter(contentDataItemList);
            } else {
                adapter.setNewData(contentDataItemList);
            }
            mSwipeLayout.setRefreshing(false);
        } else if (adapter.getData().size() == 0) {
            createAdapter(contentDataItemList);
        } else {
            adapter.addData(contentDataItemList);
        }
    }

    /**
     * Builds a fresh adapter holding the page, wires load-more to this activity and item taps to
     * the presenter, then installs it on the list in place of the old one.
     */
    private void createAdapter(List<NonPerformingItemBean> contentDataItemList) {
        adapter = new NonPerformingAdapter(R.layout.adapter_non_performing_item, contentDataItemList);
        adapter.setOnLoadMoreListener(this, rvNonPerforming);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item is read from the adapter at the same position and cast; the
                // third argument is always null here.
                presenter.onItemClick(position, (NonPerformingItemBean) adapter.getItem(position), null);
            }
        });
        rvNonPerforming.setAdapter(adapter);
    }


    @Override
    public void showNetworkError() {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        mSwipeLayout.setRefreshing(false);
        // Clearing the rows means a later reload finds zero rows, so refreshing stays false and
        // the result rebuilds the adapter.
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
        // Passing false keeps the end-of-list footer visible rather than hiding it.
        adapter.loadMoreEnd(false);
    }

    @Override
    public void showNoData() {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        mSwipeLayout.setRefreshing(false);
        // Unlike showNetworkError, the rows are left in the adapter, so a reload from the empty
        // view sets refreshing when rows remain.
        refreshing = false;
        vEmpty.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.v_empty, R.id.v_network_error})
    public void reloadNonPerforming() {
        // The result replaces rows still shown, or otherwise goes through the rebuild branch of
        // updateContentList.
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        refreshing = adapter.getData().size() != 0;
        presenter.loadNonPerforming();
    }

    @Override
    public void onLoadMoreRequested() {
        // Closes the current load-more before asking for the next page, which updateContentList
        // appends while refreshing is false.
        adapter.loadMoreComplete();
        presenter.loadMoreNonPerforming();
    }
}
