/*
 * Shows one auction item's details and lets a logged-in user pay a deposit or submit a bid price.
 * Bid data reaches initAuctionData as an EventBus event on the main thread; the first event starts
 * the countdown for the item's phase and starts MHandler polling, which calls the presenter's
 * getBidInfo with the "bidId:userId" key every 2 seconds. Every event then refreshes the views
 * through updateBidInfo. When a countdown reaches zero, it posts MSG_AUCTION_END, which cancels
 * the timer and sets phaseChanged, so the next event starts the countdown for the new phase.
 * onDestroy stops polling and the timer and unregisters from EventBus.
 */
package com.renlelin.www.qyhmobile.ui.fragment.auction.childs.tabs;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.auction.AuctionBidRecodeAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.auction.tabs.AuctionChildContract;
import com.renlelin.www.qyhmobile.entity.AuctionBidInfoBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.auction.tabs.AuctionChildPresenter;
import com.renlelin.www.qyhmobile.ui.activity.OneKeyLoginActivity;
import com.renlelin.www.qyhmobile.ui.activity.auction.AuctionDetailActivity;
import com.renlelin.www.qyhmobile.ui.widgets.NoScrollListView;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.Effectstype;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.NiftyDialogBuilder;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuctionChildFragment extends BaseMVPCompatFragment<AuctionChildContract.AuctionChildPresenter>
    implements AuctionChildContract.IAuctionChildView {

  @BindView(R.id.tv_type)
  TextView tvType;
  @BindView(R.id.tv_last_time)
  TextView tvLastTime;
  @BindView(R.id.tv_curr_price)
  TextView tvCurrPrice;
  @BindView(R.id.tv_start_price)
  TextView tvStartPrice;
  @BindView(R.id.tv_premium_rate)
  TextView tvPremiumRate;
  @BindView(R.id.tv_bail_amount)
  TextView tvBailAmount;
  @BindView(R.id.tv_mark_up)
  TextView tvMarkUp;
  @BindView(R.id.tv_service_fee)
  TextView tvServiceFee;
  @BindView(R.id.tv_cycle)
  TextView tvCycle;
  @BindView(R.id.tv_preview_start_time)
  TextView tvPreviewStartTime;
  @BindView(R.id.tv_quotation_start_time)
  TextView tvQuotationStartTime;
  @BindView(R.id.tv_qualified_start_time)
  TextView tvQualifiedStartTime;
  @BindView(R.id.bt_bail_pay)
  Button btBailPay;
  @BindView(R.id.ll_auction_content)
  LinearLayout llAuctionContent;
  @BindView(R.id.tv_auction_price)
  TextView tvAuctionPrice;
  @BindView(R.id.ll_bid_recode)
  LinearLayout llBidRecode;
  @BindView(R.id.nslv_recode_admin)
  NoScrollListView nslvRecodeAdmin;
  @BindView(R.id.tv_browser_note)
  TextView tvBrowserNote;
  @BindView(R.id.tv_auction_no)
  TextView tvAuctionNo;

  /**
   * bidId and userId are copied from the host activity; bidKey joins them with a colon, so ids 12
   * and 7 give "12:7".
   */
  private int bidId;
  private int userId;
  private String bidKey;
  /**
   * Deposit amount as text, set by updateBidInfo and null until the first data arrives; the
   * deposit confirm button checks it before paying.
   */
  private String margin;

  /**
   * Host activity, cast in initData; it supplies the ids, performs payments and bids, and is told
   * to show project info after each refresh.
   */
  private AuctionDetailActivity activity;

  private AuctionBidRecodeAdapter bidRecodeAdapter;

  /**
   * Countdown for the current phase; a new one replaces it each time a phase countdown is started.
   */
  private AuctionCountDownTimer countDownTimer;

  /**
   * Both dialogs are built on the first click and reused afterwards.
   */
  private NiftyDialogBuilder bailDialog;
  private NiftyDialogBuilder payDialog;
  private Effectstype dialogEffect;
  /**
   * Drives both polling and the end-of-phase signal on the main thread.
   */
  private MHandler handler = new MHandler(this);
  private static final int MSG_POLL_BID = 100;
  private static final int MSG_AUCTION_END = 101;

  /**
   * Holds the fragment through a WeakReference so queued delayed messages do not keep it
   * reachable.
   */
  private static class MHandler extends Handler {

    private WeakReference<AuctionChildFragment> fragmentRef;

    public MHandler(AuctionChildFragment fragment) {
      this.fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void handleMessage(Message msg) {
      AuctionChildFragment fragment = fragmentRef.get();
      switch (msg.what) {
        case MSG_POLL_BID:
          fragment.bidId = fragment.activity.getBidId();
          fragment.userId = fragment.activity.getUserId();
          // The key is rebuilt on every poll, so id changes in the activity are picked up on the
          // next request.
          fragment.bidKey = fragment.bidId + ":" + fragment.userId;
          fragment.mPresenter.getBidInfo(fragment.bidKey);
          // Reschedules itself, giving one request every 2000 ms until onDestroy removes pending
          // MSG_POLL_BID messages.
          sendEmptyMessageDelayed(MSG_POLL_BID, 2000);
          break;
        case MSG_AUCTION_END:
          // Cancelling stops further ticks; phaseChanged makes the next initAuctionData start the
          // countdown for whatever phase the new data reports.
          if (fragment.countDownTimer != null) {
            fragment.countDownTimer.cancel();
            fragment.phaseChanged = true;
          }
          break;
      }
    }
  }

  /**
   * firstUpdate stays true until the first data event, which starts the phase countdown and
   * polling exactly once.
   */
  private boolean firstUpdate = true;
  private boolean phaseChanged = false;

  /**
   * Latest current price and bid step, refreshed by updateBidInfo and used by minus and add as
   * floor and step.
   */
  private int currentPrice = 0;
  private int markUp = 0;

  private List<AuctionBidInfoBean.BiddingDetailsListBean> bidRecords = new ArrayList<>();

  /**
   * Lowers the bid field by one step, but refuses when it already equals the current price; with
   * current 100 and step 10, a field of 120 goes to 110, then to 100, and the next press only
   * shows the toast. The field must hold an integer or Integer.valueOf throws
   * NumberFormatException.
   */
  @OnClick(R.id.bt_minus)
  public void minus() {
    int price = Integer.valueOf(tvAuctionPrice.getText().toString());
    if (price == currentPrice) {
      ToastUtils.showToast("报价价格不能低于当前价格.");
      return;
    }
    tvAuctionPrice.setText((price - markUp) + "");
  }

  /**
   * Raises the bid field by one step, for example 100 with step 10 becomes 110.
   */
  @OnClick(R.id.bt_add)
  public void add() {
    int price = Integer.valueOf(tvAuctionPrice.getText().toString());
    tvAuctionPrice.setText((price + markUp) + "");
  }

  @OnClick(R.id.bt_bail_pay)
  public void bailPay() {
    // Login state is read from shared preferences under "isLogin"; without it, the login screen
    // opens and no dialog is shown.
    boolean isLogin = SpUtils.getBoolean(mContext, "isLogin", false);
    if (!isLogin) {// 未登录跳转
      startNewActivity(OneKeyLoginActivity.class);
      return;
    }

    // The title embeds margin as it was when the dialog was first built; later shows reuse that
    // title unchanged.
    if (bailDialog == null) {
      AuctionOnClickListener listener = new AuctionOnClickListener();
      bailDialog = NiftyDialogBuilder.getInstance(mActivity);
      bailDialog.setTitle("金额:￥" + margin + "元")
          .setTitleColor(R.drawable.top_radio_auction)
          .setCancelBtColor(R.drawable.button_blue_radio_sel)
          .setConfirmBtColor(R.drawable.button_blue_radio_sel)
          .setLLContentListener(listener)
          .setCancleBtListener(listener)
          .setBtCancleBtListener(listener)
          .setBtConfirm(listener)
          .setNoteImg(R.drawable.icon_bail)
          .setNoteMsg("您确定要缴纳保证金吗？")
          .isCancelableOnTouchOutside(true)
          .withEffect(dialogEffect)
          .show();
    } else {
      bailDialog.show();
    }
  }

  @OnClick(R.id.bt_auction_pay)
  public void auctionPay() {
    boolean isLogin = SpUtils.getBoolean(mContext, "isLogin", false);
    if (!isLogin) {// 未登录跳转
      startNewActivity(OneKeyLoginActivity.class);
      return;
    }

    // Built once; later shows refresh the title with the price currently in the field.
    if (payDialog == null) {
      PayOnClickListener listener = new PayOnClickListener();
      payDialog = NiftyDialogBuilder.getInstance(mActivity);
      payDialog.setTitle("报价:￥" + tvAuctionPrice.getText().toString() + "元")
          .setTitleColor(R.drawable.top_radio_qyhredbg)
          .setLLContentListener(listener)
          .setCancleBtListener(listener)
          .setBtCancleBtListener(listener)
          .setBtConfirm(listener)
          .setNoteImg(R.drawable.icon_bid)
          .setNoteMsg("您确定要参与报价吗？")
          .isCancelableOnTouchOutside(true)
          .withEffect(dialogEffect)
          .show();
    } else {
      payDialog.setTitle("报价:￥" + tvAuctionPrice.getText().toString() + "元");
      payDialog.show();
    }
  }

  /**
   * Creates the fragment with an empty arguments bundle; all ids come from the host activity
   * instead.
   */
  public static AuctionChildFragment newInstance() {
    Bundle args = new Bundle();

    AuctionChildFragment fragment = new AuctionChildFragment();
    fragment.setArguments(args);
    return fragment;
  }


  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
  }

  @NonNull
  @Override
  public BasePresenter initPresenter() {
    return AuctionChildPresenter.newInstance();
  }

  /**
   * Attaches the record list adapter and requests the first data with the bidKey set in initData;
   * setFocusable(false) keeps the list from taking focus.
   */
  @Override
  public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);

    bidRecodeAdapter = new AuctionBidRecodeAdapter(mActivity, bidRecords);
    nslvRecodeAdmin.setAdapter(bidRecodeAdapter);
    nslvRecodeAdmin.setFocusable(false);

    mPresenter.getBidInfo(bidKey);
  }

  @Override
  public void initData() {
    super.initData();

    // Registration lets initAuctionData receive bid data; onDestroy unregisters it.
    EventBus.getDefault().register(this);

    activity = (AuctionDetailActivity) mActivity;
    bidId = activity.getBidId();
    userId = activity.getUserId();
    bidKey = bidId + ":" + userId;

    // Shared slide-in effect for both the deposit and bid dialogs.
    dialogEffect = Effectstype.SlideBottom;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }

    // 停止动态更新
    handler.removeMessages(MSG_POLL_BID);
    // 停止拍卖倒计时
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void initAuctionData(AuctionBidInfoBean auctionBid) {
    if (auctionBid == null) {
      return;
    }
    // Phase 0 counts down to quotation start, 1 to qualified start and 2 to end time; any other
    // phase value starts no countdown.
    if (phaseChanged || firstUpdate) {
      // 重置状态变换标志位
      phaseChanged = false;
      switch (auctionBid.getBiddingMainPO().getProjectPhase()) {
        case 0:
          startQuotationCountDown(auctionBid);
          break;
        case 1:
          startQualifiedCountDown(auctionBid);
          break;
        case 2:
          startEndCountDown(auctionBid);
          break;
      }
    }
    // Polling begins only after the first data has arrived, 2000 ms later.
    if (firstUpdate) {
      handler.sendEmptyMessageDelayed(MSG_POLL_BID, 2000);
      firstUpdate = false;
    }
    bidRecords = auctionBid.getBiddingDetailsList();
    updateBidInfo(auctionBid);
  }

  /**
   * Each countdown runs at most 86400000 ms (24 hours) with 1-second ticks, starting from
   * DateUtils.getCurrDate() and counting toward the chosen time from the bean.
   */
  private void startEndCountDown(AuctionBidInfoBean auctionBid) {
    countDownTimer = new AuctionCountDownTimer(86400000, 1000,
        DateUtils.getCurrDate(), auctionBid.getBiddingMainPO().getEndTime().getTime());
    countDownTimer.start();
  }

  private void startQualifiedCountDown(AuctionBidInfoBean auctionBid) {
    countDownTimer = new AuctionCountDownTimer(86400000, 1000,
        DateUtils.getCurrDate(), auctionBid.getBiddingMainPO().getQualifiedStartTime().getTime());
    countDownTimer.start();
  }

  private void startQuotationCountDown(AuctionBidInfoBean auctionBid) {
    countDownTimer = new AuctionCountDownTimer(86400000, 1000,
        DateUtils.getCurrDate(), auctionBid.getBiddingMainPO().getQuotationStartTime().getTime());
    countDownTimer.start();
  }

  /**
   * Stores price, step and deposit for the buttons and dialogs, fills every detail field, then
   * chooses which sections are visible.
   */
  @Override
  public void updateBidInfo(AuctionBidInfoBean auctionBid) {
    currentPrice = auctionBid.getBiddingMainPO().getCurrentPrice();
    markUp = auctionBid.getBiddingMainPO().getMarkUp();
    margin = auctionBid.getBiddingMainPO().getMargin() + "";
    tvType.setText(auctionBid.getProjectPhaseStr());
    tvCurrPrice.setText("￥" + auctionBid.getBiddingMainPO().getCurrentPrice() + "元");
    tvStartPrice.setText("￥" + auctionBid.getBiddingMainPO().getTartingPrice() + "元");
    tvPremiumRate.setText(auctionBid.getBiddingMainPO().getPremiumRate() + "%");
    tvBailAmount.setText("￥" + auctionBid.getBiddingMainPO().getMargin() + "元");
    tvMarkUp.setText("￥" + auctionBid.getBiddingMainPO().getMarkUp() + "元");
    tvServiceFee.setText("￥" + auctionBid.getBiddingMainPO().getServiceFee() + "元");
    tvCycle.setText(auctionBid.getBiddingMainPO().getCycle() + "秒");

    tvPreviewStartTime.setText(DateUtils
        .getDateToString(auctionBid.getBiddingMainPO().getPreviewStartTime().getTime(),
            "yyyy-MM-dd HH:mm:ss"));
    tvQuotationStartTime.setText(DateUtils
        .getDateToString(auctionBid.getBiddingMainPO().getQuotationStartTime().getTime(),
            "yyyy-MM-dd HH:mm:ss"));
    tvQualifiedStartTime.setText(DateUtils
        .getDateToString(auctionBid.getBiddingMainPO().getQualifiedStartTime().getTime(),
            "yyyy-MM-dd HH:mm:ss"));

    // 状态控制
    if ("竞价结束".equals(auctionBid.getProjectPhaseStr())) {
      llAuctionContent.setVisibility(View.GONE);
      tvBrowserNote.setVisibility(View.GONE);
      btBailPay.setVisibility(View.GONE);
      // 已结束状态，显示竞价记录
      llBidRecode.setVisibility(View.VISIBLE);
      tvLastTime.setText("已结束");
      updateBidRecords(auctionBid);
    } else {
      // State 0 shows only the deposit button; state 1 in phase 0 shows the browse note; state 1
      // in later phases shows the bid controls and records; any other state leaves visibility
      // unchanged.
      if (auctionBid.getState() == 0) {
        // 隐藏竞价记录、出价布局
        llBidRecode.setVisibility(View.GONE);
        llAuctionContent.setVisibility(View.GONE);
        tvBrowserNote.setVisibility(View.GONE);
        btBailPay.setVisibility(View.VISIBLE);
      } else if (auctionBid.getState() == 1) {
        if (auctionBid.getBiddingMainPO().getProjectPhase() == 0) {
          // 隐藏竞价记录、出价布局
          btBailPay.setVisibility(View.GONE);
          llBidRecode.setVisibility(View.GONE);
          llAuctionContent.setVisibility(View.GONE);
          tvBrowserNote.setVisibility(View.VISIBLE);
        } else {
          btBailPay.setVisibility(View.GONE);
          tvBrowserNote.setVisibility(View.GONE);
          // 显示竞价记录及出价布局
          llBidRecode.setVisibility(View.VISIBLE);
          llAuctionContent.setVisibility(View.VISIBLE);
          // An empty field counts as 0, so the first display is raised to the current price; the
          // field is only raised, never lowered, so a higher price the user set survives polls,
          // for example 120 becomes 150 when the current price is 150, while 200 stays.
          String addOrCutPrice = StringUtils.isEmpty(tvAuctionPrice.getText().toString()) ? "0" :
              tvAuctionPrice.getText().toString();
          if (Integer.valueOf(addOrCutPrice) < auctionBid.getBiddingMainPO().getCurrentPrice()) {
            tvAuctionPrice.setText("" + auctionBid.getBiddingMainPO().getCurrentPrice());
          }
          updateBidRecords(auctionBid);
        }
      }
    }
    // The activity is asked to show project info after every refresh.
    activity.showProjectInfo();
  }

  /**
   * With a non-empty list, the adapter gets the new records and the "no records" text is hidden; a
   * null or empty list shows that text and leaves the adapter's previous list in place.
   */
  private void updateBidRecords(AuctionBidInfoBean auctionBid) {
    List<AuctionBidInfoBean.BiddingDetailsListBean> bidList = auctionBid.getBiddingDetailsList();
    if (bidList != null && bidList.size() > 0) {
      bidRecords = bidList;
      tvAuctionNo.setVisibility(View.GONE);
      bidRecodeAdapter.setBidRecodeList(bidList);
      bidRecodeAdapter.notifyDataSetChanged();
    } else {
      tvAuctionNo.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Keeps its own clock that starts at srcTime and advances by a fixed second per tick instead of
   * reading the system time; DateUtils.getAuctionTime formats the gap to targetTime.
   */
  private class AuctionCountDownTimer extends CountDownTimer {

    private long currentTime;
    private long targetTime;

    /**
     * @param millisInFuture    The number of millis in the future from the call to {@link #start()}
     *                          until the countdown is done and {@link #onFinish()} is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     * @param srcTime           开始时间
     * @param destTime          结束时间
     */
    public AuctionCountDownTimer(long millisInFuture, long countDownInterval, long srcTime,
        long destTime) {
      super(millisInFuture, countDownInterval);
      this.currentTime = srcTime;
      this.targetTime = destTime;
    }

    @Override
    public void onTick(long millisUntilFinished) {
      currentTime += 1000;// 加1秒
      String auctionTime = DateUtils.getAuctionTime(currentTime, targetTime);
      // A zeroed formatted duration means the target was reached, so the end message is posted
      // instead of updating the text.
      if ("0天0小时0分0秒".equals(auctionTime)) {
        handler.sendEmptyMessage(MSG_AUCTION_END);
      } else {
        tvLastTime.setText(auctionTime);
      }
    }

    @Override
    public void onFinish() {

    }
  }

  /**
   * Both cancel buttons close the deposit dialog; confirm passes margin to the activity's
   * payDepositCash and closes it, but an empty margin shows a toast and leaves the dialog open.
   */
  private class AuctionOnClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
      switch (v.getId()) {
        case R.id.bt_cancel:
        case R.id.bt_cancelbt: {
          bailDialog.dismiss();
          break;
        }
        case R.id.bt_confirm: {
          if (StringUtils.isEmpty(margin)) {
            ToastUtils.showToast("价格未定义，无法缴纳保证金");
            return;
          }
          activity.payDepositCash(margin);
          bailDialog.dismiss();
          break;
        }
        default:
          break;
      }
    }
  }

  /**
   * Confirm sends the bid field text to the activity's auctionBid and closes the dialog; an empty
   * field shows a toast and keeps the dialog open.
   */
  private class PayOnClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
      switch (v.getId()) {
        case R.id.bt_cancel:
        case R.id.bt_cancelbt: {
          payDialog.dismiss();
          break;
        }
        case R.id.bt_confirm: {
          if (StringUtils.isEmpty(tvAuctionPrice.getText().toString())) {
            ToastUtils.showToast("请输入您的出价金额.");
            return;
          }
          activity.auctionBid(tvAuctionPrice.getText().toString());
          payDialog.dismiss();
          break;
        }
        default:
          break;
      }
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_auction_child;
  }

  @Override
  public void initUI(View view, @Nullable Bundle savedInstanceState) {

  }
}
