/*
 * Connects ProjectLibFragment's five annotated fields to views in its inflated layout, and nulls
 * them again in unbind following Butter Knife's Unbinder contract.
 */
package com.renlelin.www.qyhmobile.ui.fragment.projectlib.childs;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.ui.widgets.VSwipeToRefresh;
import com.tencent.smtt.sdk.WebView;

public class ProjectLibFragment_ViewBinding implements Unbinder {
  private ProjectLibFragment target;

  @UiThread
  public ProjectLibFragment_ViewBinding(ProjectLibFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type. The quoted field
    // name is included in that error message.
    target.pvWeb = Utils.findRequiredViewAsType(source, R.id.pb_web, "field 'pvWeb'", ProgressBar.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", VSwipeToRefresh.class);
    target.ctssWebView = Utils.findRequiredViewAsType(source, R.id.ctss_wb, "field 'ctssWebView'", WebView.class);
    target.vNetworkError = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError'");
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectLibFragment target = this.target;
    // unbind works only once: target is cleared first, so a second call throws. Nulling the fields
    // stops the fragment from holding views after its view is gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pvWeb = null;
    target.mSwipeLayout = null;
    target.ctssWebView = null;
    target.vNetworkError = null;
    target.vLoading = null;
  }
}
