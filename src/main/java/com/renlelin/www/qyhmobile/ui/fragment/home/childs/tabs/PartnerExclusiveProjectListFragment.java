/*
 * Shows one paged list of projects, chosen by listType, with pull-to-refresh, load-more and
 * overlay views for the loading, empty and network-error states. initUI shows the loading overlay
 * and asks the presenter for the first page. The presenter answers through updateContentList,
 * showNoData, showNetworkError, showLoadMoreError or showNoMoreData. The refreshing flag decides
 * whether a result replaces or extends the list, and the loading overlay's visibility also tells
 * onRefresh that a load is pending. The filter values tagClassId, orderBy and filterMap start at
 * defaults and are replaced by confirmSelected, and every later request reuses them.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs;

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
import com.renlelin.www.qyhmobile.adapter.home.tabs.PartnerExclusiveProjectListAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.home.tabs.PartnerExclusiveProjectListContract;
import com.renlelin.www.qyhmobile.entity.PartnerProjectItemBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.PartnerExclusiveProjectListPresenter;
import com.renlelin.www.qyhmobile.ui.widgets.RecycleViewDivider;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartnerExclusiveProjectListFragment extends BaseMVPCompatFragment<PartnerExclusiveProjectListContract.PartnerExclusiveProjectListPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, PartnerExclusiveProjectListContract.IPartnerExclusiveProjectListView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.rv_partner_exclusive_project)
    RecyclerView rvPartnerExclusiveProject;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.v_network_error)
    View vNetworkError;
    @BindView(R.id.v_loading)
    View vLoading;
    private PartnerExclusiveProjectListAdapter adapter;
    /**
     * When true, the next updateContentList replaces the list instead of appending. It also blocks
     * extra pull-to-refresh requests. Only updateContentList, showNetworkError and showNoData
     * clear it.
     */
    private boolean refreshing = false;

    /**
     * Read from SpUtils in initData, which falls back to 0 when nothing is stored.
     */
    private int userId;
    private String tagClassId = "";
    /**
     * "zonghe" is also the first sort option the tab fragment builds, so the first load uses that
     * sort.
     */
    private String orderBy = "zonghe";
    /**
     * confirmSelected stores the map it is given, not a copy, and the tab fragment passes the same
     * map object to both of its list pages.
     */
    private Map<String, List<String>> filterMap = new HashMap<>();

    /**
     * newInstance keeps this in the arguments and initData reads it back; the tab fragment passes
     * 2 or 1.
     */
    private int listType = 2;


    public static PartnerExclusiveProjectListFragment newInstance(int listType) {

        Bundle args = new Bundle();
        PartnerExclusiveProjectListFragment fragment = new PartnerExclusiveProjectListFragment();
        args.putInt("listType", listType);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return PartnerExclusiveProjectListPresenter.newInstance();
    }

    @Override
    public void initData() {
        super.initData();
        // initUI's first request reads listType and userId, so they must be set here first. The
        // field's value of 2 is kept if the argument is absent.
        listType = getArguments().getInt("listType", listType);
        userId = SpUtils.getInt("userId", 0);
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        setupRecyclerView();
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // This is the pull distance, in pixels, that must be reached before onRefresh fires.
        mSwipeLayout.setDistanceToTriggerSync(400);
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);

        // The overlay must be visible before the request goes out, because onRefresh reads it as
        // "load pending" and drops pulls while it shows.
        showLoading();

        mPresenter.loadPartnerExclusiveProject(userId, listType, tagClassId, orderBy, filterMap);
    }

    private void setupRecyclerView() {
        // This first adapter has no load-more or item-click listener; updateContentList swaps in
        // one from resetAdapter while the data is empty.
        adapter = new PartnerExclusiveProjectListAdapter(R.layout.adapter_partner_product_item);
        rvPartnerExclusiveProject.setAdapter(adapter);
        rvPartnerExclusiveProject.setLayoutManager(new LinearLayoutManager(mActivity));
        rvPartnerExclusiveProject.addItemDecoration(new RecycleViewDivider(mContext,
                LinearLayoutManager.HORIZONTAL, 1, R.color.bg));
    }

    protected void showLoading() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    @OnClick({R.id.v_empty, R.id.v_network_error})
    public void reloadPartnerExclusiveProject() {
        // Keeping the loading view up makes onRefresh drop pulls until the result arrives.
        // refreshing is left as it is, so updateContentList chooses replace or append from it and
        // from the adapter's size.
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);

        mPresenter.loadPartnerExclusiveProject(userId, listType, tagClassId, orderBy, filterMap);
    }

    @Override
    public void onRefresh() {
        // Ignores pulls while a refresh is already in flight. A pull while the first load or a
        // reload is pending is dropped too, so its page is not appended a second time.
        if (vLoading.getVisibility() == View.VISIBLE) {
            mSwipeLayout.setRefreshing(false);
        } else if (!refreshing) {
            refreshing = true;
            mPresenter.loadPartnerExclusiveProject(userId, listType, tagClassId, orderBy, filterMap);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The footer is released at once, not when the page arrives. The page then reaches
        // updateContentList with refreshing false and a non-empty adapter, so it is appended.
        adapter.loadMoreComplete();
        mPresenter.loadMorePartnerExclusiveProject(userId, listType, tagClassId, orderBy, filterMap);
    }

    @Override
    public void updateContentList(List<PartnerProjectItemBean> list) {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);

        // Example: a first page of 10 items with an empty adapter goes to resetAdapter. A
        // load-more page of 10 is appended, giving 20. A pull-refresh page of 10 then replaces
        // them, leaving 10.
        if (refreshing) {
            refreshing = false;
            // An empty adapter is rebuilt rather than filled, so the load-more and item-click
            // listeners get attached.
            if (adapter.getData().size() == 0) {
                resetAdapter(list);
            } else {
                adapter.setNewData(list);
            }
            mSwipeLayout.setRefreshing(false);
        } else if (adapter.getData().size() == 0) {
            resetAdapter(list);
        } else {
            adapter.addData(list);
        }
    }

    private void resetAdapter(List<PartnerProjectItemBean> list) {
        // This replaces the field, so later addData, loadMoreFail and loadMoreEnd calls reach the
        // new adapter, not the one from setupRecyclerView.
        adapter = new PartnerExclusiveProjectListAdapter(R.layout.adapter_partner_product_item, list);
        adapter.setOnLoadMoreListener(this, rvPartnerExclusiveProject);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This uses the adapter argument, which is the adapter this listener was set on.
                mPresenter.onItemClick(position, (PartnerProjectItemBean) adapter.getItem(position), null);
            }
        });
        rvPartnerExclusiveProject.setAdapter(adapter);
    }

    @Override
    public void showNetworkError() {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        mSwipeLayout.setRefreshing(false);
        adapter.setNewData(null);
        // Clearing the flag here means the next successful load appends or rebuilds instead of
        // staying in replace mode.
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

    @Override
    public int getLayoutId() {
        return R.layout.fragment_partner_exclusive_project_list;
    }


    public void confirmSelected(String tagClassId, String orderBy, Map<String, List<String>> filterMap) {
        this.tagClassId = tagClassId;
        this.orderBy = orderBy;
        this.filterMap = filterMap;

        // This forces the result to replace the current list, and showLoading makes onRefresh
        // ignore pulls until the result arrives.
        refreshing = true;
        showLoading();

        mPresenter.loadPartnerExclusiveProject(userId, listType, tagClassId, orderBy, filterMap);
    }
}
