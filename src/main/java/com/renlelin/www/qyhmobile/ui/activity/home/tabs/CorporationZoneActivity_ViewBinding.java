/*
 * Binds CorporationZoneActivity's annotated view fields to views looked up by id, and clears them
 * again on unbind.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class CorporationZoneActivity_ViewBinding implements Unbinder {
  private CorporationZoneActivity target;

  @UiThread
  public CorporationZoneActivity_ViewBinding(CorporationZoneActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the activity's
    // layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CorporationZoneActivity_ViewBinding(CorporationZoneActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the layout or the
    // view is not of the requested type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    target.vNetworkError = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError'");
    target.vEmpty = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty'");
    target.rvCorporationZone = Utils.findRequiredViewAsType(source, R.id.rv_corporation_zone, "field 'rvCorporationZone'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CorporationZoneActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.vLoading = null;
    target.vNetworkError = null;
    target.vEmpty = null;
    target.rvCorporationZone = null;
  }
}
