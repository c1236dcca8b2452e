/*
 * Looks up five views by id in the inflated layout and stores them in the fragment's fields. Each
 * lookup throws if the id is missing, and the list and refresh-layout lookups also throw if the
 * view has the wrong type, so a mismatched layout fails in the constructor. unbind() may run only
 * once, after which the fragment's view fields are null.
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
 * Binds SendInvestmentFragment's views into its fields and sends taps on the empty and
 * network-error views to reloadInvestmentSend; unbind() undoes all of it.
 */
public class SendInvestmentFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind(); the null value is how a second unbind() is detected.
   */
  private SendInvestmentFragment target;

  /**
   * Kept here so unbind() can remove the listener after the fragment's own field is nulled.
   */
  private View emptyView;

  private View networkErrorView;

  @UiThread
  public SendInvestmentFragment_ViewBinding(final SendInvestmentFragment target, View source) {
    this.target = target;

    View view;
    // Throws if R.id.rv_send_investment is absent or not a RecyclerView, rather than leaving a
    // null field to fail later.
    target.rvSendInvestment = Utils.findRequiredViewAsType(source, R.id.rv_send_investment, "field 'rvSendInvestment'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadInvestmentSend'");
    target.vEmpty = view;
    emptyView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, which filters near-simultaneous taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadInvestmentSend();
      }
    });
    // Both state views share one handler, so an empty result and a failed load are retried the
    // same way.
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadInvestmentSend'");
    target.vNetworkError = view;
    networkErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadInvestmentSend();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendInvestmentFragment target = this.target;
    // A second call throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSendInvestment = null;
    target.mSwipeLayout = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.vNetworkError = null;

    // Removing the listeners drops the anonymous classes' references to the fragment, so these
    // views no longer keep it reachable.
    emptyView.setOnClickListener(null);
    emptyView = null;
    networkErrorView.setOnClickListener(null);
    networkErrorView = null;
  }
}
