/*
 * Links the list fragment's fields to its layout views and makes tapping either the empty or the
 * network-error overlay call reLoadStateOwnedBrowser. The constructor fails on any required view
 * that is missing or has the wrong type. unbind clears the fields and both click listeners, and
 * throws if it is called again.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class StateOwnedBrowserListFragment_ViewBinding implements Unbinder {
  private StateOwnedBrowserListFragment target;

  /**
   * Held only so unbind can remove the click listener after the fragment's own field is nulled.
   */
  private View emptyView;

  private View networkErrorView;

  @UiThread
  public StateOwnedBrowserListFragment_ViewBinding(final StateOwnedBrowserListFragment target,
      View source) {
    this.target = target;

    View view;
    target.rvStateOwnedBrowserList = Utils.findRequiredViewAsType(source, R.id.rv_state_owned_browser_list, "field 'rvStateOwnedBrowserList'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    // The message names both the field and the method, so a missing view is reported together with
    // what depends on it.
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reLoadStateOwnedBrowser'");
    target.vEmpty = view;
    emptyView = view;
    // Debounced, so quick repeated taps do not start several reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reLoadStateOwnedBrowser();
      }
    });
    // Uses the same handler as the empty view: both overlays mean "try loading again".
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reLoadStateOwnedBrowser'");
    target.vNetworkError = view;
    networkErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reLoadStateOwnedBrowser();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StateOwnedBrowserListFragment target = this.target;
    // The first call nulls target, which is how a repeat call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStateOwnedBrowserList = null;
    target.mSwipeLayout = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.vNetworkError = null;

    // Detaching the listeners drops their hold on the fragment.
    emptyView.setOnClickListener(null);
    emptyView = null;
    networkErrorView.setOnClickListener(null);
    networkErrorView = null;
  }
}
