/*
 * Looks up the list fragment's five views in the inflated layout and writes them into its fields,
 * then clears them again in unbind. The constructor must run before the fragment uses those
 * fields, and unbind may run only once per instance.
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
 * Binds the list fragment's views. Clicks on the empty and error views are routed to
 * reloadWalletApplyDetail.
 */
public class WalletApplyDetailsListFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind call is detected.
   */
  private WalletApplyDetailsListFragment target;

  /**
   * Both click-target fields are kept only so that unbind can remove the listeners set on them.
   */
  private View emptyViewClickTarget;

  private View networkErrorViewClickTarget;

  @UiThread
  public WalletApplyDetailsListFragment_ViewBinding(WalletApplyDetailsListFragment target,
      View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if an id is missing or has the wrong type; the quoted text
    // names the field for that error message.
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.rvApplyList = Utils.findRequiredViewAsType(source, R.id.rv_apply_list, "field 'rvApplyList'", RecyclerView.class);
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadWalletApplyDetail'");
    target.vEmpty = view;
    emptyViewClickTarget = view;
    // The debouncing listener ignores repeat clicks in quick succession, so a double tap does not
    // start two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadWalletApplyDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadWalletApplyDetail'");
    target.vNetworkError = view;
    networkErrorViewClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadWalletApplyDetail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletApplyDetailsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that a repeated unbind throws instead of running again.
    this.target = null;

    target.mSwipeLayout = null;
    target.rvApplyList = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.vNetworkError = null;

    // Removing the listeners stops the views from calling reloadWalletApplyDetail on a fragment
    // whose view fields are now null.
    emptyViewClickTarget.setOnClickListener(null);
    emptyViewClickTarget = null;
    networkErrorViewClickTarget.setOnClickListener(null);
    networkErrorViewClickTarget = null;
  }
}
