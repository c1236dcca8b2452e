/*
 * Connects the fragment's annotated fields to views looked up in the inflated layout and routes
 * clicks on the empty and network-error views to reloadProjectLib. The constructor must run before
 * the fragment uses any of those fields. unbind reverses the constructor by nulling the fields and
 * detaching both click listeners.
 */
package com.renlelin.www.qyhmobile.ui.fragment.projectlib.childs.tabs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

/**
 * Binds the fragment's views and sends clicks on the empty and network-error views to
 * reloadProjectLib.
 */
public class NewProjectLibRecommendFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private NewProjectLibRecommendFragment target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View emptyView;

  private View networkErrorView;

  /**
   * Each lookup throws with a message naming the field if the id is missing or the view has the
   * wrong type, so a layout change surfaces here.
   */
  @UiThread
  public NewProjectLibRecommendFragment_ViewBinding(final NewProjectLibRecommendFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvPageCount = Utils.findRequiredViewAsType(source, R.id.tv_page_count, "field 'tvPageCount'", TextView.class);
    target.rvProjectLibList = Utils.findRequiredViewAsType(source, R.id.rv_projectlib_list, "field 'rvProjectLibList'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadProjectLib'");
    target.vEmpty = view;
    emptyView = view;
    // The debouncing listener drops clicks that follow another too closely, so rapid repeated taps
    // do not each start a reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadProjectLib();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadProjectLib'");
    target.vNetworkError = view;
    networkErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadProjectLib();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewProjectLibRecommendFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPageCount = null;
    target.rvProjectLibList = null;
    target.mSwipeLayout = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.vNetworkError = null;

    emptyView.setOnClickListener(null);
    emptyView = null;
    networkErrorView.setOnClickListener(null);
    networkErrorView = null;
  }
}
