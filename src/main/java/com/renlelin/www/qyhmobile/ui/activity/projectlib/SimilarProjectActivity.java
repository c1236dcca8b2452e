/*
 * Shows a paged list of projects similar to the one whose label arrives in the launching intent,
 * with pull-to-refresh, load-more paging and loading, empty and network-error overlays. initData
 * reads the label, and every request the activity sends to the presenter carries it. The presenter
 * answers through updateContentList, showNoData, showNetworkError, showNoMoreData and
 * showLoadMoreError. The refreshing flag decides whether a result replaces the rows or is
 * appended. The startup adapter is swapped by initAdapter once results arrive, and only that one
 * wires load-more and item clicks.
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
import com.renlelin.www.qyhmobile.adapter.projectlib.SimilarProjectAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.projectlib.tabs.SimilarProjectContract;
import com.renlelin.www.qyhmobile.entity.SimilarProjectItemBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.projectlib.tabs.SimilarProjectPresenter;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class SimilarProjectActivity extends BaseMVPCompatActivity<SimilarProjectContract.SimilarProjectPresenter> implements SwipeRefreshLayout.OnRefreshListener, SimilarProjectContract.ISimilarProjectView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeLayout;

    @BindView(R.id.rv_similar_list)
    RecyclerView rvSimilarList;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.v_network_error)
    View vNetworkError;

    private SimilarProjectAdapter adapter;
    /**
     * Set by onRefresh and cleared when its result, an empty answer or a network error comes back.
     */
    private boolean refreshing = false;
    /**
     * Sent with the first load, reloads, refreshes and load-more requests; it must be read before
     * initView sends the first load.
     */
    private String projectLabel;

    /**
     * Runs on taps on the empty or network-error view: it hides both, shows the loading overlay
     * and requests the first page for the same label, which blocks pulls until it returns.
     */
    @OnClick({R.id.v_empty, R.id.v_network_error})
    public void reloadSimilarProject() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        presenter.loadSimilarProject(projectLabel);

    }


    @Override
    protected void initData() {
        super.initData();
        // The intent must carry extras, as getExtras() returns null otherwise and this line
        // throws; a missing key leaves projectLabel null, and that null is still sent to the
        // presenter.
        projectLabel = getIntent().getExtras().getString("projectLabel");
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
        presenter.loadSimilarProject(projectLabel);
    }

    private void setupRecyclerView() {
        // Empty and without load-more or click listeners until initAdapter replaces it.
        adapter = new SimilarProjectAdapter(R.layout.adapter_product_recommend_item);
        rvSimilarList.setAdapter(adapter);
        rvSimilarList.setLayoutManager(new LinearLayoutManager(this));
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
            presenter.loadSimilarProject(projectLabel);
        }
    }

    @Override
    @NonNull
    public BasePresenter initPresenter() {
        return SimilarProjectPresenter.newInstance();
    }

    @Override
    public void onLoadMoreRequested() {
        // Resets the adapter's load-more state before requesting the next page for the same label.
        adapter.loadMoreComplete();

        presenter.loadMoreSimilarProject(projectLabel);
    }

    @Override
    public void updateContentList(List<SimilarProjectItemBean> list) {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);

        // Example: with 20 rows shown, a refreshed page of 10 leaves 10 rows, while a load-more
        // page of 10 is appended for 30.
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

    private void initAdapter(List<SimilarProjectItemBean> list) {
        // Builds the wired adapter over the given list; the layout manager set earlier stays in
        // place.
        adapter = new SimilarProjectAdapter(R.layout.adapter_product_recommend_item, list);
        adapter.setOnLoadMoreListener(this, rvSimilarList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped row's position and item to the presenter, with null as the
                // third argument.
                presenter.onItemClick(position, (SimilarProjectItemBean) adapter.getItem(position), null);
            }
        });
        rvSimilarList.setAdapter(adapter);
    }

    @Override
    public void showNetworkError() {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        mSwipeLayout.setRefreshing(false);
        // Null data empties the adapter, so the next result goes through initAdapter.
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
        // Ends paging; false keeps the end-of-list footer visible.
        adapter.loadMoreEnd(false);
    }

    @Override
    public void showNoData() {
        // The adapter's rows are left in place here, unlike in showNetworkError.
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        mSwipeLayout.setRefreshing(false);
        refreshing = false;
        vEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_similar_project;
    }
}
