/*
 * Looks up five required views in the inflated layout and stores them on the fragment's fields.
 * The empty and network-error views get debounced click handlers that call back into the fragment.
 * The binder keeps the fragment and both clickable views so that unbind can clear the fields and
 * detach the listeners. Each binding may be unbound only once.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.ui.widgets.itemlongclick.ScrollCallbackRecyclerView;

/**
 * Binds the fragment's views and sends clicks on the empty and network-error views to
 * reloadNeedCollect; unbind undoes both.
 */
public class MyPartnerCollectNeedFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also uses it to tell whether the binding was already released.
   */
  private MyPartnerCollectNeedFragment target;

  private View networkErrorView;

  private View emptyView;

  @UiThread
  public MyPartnerCollectNeedFragment_ViewBinding(final MyPartnerCollectNeedFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is absent from source, so a
    // layout missing any of these views stops binding at once.
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.rvCollectNeed = Utils.findRequiredViewAsType(source, R.id.rv_collect_need, "field 'rvCollectNeed'", ScrollCallbackRecyclerView.class);
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadNeedCollect'");
    target.vEmpty = view;
    emptyView = view;
    // Debounced, so quick repeated taps do not start several reloads at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadNeedCollect();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadNeedCollect'");
    target.vNetworkError = view;
    networkErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadNeedCollect();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPartnerCollectNeedFragment target = this.target;
    // A second unbind call fails here instead of touching fields that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeLayout = null;
    target.rvCollectNeed = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.vNetworkError = null;

    // The anonymous listeners hold the fragment through target, so removing them keeps these views
    // from holding on to a released fragment.
    emptyView.setOnClickListener(null);
    emptyView = null;
    networkErrorView.setOnClickListener(null);
    networkErrorView = null;
  }
}
