/*
 * Must be constructed after the fragment's layout exists, because every lookup runs immediately
 * against source and throws when a required view is missing. unbind writes null to the five fields
 * and removes both listeners. It nulls target first, so a second unbind is rejected.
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
 * Binds the pager list, refresh layout and state views, and routes clicks on the empty and
 * network-error views to reloadProjectCollect.
 */
public class MyPartnerCollectProjectFragment_ViewBinding implements Unbinder {
  private MyPartnerCollectProjectFragment target;

  /**
   * Kept only so that unbind can remove the click listeners from these views.
   */
  private View networkErrorView;

  private View emptyView;

  @UiThread
  public MyPartnerCollectProjectFragment_ViewBinding(final MyPartnerCollectProjectFragment target,
      View source) {
    this.target = target;

    View view;
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    // The list must be a ScrollCallbackRecyclerView; a missing id or a different view type makes
    // binding fail with an exception naming rvCollectProduct.
    target.rvCollectProduct = Utils.findRequiredViewAsType(source, R.id.rv_collect_product, "field 'rvCollectProduct'", ScrollCallbackRecyclerView.class);
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadProjectCollect'");
    target.vEmpty = view;
    emptyView = view;
    // Both listeners hold the fragment through target, which is why unbind removes them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadProjectCollect();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadProjectCollect'");
    target.vNetworkError = view;
    networkErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadProjectCollect();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPartnerCollectProjectFragment target = this.target;
    // Acts as the unbound marker: target is nulled before the fields are, so a repeated call is
    // rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeLayout = null;
    target.rvCollectProduct = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.vNetworkError = null;

    emptyView.setOnClickListener(null);
    emptyView = null;
    networkErrorView.setOnClickListener(null);
    networkErrorView = null;
  }
}
