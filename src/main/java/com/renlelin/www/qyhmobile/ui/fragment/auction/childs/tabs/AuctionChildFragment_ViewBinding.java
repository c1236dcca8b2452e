/*
 * Connects AuctionChildFragment's view fields and click handlers to its inflated layout and undoes
 * that on unbind. The constructor looks up each view by id in the source view and assigns it to
 * the fragment, checking its type. Four clickable views get listeners that forward to bailPay,
 * minus, add and auctionPay. These views are kept so unbind can detach them. unbind clears the
 * fragment's fields and listeners and can run only once.
 */
package com.renlelin.www.qyhmobile.ui.fragment.auction.childs.tabs;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.ui.widgets.NoScrollListView;

public class AuctionChildFragment_ViewBinding implements Unbinder {

  private AuctionChildFragment target;

  /**
   * Views that carry click listeners, kept so unbind can remove those listeners.
   */
  private View viewAuctionPay;
  private View viewMinus;
  private View viewAdd;
  private View viewBailPay;

  /**
   * Each findRequired call fails with an exception when the id is missing from the layout, so the
   * fragment's fields are never left null after construction.
   */
  @UiThread
  public AuctionChildFragment_ViewBinding(final AuctionChildFragment target, View source) {
    this.target = target;

    View view;
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvLastTime = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tvLastTime'", TextView.class);
    target.tvCurrPrice = Utils.findRequiredViewAsType(source, R.id.tv_curr_price, "field 'tvCurrPrice'", TextView.class);
    target.tvStartPrice = Utils.findRequiredViewAsType(source, R.id.tv_start_price, "field 'tvStartPrice'", TextView.class);
    target.tvPremiumRate = Utils.findRequiredViewAsType(source, R.id.tv_premium_rate, "field 'tvPremiumRate'", TextView.class);
    target.tvBailAmount = Utils.findRequiredViewAsType(source, R.id.tv_bail_amount, "field 'tvBailAmount'", TextView.class);
    target.tvMarkUp = Utils.findRequiredViewAsType(source, R.id.tv_mark_up, "field 'tvMarkUp'", TextView.class);
    target.tvServiceFee = Utils.findRequiredViewAsType(source, R.id.tv_service_fee, "field 'tvServiceFee'", TextView.class);
    target.tvCycle = Utils.findRequiredViewAsType(source, R.id.tv_cycle, "field 'tvCycle'", TextView.class);
    target.tvPreviewStartTime = Utils.findRequiredViewAsType(source, R.id.tv_preview_start_time, "field 'tvPreviewStartTime'", TextView.class);
    target.tvQuotationStartTime = Utils.findRequiredViewAsType(source, R.id.tv_quotation_start_time, "field 'tvQuotationStartTime'", TextView.class);
    target.tvQualifiedStartTime = Utils.findRequiredViewAsType(source, R.id.tv_qualified_start_time, "field 'tvQualifiedStartTime'", TextView.class);
    // The deposit button is both a field and a click target, so it is found once and then cast to
    // Button.
    view = Utils.findRequiredView(source, R.id.bt_bail_pay, "field 'btBailPay' and method 'bailPay'");
    target.btBailPay = Utils.castView(view, R.id.bt_bail_pay, "field 'btBailPay'", Button.class);
    viewBailPay = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a fast double tap runs bailPay once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bailPay();
      }
    });
    target.llAuctionContent = Utils.findRequiredViewAsType(source, R.id.ll_auction_content, "field 'llAuctionContent'", LinearLayout.class);
    target.tvAuctionPrice = Utils.findRequiredViewAsType(source, R.id.tv_auction_price, "field 'tvAuctionPrice'", TextView.class);
    target.llBidRecode = Utils.findRequiredViewAsType(source, R.id.ll_bid_recode, "field 'llBidRecode'", LinearLayout.class);
    target.nslvRecodeAdmin = Utils.findRequiredViewAsType(source, R.id.nslv_recode_admin, "field 'nslvRecodeAdmin'", NoScrollListView.class);
    target.tvBrowserNote = Utils.findRequiredViewAsType(source, R.id.tv_browser_note, "field 'tvBrowserNote'", TextView.class);
    target.tvAuctionNo = Utils.findRequiredViewAsType(source, R.id.tv_auction_no, "field 'tvAuctionNo'", TextView.class);
    // The minus, add and bid buttons have click handlers but no fields in the fragment.
    view = Utils.findRequiredView(source, R.id.bt_minus, "method 'minus'");
    viewMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.minus();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_add, "method 'add'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.add();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_auction_pay, "method 'auctionPay'");
    viewAuctionPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.auctionPay();
      }
    });
  }

  /**
   * Clears target first, so a second unbind call throws IllegalStateException instead of running
   * again.
   */
  @Override
  @CallSuper
  public void unbind() {
    AuctionChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvLastTime = null;
    target.tvCurrPrice = null;
    target.tvStartPrice = null;
    target.tvPremiumRate = null;
    target.tvBailAmount = null;
    target.tvMarkUp = null;
    target.tvServiceFee = null;
    target.tvCycle = null;
    target.tvPreviewStartTime = null;
    target.tvQuotationStartTime = null;
    target.tvQualifiedStartTime = null;
    target.btBailPay = null;
    target.llAuctionContent = null;
    target.tvAuctionPrice = null;
    target.llBidRecode = null;
    target.nslvRecodeAdmin = null;
    target.tvBrowserNote = null;
    target.tvAuctionNo = null;

    // Removing the listeners drops the views' references to the fragment held by the anonymous
    // click handlers.
    viewBailPay.setOnClickListener(null);
    viewBailPay = null;
    viewMinus.setOnClickListener(null);
    viewMinus = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewAuctionPay.setOnClickListener(null);
    viewAuctionPay = null;
  }
}
