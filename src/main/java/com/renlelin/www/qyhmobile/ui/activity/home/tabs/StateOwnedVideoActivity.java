/*
 * Shows a pull-to-refresh, paged list of video items and switches among loading, empty and
 * network-error panels based on presenter callbacks. initView shows the loading panel and asks the
 * presenter for the first page, and the presenter answers through updateContentList, showNoData,
 * showNetworkError or the load-more callbacks. The refreshing flag is shared between onRefresh and
 * updateContentList and decides whether a result replaces the rows or is appended to them. Tapping
 * the empty or error panel calls reloadStateOwnedVideo, which starts a new first load.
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
import com.renlelin.www.qyhmobile.adapter.home.tabs.StateOwnedVideoAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.home.tabs.StateOwnedVideoContract;
import com.renlelin.www.qyhmobile.entity.VideoItemBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.StateOwnedVideoPresenter;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class StateOwnedVideoActivity extends BaseMVPCompatActivity<StateOwnedVideoContract.StateOwnedVideoPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, StateOwnedVideoContract.IStateOwnedVideoView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.v_network_error)
    View vNetworkError;
    /**
     * True from a swipe until its result or a failure arrives; while true a further swipe sends no
     * request, and the next result replaces the rows instead of being appended.
     */
    private boolean refreshing = false;

    /**
     * Replaced by initAdapter whenever a result arrives while the list has no rows; the load-more
     * and item-click listeners are attached only there.
     */
    private StateOwnedVideoAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_state_owned_video;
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
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        mSwipeLayout.setDistanceToTriggerSync(400);
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);
        // The loading panel stays visible until a presenter callback hides it, and onRefresh
        // checks it to drop swipes made during this first load.
        showLoadingView();
        mPresenter.loadStateOwnedVideo();
    }

    protected void showLoadingView() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    private void initRecyclerView() {
        // Starts with no rows and no load-more listener, so paging cannot begin before the first
        // result arrives.
        adapter = new StateOwnedVideoAdapter(R.layout.adapter_state_owned_video_item);
        rvVideo.setAdapter(adapter);
        rvVideo.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onRefresh() {
        // While the first load or a reload is pending, the swipe spinner is stopped at once and no
        // second request is sent.
        if (vLoading.getVisibility() == View.VISIBLE) {
            mSwipeLayout.setRefreshing(false);
            return;
        }
        if (!refreshing) {
            refreshing = true;
            mPresenter.loadStateOwnedVideo();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Ends the adapter's load-more state before asking for more; no page number is passed, so
        // which page comes next is decided by the presenter.
        adapter.loadMoreComplete();
        mPresenter.loadMoreStateOwnedVideo();
    }

    @Override
    public void updateContentList(List<VideoItemBean> videoList) {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);

        // Example: with 10 rows shown, a swipe that returns 10 items leaves 10 rows through
        // setNewData, while a load-more result of 10 items leaves 20 through addData.
        if (refreshing) {
            refreshing = false;
            // An empty list gets a fresh adapter even on a swipe, so the load-more and click
            // listeners are wired up.
            if (adapter.getData().size() == 0) {
                initAdapter(videoList);
            } else {
                adapter.setNewData(videoList);
            }
            mSwipeLayout.setRefreshing(false);
        } else {
            if (adapter.getData().size() == 0) {
                initAdapter(videoList);
            } else {
                adapter.addData(videoList);
            }
        }
    }

    private void initAdapter(List<VideoItemBean> videoList) {
        adapter = new StateOwnedVideoAdapter(R.layout.adapter_state_owned_video_item, videoList);
        adapter.setOnLoadMoreListener(this, rvVideo);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                // The tapped item is read back from the adapter by position and handed to the
                // presenter with null as the third argument.
                mPresenter.onItemClick(pos, (VideoItemBean) adapter.getItem(pos), null);
            }
        });
        rvVideo.setAdapter(adapter);
    }

    @Override
    public void showNetworkError() {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        mSwipeLayout.setRefreshing(false);
        // Unlike showLoadMoreError, a full failure drops every row shown so far.
        adapter.setNewData(null);
        refreshing = false;
        vNetworkError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadMoreError() {
        // A failed later page keeps the rows already shown and leaves the adapter's load-more
        // footer in its failed state.
        adapter.loadMoreFail();
    }

    @Override
    public void showNoMoreData() {
        // Marks paging as finished; false keeps the end-of-list footer visible.
        adapter.loadMoreEnd(false);
    }

    @Override
    public void showNoData() {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        mSwipeLayout.setRefreshing(false);
        refreshing = false;
        // Empties the rows, so the retry's result is taken as a first load, not appended.
        adapter.setNewData(null);
        vEmpty.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.v_empty, R.id.v_network_error})
    public void reloadStateOwnedVideo() {
        // refreshing is not set here; the empty and error panels that lead here have already
        // cleared the rows, so the result starts a new list through initAdapter.
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        mPresenter.loadStateOwnedVideo();
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return StateOwnedVideoPresenter.newInstance();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
