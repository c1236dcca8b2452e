/*
 * Shows a paged list of preferred projects with pull-to-refresh, load-more paging and overlay
 * views for the loading, empty and network-error states. initView shows the loading overlay and
 * asks the presenter for the first page. The presenter answers through updateContentList,
 * showNoData, showNetworkError, showNoMoreData and showLoadMoreError. The refreshing flag tells
 * updateContentList whether a result answers a pull-to-refresh, which replaces the rows, or a
 * first load or a later page, which is appended. The adapter made at startup is swapped out by
 * initAdapter once results arrive, and only that replacement wires load-more and item clicks.
 */
package com.renlelin.www.qyhmobile.ui.activity.projectlib;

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
import com.renlelin.www.qyhmobile.adapter.projectlib.PreferredProjectAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.projectlib.tabs.PreferredProjectContract;
import com.renlelin.www.qyhmobile.entity.PreferredProjectItemBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.projectlib.tabs.PreferredProjectPresenter;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class PreferredProjectActivity extends BaseMVPCompatActivity<PreferredProjectContract.PreferredProjectPresenter> implements SwipeRefreshLayout.OnRefreshListener, PreferredProjectContract.IPreferredProjectView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeLayout;

    @BindView(R.id.rv_preferred_list)
    RecyclerView rvPreferredList;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.v_network_error)
    View vNetworkError;

    private PreferredProjectAdapter adapter;
    /**
     * True from a pull-to-refresh request until its result or failure arrives; updateContentList,
     * showNetworkError and showNoData each clear it.
     */
    private boolean refreshing = false;

    /**
     * Runs on taps on the empty or network-error view: it hides both, shows the loading overlay
     * and requests the first page again. While the overlay shows, onRefresh drops pulls.
     */
    @OnClick({R.id.v_empty, R.id.v_network_error})
    public void reloadPreferredProject() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        presenter.loadPreferredProject();

    }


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

        setupRecyclerView();

        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // A pull must travel 400 pixels before onRefresh fires.
        mSwipeLayout.setDistanceToTriggerSync(400);
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);

        showLoadingState();      //首次进入刷新
        presenter.loadPreferredProject();
    }

    private void setupRecyclerView() {
        // This first adapter is empty and has no load-more or item-click listener; initAdapter
        // replaces it with a wired one when data arrives.
        adapter = new PreferredProjectAdapter(R.layout.adapter_product_recommend_item);
        rvPreferredList.setAdapter(adapter);
        rvPreferredList.setLayoutManager(new LinearLayoutManager(this));
    }

    protected void showLoadingState() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        // Ignores further swipes while a refresh is still pending. A pull while the first load or
        // a reload is pending is dropped too, so its page is not appended a second time.
        if (vLoading.getVisibility() == View.VISIBLE) {
            mSwipeLayout.setRefreshing(false);
        } else if (!refreshing) {
            refreshing = true;
            presenter.loadPreferredProject();
        }
    }

    @Override
    @NonNull
    public BasePresenter initPresenter() {
        return PreferredProjectPresenter.newInstance();
    }

    @Override
    public void onLoadMoreRequested() {
        // Resets the adapter's load-more state before asking for the next page; the presenter then
        // appends the page or calls showNoMoreData or showLoadMoreError.
        adapter.loadMoreComplete();

        presenter.loadMorePreferredProject();
    }

    @Override
    public void updateContentList(List<PreferredProjectItemBean> list) {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);

        // Example: with 20 rows shown, a refreshed page of 10 replaces them and leaves 10 rows,
        // while a page of 10 that answers load-more is appended for 30.
        if (refreshing) {
            refreshing = false;
            //刷新
            if (adapter.getData().size() == 0) {
                initAdapter(list);
            } else {
                adapter.setNewData(list);
            }
            mSwipeLayout.setRefreshing(false);
        } else {
            if (adapter.getData().size() == 0) {
                initAdapter(list);
            } else {
                adapter.addData(list);
            }
        }
    }

    private void initAdapter(List<PreferredProjectItemBean> list) {
        // The new adapter starts with the given list; the layout manager from setupRecyclerView
        // stays on the RecyclerView.
        adapter = new PreferredProjectAdapter(R.layout.adapter_product_recommend_item, list);
        adapter.setOnLoadMoreListener(this, rvPreferredList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Hands the tapped row's position and item to the presenter, with null as the
                // third argument.
                presenter.onItemClick(position, (PreferredProjectItemBean) adapter.getItem(position), null);
            }
        });
        rvPreferredList.setAdapter(adapter);
    }

    @Override
    public void showNetworkError() {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        mSwipeLayout.setRefreshing(false);
        // Null data empties the adapter, so the next result goes through initAdapter rather than
        // addData.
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
        // Ends paging; false keeps the end-of-list footer rather than hiding it.
        adapter.loadMoreEnd(false);
    }

    @Override
    public void showNoData() {
        // Unlike showNetworkError, this leaves the adapter's rows in place.
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.VISIBLE);
        mSwipeLayout.setRefreshing(false);
        refreshing = false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preferred_project;
    }
}
