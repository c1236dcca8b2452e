/*
 * Shows a pull-to-refresh, paged list of state-owned news driven by a presenter. initView shows
 * the loading view and asks for page 1. The presenter answers through updateContentList,
 * showNoData, showNetworkError, showLoadMoreError or showNoMoreData. The isRefreshing flag,
 * together with whether the adapter holds rows, decides whether a result seeds, replaces or
 * extends the list. Each of the state methods leaves at most one of the loading, empty and error
 * views visible, and tapping the empty or error view reloads page 1.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.app.Activity;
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
import com.renlelin.www.qyhmobile.adapter.home.tabs.StateOwnedNewsAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.home.tabs.StateOwnedNewsContract;
import com.renlelin.www.qyhmobile.entity.StateOwnedNewsItemBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.StateOwnedNewsPresenter;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class StateOwnedNewsActivity extends BaseMVPCompatActivity<StateOwnedNewsContract.StateOwnedNewsPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, StateOwnedNewsContract.IStateOwnedNewsView,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_news)
    RecyclerView rvNews;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.v_network_error)
    View vNetworkError;

    /**
     * Replaced by setAdapterWithData; only the replacement carries the load-more and item-click
     * listeners, so paging starts after the first data arrives.
     */
    private StateOwnedNewsAdapter adapter;

    /**
     * True only between a swipe's request and its answer; while false, a result is taken as a
     * first load or a further page.
     */
    private boolean isRefreshing = false;   //标记当前是否处于刷新状态


    /**
     * Bound to both the empty and network-error views. Those states empty the adapter first, so
     * the page-1 result that follows is handled as a first load.
     */
    @OnClick({R.id.v_empty, R.id.v_network_error})
    public void reloadStateOwnedNews() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        presenter.loadStateOwnedNews(1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_state_owned_news;
    }

    @Override
    protected void initData() {
        super.initData();
        SpUtils.getInt("userId", 0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);

        StatusBarUtils.setColor(this, getResources().getColor(R.color.qyh_red));
        StatusBarUtils.setStatusBarTextColor(this, false);
        initToolbar(toolbar, "", false);

        initRecyclerView();
        //下拉刷新相关的代码
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        mSwipeLayout.setDistanceToTriggerSync(400);// 设置手指在屏幕下拉多少距离会触发下拉刷新
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);

        // Shown before the request, which also makes onRefresh drop pulls until the first answer
        // arrives.
        showLoading();
        presenter.loadStateOwnedNews(1);
    }

    protected void showLoading() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    /**
     * Gives the list an adapter before any data exists; no listeners are attached to this one.
     */
    private void initRecyclerView() {
        adapter = new StateOwnedNewsAdapter(R.layout.adapter_state_owned_news_item);
        rvNews.setAdapter(adapter);
        rvNews.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onRefresh() {
        // Stops a second swipe from sending another request while one is pending. The flag is
        // cleared when data or a network error arrives. A pull while the first load or a reload is
        // pending is dropped too, so its page is not appended a second time.
        if (vLoading.getVisibility() == View.VISIBLE) {
            // The non-refresh branch of updateContentList never stops the spinner, so this dropped
            // pull's spinner is stopped here.
            mSwipeLayout.setRefreshing(false);
        } else if (!isRefreshing) {    //如果当前不是刷新状态，则开始进行刷新操作
            isRefreshing = true;
            presenter.loadStateOwnedNews(1);
        }
    }

    @Override
    public void onLoadMoreRequested() {//上拉加载至下一页
        // Ends the adapter's current load-more state right away, before the presenter's answer
        // arrives.
        adapter.loadMoreComplete();
        presenter.loadMoreStateOwnedNews(1);
    }

    @Override
    public void updateContentList(List<StateOwnedNewsItemBean> data) {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);

        // Example: a first load of 10 rows, with isRefreshing false and an empty adapter, goes to
        // setAdapterWithData; a later page of 10 is appended for 20; a pull then replaces all 20
        // with the new page-1 rows.
        if (isRefreshing) {//试图刷新
            isRefreshing = false;
            // A refresh onto an empty list still goes through setAdapterWithData, since only that
            // adapter has the listeners.
            if (adapter.getData().size() == 0) {
                setAdapterWithData(data);
            } else {
                adapter.setNewData(data);
            }
            mSwipeLayout.setRefreshing(false);
        } else {//试图加载更多
            if (adapter.getData().size() == 0) {//首次加载数据
                setAdapterWithData(data);
            } else {
                adapter.addData(data);
            }
        }
    }

    /**
     * Builds a fresh adapter around the given list and swaps it into the RecyclerView; the old
     * adapter is dropped along with anything attached only to it.
     */
    private void setAdapterWithData(List<StateOwnedNewsItemBean> Data) {

        adapter = new StateOwnedNewsAdapter(R.layout.adapter_state_owned_news_item, Data);

        adapter.setOnLoadMoreListener(this, rvNews);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The callback's adapter parameter shadows the field and is the adapter that was
                // clicked, so the item is read from the rows on screen.
                presenter.onItemClick(position, (StateOwnedNewsItemBean) adapter.getItem(position), null);
            }
        });
        rvNews.setAdapter(adapter);
    }

    @Override
    public void showNetworkError() {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);

        mSwipeLayout.setRefreshing(false);
        // Dropping the rows means the reload from the error view goes through setAdapterWithData
        // again rather than appending to stale rows.
        adapter.setNewData(null);
        isRefreshing = false;

        vNetworkError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadMoreError() {
        // Puts the footer into its failed state; rows already shown are kept.
        adapter.loadMoreFail();
    }

    @Override
    public void showNoMoreData() {
        // false is the library's gone flag, so the end-of-list footer is not removed.
        adapter.loadMoreEnd(false);
    }

    @Override
    public void showNoData() {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        mSwipeLayout.setRefreshing(false);
        isRefreshing = false;
        // Empties the rows, so the retry's result is taken as a first load, not appended.
        adapter.setNewData(null);
        vEmpty.setVisibility(View.VISIBLE);
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        // Returns a new presenter each time it is called.
        return StateOwnedNewsPresenter.newInstance();
    }

    @Override
    public Activity getActivity() {
        // Satisfies the view contract by returning this screen itself.
        return this;
    }

}
