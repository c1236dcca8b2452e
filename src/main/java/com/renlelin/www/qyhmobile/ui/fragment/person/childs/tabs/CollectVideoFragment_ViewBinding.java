/*
 * Binds the collect-video fragment's layout views into its fields. Both the empty view and the
 * network-error view call reloadVideoCollect when tapped, so either state offers a retry. The
 * constructor does every lookup from the given root view, and unbind reverses it once by clearing
 * the fragment's fields and detaching the two listeners.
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

public class CollectVideoFragment_ViewBinding implements Unbinder {
  private CollectVideoFragment target;

  /**
   * Kept only so unbind can detach its click listener; the fragment's own vEmpty field is nulled
   * separately.
   */
  private View emptyView;

  private View networkErrorView;

  @UiThread
  public CollectVideoFragment_ViewBinding(final CollectVideoFragment target, View source) {
    this.target = target;

    View view;
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.rvCollectVideo = Utils.findRequiredViewAsType(source, R.id.rv_collect_video, "field 'rvCollectVideo'", ScrollCallbackRecyclerView.class);
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    // The description string names the field and the method in the error Butter Knife raises when
    // this id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadVideoCollect'");
    target.vEmpty = view;
    emptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadVideoCollect();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadVideoCollect'");
    target.vNetworkError = view;
    networkErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadVideoCollect();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectVideoFragment target = this.target;
    // A second unbind call fails here, because the first call nulls target right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeLayout = null;
    target.rvCollectVideo = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.vNetworkError = null;

    emptyView.setOnClickListener(null);
    emptyView = null;
    networkErrorView.setOnClickListener(null);
    networkErrorView = null;
  }
}
