/*
 * Connects the fragment's four view fields to views in its layout and makes taps on the error and
 * empty views call reloadCentralEnterprises. unbind undoes both. findRequiredView throws, with the
 * field named in the message, when an id is absent, so each of the four ids must exist in the
 * layout.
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

public class OtherEnterpriseFragment_ViewBinding implements Unbinder {
  private OtherEnterpriseFragment target;

  /**
   * Kept apart from the fragment's fields so unbind can still remove the listener after those
   * fields are set to null.
   */
  private View networkErrorView;

  private View emptyView;

  @UiThread
  public OtherEnterpriseFragment_ViewBinding(final OtherEnterpriseFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadCentralEnterprises'");
    target.vNetworkError = view;
    networkErrorView = view;
    // The debouncing listener ignores rapid repeat taps, so one quick burst starts only one
    // reload.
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
    OtherEnterpriseFragment target = this.target;
    // Unbinding twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vNetworkError = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.rvCentral = null;

    // Removing the listeners drops the views' references to the fragment once it is unbound.
    networkErrorView.setOnClickListener(null);
    networkErrorView = null;
    emptyView.setOnClickListener(null);
    emptyView = null;
  }
}
