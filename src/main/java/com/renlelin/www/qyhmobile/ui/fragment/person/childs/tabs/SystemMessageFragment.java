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
import com.renlelin.www.qyhmobile.adapter.person.SystemMessageAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.person.tabs.SystemMessageContract;
import com.renlelin.www.qyhmobile.entity.SystemMessageItemBean;
import com.renlelin.www.qyhmobile.entity.UnNoticeMsgEB;
import com.renlelin.www.qyhmobile.listener.IReadBacklogListener;
import com.renlelin.www.qyhmobile.listener.SystemMessageReadListener;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.person.tabs.SystemMessagePresenter;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists system messages, marks one read on request and keeps the stored unread count and listeners
 * up to date.
 */
public class SystemMessageFragment extends BaseMVPCompatFragment<SystemMessageContract.SystemMessagePresenter>
    implements SwipeRefreshLayout.OnRefreshListener, SystemMessageContract.ISystemMessageView
    , IReadBacklogListener, BaseQuickAdapter.RequestLoadMoreListener {

  @BindView(R.id.rv_message_list)
  RecyclerView rvMessageList;

  @BindView(R.id.v_loading)
  View vLoading;

  @BindView(R.id.v_empty)
  View vEmpty;

  @BindView(R.id.swipe_container)
  SwipeRefreshLayout mSwipeLayout;

  @BindView(R.id.v_network_error)
  View vNetworkError;

  private SystemMessageAdapter adapter;
  private boolean refreshing = false;
  /**
   * Static, so each newInstance call replaces it and every instance reports reads to the listener
   * passed last.
   */
  private static SystemMessageReadListener readListener;
  /**
   * Set from each full result. It is the adapter's own list, so appended pages land in it too.
   * readMessageEnd looks items up here by adapter position.
   */
  private List<SystemMessageItemBean> messages;

  /**
   * Both the empty view and the error view act as retry buttons.
   */
  @OnClick({R.id.v_empty, R.id.v_network_error})
  public void reloadMyMessage() {
    vLoading.setVisibility(View.VISIBLE);
    vEmpty.setVisibility(View.GONE);
    vNetworkError.setVisibility(View.GONE);
    mPresenter.loadMyMessage(userId);
  }

  private int userId;

  public static SystemMessageFragment newInstance(SystemMessageReadListener readListener) {
    SystemMessageFragment.readListener = readListener;
    Bundle args = new Bundle();
    SystemMessageFragment fragment = new SystemMessageFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @NonNull
  @Override
  public BasePresenter initPresenter() {
    return SystemMessagePresenter.newInstance();
  }

  @Override
  public void initData() {
    super.initData();
    userId = SpUtils.getInt("userId", 0);
  }

  private void initRecycler() {
    adapter = new SystemMessageAdapter(R.layout.adapter_mymess_item);
    rvMessageList.setAdapter(adapter);
    rvMessageList.setLayoutManager(new LinearLayoutManager(activity));
  }

  protected void showLoadingState() {
    vLoading.setVisibility(View.VISIBLE);
    vEmpty.setVisibility(View.GONE);
    vNetworkError.setVisibility(View.GONE);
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
    mPresenter.loadMyMessage(userId);
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_system_message;
  }

  @Override
  public void onRefresh() {
    if (vLoading.getVisibility() == View.VISIBLE) {
      mSwipeLayout.setRefreshing(false);
    } else if (!refreshing) {
      refreshing = true;
      mPresenter.loadMyMessage(userId);
    }
  }

  @Override
  public void updateContentList(List<SystemMessageItemBean> response) {
    vLoading.setVisibility(View.GONE);
    vEmpty.setVisibility(View.GONE);
    vNetworkError.setVisibility(View.GONE);
    // A pull-to-refresh result replaces both messages and the adapter data.
    if (refreshing) {
      messages = response;
      refreshing = false;
      if (adapter.getData().size() == 0) {
        initAdapterWithData(response);
      } else {
        adapter.setNewData(response);
      }
      mSwipeLayout.setRefreshing(false);
    } else {
      // An empty adapter means a first page, including after a network error cleared it, so the
      // adapter is rebuilt with load-more. Otherwise the page is appended.
      if (adapter.getData().size() == 0) {
        messages = response;
        initAdapterWithData(response);
      } else {
        adapter.addData(response);
      }
    }
  }

  private void initAdapterWithData(List<SystemMessageItemBean> contentList) {
    // This fragment is passed as the read listener; readBacklog forwards to the presenter.
    adapter = new SystemMessageAdapter(
        R.layout.adapter_mymess_item, contentList, this);
    adapter.setOnLoadMoreListener(this, rvMessageList);
    rvMessageList.setAdapter(adapter);
  }

  @Override
  public void showNetworkError() {
    vLoading.setVisibility(View.GONE);
    vEmpty.setVisibility(View.GONE);
    mSwipeLayout.setRefreshing(false);
    // Clearing the data makes the next successful load take the rebuild path.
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
    // false keeps the end-of-list footer visible.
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
    // The load-more state is reset before the request; failure is reported through
    // showLoadMoreError.
    adapter.loadMoreComplete();
    mPresenter.loadMoreMyMessage(userId);
  }

  @Override
  public void readBacklog(int backlogId, int position) {
    //更改已读
    mPresenter.readMessage(backlogId, position);

  }

  @Override
  public void readMessageEnd(int position) {
    // position must index messages. Status 0 marks the item read and it is redrawn in place.
    SystemMessageItemBean bean = messages.get(position);
    bean.setStatus(0);
    adapter.setData(position, bean);
    updateUnreadMessageCount();
  }

  private void updateUnreadMessageCount() {
    // Each read lowers the stored count by one. For example, 3 becomes 2, which is saved, reported
    // to readListener and posted.
    int unNoticeMsgNum = SpUtils.getInt("unNoticeMsgNum", 0);
    unNoticeMsgNum--;
    SpUtils.putInt("unNoticeMsgNum", unNoticeMsgNum);
    if (readListener != null) {
      readListener.readNoticeMessage();
    }
    UnNoticeMsgEB eb = new UnNoticeMsgEB();
    eb.setUnNoticeMsgNum(unNoticeMsgNum);
    // Sticky, so a subscriber that registers later still gets the latest count.
    EventBus.getDefault().postSticky(eb);
  }
}
