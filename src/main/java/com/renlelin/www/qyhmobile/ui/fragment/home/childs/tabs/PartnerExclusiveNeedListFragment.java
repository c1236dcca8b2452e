/*
 * Shows one paged list of partner need items for a given list type, driven by a presenter that
 * reports back through updateContentList, showNoData, showNetworkError, showNoMoreData and
 * showLoadMoreError. The first load, a retry tap, a pull to refresh and a new selection from
 * confirmSelected all call loadPartnerExclusiveNeed with the stored userId, listType, typeId,
 * orderBy and filters. Scrolling to the end asks for the next page with the same arguments. The
 * isRefreshing flag and whether the adapter is empty together decide whether a result builds a new
 * adapter, replaces the rows or appends them. Each state method sets all three overlay views
 * (loading, empty, network error), leaving at most one visible.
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
import com.renlelin.www.qyhmobile.adapter.home.tabs.PartnerExclusiveNeedListAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.home.tabs.PartnerExclusiveNeedListContract;
import com.renlelin.www.qyhmobile.entity.PartnerNeedItemBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.PartnerExclusiveNeedListPresenter;
import com.renlelin.www.qyhmobile.ui.widgets.RecycleViewDivider;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartnerExclusiveNeedListFragment extends BaseMVPCompatFragment<PartnerExclusiveNeedListContract.PartnerExclusiveNeedListPresenter> implements SwipeRefreshLayout.OnRefreshListener, PartnerExclusiveNeedListContract.IPartnerExclusiveNeedListView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.rv_partner_exclusive_project)
    RecyclerView rvPartnerExclusiveProject;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.v_network_error)
    View vNetworkError;

    /**
     * Read in initData from SpUtils under the key userId, defaulting to 0, and sent with every
     * list request.
     */
    private int userId;
    /**
     * Decides in updateContentList whether a result replaces the rows or is appended. It is
     * cleared there, in showNetworkError and in showNoData.
     */
    private boolean isRefreshing = false;
    /**
     * Category filter, empty until confirmSelected sets it. Refresh, retry and load more resend
     * it, orderBy and filters unchanged.
     */
    private String typeId = "";
    /**
     * Default sort key, the same as the first sort option the tab fragment offers.
     */
    private String orderBy = "zonghe";
    private Map<String, List<String>> filters = new HashMap<>();
    /**
     * Stays 2 unless the arguments carry a listType. The tab fragment creates one instance with 2
     * and one with 1.
     */
    private int listType = 2;
    /**
     * setupAdapter swaps this for a new instance, and every callback below acts on whichever one
     * is current.
     */
    private PartnerExclusiveNeedListAdapter adapter;

    /**
     * 重新加载列表
     */
    @OnClick({R.id.v_empty, R.id.v_network_error})
    public void reloadPartnerExclusiveNeed() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        // isRefreshing is left as it is, so the result normally takes the append path. After an
        // error or empty state that path finds an empty adapter and builds a fresh one.
        mPresenter.loadPartnerExclusiveNeed(userId, listType, typeId, orderBy, filters);
    }

    public static PartnerExclusiveNeedListFragment newInstance(int listType) {
        Bundle args = new Bundle();
        PartnerExclusiveNeedListFragment fragment = new PartnerExclusiveNeedListFragment();
        // Kept in the arguments, so a fragment the system recreates reads it back in initData.
        args.putInt("listType", listType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_partner_exclusive_project_list;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return PartnerExclusiveNeedListPresenter.newInstance();
    }

    @Override
    public void initData() {
        super.initData();
        // Relies on the arguments being set, as newInstance does. Otherwise getArguments returns
        // null and this line throws.
        listType = getArguments().getInt("listType", listType);
        userId = SpUtils.getInt("userId",0);
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        initRecyclerView();
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        mSwipeLayout.setDistanceToTriggerSync(400);// 设置手指在屏幕下拉多少距离会触发下拉刷新
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);
        // The loading overlay is shown before the request, so onRefresh drops pulls until the
        // first result arrives.
        showLoadingState();
        //加载列表数据
        mPresenter.loadPartnerExclusiveNeed(userId, listType, typeId, orderBy, filters);
    }

    private void initRecyclerView() {
        // Placeholder adapter with no load-more or click listener. The first result replaces it
        // in setupAdapter.
        adapter = new PartnerExclusiveNeedListAdapter(R.layout.adapter_partner_need_item);
        rvPartnerExclusiveProject.setAdapter(adapter);
        rvPartnerExclusiveProject.setLayoutManager(new LinearLayoutManager(mActivity));
        rvPartnerExclusiveProject.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 1, R.color.bg));
    }

    /**
     * 显示加载状态
     */
    protected void showLoadingState() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        // Blocks a second refresh request while one is still pending.
        // A pull while the first load or a reload is pending is dropped too.
        if (vLoading.getVisibility() == View.VISIBLE) {
            mSwipeLayout.setRefreshing(false);
        } else if (!isRefreshing) {
            isRefreshing = true;
            mPresenter.loadPartnerExclusiveNeed(userId, listType, typeId, orderBy, filters);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The next page comes back through updateContentList with isRefreshing false, so its rows
        // are appended.
        adapter.loadMoreComplete();
        mPresenter.loadMorePartnerExclusiveNeed(userId, listType, typeId, orderBy, filters);
    }

    @Override
    public void updateContentList(List<PartnerNeedItemBean> list) {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        // Example: with 10 rows shown, a pull sets isRefreshing and its 10 new rows replace the
        // old ones. A later load-more result with isRefreshing false is appended, giving 20.
        if (isRefreshing) {
            isRefreshing = false;
            // An empty adapter here is either the placeholder or was cleared by an error or empty
            // state, so a full adapter with listeners is built instead.
            if (adapter.getData().size() == 0) {
                setupAdapter(list);
            } else {
                adapter.setNewData(list);
            }
            mSwipeLayout.setRefreshing(false);
        } else {
            if (adapter.getData().size() == 0) {
                setupAdapter(list);
            } else {
                adapter.addData(list);
            }
        }
    }

    private void setupAdapter(List<PartnerNeedItemBean> list) {
        // Reassigning the field makes later loadMoreComplete, setNewData and addData calls reach
        // this adapter.
        adapter = new PartnerExclusiveNeedListAdapter(R.layout.adapter_partner_need_item, list);
        // Tying load more to the RecyclerView lets the adapter call onLoadMoreRequested when the
        // end of the list is reached.
        adapter.setOnLoadMoreListener(this, rvPartnerExclusiveProject);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The adapter parameter shadows the field, i is the row position, and the third
                // argument is always null.
                mPresenter.onItemClick(i, (PartnerNeedItemBean) adapter.getItem(i), null);
            }
        });
        rvPartnerExclusiveProject.setAdapter(adapter);
    }

    @Override
    public void showNetworkError() {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        mSwipeLayout.setRefreshing(false);
        // Clearing the rows, together with resetting isRefreshing, sends the next successful
        // result down the setupAdapter path.
        adapter.setNewData(null);
        isRefreshing = false;
        vNetworkError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadMoreError() {
        adapter.loadMoreFail();
    }

    @Override
    public void showNoMoreData() {
        // Passing false keeps the end-of-list footer shown rather than removing it.
        adapter.loadMoreEnd(false);
    }

    @Override
    public void showNoData() {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        mSwipeLayout.setRefreshing(false);
        adapter.setNewData(null);
        isRefreshing = false;
        vEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * The tab fragment calls this on both list instances with the same filters map, so both
     * fragments hold that one map object.
     */
    public void confirmSelected(String typeId, String orderBy, Map<String, List<String>> filters) {
        this.typeId = typeId;
        this.orderBy = orderBy;
        this.filters = filters;
        // Forces the result to replace the current rows rather than append. The loading overlay
        // also makes onRefresh ignore pulls until the result returns.
        isRefreshing = true;
        showLoadingState();
        mPresenter.loadPartnerExclusiveNeed(userId, listType, typeId, orderBy, filters);
    }
}
