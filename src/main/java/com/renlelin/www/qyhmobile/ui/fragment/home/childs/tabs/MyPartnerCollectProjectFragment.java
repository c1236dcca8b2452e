/*
 * Shows the signed-in user's collected projects with pull-to-refresh, paging and a long-press
 * "cancel collect" flow, handing all loading and deleting to the presenter and rendering what it
 * reports back. Requests start from initUI, onRefresh, onLoadMoreRequested and
 * reloadProjectCollect. The presenter's view callbacks then switch between the loading, empty,
 * network-error and list states. The refreshing flag decides whether incoming data replaces or
 * extends the list. A long press stores the item id and position that the dialog's confirm button
 * later passes to cancleCollect.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.MyPartnerCollectProjectAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.home.tabs.MyPartnerCollectProjectContract;
import com.renlelin.www.qyhmobile.entity.PartnerCollectProjectItemBean;
import com.renlelin.www.qyhmobile.entity.RefreshPageEvent;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.MyPartnerCollectProjectPresenter;
import com.renlelin.www.qyhmobile.ui.activity.GuideActivity;
import com.renlelin.www.qyhmobile.ui.widgets.RecycleViewDivider;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.Effectstype;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.NiftyDialogBuilder;
import com.renlelin.www.qyhmobile.ui.widgets.itemlongclick.ScrollCallbackRecyclerView;
import com.renlelin.www.qyhmobile.utils.ItemLongClickMaskHelper;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyPartnerCollectProjectFragment extends BaseMVPCompatFragment<MyPartnerCollectProjectContract.MyPartnerCollectProjectPresenter> implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, MyPartnerCollectProjectContract.IMyPartnerCollectProjectView, ScrollCallbackRecyclerView.ScrollCallbackListener, ItemLongClickMaskHelper.ItemMaskClickListener, BaseQuickAdapter.RequestLoadMoreListener {
  /**
   * Read from SharedPreferences in initData and sent with every load request; it is 0 when no id
   * is stored.
   */
  private int userId;

  @BindView(R.id.swipe_container)
  SwipeRefreshLayout mSwipeLayout;

  @BindView(R.id.rv_collect_product)
  ScrollCallbackRecyclerView rvCollectProduct;

  @BindView(R.id.v_loading)
  View vLoading;

  @BindView(R.id.v_empty)
  View vEmpty;

  @BindView(R.id.v_network_error)
  View vNetworkError;

  private MyPartnerCollectProjectAdapter adapter;

  /**
   * True only between a pull-to-refresh request and its result or error. It stops duplicate
   * refresh requests and makes updateContentList replace the list rather than append to it.
   */
  private boolean refreshing = false;

  private ItemLongClickMaskHelper longClickMaskHelper;

  /**
   * Set on each long press and read when the dialog's confirm button is tapped, so both always
   * describe the most recently long-pressed item.
   */
  private int collectId;

  private int collectPosition;

  private NiftyDialogBuilder dialogBuilder;

  private Effectstype effectType;

  /**
   * Reached from taps on the empty or network-error view; it puts the loading view back and
   * requests the first page again.
   */
  @OnClick({R.id.v_empty, R.id.v_network_error})
  public void reloadProjectCollect() {
    vLoading.setVisibility(View.VISIBLE);
    vEmpty.setVisibility(View.GONE);
    vNetworkError.setVisibility(View.GONE);
    mPresenter.loadMyPartnerCollectProject(userId);
  }

  /**
   * The arguments bundle stays empty; the fragment reads its user id from preferences instead.
   */
  public static MyPartnerCollectProjectFragment newInstance() {

    Bundle args = new Bundle();

    MyPartnerCollectProjectFragment fragment = new MyPartnerCollectProjectFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @NonNull
  @Override
  public BasePresenter initPresenter() {
    return MyPartnerCollectProjectPresenter.newInstance();
  }

  @Override
  public void initData() {
    super.initData();
    userId = SpUtils.getInt("userId", 0);
    effectType = Effectstype.SlideBottom;
    // The guide screen opens only on the first visit, because the flag is stored as true right
    // after launching it.
    if (!SpUtils.getBoolean(context, "firstCollectGuide", false)) {
      Intent intent = new Intent(activity, GuideActivity.class);
      intent.putExtra("showGuide", "collectGuide");
      startActivity(intent);
      SpUtils.putBoolean(context, "firstCollectGuide", true);
    }
  }

  @Override
  public void initUI(View view, @Nullable Bundle savedInstanceState) {
    getArguments();

    // The adapter made here has no item-click, long-press or load-more listeners. Those are
    // attached only when initAdapter replaces it, the first time data reaches an empty list.
    initRecycler();
    mSwipeLayout.setOnRefreshListener(this);
    mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
        android.R.color.holo_orange_light, android.R.color.holo_red_light);
    // Raises the pull distance needed to trigger a refresh to 400 pixels.
    mSwipeLayout.setDistanceToTriggerSync(400);
    mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);
    // 初始化长按条目弹出布局相关帮助类
    longClickMaskHelper = new ItemLongClickMaskHelper(context, false, ResourcesUtils.getString(R.string.cancel_collect));
    longClickMaskHelper.setMaskItemListener(this);
    // 显示加载进度条
    showLoadingState();
    // The loading view shown just above stays visible until a result or error callback hides it,
    // and while it shows, onRefresh cancels pull gestures.
    mPresenter.loadMyPartnerCollectProject(userId);
  }

  private void initRecycler() {
    // 初始化Adapter
    adapter = new MyPartnerCollectProjectAdapter(R.layout.adapter_partner_product_item);
    rvCollectProduct.setAdapter(adapter);
    rvCollectProduct.setLayoutManager(new LinearLayoutManager(activity));
    // Draws a 1-pixel divider in the bg color between rows.
    rvCollectProduct.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, 1, R.color.bg));
    rvCollectProduct.setScrollCallbackListener(this);
  }

  protected void showLoadingState() {
    vLoading.setVisibility(View.VISIBLE);
    vEmpty.setVisibility(View.GONE);
    vNetworkError.setVisibility(View.GONE);
  }

  @Override
  public void onRefresh() {
    // A pull while the first load's loading view is visible only stops the spinner. Otherwise the
    // request is sent once and not again until a result, network-error or no-data callback clears
    // refreshing.
    if (vLoading.getVisibility() == View.VISIBLE) {
      mSwipeLayout.setRefreshing(false);
    } else if (!refreshing) {
      refreshing = true;
      mPresenter.loadMyPartnerCollectProject(userId);
    }
  }

  @Override
  public void onLoadMoreRequested() {
    // Clears the adapter's load-more state before asking the presenter for the next page. A page
    // that arrives while refreshing is false is appended by updateContentList.
    adapter.loadMoreComplete();
    mPresenter.loadMoreMyPartnerCollectProject(userId);
  }

  @Override
  public void updateContentList(List<PartnerCollectProjectItemBean> itemList) {
    vLoading.setVisibility(View.GONE);
    vEmpty.setVisibility(View.GONE);
    vNetworkError.setVisibility(View.GONE);
    // Example: with 10 items shown, a refresh result of 8 replaces them with those 8, while a
    // later page of 8 arriving with refreshing false makes 18. When the adapter holds nothing, as
    // after showNoData or showNetworkError cleared it, initAdapter builds a new adapter instead.
    if (refreshing) {
      refreshing = false;
      if (adapter.getData().size() == 0) {
        initAdapter(itemList);
      } else {
        adapter.setNewData(itemList);
      }
      mSwipeLayout.setRefreshing(false);
    } else {
      if (adapter.getData().size() == 0) {
        initAdapter(itemList);
      } else {
        adapter.addData(itemList);
      }
    }
  }

  /**
   * Builds a fresh adapter over the given list, attaches load-more, item-click and long-press
   * handling, and swaps it into the RecyclerView, so the previous adapter and its data are
   * discarded.
   */
  private void initAdapter(List<PartnerCollectProjectItemBean> checkbookItems) {
    // 初始化Adapter
    adapter = new MyPartnerCollectProjectAdapter(R.layout.adapter_partner_product_item, checkbookItems);
    adapter.setOnLoadMoreListener(this, rvCollectProduct);
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        longClickMaskHelper.dismissMaskLayout();
        mPresenter.onItemClick(position, (PartnerCollectProjectItemBean) adapter.getItem(position), null);
      }
    });
    adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
      @Override
      public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        PartnerCollectProjectItemBean partnerCollectProjectItemBean = (PartnerCollectProjectItemBean) adapter.getItem(position);
        collectId = partnerCollectProjectItemBean.getCollectId();
        collectPosition = position;
        // The item root view is cast to FrameLayout, so the item layout's root must be a
        // FrameLayout for the mask to be placed. Returning true consumes the press so it is not
        // also treated as a click.
        longClickMaskHelper.setRootFrameLayout((FrameLayout) view);
        return true;
      }
    });
    // 绑定数据
    rvCollectProduct.setAdapter(adapter);
  }

  @Override
  public void showNetworkError() {
    vLoading.setVisibility(View.GONE);
    vEmpty.setVisibility(View.GONE);
    mSwipeLayout.setRefreshing(false);
    // Emptying the data here makes the next updateContentList rebuild the adapter through
    // initAdapter.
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
    // Passing false keeps the adapter's end-of-list footer visible rather than hiding it.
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

  @Override
  public void cancleCollectEnd(int position) {
    // 通知刷新页面
    EventBus.getDefault().post(new RefreshPageEvent());
    //删除item
    adapter.remove(position);
    // Once the last row is removed, the empty view is shown so the list does not sit blank.
    if (adapter.getItemCount() <= 0) {
      vEmpty.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void findSame() {

  }

  @Override
  public void onClick(View view) {
    // Both cancel ids only close the dialog. Only bt_confirm sends cancleCollect, using the id and
    // position stored by the last long press.
    switch (view.getId()) {
      case R.id.bt_cancel://关闭提示框
      case R.id.bt_cancelbt:
        dialogBuilder.dismiss();
        break;
      case R.id.bt_confirm:
        // 发送请求删除收藏记录
        mPresenter.cancleCollect(collectId, collectPosition);
        dialogBuilder.dismiss();
        break;
    }
  }

  // 列表发生滚动时触发，取消长按条目弹出的布局
  @Override
  public void scrollChanged() {
    longClickMaskHelper.dismissMaskLayout();
  }

  // 点击了取消收藏的按钮
  @Override
  public void cancelCollect() {
    // The dialog is built and configured on the first cancel tap and reused with show on later
    // taps. This fragment is registered for its button clicks, which arrive in onClick.
    if (dialogBuilder == null) {
      // 得到builder
      dialogBuilder = NiftyDialogBuilder.getInstance(activity);
      // 设置参数
      dialogBuilder.setTitle("温馨提示").setLLContentListener(this).setCancleBtListener(this)
          .setBtCancleBtListener(this).setBtConfirm(this).setNoteImg(R.drawable.icon_collect_note)
          .setTitleColor(R.drawable.top_radio_qyhredbg)
          .setNoteMsg("您确定要取消收藏吗?").isCancelableOnTouchOutside(true).withEffect(effectType).show();
    } else {
      dialogBuilder.show();
    }
    longClickMaskHelper.dismissMaskLayout();
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_partner_collect_project;
  }
}
