/*
 * Lists the organizations of the company passed in the intent, with pull-to-refresh and paged
 * loading. initView installs an empty adapter and asks the presenter for the first page. Results
 * come back through updateContentList, which either builds the real adapter, appends a page, or
 * replaces the data after a refresh. isRefreshing marks a pending pull so that the next result
 * replaces the data rather than appending it; the list, empty and error callbacks each clear it.
 * oneCompanyId is only held for the presenter, which reads it through getOneCompanyId.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.CentralOrganizationAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.home.tabs.CentralOrganizationContract;
import com.renlelin.www.qyhmobile.entity.CentralOrganizationItemBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.CentralOrganizationPresenter;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class CentralOrganizationActivity extends BaseMVPCompatActivity<CentralOrganizationContract.CentralOrganizationPresenter> implements SwipeRefreshLayout.OnRefreshListener, CentralOrganizationContract.ICentralOrganizationView, BaseQuickAdapter.RequestLoadMoreListener {

    private CentralOrganizationAdapter adapter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.v_network_error)
    View vNetworkError;
    @BindView(R.id.rv_organization)
    RecyclerView rvOrganization;

    /**
     * Both stay 0 when the intent has no extras.
     */
    private int companyId;
    private int oneCompanyId;


    /**
     * Set by onRefresh and read by updateContentList to choose between replacing the data and
     * appending it.
     */
    private boolean isRefreshing = false;

    @Override
    protected void initData() {
        super.initData();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            companyId = extras.getInt("companyId", 0);
            oneCompanyId = extras.getInt("oneCompanyId", 0);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.qyh_red));
        StatusBarUtils.setStatusBarTextColor(this, false);
        // Registers the refresh listener and sets up the list before the first request, so the
        // response always finds an adapter.
        initToolbar(toolbar, "", false);
        mSwipeLayout.setOnRefreshListener(this);
        // 设置下拉时进度圈圈的颜色，可以设置多个
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        //设置下拉多少的时候才往下拉
        mSwipeLayout.setDistanceToTriggerSync(400);// 设置手指在屏幕下拉多少距离会触发下拉刷新
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);
        initRecyclerView();
        showLoading();
        presenter.loadCentralOrganization(companyId);
    }


    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // A placeholder with no load-more or click listener. setupAdapter replaces it once the
        // first data arrives.
        adapter = new CentralOrganizationAdapter(R.layout.adapter_central_organization_list);
        rvOrganization.setAdapter(adapter);
        rvOrganization.setLayoutManager(new LinearLayoutManager(this));
        rvOrganization.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return CentralOrganizationPresenter.newInstance();
    }

    @Override
    public void updateContentList(List<CentralOrganizationItemBean> arrayList) {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        // Example: the first page of 10 items finds the adapter empty and goes to setupAdapter. A
        // load-more page of 10 is appended, giving 20. A pull then replaces all 20 with the fresh
        // first page.
        if (isRefreshing) {
            isRefreshing = false;
            if (adapter.getData().size() == 0) {
                setupAdapter(arrayList);
            } else {
                adapter.setNewData(arrayList);
            }
            mSwipeLayout.setRefreshing(false);
        } else {
            if (adapter.getData().size() == 0) {
                setupAdapter(arrayList);
            } else {
                adapter.addData(arrayList);
            }
        }
    }

    /**
     * 设置Adapter
     *
     * @param arrayList
     */
    private void setupAdapter(List<CentralOrganizationItemBean> arrayList) {
        // Builds the adapter with the data and attaches paging and item clicks. A tap passes the
        // position and its item to the presenter.
        adapter = new CentralOrganizationAdapter(R.layout.adapter_central_organization_list, arrayList, this);
        adapter.setOnLoadMoreListener(this, rvOrganization);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                presenter.onItemClick(position, (CentralOrganizationItemBean) adapter.getItem(position), null);
            }
        });
        rvOrganization.setAdapter(adapter);
    }

    @Override
    public void showNetworkError() {
        // Clears the pull state and stops the spinner so that a later pull can start a new reload.
        isRefreshing = false;
        mSwipeLayout.setRefreshing(false);
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.VISIBLE);
    }

    protected void showLoading() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    @Override
    public void showLoadMoreError() {
        // Marks the current page load as failed.
        adapter.loadMoreFail();
    }

    @Override
    public void showNoMoreData() {
        // Ends paging for this list.
        adapter.loadMoreEnd(false);
    }

    @Override
    public void showNoData() {
        isRefreshing = false;
        mSwipeLayout.setRefreshing(false);
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.VISIBLE);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_central_organization;
    }

    @Override
    public int getOneCompanyId() {
        return oneCompanyId;
    }

    @Override
    public void onRefresh() {
        // Pulls are ignored while a refresh is pending, so only one reload is in flight at a time.
        // A pull while the first load is pending is dropped too, so its page is not appended a
        // second time.
        if (vLoading.getVisibility() == View.VISIBLE) {
            mSwipeLayout.setRefreshing(false);
        } else if (!isRefreshing) {
            isRefreshing = true;
            presenter.loadCentralOrganization(companyId);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Completes the adapter's load-more state before asking for the next page. The result
        // arrives in updateContentList and is appended, because the adapter is not empty by then.
        adapter.loadMoreComplete();
        presenter.loadMoreCentralOrganization(companyId);
    }

    @Override
    public Activity getActivity() {
        // Gives the presenter this activity as its Activity.
        return this;
    }
}
