/*
 * Wires the clause-list fragment's list, loading view and two retry views from an inflated layout.
 * Each view is looked up in source by id. If it is missing or of the wrong class, the lookup
 * throws and names the quoted field. The empty and network-error views both call
 * reLoadStateOwnedBrowser through a debouncing listener. This class keeps its own references to
 * them so unbind() can remove those listeners after it clears the fragment's fields.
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

public class StateOwnedBrowserClauseListFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(), so it marks whether the bindings are still live.
   */
  private StateOwnedBrowserClauseListFragment target;

  private View viewEmpty;

  private View viewNetworkError;

  @UiThread
  public StateOwnedBrowserClauseListFragment_ViewBinding(final StateOwnedBrowserClauseListFragment target,
      View source) {
    this.target = target;

    View view;
    // This layout has no swipe container, so only the list and the three placeholder views are
    // bound.
    target.rvStateOwnedBrowserClauseList = Utils.findRequiredViewAsType(source, R.id.rv_state_owned_browser_clause_list, "field 'rvStateOwnedBrowserClauseList'", RecyclerView.class);
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reLoadStateOwnedBrowser'");
    target.vEmpty = view;
    viewEmpty = view;
    // The debouncing listener ignores a tap that comes in before the previous click has finished
    // dispatching.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reLoadStateOwnedBrowser();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reLoadStateOwnedBrowser'");
    target.vNetworkError = view;
    viewNetworkError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reLoadStateOwnedBrowser();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StateOwnedBrowserClauseListFragment target = this.target;
    // A second unbind() fails here. Any subclass override has to call this method because of
    // @CallSuper.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStateOwnedBrowserClauseList = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.vNetworkError = null;

    viewEmpty.setOnClickListener(null);
    viewEmpty = null;
    viewNetworkError.setOnClickListener(null);
    viewNetworkError = null;
  }
}
