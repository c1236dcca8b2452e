/*
 * Finds the fragment's RecyclerView and its three placeholder views in the inflated layout and
 * routes clicks on the empty and network error views to reloadPartnerNeed through debouncing
 * listeners. unbind nulls those fields and removes the listeners. It can run only once, because a
 * second call finds target already null and throws IllegalStateException.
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
 * Wires the fragment's views and routes clicks on the empty and network error views to
 * reloadPartnerNeed.
 */
public class PartnerPersonCenterNeedFragment_ViewBinding implements Unbinder {
  private PartnerPersonCenterNeedFragment target;

  /**
   * Kept only so that unbind can remove the click listener set on it.
   */
  private View viewEmpty;

  private View viewNetworkError;

  @UiThread
  public PartnerPersonCenterNeedFragment_ViewBinding(final PartnerPersonCenterNeedFragment target,
      View source) {
    this.target = target;

    View view;
    target.rvPartnerPersonCenterNeed = Utils.findRequiredViewAsType(source, R.id.rv_partner_person_center_need, "field 'rvPartnerPersonCenterNeed'", RecyclerView.class);
    // findRequiredView throws if the id is missing from the layout; the string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadPartnerNeed'");
    target.vEmpty = view;
    viewEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadPartnerNeed();
      }
    });
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadPartnerNeed'");
    target.vNetworkError = view;
    viewNetworkError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadPartnerNeed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerPersonCenterNeedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPartnerPersonCenterNeed = null;
    target.vEmpty = null;
    target.vLoading = null;
    target.vNetworkError = null;

    // Removing the listeners stops later clicks from reaching a fragment whose view fields have
    // just been set to null.
    viewEmpty.setOnClickListener(null);
    viewEmpty = null;
    viewNetworkError.setOnClickListener(null);
    viewNetworkError = null;
  }
}
