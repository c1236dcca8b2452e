/*
 * Looks up each bound view under a root view by id, stores it in the activity's fields, and
 * attaches debounced click listeners to the empty and network-error views; unbind undoes all of
 * this.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

/**
 * Binds the activity's view fields by id and routes taps on the empty and network-error views to
 * reloadNonPerforming.
 */
public class NonPerformingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between binding and unbind; null marks the bindings as cleared.
   */
  private NonPerformingActivity target;

  /**
   * Kept apart from the target's fields so unbind can still remove the listener after those fields
   * are nulled.
   */
  private View viewNetworkError;

  private View viewEmpty;

  @UiThread
  public NonPerformingActivity_ViewBinding(NonPerformingActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NonPerformingActivity_ViewBinding(final NonPerformingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under the root, naming the field in the
    // message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.rvNonPerforming = Utils.findRequiredViewAsType(source, R.id.rv_non_performing, "field 'rvNonPerforming'", RecyclerView.class);
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadNonPerforming'");
    target.vEmpty = view;
    viewEmpty = view;
    // Debounced so that quick repeat taps do not start several reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.reloadNonPerforming();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadNonPerforming'");
    target.vNetworkError = view;
    viewNetworkError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.reloadNonPerforming();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NonPerformingActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mSwipeLayout = null;
    target.rvNonPerforming = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.vNetworkError = null;

    // Removing the listeners drops the references to the activity held by the anonymous click
    // handlers.
    viewEmpty.setOnClickListener(null);
    viewEmpty = null;
    viewNetworkError.setOnClickListener(null);
    viewNetworkError = null;
  }
}
