/*
 * Connects the fragment's four view fields to views in its layout, and sends taps on the error and
 * empty views to reloadCentralEnterprises. unbind undoes both. findRequiredView throws, naming the
 * field in its message, when an id is missing, so the layout must hold all four ids.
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

public class MunicipalUndertakingFragment_ViewBinding implements Unbinder {
  private MunicipalUndertakingFragment target;

  /**
   * Kept apart from the target's fields so unbind can still remove the listener after those fields
   * are nulled.
   */
  private View networkErrorView;

  private View emptyView;

  @UiThread
  public MunicipalUndertakingFragment_ViewBinding(final MunicipalUndertakingFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadCentralEnterprises'");
    target.vNetworkError = view;
    networkErrorView = view;
    // The debouncing listener drops rapid repeat taps, so a burst of taps starts one reload
    // instead of several.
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
    MunicipalUndertakingFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vNetworkError = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.rvCentral = null;

    // Removing the listeners stops the views from keeping the fragment reachable after unbinding.
    networkErrorView.setOnClickListener(null);
    networkErrorView = null;
    emptyView.setOnClickListener(null);
    emptyView = null;
  }
}
