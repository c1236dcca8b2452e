/*
 * Connects StateOwnedVideoActivity's annotated fields to views found in its layout and routes
 * clicks on the empty and network-error panels to reloadStateOwnedVideo. The constructor must run
 * after the activity's content view is set, since each lookup is required and throws if the id is
 * absent; unbind reverses every assignment and may be called only once.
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

public class StateOwnedVideoActivity_ViewBinding implements Unbinder {
  private StateOwnedVideoActivity target;

  /**
   * Held apart from the target's fields so unbind can still remove the click listener after those
   * fields are nulled.
   */
  private View viewEmpty;

  private View viewNetworkError;

  @UiThread
  public StateOwnedVideoActivity_ViewBinding(StateOwnedVideoActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StateOwnedVideoActivity_ViewBinding(final StateOwnedVideoActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadStateOwnedVideo'");
    target.vEmpty = view;
    viewEmpty = view;
    // The debouncing listener ignores taps that come while an earlier tap is still being handled,
    // so a quick double tap starts one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadStateOwnedVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadStateOwnedVideo'");
    target.vNetworkError = view;
    viewNetworkError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadStateOwnedVideo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StateOwnedVideoActivity target = this.target;
    // A second call finds target null and throws instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mSwipeLayout = null;
    target.rvVideo = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.vNetworkError = null;

    // Removing the listeners drops their reference to the activity.
    viewEmpty.setOnClickListener(null);
    viewEmpty = null;
    viewNetworkError.setOnClickListener(null);
    viewNetworkError = null;
  }
}
