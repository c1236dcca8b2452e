/*
 * Shows a paged list of pay records for the logged-in user, driven by a presenter. initData reads
 * the user id from preferences, and initView sets up the toolbar, swipe refresh and RecyclerView,
 * shows the loading view and requests the first page. The presenter answers through the view
 * interface with updateContentList, showNoData, showNetworkError, showNoMoreData or
 * showLoadMoreError. The refreshing flag links onRefresh to updateContentList, so a refresh result
 * replaces the list instead of being appended.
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
import com.renlelin.www.qyhmobile.adapter.person.QYGoldPayRecordListAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.person.tabs.QYGoldPayRecordListContract;
import com.renlelin.www.qyhmobile.entity.QYGoldPayRecordItemBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.person.tabs.QYGoldPayRecordListPresenter;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QYGoldPayRecordListActivity extends BaseMVPCompatActivity<QYGoldPayRecordListContract.QYGoldPayRecordListPresenter>
    implements SwipeRefreshLayout.OnRefreshListener, QYGoldPayRecordListContract.IQYGoldPayRecordListView,
    BaseQuickAdapter.RequestLoadMoreListener{


  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.swipe_container)
  SwipeRefreshLayout mSwipeLayout;
  @BindView(R.id.rv_pay_record)
  RecyclerView rvPayRecord;
  @BindView(R.id.v_loading)
  View vLoading;
  @BindView(R.id.v_empty)
  View vEmpty;
  @BindView(R.id.v_network_error)
  View vNetworkError;

  private int userId;

  /**
   * True from a swipe-refresh request until its result, no-data or error callback; it blocks
   * overlapping refresh requests.
   */
  private boolean refreshing = false;
  private QYGoldPayRecordListAdapter adapter;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_qygold_pay_record_list;
  }

  @Override
  protected void initData() {
    super.initData();
    // When not logged in, userId stays 0, and that 0 is still passed to every presenter request.
    if(SpUtils.getBoolean(context, "isLogin", false)){
      userId = SpUtils.getInt("userId",0);
    }
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    setSwipeBackEnable(true);

    StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
    // 是否是浅色状态栏
    StatusBarUtils.setStatusBarTextColor(this, true);
    initToolbar(toolbar,"",true);

    mSwipeLayout.setOnRefreshListener(this);
    mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
        android.R.color.holo_orange_light, android.R.color.holo_red_light);
    mSwipeLayout.setDistanceToTriggerSync(200);// 下拉多少像素触发刷新
    mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);

    setupRecyclerView();
    // The loading view must be visible before the first request, because onRefresh checks it to
    // ignore pulls during the initial load.
    showLoading();
    this.presenter.loadQYGoldPayRecordList(this.userId);
  }

  private void setupRecyclerView() {

    adapter = new QYGoldPayRecordListAdapter( R.layout.adapter_qygold_record_item );
    rvPayRecord.setAdapter(adapter);
    rvPayRecord.setLayoutManager(new LinearLayoutManager(this));
  }

  @NonNull
  @Override
  public BasePresenter initPresenter() {

    return QYGoldPayRecordListPresenter.newInstance();
  }

  @Override
  public void onRefresh() {
    // While the first load or a retry shows the loading view, a pull only stops the spinner and
    // sends no second request.
    if (vLoading.getVisibility() == View.VISIBLE) {
      mSwipeLayout.setRefreshing(false);
    } else if (!refreshing) {
      refreshing = true;
      this.presenter.loadQYGoldPayRecordList(this.userId);
    }
  }

  @Override
  public void updateContentList(List<QYGoldPayRecordItemBean> contentList) {
    vLoading.setVisibility(View.GONE);
    vEmpty.setVisibility(View.GONE);
    vNetworkError.setVisibility(View.GONE);

    // A refresh rebuilds the adapter with the new list, dropping earlier pages; otherwise the
    // first result builds the adapter and later pages are appended, e.g. 10 items then 10 more
    // gives 20 rows.
    if (refreshing) {
      refreshing = false;
      this.initAdapter(contentList);
      mSwipeLayout.setRefreshing(false);
    } else {
      if(adapter.getData().size() == 0){
        this.initAdapter(contentList);
      }else {
        adapter.addData(contentList);
      }
    }
  }

  private void initAdapter(List<QYGoldPayRecordItemBean> contentList) {
    // A new adapter is made each time, and the load-more listener is registered only here, so
    // paging starts only after the first data arrives, not from the adapter made in
    // setupRecyclerView.
    adapter = new QYGoldPayRecordListAdapter(R.layout.adapter_qygold_record_item,contentList);
    adapter.setOnLoadMoreListener(this, rvPayRecord);
    rvPayRecord.setAdapter(adapter);
  }

  protected void showLoading() {
    vLoading.setVisibility(View.VISIBLE);
    vEmpty.setVisibility(View.GONE);
    vNetworkError.setVisibility(View.GONE);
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
    // Passing false keeps the end-of-list footer shown instead of hiding it.
    adapter.loadMoreEnd(false);
  }

  @Override
  public void showNoData() {
    refreshing = false;
    mSwipeLayout.setRefreshing(false);
    vLoading.setVisibility(View.GONE);
    vNetworkError.setVisibility(View.GONE);
    vEmpty.setVisibility(View.VISIBLE);
  }

  /**
   * Retry from either state view: shows loading again and repeats the first-page request.
   */
  @OnClick({R.id.v_empty, R.id.v_network_error})
  public void reloadPayRecord() {
    vLoading.setVisibility(View.VISIBLE);
    vEmpty.setVisibility(View.GONE);
    vNetworkError.setVisibility(View.GONE);

    this.presenter.loadQYGoldPayRecordList(this.userId);
  }

  @Override
  public void onLoadMoreRequested() {
    adapter.loadMoreComplete();

    this.presenter.loadMoreQYGoldPayRecordList(this.userId);
  }
}
