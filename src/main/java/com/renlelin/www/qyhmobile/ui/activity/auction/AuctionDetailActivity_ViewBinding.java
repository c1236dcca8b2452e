/*
 * Binds an auction detail activity's views from a layout hierarchy into the activity's fields,
 * attaches click handlers, and undoes both on unbind. The constructor looks up each required view
 * by id and stores it on the target. For each clickable view it also keeps a private reference so
 * that unbind can later remove the view's listener. Binding must follow setting the activity's
 * layout, since a missing view makes the lookup throw, and unbind may run only once.
 */
package com.renlelin.www.qyhmobile.ui.activity.auction;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.ui.widgets.loopview.LoopViewPager;
import com.tencent.smtt.sdk.WebView;

public class AuctionDetailActivity_ViewBinding implements Unbinder {
  private AuctionDetailActivity target;

  /**
   * Clickable views are held here as well as on the target because the back and invest views have
   * no target field, yet unbind still has to clear their listeners.
   */
  private View viewEmpty;

  private View viewNetworkError;

  private View viewBack;

  private View viewInvest;

  @UiThread
  public AuctionDetailActivity_ViewBinding(AuctionDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuctionDetailActivity_ViewBinding(final AuctionDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view so it can be stored both on the target and in this binding's
    // own field.
    View view;
    // Each required lookup throws if the id is absent or the view is not of the given type; the
    // string names the member in that error message.
    target.lvpGuideImg = Utils.findRequiredViewAsType(source, R.id.lvp_guide_img, "field 'lvpGuideImg'", LoopViewPager.class);
    target.llPoint = Utils.findRequiredViewAsType(source, R.id.ll_point, "field 'llPoint'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvKind = Utils.findRequiredViewAsType(source, R.id.tv_kind, "field 'tvKind'", TextView.class);
    target.tvNature = Utils.findRequiredViewAsType(source, R.id.tv_nature, "field 'tvNature'", TextView.class);
    target.tvLastTime = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tvLastTime'", TextView.class);
    target.tvLocaName = Utils.findRequiredViewAsType(source, R.id.tv_loca_name, "field 'tvLocaName'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.llDetailContent = Utils.findRequiredViewAsType(source, R.id.ll_detail_content, "field 'llDetailContent'", LinearLayout.class);
    target.tvQualifications = Utils.findRequiredViewAsType(source, R.id.tv_qualifications, "field 'tvQualifications'", TextView.class);
    target.wbDigest = Utils.findRequiredViewAsType(source, R.id.wb_digest, "field 'wbDigest'", WebView.class);
    target.rvFiles = Utils.findRequiredViewAsType(source, R.id.rv_files, "field 'rvFiles'", RecyclerView.class);
    target.tvNoFiles = Utils.findRequiredViewAsType(source, R.id.tv_no_files, "field 'tvNoFiles'", TextView.class);
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    // The empty state and the network error state both reload the detail when tapped; the
    // debouncing listener ignores taps that follow too quickly after one already being handled.
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadAuctionDetail'");
    target.vEmpty = view;
    viewEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.reloadAuctionDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadAuctionDetail'");
    target.vNetworkError = view;
    viewNetworkError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.reloadAuctionDetail();
      }
    });
    // The back and invest views are bound only for their clicks, so nothing is assigned on the
    // target.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invest, "method 'invest'");
    viewInvest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.invest();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuctionDetailActivity target = this.target;
    // A second unbind fails here rather than dereferencing the view fields that the first call
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes any later call reach the check above.
    this.target = null;

    target.lvpGuideImg = null;
    target.llPoint = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvKind = null;
    target.tvNature = null;
    target.tvLastTime = null;
    target.tvLocaName = null;
    target.tvReason = null;
    target.llDetailContent = null;
    target.tvQualifications = null;
    target.wbDigest = null;
    target.rvFiles = null;
    target.tvNoFiles = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.vNetworkError = null;

    // Removing listeners drops the anonymous handlers, each of which captures the target, so these
    // views stop keeping the activity reachable.
    viewEmpty.setOnClickListener(null);
    viewEmpty = null;
    viewNetworkError.setOnClickListener(null);
    viewNetworkError = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewInvest.setOnClickListener(null);
    viewInvest = null;
  }
}
