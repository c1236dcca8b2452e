/*
 * Looks up each view the similar-projects activity uses under the given root, fills its fields and
 * attaches debounced click listeners to the empty and network-error views. The one-argument
 * constructor searches the window's decor view, so the layout must already be set. Views missing
 * from the layout make construction throw.
 */
package com.renlelin.www.qyhmobile.ui.activity.projectlib;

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
 * Binds the activity's fields and sends clicks on the empty and network-error views to
 * reloadSimilarProject. unbind() releases all of these.
 */
public class SimilarProjectActivity_ViewBinding implements Unbinder {
  private SimilarProjectActivity target;

  /**
   * Held only so unbind() can detach the empty view's listener; networkErrorView does the same for
   * the error view.
   */
  private View emptyView;

  private View networkErrorView;

  @UiThread
  public SimilarProjectActivity_ViewBinding(SimilarProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimilarProjectActivity_ViewBinding(final SimilarProjectActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException naming the field if the id is missing or the
    // view has another class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.rvSimilarList = Utils.findRequiredViewAsType(source, R.id.rv_similar_list, "field 'rvSimilarList'", RecyclerView.class);
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadSimilarProject'");
    target.vEmpty = view;
    emptyView = view;
    // Debouncing drops rapid repeat taps, so a double tap starts one reload rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadSimilarProject();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadSimilarProject'");
    target.vNetworkError = view;
    networkErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadSimilarProject();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SimilarProjectActivity target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mSwipeLayout = null;
    target.rvSimilarList = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.vNetworkError = null;

    // Detaching the listeners drops the references these views hold to the activity.
    emptyView.setOnClickListener(null);
    emptyView = null;
    networkErrorView.setOnClickListener(null);
    networkErrorView = null;
  }
}
