/*
 * Binds FundEnterpriseFragment's overlay views and list through ButterKnife. The constructor looks
 * up each required view, assigns it to the fragment, and routes debounced clicks on the
 * network-error and empty overlays to reloadCentralEnterprises. unbind detaches those two
 * listeners and clears the fields, and throws if called twice.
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

public class FundEnterpriseFragment_ViewBinding implements Unbinder {
  private FundEnterpriseFragment target;

  private View viewNetworkError;

  private View viewEmpty;

  @UiThread
  public FundEnterpriseFragment_ViewBinding(final FundEnterpriseFragment target, View source) {
    this.target = target;

    View view;
    // Both overlays serve as fields and retry targets, so each one is kept here for unbind to
    // detach.
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadCentralEnterprises'");
    target.vNetworkError = view;
    viewNetworkError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadCentralEnterprises();
      }
    });
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadCentralEnterprises'");
    target.vEmpty = view;
    viewEmpty = view;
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
    FundEnterpriseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vNetworkError = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.rvCentral = null;

    viewNetworkError.setOnClickListener(null);
    viewNetworkError = null;
    viewEmpty.setOnClickListener(null);
    viewEmpty = null;
  }
}
