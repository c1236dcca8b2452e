/*
 * Shows a paged list of conference items with pull-to-refresh and load-more, feeding presenter
 * results into a RecyclerView adapter. initView shows the loading view and requests the first
 * page; the presenter answers through updateContentList, showNoData or showNetworkError, and
 * answers load-more through showLoadMoreError or showNoMoreData. The refreshing flag is shared by
 * onRefresh, the reload handler and the result callbacks, and it decides whether a result replaces
 * the rows or extends them. A result that arrives while the adapter holds no rows builds a new
 * adapter, so item clicks and load-more are wired only from then on.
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
import com.renlelin.www.qyhmobile.adapter.home.tabs.ConferenceActAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.home.tabs.ConferenceActContract;
import com.renlelin.www.qyhmobile.entity.ConferenceActItemBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.ConferenceActPresenter;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ConferenceActActivity extends BaseMVPCompatActivity<ConferenceActContract.ConferenceActPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, ConferenceActContract.IConferenceActView,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.swipe_container) SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.rv_conference) RecyclerView rvConference;
    @BindView(R.id.v_loading) View vLoading;
    @BindView(R.id.v_empty) View vEmpty;
    @BindView(R.id.v_network_error) View vNetworkError;

    /**
     * Reassigned by initAdapter, so later calls such as loadMoreFail or loadMoreEnd act on the
     * newest instance; the one from initRecyclerView has no listeners.
     */
    private ConferenceActAdapter adapter;

    /**
     * Set by a pull-to-refresh or a retry over shown rows, and cleared when a result or network
     * error arrives. While set, the next result replaces the list instead of appending.
     */
    private boolean refreshing = false;


    /**
     * Both the empty view and the error view retry the first page. The result replaces rows still
     * shown, or otherwise takes the non-refresh path in updateContentList.
     */
    @OnClick({R.id.v_empty, R.id.v_network_error})
    public void reloadConferenceAct(){
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        // After showNetworkError the adapter has no rows, so this is false; after showNoData the
        // old rows are still held, so it is true and they get replaced.
        refreshing = adapter.getData().size() != 0;
        presenter.loadConferenceAct();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conference_act;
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
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        mSwipeLayout.setDistanceToTriggerSync(400);// 设置手指在屏幕下拉多少距离会触发下拉刷新
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);
        showLoading();
        // The answer arrives in one of the result callbacks, which hide the loading view shown
        // just above.
        presenter.loadConferenceAct();
    }


    protected void showLoading() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }


    private void initRecyclerView() {
        // Gives the field a value before any result, because reloadConferenceAct and
        // updateContentList call adapter.getData().
        adapter = new ConferenceActAdapter(R.layout.adapter_conference_item, this);
        rvConference.setAdapter(adapter);
        rvConference.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onRefresh() {
        // A pull that arrives while a refresh is pending is ignored, so only one refresh load runs
        // at a time.
        // A pull made while the first load is still pending reuses that load's result.
        if (!refreshing) {
            refreshing = true;
            // If a pull comes while the first load shows its loading view, no second request is
            // sent; that load's result then takes the refresh branch, which also stops the
            // spinner.
            if (vLoading.getVisibility() != View.VISIBLE) {
                presenter.loadConferenceAct();
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Resets the adapter's load-more state before requesting the next page; that page comes
        // back through updateContentList and, with rows present and refreshing false, is appended.
        adapter.loadMoreComplete();
        presenter.loadMoreConferenceAct();
    }



    @Override
    public void updateContentList(List<ConferenceActItemBean> list) {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        // Example: with 20 rows shown, a refresh returning 10 leaves exactly those 10; the other
        // branch would append them for 30 rows.
        if (refreshing) {
            refreshing = false;
            // An empty adapter here, from the first load or after an error cleared the rows, needs
            // initAdapter so load-more and clicks get wired.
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


    /**
     * Builds an adapter holding the list, attaches the load-more and item-click listeners, then
     * installs it on the RecyclerView in place of the old one.
     */
    private void initAdapter(List<ConferenceActItemBean> list) {
        adapter = new ConferenceActAdapter(R.layout.adapter_conference_item, list, this);
        adapter.setOnLoadMoreListener(this, rvConference);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener's adapter parameter shadows the field, so the bean is read from the
                // adapter that reported the click.
                presenter.onItemClick(position, (ConferenceActItemBean) adapter.getItem(position), null);
            }
        });
        rvConference.setAdapter(adapter);
    }

    @Override
    public void showNetworkError() {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        mSwipeLayout.setRefreshing(false);
        // Clearing the rows makes the next successful load find an empty adapter and rebuild it
        // through initAdapter.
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
        // Passing false keeps the adapter's end-of-list footer shown instead of hiding it.
        adapter.loadMoreEnd(false);
    }

    @Override
    public void showNoData() {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        mSwipeLayout.setRefreshing(false);
        // Unlike showNetworkError, this keeps the adapter's rows, so a retry from the empty view
        // sets refreshing and replaces them.
        refreshing = false;
        vEmpty.setVisibility(View.VISIBLE);
    }


    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return ConferenceActPresenter.newInstance();
    }

}
