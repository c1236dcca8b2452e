/*
 * Lists sent investment records for the userId kept in SpUtils in a pull-to-refresh, paged list.
 * initView shows the loading view and asks the presenter for the first page. The view callbacks
 * then switch between the loading, empty and network-error views and the list. The refreshing flag
 * tells updateContentList whether a result replaces the rows (after a pull) or is appended (after
 * the first load, a reload or a load-more). Whenever a result arrives while the adapter holds no
 * rows, setupAdapter installs a new adapter that has load-more and item-click listeners.
 */
package com.renlelin.www.qyhmobile.ui.activity.person.tabs;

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
import com.renlelin.www.qyhmobile.adapter.person.SendInvestmentAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.person.tabs.SendInvestmentContract;
import com.renlelin.www.qyhmobile.entity.SendInvestmentItemBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.person.tabs.SendInvestmentPresenter;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class SendInvestmentActivity extends BaseMVPCompatActivity<SendInvestmentContract.SendInvestmentPresenter> implements SwipeRefreshLayout.OnRefreshListener, SendInvestmentContract.ISendInvestmentView, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * True from a pull-to-refresh request until a result or error clears it. It stops a second
     * pull from sending another request and makes updateContentList replace rows instead of
     * appending them.
     */
    private boolean refreshing = false;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeLayout;
    private SendInvestmentAdapter adapter;
    @BindView(R.id.rv_send_investment)
    RecyclerView rvSendInvestment;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.v_network_error)
    View vNetworkError;
    private int userId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_investment;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return SendInvestmentPresenter.newInstance();
    }

    @Override
    public void initData() {
        super.initData();
        // 0 is the default passed to SpUtils; every load request below sends this id.
        userId = SpUtils.getInt("userId", 0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.colorPrimaryDark));
        //设置状态栏深色浅色
        StatusBarUtils.setStatusBarTextColor(this, false);
        initToolbar(toolbar, "", false);
        initRecyclerView();
        //获取刷新控件
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        mSwipeLayout.setDistanceToTriggerSync(400);// 设置手指在屏幕下拉多少距离会触发下拉刷新
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);
        // Loading must be visible before the first request, because onRefresh drops pulls while it
        // shows.
        showLoadingState();
        presenter.loadSendInvest(userId);
    }
    private void initRecyclerView(){
        // This first adapter has no load-more or item-click listener. setupAdapter replaces it
        // when the first result arrives.
        adapter = new SendInvestmentAdapter(R.layout.adapter_send_investment);
        rvSendInvestment.setAdapter(adapter);
        rvSendInvestment.setLayoutManager(new LinearLayoutManager(this));
    }
    /**
     * 显示加载视图
     */
    protected void showLoadingState(){
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }
    @Override
    public void onRefresh() {//下拉刷新
        // While the first load or a reload is pending, the pull is cancelled at once so the
        // spinner stops. A pull during an earlier refresh does nothing.
        if (vLoading.getVisibility() == View.VISIBLE) {
            mSwipeLayout.setRefreshing(false);
        } else if (!refreshing) {
            refreshing = true;
            presenter.loadSendInvest(userId);
        }
    }


    @Override
    public void updateContentList(List<SendInvestmentItemBean> list) {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        // Worked case: a first page of 10 goes to setupAdapter because the adapter is empty. A
        // load-more page of 10 is then appended, making 20. A pull-to-refresh returning 10
        // replaces them, leaving 10.
        if (refreshing) {
            refreshing = false;
            // No rows means the placeholder or an adapter emptied by showNetworkError or
            // showNoData is installed, so a listener-equipped one is built around the list.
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

    /**
     * Builds and installs a new adapter around the list, so load-more and item-click listeners
     * exist only from the first result on; the previous adapter is dropped.
     */
    private void setupAdapter(List<SendInvestmentItemBean> list) {
        adapter = new SendInvestmentAdapter(R.layout.adapter_send_investment, list);
        adapter.setOnLoadMoreListener(this, rvSendInvestment);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the adapter handed to the callback, which is the one built
                // here.
                presenter.onItemClick(position, (SendInvestmentItemBean) adapter.getItem(position), null);
            }
        });
        rvSendInvestment.setAdapter(adapter);
    }

    @Override
    public void showNetworkError() {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        mSwipeLayout.setRefreshing(false);
        // Clearing the rows makes the next successful result rebuild the adapter through
        // setupAdapter.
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
        // Passing false keeps the end-of-list footer visible instead of hiding it.
        adapter.loadMoreEnd(false);
    }

    @Override
    public void showNoData() {
        vLoading.setVisibility(View.GONE);
        mSwipeLayout.setRefreshing(false);
        adapter.setNewData(null);
        refreshing = false;
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.VISIBLE);
    }


    @OnClick({R.id.v_network_error, R.id.v_empty})
    public void reloadInvestmentSend() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        presenter.loadSendInvest(userId);
    }

    @Override
    public void onLoadMoreRequested() {
        // The load-more state is marked complete before the next page is requested. A page that
        // reaches updateContentList while refreshing is false and rows exist is appended.
        adapter.loadMoreComplete();
        presenter.loadMoreSendInvest(userId);
    }
}
