/*
 * Shows the current user's sent products in a pull-to-refresh list driven by SendProductPresenter:
 * initUI shows the loading view and requests the first page, and the view callbacks below switch
 * the loading, empty and network-error views and fill the adapter. The refreshing flag, shared by
 * onRefresh, updateContentList and the error callbacks, decides whether a response replaces the
 * list or is appended to it. Load-more and item clicks exist only after initAdapterWithData has
 * rebuilt the adapter from a response.
 */
package com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs;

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
import com.renlelin.www.qyhmobile.adapter.person.SendProductAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.person.tabs.SendProductContract;
import com.renlelin.www.qyhmobile.entity.SendProductItemBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.person.tabs.SendProductPresenter;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class SendProductFragment extends BaseMVPCompatFragment<SendProductContract.SendProductPresenter>
    implements SwipeRefreshLayout.OnRefreshListener, SendProductContract.ISendProductView, BaseQuickAdapter.RequestLoadMoreListener {

  @BindView(R.id.rv_send_product)
  RecyclerView rvSendProduct;

  @BindView(R.id.v_loading)
  View vLoading;

  @BindView(R.id.v_empty)
  View vEmpty;

  @BindView(R.id.swipe_container)
  SwipeRefreshLayout mSwipeLayout;

  @BindView(R.id.v_network_error)
  View vNetworkError;

  /**
   * Replaced in initAdapterWithData; the first one built in initRecycler has no load-more or click
   * listener.
   */
  private SendProductAdapter adapter;
  /**
   * True from a pull-to-refresh until a response or error arrives; it makes updateContentList
   * replace instead of append and makes onRefresh ignore repeat pulls.
   */
  private boolean refreshing = false;

  @OnClick({R.id.v_empty, R.id.v_network_error})
  public void reloadProductSend() {
    vLoading.setVisibility(View.VISIBLE);
    vEmpty.setVisibility(View.GONE);
    vNetworkError.setVisibility(View.GONE);
    // Leaves refreshing false, so the answer is appended unless the adapter is empty, as it is
    // after showNoData or showNetworkError cleared it.
    mPresenter.loadSendProduct(userId);
  }

  /**
   * Set from SpUtils in initData; it is 0 when nothing is stored under "userId", and every
   * presenter request here sends it as-is.
   */
  private int userId;

  public static SendProductFragment newInstance() {
    Bundle args = new Bundle();
    SendProductFragment fragment = new SendProductFragment();
    fragment.setArguments(args);
    return fragment;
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
  }

  @Override
  public void initUI(View contentView, @Nullable Bundle bundle) {
    initRecycler();
    mSwipeLayout.setOnRefreshListener(this);
    mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
        android.R.color.holo_green_light, android.R.color.holo_orange_light,
        android.R.color.holo_red_light);
    mSwipeLayout.setDistanceToTriggerSync(400);//设置手指在屏幕下拉多少距离会触发下拉刷新
    mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);//设置下拉刷新圆圈的大小
    showLoadingState();
    // Sends whatever userId holds now, so it is 0 if initData has not run yet.
    mPresenter.loadSendProduct(userId);
  }

  private void initRecycler() {
    adapter = new SendProductAdapter(R.layout.adapter_send_product);
    rvSendProduct.setAdapter(adapter);
    rvSendProduct.setLayoutManager(new LinearLayoutManager(context));
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_send_product;
  }

  @Override
  public void onRefresh() {
    // A visible loading view means a first load or reload is already pending, so the spinner is
    // cancelled instead of sending a second request; a pull while refreshing is true is ignored
    // and keeps spinning.
    if (vLoading.getVisibility() == View.VISIBLE) {
      mSwipeLayout.setRefreshing(false);
    } else if (!refreshing) {
      refreshing = true;
      mPresenter.loadSendProduct(userId);
    }
  }

  @Override
  public void updateContentList(List<SendProductItemBean> response) {
    vLoading.setVisibility(View.GONE);
    vEmpty.setVisibility(View.GONE);
    vNetworkError.setVisibility(View.GONE);
    // Example: with 10 items shown, a refresh answer of 10 leaves 10 via setNewData, while a
    // non-refresh answer of 10 makes 20 via addData.
    if (refreshing) {
      refreshing = false;
      // An empty adapter is rebuilt rather than filled, which is what attaches the load-more and
      // click listeners.
      if (adapter.getData().size() == 0) {
        initAdapterWithData(response);
      } else {
        adapter.setNewData(response);
      }
      mSwipeLayout.setRefreshing(false);
    } else {
      if (adapter.getData().size() == 0) {
        initAdapterWithData(response);
      } else {
        adapter.addData(response);
      }
    }
  }

  private void initAdapterWithData(List<SendProductItemBean> contentList) {
    adapter = new SendProductAdapter(
        R.layout.adapter_send_product, contentList);
    // Passing the RecyclerView lets the adapter detect when the list is scrolled to its end and
    // call onLoadMoreRequested.
    adapter.setOnLoadMoreListener(this, rvSendProduct);
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        mPresenter.onItemClick(position, (SendProductItemBean) adapter.getItem(position), null);
      }
    });
    rvSendProduct.setAdapter(adapter);
  }

  protected void showLoadingState() {
    vLoading.setVisibility(View.VISIBLE);
    vEmpty.setVisibility(View.GONE);
    vNetworkError.setVisibility(View.GONE);
  }

  @Override
  public void showNetworkError() {
    vLoading.setVisibility(View.GONE);
    vEmpty.setVisibility(View.GONE);
    mSwipeLayout.setRefreshing(false);
    // Clearing the data sends the next successful response through initAdapterWithData; resetting
    // refreshing lets the next pull start a new request.
    adapter.setNewData(null);
    refreshing = false;
    vNetworkError.setVisibility(View.VISIBLE);
  }

  @Override
  public void showLoadMoreError() {
    // 数据加载失败
    adapter.loadMoreFail();
  }

  @Override
  public void showNoMoreData() {
    // false keeps the end-of-list footer visible instead of hiding it.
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

  /**
   * 进行上拉加载更多时，调用该方法
   */
  @Override
  public void onLoadMoreRequested() {
    // Ends the footer's loading state before the presenter fetches the next page for the same
    // userId.
    adapter.loadMoreComplete();
    mPresenter.loadMoreSendProduct(userId);
  }
}
