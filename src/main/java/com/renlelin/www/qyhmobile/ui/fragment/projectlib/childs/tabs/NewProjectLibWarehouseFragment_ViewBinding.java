/*
 * Wires the warehouse fragment's view fields from an inflated layout and sends taps on its empty
 * and network-error placeholders to a reload; unbind reverses both. unbind may run only once per
 * binding, since a second call throws.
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
 * Binds the fragment's views by id and sends clicks on the empty and network-error views to
 * reloadProjectLib. unbind undoes both.
 */
public class NewProjectLibWarehouseFragment_ViewBinding implements Unbinder {
  private NewProjectLibWarehouseFragment target;

  /**
   * viewEmpty and viewNetworkError are kept here as well as on the fragment, so unbind can still
   * detach their listeners after the fragment's fields are nulled.
   */
  private View viewEmpty;

  private View viewNetworkError;

  @UiThread
  public NewProjectLibWarehouseFragment_ViewBinding(final NewProjectLibWarehouseFragment target,
      View source) {
    this.target = target;

    target.tvPageCount = Utils.findRequiredViewAsType(source, R.id.tv_page_count, "field 'tvPageCount'", TextView.class);
    target.rvProjectLibList = Utils.findRequiredViewAsType(source, R.id.rv_projectlib_list, "field 'rvProjectLibList'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    // The description names both the field and the handler, so a missing v_empty id is reported
    // with what depended on it. The debouncing listener keeps a quick double tap from starting two
    // reloads.
    viewEmpty = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadProjectLib'");
    target.vEmpty = viewEmpty;
    viewEmpty.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadProjectLib();
      }
    });
    viewNetworkError = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadProjectLib'");
    target.vNetworkError = viewNetworkError;
    viewNetworkError.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadProjectLib();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewProjectLibWarehouseFragment target = this.target;
    // this.target doubles as the bound flag. It is cleared before anything else, so a repeat call
    // fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPageCount = null;
    target.rvProjectLibList = null;
    target.mSwipeLayout = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.vNetworkError = null;

    // The anonymous listeners hold the fragment through the captured target parameter, so removing
    // them releases it.
    viewEmpty.setOnClickListener(null);
    viewEmpty = null;
    viewNetworkError.setOnClickListener(null);
    viewNetworkError = null;
  }
}
