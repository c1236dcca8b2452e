/*
 * Binds the fragment's four view fields to views in its layout and routes taps on the error and
 * empty views to reloadCentralEnterprises. unbind reverses this. findRequiredView throws with the
 * field named in its message when an id is missing, so the layout must define all four ids.
 */
package com.renlelin.www.qyhmobile.ui.fragment.central.childs.tabs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class StateOwnedEnterpriseFragment_ViewBinding implements Unbinder {
  private StateOwnedEnterpriseFragment target;

  /**
   * Held separately so unbind can clear this view's listener after the fragment's own field is
   * nulled.
   */
  private View networkErrorView;

  private View emptyView;

  @UiThread
  public StateOwnedEnterpriseFragment_ViewBinding(final StateOwnedEnterpriseFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadCentralEnterprises'");
    target.vNetworkError = view;
    networkErrorView = view;
    // The debouncing listener drops rapid repeat taps, so a burst of taps starts one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadCentralEnterprises();
      }
    });
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadCentralEnterprises'");
    target.vEmpty = view;
    emptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadCentralEnterprises();
      }
    });
    target.rvCentral = Utils.findRequiredViewAsType(source, R.id.rv_central, "field 'rvCentral'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StateOwnedEnterpriseFragment target = this.target;
    // Calling unbind a second time throws rather than passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vNetworkError = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.rvCentral = null;

    // Clearing the listeners keeps the views from holding on to the fragment after unbinding.
    networkErrorView.setOnClickListener(null);
    networkErrorView = null;
    emptyView.setOnClickListener(null);
    emptyView = null;
  }
}
