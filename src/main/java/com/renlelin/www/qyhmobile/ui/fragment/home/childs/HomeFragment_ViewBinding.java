/*
 * Connects HomeFragment's annotated fields to the views in its inflated layout and releases them
 * again. The constructor fills every field, and unbind sets them back to null once.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.ui.widgets.VSwipeToRefresh;
import com.tencent.smtt.sdk.WebView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment fragment;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment fragment, View source) {
    this.fragment = fragment;

    // Each lookup throws if its id is missing from source or the view has a different type.
    fragment.pvWeb = Utils.findRequiredViewAsType(source, R.id.pb_web, "field 'pvWeb'", ProgressBar.class);
    fragment.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", VSwipeToRefresh.class);
    fragment.ctssWebView = Utils.findRequiredViewAsType(source, R.id.ctss_wb, "field 'ctssWebView'", WebView.class);
    fragment.vNetworkError = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError'");
    fragment.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment fragment = this.fragment;
    // A second unbind throws, because the fragment reference is cleared on the first call.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.pvWeb = null;
    fragment.mSwipeLayout = null;
    fragment.ctssWebView = null;
    fragment.vNetworkError = null;
    fragment.vLoading = null;
  }
}
