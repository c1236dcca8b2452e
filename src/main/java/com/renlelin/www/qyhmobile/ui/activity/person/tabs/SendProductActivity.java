/*
 * Lists sent products for the stored userId in a paged, pull-to-refresh list, under a title taken
 * from the launching Intent. After showing the loading view, initView requests the first page.
 * Presenter callbacks then switch between the loading, empty and network-error views and fill the
 * adapter. updateContentList uses the refreshing flag to choose between replacing rows after a
 * pull and appending them after the first load, a reload or a load-more. Tapping the empty or
 * network-error view restarts the load.
 */
package com.renlelin.www.qyhmobile.ui.activity.person.tabs;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.person.SendProductAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.person.tabs.SendProductContract;
import com.renlelin.www.qyhmobile.entity.SendProductItemBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.person.tabs.SendProductPresenter;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class SendProductActivity extends BaseMVPCompatActivity<SendProductContract.SendProductPresenter> implements SwipeRefreshLayout.OnRefreshListener, SendProductContract.ISendProductView, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Set when a pull starts and cleared when its result or error arrives; it decides whether
     * updateContentList replaces or appends rows.
     */
    private boolean refreshing = false;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeLayout;
    private SendProductAdapter adapter;
    @BindView(R.id.rv_send_product)
    RecyclerView rvSendProduct;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.v_network_error)
    View vNetworkError;
    private int userId;
    private String title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_product;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return SendProductPresenter.newInstance();
    }

    @Override
    public void initData() {
        super.initData();
        userId = SpUtils.getInt("userId", 0);
        // With no extras, title stays null and the header is given null text.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("title");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.colorPrimaryDark));
        //设置状态栏深色浅色
        StatusBarUtils.setStatusBarTextColor(this, false);
        initToolbar(toolbar, "", false);
        tvTitle.setText(title);
        initRecyclerView();
        //获取刷新控件
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        mSwipeLayout.setDistanceToTriggerSync(400);// 设置手指在屏幕下拉多少距离会触发下拉刷新
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);
        // Loading must show before the first request, so onRefresh drops pulls until a result
        // arrives.
        showLoadingState();
        presenter.loadSendProduct(userId);
    }

    private void initRecyclerView() {
        // Placeholder adapter with no load-more or item-click listener. setupAdapter swaps it out
        // on the first result.
        adapter = new SendProductAdapter(R.layout.adapter_send_product);
        rvSendProduct.setAdapter(adapter);
        rvSendProduct.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * 显示加载视图
     */
    protected void showLoadingState() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {//下拉刷新
        // Ignores a pull while an earlier refresh is still pending.
        // A pull while the first load or a reload is pending is dropped too.
        if (vLoading.getVisibility() == View.VISIBLE) {
            mSwipeLayout.setRefreshing(false);
        } else if (!refreshing) {
            refreshing = true;
            presenter.loadSendProduct(userId);
        }
    }

    @Override
    public void updateContentList(List<SendProductItemBean> list) {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        if (refreshing) {
            refreshing = false;
            // No rows means the listener-free placeholder or an adapter emptied by
            // showNetworkError is installed, so a new adapter with listeners is built around the
            // result.
            if (adapter.getData().size() == 0) {
                setupAdapter(list);
            } else {
                adapter.setNewData(list);
            }
            mSwipeLayout.setRefreshing(false);
        } else {
            // Worked case: a first page of 8 builds the adapter, and a load-more page of 8 is
            // appended, giving 16. If the first page is empty, the adapter stays empty and the
            // next result builds another one.
            if (adapter.getData().size() == 0) {
                setupAdapter(list);
            } else {
                adapter.addData(list);
            }
        }
    }

    /**
     * Replaces the placeholder with an adapter that raises load-more requests on rvSendProduct. It
     * also forwards each item tap to the presenter with its position and row.
     */
    private void setupAdapter(List<SendProductItemBean> list) {
        adapter = new SendProductAdapter(R.layout.adapter_send_product, list);
        adapter.setOnLoadMoreListener(this, rvSendProduct);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {//子项点击
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                presenter.onItemClick(position, (SendProductItemBean) adapter.getItem(position), null);
            }
        });
        rvSendProduct.setAdapter(adapter);
    }

    @Override
    public void showNetworkError() {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        mSwipeLayout.setRefreshing(false);
        // Clearing rows makes the next successful result rebuild the adapter through setupAdapter.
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
        // false keeps the end-of-list footer shown instead of removing it.
        adapter.loadMoreEnd(false);
    }

    @Override
    public void showNoData() {
        vLoading.setVisibility(View.GONE);
        mSwipeLayout.setRefreshing(false);
        refreshing = false;
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.v_network_error, R.id.v_empty})
    public void reloadProductSend() {
        // Showing loading makes onRefresh drop pulls until the result arrives. refreshing stays
        // false, so the result is handled like a first load.
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        presenter.loadSendProduct(userId);
    }

    @Override
    public void onLoadMoreRequested() {
        // The load-more state is marked complete before the next page is requested. That page
        // reaches updateContentList while refreshing is false and rows exist, so it is appended.
        adapter.loadMoreComplete();
        presenter.loadMoreSendProduct(userId);
    }
}
