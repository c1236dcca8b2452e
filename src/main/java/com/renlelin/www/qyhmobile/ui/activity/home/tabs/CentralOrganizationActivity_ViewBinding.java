/*
 * Fills CentralOrganizationActivity's six view fields from a root view and clears them again in
 * unbind; no click listeners are attached here.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class CentralOrganizationActivity_ViewBinding implements Unbinder {
  private CentralOrganizationActivity target;

  @UiThread
  public CentralOrganizationActivity_ViewBinding(CentralOrganizationActivity target) {
    // Uses the window's decor view as the root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CentralOrganizationActivity_ViewBinding(CentralOrganizationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has a different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.rvOrganization = Utils.findRequiredViewAsType(source, R.id.rv_organization, "field 'rvOrganization'", RecyclerView.class);
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    target.vEmpty = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty'");
    target.vNetworkError = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CentralOrganizationActivity target = this.target;
    // target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mSwipeLayout = null;
    target.rvOrganization = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.vNetworkError = null;
  }
}
