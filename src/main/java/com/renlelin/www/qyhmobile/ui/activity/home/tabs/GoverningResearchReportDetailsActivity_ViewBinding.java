/*
 * Connects the activity's annotated view fields and click handlers to its inflated layout. The
 * constructor looks up each view by id, casts it to the field's type, and wires three views so
 * their clicks call reload, collectHandle and shareReport. unbind reverses all of this and may run
 * only once.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.ui.widgets.GestureImageView;
import com.tencent.smtt.sdk.WebView;

public class GoverningResearchReportDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings were already released.
   */
  private GoverningResearchReportDetailsActivity target;

  /**
   * These three are kept so that unbind can detach their listeners after the activity's fields
   * have been cleared.
   */
  private View viewNetworkError;

  private View viewCollect;

  private View viewShare;

  @UiThread
  public GoverningResearchReportDetailsActivity_ViewBinding(
      GoverningResearchReportDetailsActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoverningResearchReportDetailsActivity_ViewBinding(
      final GoverningResearchReportDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field when the id is missing
    // from the layout.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reload'");
    target.vNetworkError = view;
    viewNetworkError = view;
    // DebouncingOnClickListener drops rapid repeated clicks before they reach target.reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reload();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'collectHandle'");
    // The view is looked up as a plain View first, because the listener needs it; castView then
    // checks that it really is an ImageView for the field.
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    viewCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.collectHandle();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'shareReport'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareReport();
      }
    });
    target.ctssWebView = Utils.findRequiredViewAsType(source, R.id.ctss_wb, "field 'ctssWebView'", WebView.class);
    target.ivGuide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'ivGuide'", GestureImageView.class);
    target.flGuide = Utils.findRequiredViewAsType(source, R.id.fl_guide, "field 'flGuide'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  /**
   * A second call throws. The activity's fields are cleared first, and then the three click
   * listeners are removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    GoverningResearchReportDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.vLoading = null;
    target.vNetworkError = null;
    target.ivCollect = null;
    target.ivShare = null;
    target.ctssWebView = null;
    target.ivGuide = null;
    target.flGuide = null;
    target.tvTitle = null;

    viewNetworkError.setOnClickListener(null);
    viewNetworkError = null;
    viewCollect.setOnClickListener(null);
    viewCollect = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
