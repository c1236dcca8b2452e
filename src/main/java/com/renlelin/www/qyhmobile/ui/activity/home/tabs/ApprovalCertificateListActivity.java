/*
 * Shows the user's certificate approval list, with a loading, empty and network-error overlay,
 * pull-to-refresh, paged load-more and a button that opens a new approval. initView shows the
 * loading overlay and asks the presenter for the list. The presenter answers through the view
 * callbacks: updateContentList, showNoData, showNetworkError, showNoMoreData and
 * showLoadMoreError. The isRefreshing flag is set by pulls, retries and bus events, and it decides
 * whether a result replaces the rows or is appended to them. An ApprovalCertificateFlashEB posted
 * on EventBus reloads the list on the main thread; registration is made in initData and removed in
 * onDestroy.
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
import com.renlelin.www.qyhmobile.adapter.home.tabs.ApprovalCertificateListAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.home.tabs.ApprovalCertificateListContract;
import com.renlelin.www.qyhmobile.entity.ApprovalCertificateFlashEB;
import com.renlelin.www.qyhmobile.entity.ApprovalCertificateItemBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.ApprovalCertificateListPresenter;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 证书审批列表页
 */
public class ApprovalCertificateListActivity extends
        BaseMVPCompatActivity<ApprovalCertificateListContract.ApprovalCertificateListPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, ApprovalCertificateListContract.IApprovalCertificateListView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.rv_approval_certificate_list)
    RecyclerView rvApprovalCertificateList;

    /**
     * 加载中界面
     */
    @BindView(R.id.v_loading)
    View vLoading;

    /**
     * 无数据显示界面
     */
    @BindView(R.id.v_empty)
    View vEmpty;

    /**
     * 网络出错
     */
    @BindView(R.id.v_network_error)
    View vNetworkError;

    /**
     * Starts as the empty placeholder from initRecyclerView. setupAdapter replaces it when a page
     * arrives while it holds no rows, and only that replacement has load-more wired to
     * onLoadMoreRequested.
     */
    private ApprovalCertificateListAdapter adapter;

    /**
     * True while the pending result should replace the shown rows instead of extending them.
     * showNoData and showNetworkError clear it, and so does updateContentList once it has used it.
     * Load-more pages arrive with it false and are appended.
     */
    private boolean isRefreshing = false;// 是否在刷新

    /**
     * 用户id
     */
    private int userId;

    /**
     * 重新加载页面
     */
    @OnClick({R.id.v_empty, R.id.v_network_error})
    public void reloadApprovalCertificate(){
        // Only the loading overlay stays visible until the presenter answers, and that overlay
        // makes onRefresh drop pulls in the meantime.
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        // When rows are already shown, the result replaces them; otherwise it builds the first
        // page in updateContentList.
        isRefreshing = adapter.getData().size() != 0;
        presenter.loadApprovalCertificateList(userId);
    }

    /**
     * 证书审批
     */
    @OnClick(R.id.bt_approval_certificate)
    public void approvalCertificate(){
        startNewActivity(ApprovalCertificateActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_approval_certificate_list;
    }

    @Override
    protected void initData() {
        super.initData();
        // The isRegistered check keeps a repeated initData from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Falls back to 0 when no "userId" is stored; the value goes with every list request.
        userId = SpUtils.getInt("userId", 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops flashPager from being delivered to an activity whose views are gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //设置支持滑动返回
        setSwipeBackEnable(true);
        // A white status bar is paired with dark status bar text so the icons stay readable.
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        final boolean dark = true;
        StatusBarUtils.setStatusBarTextColor(this, dark);
        initToolbar(toolbar, "", true);

        //下拉刷新
        mSwipeLayout.setOnRefreshListener(this);

        //刷新进度条颜色变化
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        //触发刷新的下拉距离
        mSwipeLayout.setDistanceToTriggerSync(400);

        //刷新圈大小
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);

        // The adapter must exist before the first callback, because updateContentList and
        // reloadApprovalCertificate read adapter.getData().
        initRecyclerView();

        // While this overlay is visible, onRefresh drops pulls, so no second first-page request
        // can be appended.
        showLoading();

        //加载证书审批列表
        presenter.loadApprovalCertificateList(userId);
    }

    /**
     * 初始化recyclerView
     */
    private void initRecyclerView(){
        // Holds no rows and has no load-more listener. It keeps getData() usable until the first
        // page makes setupAdapter replace it.
        adapter = new ApprovalCertificateListAdapter(R.layout.adapter_approval_certificate_item);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Hands the clicked position and bean to the presenter, with null as the third
                // argument.
                presenter.onItemClick(position, (ApprovalCertificateItemBean)adapter.getItem(position),null);
            }
        });

        rvApprovalCertificateList.setAdapter(adapter);

        rvApprovalCertificateList.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * 初始化presenter
     */
    @Override
    @NonNull
    public BasePresenter initPresenter() {
        return ApprovalCertificateListPresenter.newInstance();
    }

    /**
     * 显示证书审批列表数据
     * @param approvalCertificateItemBeans
     */
    @Override
    public void updateContentList(List<ApprovalCertificateItemBean> approvalCertificateItemBeans) {
        // Every successful page hides all three overlays, whichever state was showing before.
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);

        // A refresh replaces all rows and stops the spinner. Clearing the flag first lets the next
        // pull-to-refresh be accepted. An empty adapter may still be the one from
        // initRecyclerView, so setupAdapter builds one with load-more for it.
        if (isRefreshing){
            isRefreshing = false;
            if (adapter.getData().size() == 0){
                setupAdapter(approvalCertificateItemBeans);
            }else {
                adapter.setNewData(approvalCertificateItemBeans);
            }
            mSwipeLayout.setRefreshing(false);
        }else {
            // Appending path. The first page builds the load-more adapter, and later pages from
            // onLoadMoreRequested go after the existing rows; for example, 10 shown rows plus a
            // 10-row page make 20.
            if (adapter.getData().size() == 0){
                setupAdapter(approvalCertificateItemBeans);
            }else {
                adapter.addData(approvalCertificateItemBeans);
            }
        }
    }

    private void setupAdapter(List<ApprovalCertificateItemBean> approvalCertificateItemBeans){
        // Builds a new adapter around the given list. Setting it on the RecyclerView drops the
        // previous adapter along with its listeners.
        adapter = new ApprovalCertificateListAdapter(R.layout.adapter_approval_certificate_item,approvalCertificateItemBeans);

        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when scrolling nears
        // the end of the rows.
        adapter.setOnLoadMoreListener(this,rvApprovalCertificateList);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                presenter.onItemClick(position, (ApprovalCertificateItemBean) adapter.getItem(position),null);
            }
        });

        rvApprovalCertificateList.setAdapter(adapter);
    }

    protected void showLoading(){
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    /**
     * 网络出错界面
     */
    @Override
    public void showNetworkError() {
        // Stops the pull spinner and clears isRefreshing so that a later pull or retry is
        // accepted. The adapter's rows are not cleared.
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        mSwipeLayout.setRefreshing(false);
        isRefreshing = false;
        vNetworkError.setVisibility(View.VISIBLE);
    }

    /**
     * 加载更多网络出错界面
     */
    @Override
    public void showLoadMoreError() {
        // Switches the adapter's load-more footer to its failed state; the rows and isRefreshing
        // stay as they are.
        adapter.loadMoreFail();
    }

    /**
     * 加载更多无数据界面
     */
    @Override
    public void showNoMoreData() {
        // With false, the adapter marks paging finished and keeps its end-of-list footer visible
        // instead of hiding it.
        adapter.loadMoreEnd(false);
    }

    @Override
    public void showNoData() {
        // Same cleanup as showNetworkError, except that the empty view is shown in place of the
        // error view.
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        mSwipeLayout.setRefreshing(false);
        isRefreshing = false;
        vEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Ignores pulls while a request started as a refresh is still pending. A pull while the
        // first load or a reload is pending is dropped too, so its page is not appended a second
        // time.
        if (vLoading.getVisibility() == View.VISIBLE){
            mSwipeLayout.setRefreshing(false);
        }else if (!isRefreshing){
            // Setting the flag before the request makes any further pull during that request a
            // no-op.
            isRefreshing = true;
            presenter.loadApprovalCertificateList(userId);
        }
    }

    /**
     * 触发加载更多数据的操作
     */
    @Override
    public void onLoadMoreRequested() {
        // Resets the load-more footer before asking for the next page, which arrives in
        // updateContentList and is appended.
        adapter.loadMoreComplete();
        presenter.loadMoreApprovalCertificateList(userId);
    }

    /**
     * 刷新页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void flashPager(ApprovalCertificateFlashEB approvalCertificateFlashEB) {
        // Forces a replacing reload: the loading overlay is shown, and the result swaps out any
        // rows. Exceptions from these steps are printed and not rethrown.
        try {
            isRefreshing = true;
            showLoading();
            presenter.loadApprovalCertificateList(userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
