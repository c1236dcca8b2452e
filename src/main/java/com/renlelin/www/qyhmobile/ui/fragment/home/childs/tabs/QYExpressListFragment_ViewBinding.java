/*
 * Connects a QYExpressListFragment to its layout. The constructor finds the list, the swipe
 * container and the three state views by id, stores them in the fragment, and makes taps on the
 * empty and network-error views call reloadQYExpress. The two clickable views are also kept here
 * so that unbind can remove their listeners after clearing the fragment's fields. unbind can run
 * only once; a second call throws.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class QYExpressListFragment_ViewBinding implements Unbinder {
  private QYExpressListFragment target;

  /**
   * Held only so that unbind can detach the click listeners set on these views.
   */
  private View emptyView;
  private View networkErrorView;

  @UiThread
  public QYExpressListFragment_ViewBinding(final QYExpressListFragment target, View source) {
    this.target = target;

    View view;
    target.rvQYExpressList = Utils.findRequiredViewAsType(source, R.id.rv_qyexpress_list, "field 'rvQYExpressList'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadQYExpress'");
    target.vEmpty = view;
    emptyView = view;
    // The debouncing listener drops rapid repeat taps, so a burst of taps starts one reload rather
    // than several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadQYExpress();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadQYExpress'");
    target.vNetworkError = view;
    networkErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadQYExpress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QYExpressListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvQYExpressList = null;
    target.mSwipeLayout = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.vNetworkError = null;

    // Removing the listeners drops their captured reference to the fragment.
    emptyView.setOnClickListener(null);
    emptyView = null;
    networkErrorView.setOnClickListener(null);
    networkErrorView = null;
  }
}
