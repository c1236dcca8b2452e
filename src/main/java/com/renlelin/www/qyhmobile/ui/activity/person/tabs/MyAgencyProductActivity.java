/*
 * Shows a list of agency products for the user id stored under "userId", with pull-to-refresh and
 * paged loading, driven by a presenter that answers through this class's view callbacks. initView
 * shows the loading view and asks for the first page; results arrive in updateContentList, or in
 * showNoData, showNetworkError, showLoadMoreError and showNoMoreData. The refreshing flag decides
 * whether a result replaces the list or is appended to it. The loading view's visibility decides
 * whether a pull gesture is honoured. Taps on the empty or error view restart the first load
 * through reloadAgencyProduct.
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
import com.renlelin.www.qyhmobile.adapter.person.AgencyProductAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.person.tabs.MyAgencyProductContract;
import com.renlelin.www.qyhmobile.entity.AgencyProductItemBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.person.tabs.MyAgencyProductPresenter;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class MyAgencyProductActivity extends BaseMVPCompatActivity<MyAgencyProductContract.MyAgencyProductPresenter> implements SwipeRefreshLayout.OnRefreshListener, MyAgencyProductContract.IMyAgencyProductView, BaseQuickAdapter.RequestLoadMoreListener {
  @BindView(R.id.rv_agency_product)
  RecyclerView rvAgencyProduct;
  @BindView(R.id.v_loading)
  View vLoading;
  @BindView(R.id.v_network_error)
  View vNetworkError;
  @BindView(R.id.v_empty)
  View vEmpty;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.swipe_container)
  SwipeRefreshLayout mSwipeLayout;

  private AgencyProductAdapter adapter;
  //当前是否正在刷新
  private boolean refreshing = false;
  /**
   * Falls back to 0 when nothing is stored under "userId", and that value is still sent to the
   * presenter by every load call here.
   */
  private int currentUserId;

  @Override
  protected void initData() {
    super.initData();
    currentUserId = SpUtils.getInt("userId", 0);
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    setSwipeBackEnable(true);
    StatusBarUtils.setColor(this, getResources().getColor(R.color.qyh_red));
    StatusBarUtils.setStatusBarTextColor(this, false);
    initToolbar(toolbar, "", false);

    mSwipeLayout.setOnRefreshListener(this);
    mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color
      .holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);

    // 设置下拉高度
    mSwipeLayout.setDistanceToTriggerSync(400);
    // 设置圆圈的大小
    mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);

    //init
    initAdapter();
    // Showing the loading view before the request makes onRefresh drop pulls until the first
    // result or error arrives.
    showLoadingState();
    presenter.loadAgencyProduct(currentUserId);
  }

  /**
   * This placeholder adapter has no data and no listeners. createAdapter replaces it when the
   * first result arrives.
   */
  private void initAdapter() {
    adapter = new AgencyProductAdapter(R.layout.adapter_agency_product);
    rvAgencyProduct.setAdapter(adapter);
    rvAgencyProduct.setLayoutManager(new LinearLayoutManager(this));
  }

  @OnClick({R.id.v_empty, R.id.v_network_error})
  public void reloadAgencyProduct() {
    showLoadingState();
    presenter.loadAgencyProduct(currentUserId);
  }

  protected void showLoadingState() {
    vLoading.setVisibility(View.VISIBLE);
    vEmpty.setVisibility(View.GONE);
    vNetworkError.setVisibility(View.GONE);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_my_agency_product;
  }

  @Override
  public void onRefresh() {
    // Ignores repeat pull gestures while a refresh is in flight. updateContentList,
    // showNetworkError and showNoData clear the flag.
    // A pull while the first load or a reload is pending is dropped too.
    if (vLoading.getVisibility() == View.VISIBLE) {
      mSwipeLayout.setRefreshing(false);
    } else if (!refreshing) {
      refreshing = true;
      presenter.loadAgencyProduct(currentUserId);
    }
  }

  @NonNull
  @Override
  public BasePresenter initPresenter() {
    return MyAgencyProductPresenter.newInstance();
  }

  @Override
  public void onLoadMoreRequested() {
    // Clears the adapter's loading-more state before the request; showLoadMoreError or
    // showNoMoreData can still mark failure or the end afterwards.
    adapter.loadMoreComplete();
    presenter.loadMoreAgencyProduct(currentUserId);
  }

  @Override
  public void updateContentList(List<AgencyProductItemBean> data) {
    vLoading.setVisibility(View.GONE);
    vEmpty.setVisibility(View.GONE);
    vNetworkError.setVisibility(View.GONE);

    // Example: a refresh while 10 items are shown replaces them with setNewData. A non-refresh
    // result with an empty adapter (first load or reload) builds a new adapter. Any other result
    // is a load-more page, and addData appends it.
    if (refreshing) {
      refreshing = false;
      // An empty adapter means the listener-less placeholder, or data cleared by showNetworkError
      // or showNoData, so even a refresh must go through createAdapter to get the listeners
      // attached.
      if (adapter.getData().size() == 0) {
        createAdapter(data);
      } else {
        adapter.setNewData(data);
      }
      // Stops the spinner only on the refresh path; a first load or load-more never started it.
      mSwipeLayout.setRefreshing(false);
    } else {
      if (adapter.getData().size() == 0) {
        createAdapter(data);
      } else {
        adapter.addData(data);
      }
    }
  }

  private void createAdapter(List<AgencyProductItemBean> data) {
    // The load-more and item-click listeners are attached only here. setNewData and addData keep
    // the current adapter and its listeners.
    adapter = new AgencyProductAdapter(R.layout.adapter_agency_product, data);
    adapter.setOnLoadMoreListener(this, rvAgencyProduct);
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the position and the item at it to the presenter, with null as the third
        // argument.
        presenter.onItemClick(position, (AgencyProductItemBean) adapter.getItem(position), null);
      }
    });
    rvAgencyProduct.setAdapter(adapter);
  }

  @Override
  public void showNetworkError() {
    vLoading.setVisibility(View.GONE);
    vEmpty.setVisibility(View.GONE);
    mSwipeLayout.setRefreshing(false);
    // Emptying the data makes the next successful result go through createAdapter.
    adapter.setNewData(null);
    // Reset so a later pull is accepted again after the error view is shown.
    refreshing = false;
    vNetworkError.setVisibility(View.VISIBLE);
  }

  @Override
  public void showLoadMoreError() {
    adapter.loadMoreFail();
  }

  @Override
  public void showNoMoreData() {
    // Passing false keeps the end-of-list footer visible rather than hiding it.
    adapter.loadMoreEnd(false);
  }

  @Override
  public void showNoData() {
    vLoading.setVisibility(View.GONE);
    vNetworkError.setVisibility(View.GONE);
    mSwipeLayout.setRefreshing(false);
    // Empties the list so the next result rebuilds the adapter, as in showNetworkError.
    adapter.setNewData(null);
    refreshing = false;
    vEmpty.setVisibility(View.VISIBLE);
  }
}
