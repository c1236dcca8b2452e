/*
 * Assigns the list fragment's six view fields from the inflated layout and detaches everything
 * again in unbind. It must be constructed on the UI thread after inflation, and each lookup throws
 * if the id is missing or has the wrong type.
 */
package com.renlelin.www.qyhmobile.ui.fragment.need.childs.tabs;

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
 * Binds the list fragment's views. Tapping either the empty view or the network-error view calls
 * reloadNeed.
 */
public class NewNeedListFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind.
   */
  private NewNeedListFragment target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners after the
   * fragment's fields are nulled.
   */
  private View viewEmpty;

  private View viewNetworkError;

  @UiThread
  public NewNeedListFragment_ViewBinding(final NewNeedListFragment target, View source) {
    this.target = target;

    View view;
    target.tvPageCount = Utils.findRequiredViewAsType(source, R.id.tv_page_count, "field 'tvPageCount'", TextView.class);
    target.rvNeedList = Utils.findRequiredViewAsType(source, R.id.rv_need_list, "field 'rvNeedList'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadNeed'");
    target.vEmpty = view;
    viewEmpty = view;
    // Debounced: taps arriving before the listener re-enables itself after the first tap are
    // ignored, so one burst triggers a single reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadNeed();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadNeed'");
    target.vNetworkError = view;
    viewNetworkError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadNeed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewNeedListFragment target = this.target;
    // A second unbind throws, because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPageCount = null;
    target.rvNeedList = null;
    target.mSwipeLayout = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.vNetworkError = null;

    // Removing the listeners lets go of the anonymous classes that capture the fragment.
    viewEmpty.setOnClickListener(null);
    viewEmpty = null;
    viewNetworkError.setOnClickListener(null);
    viewNetworkError = null;
  }
}
