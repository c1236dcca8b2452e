/*
 * Binds CentralReportActivity's annotated fields to views found under a root view, and sends taps
 * on iv_share to shared() through a debouncing listener. Each lookup requires the view to exist,
 * so a layout missing one of these ids fails at bind time. unbind reverses this by clearing the
 * fields and the listener.
 */
package com.renlelin.www.qyhmobile.ui.fragment.need.childs;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.tencent.smtt.sdk.WebView;

public class CentralReportActivity_ViewBinding implements Unbinder {
  private CentralReportActivity target;

  private View shareView;

  @UiThread
  public CentralReportActivity_ViewBinding(CentralReportActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CentralReportActivity_ViewBinding(final CentralReportActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pvWeb = Utils.findRequiredViewAsType(source, R.id.pb_web, "field 'pvWeb'", ProgressBar.class);
    target.ctssWebView = Utils.findRequiredViewAsType(source, R.id.ctss_wb, "field 'ctssWebView'", WebView.class);
    target.vNetworkError = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError'");
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'shared'");
    // Kept so unbind can detach the click listener from the share icon.
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shared();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CentralReportActivity target = this.target;
    // target is cleared before the fields, so a second unbind finds it null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.pvWeb = null;
    target.ctssWebView = null;
    target.vNetworkError = null;
    target.vLoading = null;

    shareView.setOnClickListener(null);
    shareView = null;
  }
}
