/*
 * Binds LandscapeWebViewActivity's WebView, loading and error overlays and gesture-guide views to
 * its fields, and sends close-button clicks to closePage. The close button has no field, so
 * clickView is the only reference to it here. Lookups must run on the UI thread after the layout
 * is inflated and throw if any id is missing or mistyped. unbind clears every field and then
 * detaches the close listener, and a second call throws.
 */
package com.renlelin.www.qyhmobile.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.ui.widgets.GestureImageView;
import com.tencent.smtt.sdk.WebView;

public class LandscapeWebViewActivity_ViewBinding implements Unbinder {
  private LandscapeWebViewActivity target;

  private View clickView;

  @UiThread
  public LandscapeWebViewActivity_ViewBinding(LandscapeWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandscapeWebViewActivity_ViewBinding(final LandscapeWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.ctssWb = Utils.findRequiredViewAsType(source, R.id.ctss_wb, "field 'ctssWb'", WebView.class);
    target.vNetworkError = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError'");
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    target.ivGuide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'ivGuide'", GestureImageView.class);
    target.flGuide = Utils.findRequiredViewAsType(source, R.id.fl_guide, "field 'flGuide'", FrameLayout.class);
    // Only the method is named in the error text, since this view is bound for its click alone.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'closePage'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closePage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LandscapeWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctssWb = null;
    target.vNetworkError = null;
    target.vLoading = null;
    target.ivGuide = null;
    target.flGuide = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
