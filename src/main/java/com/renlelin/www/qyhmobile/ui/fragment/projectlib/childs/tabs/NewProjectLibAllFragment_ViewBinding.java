/*
 * Connects NewProjectLibAllFragment's six views to its layout and routes clicks on both the empty
 * and network-error overlays to reloadProjectLib. unbind undoes both the fields and the listeners.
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

public class NewProjectLibAllFragment_ViewBinding implements Unbinder {
  private NewProjectLibAllFragment target;

  /**
   * Kept here because unbind nulls the fragment's field before removing this view's click
   * listener.
   */
  private View emptyViewRef;

  private View networkErrorViewRef;

  @UiThread
  public NewProjectLibAllFragment_ViewBinding(final NewProjectLibAllFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvPageCount = Utils.findRequiredViewAsType(source, R.id.tv_page_count, "field 'tvPageCount'", TextView.class);
    target.rvProjectLibList = Utils.findRequiredViewAsType(source, R.id.rv_projectlib_list, "field 'rvProjectLibList'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    // The description string names both the field and the method so that a missing view produces a
    // clear error.
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadProjectLib'");
    target.vEmpty = view;
    emptyViewRef = view;
    // The debouncing listener ignores repeat clicks until the current one is handled, so a double
    // tap does not start two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadProjectLib();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadProjectLib'");
    target.vNetworkError = view;
    networkErrorViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadProjectLib();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewProjectLibAllFragment target = this.target;
    // unbind works only once: a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPageCount = null;
    target.rvProjectLibList = null;
    target.mSwipeLayout = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.vNetworkError = null;

    // The listeners are removed so the views no longer reach the fragment through these anonymous
    // classes.
    emptyViewRef.setOnClickListener(null);
    emptyViewRef = null;
    networkErrorViewRef.setOnClickListener(null);
    networkErrorViewRef = null;
  }
}
