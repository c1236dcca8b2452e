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
import com.renlelin.www.qyhmobile.adapter.home.tabs.ClassicCaseListAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.home.tabs.ClassicCaseListContract;
import com.renlelin.www.qyhmobile.entity.ClassicCaseItemBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.ClassicCaseListPresenter;
import com.renlelin.www.qyhmobile.ui.widgets.RecycleViewDivider;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * List screen for classic cases. It has pull-to-refresh and paged load-more, and shows one of
 * three overlays: loading, empty or network error.
 */
public class ClassicCaseListActivity extends BaseMVPCompatActivity<ClassicCaseListContract.ClassicCaseListPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, ClassicCaseListContract.IClassicCaseListView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.v_network_error)
    View vNetworkError;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_classic_case_list)
    RecyclerView rvClassicCaseList;

    private ClassicCaseListAdapter adapter;
    /**
     * Decides what the next delivered page does. While true, the page replaces the list; otherwise
     * it starts or extends it. onRefresh and a retry over shown rows set it, and each delivered
     * result clears it.
     */
    private boolean refreshing = false;


    /**
     * Retry from the empty or error overlay. It reloads the first page, which replaces rows still
     * shown and otherwise goes through the first-page branch below.
     */
    @OnClick({R.id.v_empty, R.id.v_network_error})
    public void reloadClassicCase() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        refreshing = adapter.getData().size() != 0;
        presenter.loadClassicCase();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this,getResources().getColor(R.color.qyh_red));
        StatusBarUtils.setStatusBarTextColor(this,false);
        initToolbar(toolbar, "", false);


        initRecyclerView();
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // The pull must travel 400 pixels before a refresh fires.
        mSwipeLayout.setDistanceToTriggerSync(400);
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);

        showLoadingState();
        presenter.loadClassicCase();
    }

    protected void showLoadingState() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    private void initRecyclerView() {
        // This first adapter has no load-more or item-click listener. Those are attached only when
        // initAdapterWithData replaces it.
        adapter = new ClassicCaseListAdapter(R.layout.adapter_classic_case);
        rvClassicCaseList.setAdapter(adapter);
        rvClassicCaseList.setLayoutManager(new LinearLayoutManager(this));
        rvClassicCaseList.addItemDecoration(new RecycleViewDivider(context,
                LinearLayoutManager.HORIZONTAL, R.drawable.item_divider));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classic_case_list;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return ClassicCaseListPresenter.newInstance();
    }

    @Override
    public void updateContentList(List<ClassicCaseItemBean> data) {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        // A refresh replaces all rows and stops the spinner. An empty adapter may still be the
        // placeholder, so an adapter wired for paging and clicks is built for it.
        if (refreshing) {
            refreshing = false;
            if (adapter.getData().size() == 0) {
                initAdapterWithData(data);
            } else {
                adapter.setNewData(data);
            }
            mSwipeLayout.setRefreshing(false);
        } else {
            // An empty adapter means this is the first page, so an adapter wired for paging and
            // clicks is built. If that page is empty, the size stays 0 and the next delivery
            // builds a new adapter again.
            if (adapter.getData().size() == 0) {
                initAdapterWithData(data);
            } else {
                adapter.addData(data);
            }
        }
    }

    private void initAdapterWithData(List<ClassicCaseItemBean> data) {
        adapter = new ClassicCaseListAdapter(R.layout.adapter_classic_case, data);
        // Load-more is enabled only here, so paging starts after the first non-refresh delivery.
        adapter.setOnLoadMoreListener(this, rvClassicCaseList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is the adapter position, and the item is cast to the bean type this
                // adapter holds.
                presenter.onItemClick(position, (ClassicCaseItemBean) adapter.getItem(position), null);
            }
        });
        rvClassicCaseList.setAdapter(adapter);
    }

    @Override
    public void showNetworkError() {
        refreshing = false;
        mSwipeLayout.setRefreshing(false);
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadMoreError() {
        adapter.loadMoreFail();
    }

    @Override
    public void showNoMoreData() {
        // With false, the end-of-list footer stays visible instead of being removed.
        adapter.loadMoreEnd(false);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showNoData() {
        refreshing = false;
        mSwipeLayout.setRefreshing(false);
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.VISIBLE);
    }


    @Override
    public void onRefresh() {
        // A pull made while a refresh is still pending is ignored, so only one reload is in
        // flight. A pull while the first load or a reload is pending is dropped too, so its page
        // is not appended a second time.
        if (vLoading.getVisibility() == View.VISIBLE) {
            mSwipeLayout.setRefreshing(false);
        } else if (!refreshing) {
            refreshing = true;
            presenter.loadClassicCase();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The footer's loading state is cleared before the next page is requested. The presenter
        // then reports more data, the end or a failure.
        adapter.loadMoreComplete();
        presenter.loadMoreClassicCase();
    }
}
