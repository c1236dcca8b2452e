/*
 * Lists the user's collected name cards with pull-to-refresh and paged loading, and lets a
 * long-pressed card be removed from the collection or its phone number be dialed. initUI shows the
 * loading view and asks the presenter for the first page. The presenter answers through
 * updateContentList, showNoData, showNetworkError or the load-more callbacks. The refreshing flag
 * and the adapter's data size decide whether a result builds a new adapter, replaces the list or
 * appends a page.
 */
package com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs;

import android.content.Intent;
import android.net.Uri;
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
import com.renlelin.www.qyhmobile.adapter.person.CollectNameCardAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.person.tabs.CollectNameCardContract;
import com.renlelin.www.qyhmobile.entity.CollectNameCardItemBean;
import com.renlelin.www.qyhmobile.listener.ICallPhoneListaner;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.person.tabs.CollectNameCardPresenter;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.Effectstype;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.NiftyDialogBuilder;
import com.renlelin.www.qyhmobile.ui.widgets.itemlongclick.ScrollCallbackRecyclerView;
import com.renlelin.www.qyhmobile.utils.ItemLongClickMaskHelper;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class CollectNameCardFragment extends BaseMVPCompatFragment<CollectNameCardContract.CollectNameCardPresenter>
    implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,
    CollectNameCardContract.ICollectNameCardView, ICallPhoneListaner,
    ScrollCallbackRecyclerView.ScrollCallbackListener, ItemLongClickMaskHelper.ItemMaskClickListener,
    BaseQuickAdapter.RequestLoadMoreListener {

  @BindView(R.id.rv_collect_namecard)
  ScrollCallbackRecyclerView rvCollectNameCard;

  @BindView(R.id.swipe_container)
  SwipeRefreshLayout mSwipeLayout;

  @BindView(R.id.v_loading)
  View vLoading;

  @BindView(R.id.v_empty)
  View vEmpty;

  @BindView(R.id.v_network_error)
  View vNetworkError;

  /**
   * True from a pull-to-refresh request until its result, empty or error callback arrives; it
   * makes updateContentList replace the list rather than append to it.
   */
  private boolean refreshing = false;
  /**
   * Starts as an empty placeholder and is swapped for a filled adapter by setupAdapter.
   */
  private CollectNameCardAdapter adapter;

  private NiftyDialogBuilder dialogBuilder;
  private Effectstype effectType;

  /**
   * collectId and selectedPosition come from the last long-pressed card and are read when the
   * dialog's confirm button is clicked.
   */
  private int collectId, selectedPosition, userId;
  private ItemLongClickMaskHelper longClickMaskHelper;
  private String phoneNum = "";

  public static CollectNameCardFragment newInstance() {
    Bundle args = new Bundle();
    CollectNameCardFragment fragment = new CollectNameCardFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_collect_namecard;
  }

  @Override
  public void initData() {
    super.initData();
    // Falls back to 0 when no user id is stored.
    userId = SpUtils.getInt("userId", 0);
    effectType = Effectstype.SlideBottom;
  }

  @NonNull
  @Override
  public BasePresenter initPresenter() {
    return CollectNameCardPresenter.newInstance();
  }

  @Override
  public void initUI(View rootView, @Nullable Bundle savedInstanceState) {
    Bundle bundle = getArguments();
    if (bundle != null) {
      bundle.getString("key_collect_investment");
    }
    // recyclerView
    setupRecyclerView();
    // swiperefreshlayout
    mSwipeLayout.setOnRefreshListener(this);
    mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
        android.R.color.holo_green_light,
        android.R.color.holo_orange_light,
        android.R.color.holo_red_light);
    mSwipeLayout.setDistanceToTriggerSync(400);// 设置手指在屏幕下拉多少距离会触发下拉刷新
    mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);
    longClickMaskHelper = new ItemLongClickMaskHelper(mContext, false,
        ResourcesUtils.getString(R.string.cancel_collect));
    longClickMaskHelper.setMaskItemListener(this);
    // The loading view must be visible before the request, so onRefresh ignores pulls until the
    // first answer.
    showLoadingState();

    mPresenter.loadCollectNameCard(userId);

  }

  /**
   * The adapter set here holds no data, so the first updateContentList goes through setupAdapter.
   */
  private void setupRecyclerView() {
    adapter = new CollectNameCardAdapter(R.layout.adapter_collect_namecard);
    rvCollectNameCard.setAdapter(adapter);
    rvCollectNameCard.setLayoutManager(new LinearLayoutManager(mActivity));
    rvCollectNameCard.setScrollCallbackListener(this);
  }

  protected void showLoadingState() {
    vLoading.setVisibility(View.VISIBLE);
    vEmpty.setVisibility(View.GONE);
    vNetworkError.setVisibility(View.GONE);
  }

  @Override
  public void onRefresh() {
    // The flag blocks a second pull while a refresh is pending; updateContentList, showNoData and
    // showNetworkError clear it. A pull while the first load or a reload is pending is dropped, so
    // its page is not appended a second time.
    if (vLoading.getVisibility() == View.VISIBLE) {
      mSwipeLayout.setRefreshing(false);
    } else if (!refreshing) {
      refreshing = true;
      mPresenter.loadCollectNameCard(userId);
    }
  }

  /**
   * For example, with 10 cards shown, a load-more page of 10 gives 20 rows, but a refresh that
   * returns 10 leaves 10.
   */
  @Override
  public void updateContentList(List<CollectNameCardItemBean> list) {
    vLoading.setVisibility(View.GONE);
    vEmpty.setVisibility(View.GONE);
    vNetworkError.setVisibility(View.GONE);
    if (refreshing) {
      refreshing = false;
      // After showNoData or showNetworkError the data is emptied, so a successful refresh builds a
      // new adapter along with its listeners.
      if (adapter.getData().size() == 0) {
        setupAdapter(list);
      } else {
        adapter.setNewData(list);
      }
      mSwipeLayout.setRefreshing(false);
    } else if (adapter.getData().size() == 0) {
      setupAdapter(list);
    } else {
      adapter.addData(list);
    }
  }

  /**
   * Builds a new adapter with this fragment as its phone-call listener, wires load-more, tap and
   * long-press handlers, and only then attaches it to the list.
   */
  private void setupAdapter(List<CollectNameCardItemBean> list) {
    adapter = new CollectNameCardAdapter(R.layout.adapter_collect_namecard, list, this);
    adapter.setOnLoadMoreListener(this, rvCollectNameCard);
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        longClickMaskHelper.dismissMaskLayout();
        mPresenter.onItemClick(position, (CollectNameCardItemBean) adapter.getItem(position), null);
      }
    });
    adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
      @Override
      public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Stored for the cancel dialog; onClick passes both values to the presenter on confirm.
        collectId = ((CollectNameCardItemBean) adapter.getItem(position)).getCollectId();
        selectedPosition = position;
        // Item roots must be FrameLayouts, because the mask attaches to the pressed view through
        // this cast.
        longClickMaskHelper.setRootFrameLayout((FrameLayout) view);
        // Returning true consumes the long press, so it is not also handled as a tap.
        return true;
      }
    });
    rvCollectNameCard.setAdapter(adapter);
  }

  @Override
  public void showNetworkError() {
    vLoading.setVisibility(View.GONE);
    vEmpty.setVisibility(View.GONE);
    mSwipeLayout.setRefreshing(false);
    // Emptying the list makes the next successful load rebuild the adapter.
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
    // Passing false keeps the end-of-list footer visible.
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
   * Shows the empty view once the last card is removed.
   */
  @Override
  public void cancleCollectEnd(int selectedPosition) {
    adapter.remove(selectedPosition);
    if (adapter.getItemCount() <= 0) {
      vEmpty.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onLoadMoreRequested() {
    // Resets the footer, then asks for the next page; it is appended in updateContentList.
    adapter.loadMoreComplete();
    mPresenter.loadMoreCollectNameCard(userId);
  }

  @Override
  public void callPhoneNum(String mPhone) {
    phoneNum = mPhone;
    dialPhone();
  }

  private void dialPhone() {
    if (StringUtils.isEmpty(phoneNum)) {
      ToastUtils.showToast("电话号码不能为空.");
      return;
    }
    // ACTION_DIAL only opens the dialer with the number filled in, and the user still places the
    // call.
    Intent intent = new Intent(Intent.ACTION_DIAL);
    Uri data = Uri.parse("tel:" + phoneNum);
    intent.setData(data);
    startActivity(intent);
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      // Cancels the collection of the last long-pressed card.
      case R.id.bt_confirm:
        mPresenter.cancleCollect(collectId, selectedPosition);
        dialogBuilder.dismiss();
        break;
      case R.id.bt_cancel:
      case R.id.bt_cancelbt:
        dialogBuilder.dismiss();
        break;
    }
  }

  /**
   * Showing the loading view again also makes onRefresh drop pulls until the response arrives.
   */
  @OnClick({R.id.v_empty, R.id.v_network_error})
  public void reloadNameCardCollect() {
    vLoading.setVisibility(View.VISIBLE);
    vEmpty.setVisibility(View.GONE);
    vNetworkError.setVisibility(View.GONE);
    mPresenter.loadCollectNameCard(userId);
  }

  @Override
  public void scrollChanged() {
    longClickMaskHelper.dismissMaskLayout();
  }

  /**
   * The dialog is built once, with this fragment as its button listener, and later calls only show
   * it again.
   */
  @Override
  public void cancelCollect() {
    if (dialogBuilder == null) {
      dialogBuilder = NiftyDialogBuilder.getInstance(mActivity);
      dialogBuilder.setTitle("温馨提示").setLLContentListener(this)
          .setCancleBtListener(this).setBtCancleBtListener(this)
          .setBtConfirm(this).setNoteImg(R.drawable.icon_collect_note)
          .setNoteMsg("您确定要取消收藏吗?").isCancelableOnTouchOutside(true)
          .withEffect(effectType).show();
    } else {
      dialogBuilder.show();
    }
  }

  @Override
  public void findSame() {}
}
