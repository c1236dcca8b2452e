/*
 * Wires a SendProductFragment to its inflated layout: five views are looked up by id into the
 * fragment's fields, and each lookup throws if the id is missing or, for the list and refresh
 * layout, has the wrong type. unbind() nulls those fields, detaches both click listeners and may
 * be called only once.
 */
package com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

/**
 * Binds SendProductFragment's views and sends taps on the empty and network-error views to
 * reloadProductSend.
 */
public class SendProductFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind(), which uses the null value to reject a second call.
   */
  private SendProductFragment target;

  private View emptyView;

  private View networkErrorView;

  @UiThread
  public SendProductFragment_ViewBinding(final SendProductFragment target, View source) {
    this.target = target;

    View view;
    // Throws if R.id.rv_send_product is absent or not a RecyclerView, so a layout mismatch
    // surfaces while binding.
    target.rvSendProduct = Utils.findRequiredViewAsType(source, R.id.rv_send_product, "field 'rvSendProduct'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadProductSend'");
    target.vEmpty = view;
    emptyView = view;
    // The debouncing listener ignores clicks until it re-enables itself on the main thread,
    // filtering near-simultaneous taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadProductSend();
      }
    });
    // Same handler as the empty view, so both states retry through one reload path.
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadProductSend'");
    target.vNetworkError = view;
    networkErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadProductSend();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendProductFragment target = this.target;
    // A repeated unbind() fails here because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so its code must not touch them once
    // unbinding has happened.
    target.rvSendProduct = null;
    target.mSwipeLayout = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.vNetworkError = null;

    // Detaching the listeners removes their captured reference to the fragment.
    emptyView.setOnClickListener(null);
    emptyView = null;
    networkErrorView.setOnClickListener(null);
    networkErrorView = null;
  }
}
