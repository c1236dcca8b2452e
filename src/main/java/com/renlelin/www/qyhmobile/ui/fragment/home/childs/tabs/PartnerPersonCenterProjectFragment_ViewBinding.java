/*
 * Looks up the fragment's four views in the given root view and assigns them to its
 * package-private fields. Each lookup throws if its id is missing, and the text passed with it
 * names the field in that error. unbind undoes the work: it clears the fields, detaches both click
 * listeners and may run only once per binding.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

/**
 * Binds the fragment's views and wires taps on the empty and error overlays to
 * reloadPartnerProject. Taps go through a debouncing listener.
 */
public class PartnerPersonCenterProjectFragment_ViewBinding implements Unbinder {
  private PartnerPersonCenterProjectFragment target;

  /**
   * These two views are kept so unbind can detach their listeners after the fragment's fields are
   * cleared.
   */
  private View emptyClickView;

  private View networkErrorClickView;

  @UiThread
  public PartnerPersonCenterProjectFragment_ViewBinding(
      final PartnerPersonCenterProjectFragment target, View source) {
    this.target = target;

    // Unlike findRequiredView, this lookup also checks that the view is a RecyclerView.
    target.rvPartnerPersonCenterProject = Utils.findRequiredViewAsType(source, R.id.rv_partner_person_center_project, "field 'rvPartnerPersonCenterProject'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadPartnerProject'");
    target.vEmpty = view;
    emptyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadPartnerProject();
      }
    });
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadPartnerProject'");
    target.vNetworkError = view;
    networkErrorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadPartnerProject();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerPersonCenterProjectFragment target = this.target;
    // target doubles as the "still bound" marker, so a second unbind fails here instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPartnerPersonCenterProject = null;
    target.vEmpty = null;
    target.vLoading = null;
    target.vNetworkError = null;

    // Detaching the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer reach it.
    emptyClickView.setOnClickListener(null);
    emptyClickView = null;
    networkErrorClickView.setOnClickListener(null);
    networkErrorClickView = null;
  }
}
