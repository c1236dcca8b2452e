/*
 * Binds the report-collection fragment's fields to views found in the given source view. It also
 * routes taps on the empty and network-error views to the fragment's reload method through
 * debounced listeners. unbind() clears the fragment's five fields and removes both listeners. It
 * is meant for a single call after construction, and calling it again throws because the target is
 * already null.
 */
package com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.ui.widgets.itemlongclick.ScrollCallbackRecyclerView;

public class CollectReportFragment_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind(); a null target means the bindings were already cleared.
   */
  private CollectReportFragment target;

  /**
   * A separate reference lets unbind() remove the listener even though the fragment's vEmpty field
   * is nulled first.
   */
  private View emptyView;

  private View networkErrorView;

  @UiThread
  public CollectReportFragment_ViewBinding(final CollectReportFragment target, View source) {
    this.target = target;

    View view;
    // Lookups are required: a missing id or a view of the wrong type throws at bind time with the
    // field named in the message.
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.rvCollectReport = Utils.findRequiredViewAsType(source, R.id.rv_collect_report, "field 'rvCollectReport'", ScrollCallbackRecyclerView.class);
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadReportCollect'");
    target.vEmpty = view;
    emptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.reloadReportCollect();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadReportCollect'");
    target.vNetworkError = view;
    networkErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.reloadReportCollect();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeLayout = null;
    target.rvCollectReport = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.vNetworkError = null;

    emptyView.setOnClickListener(null);
    emptyView = null;
    networkErrorView.setOnClickListener(null);
    networkErrorView = null;
  }
}
