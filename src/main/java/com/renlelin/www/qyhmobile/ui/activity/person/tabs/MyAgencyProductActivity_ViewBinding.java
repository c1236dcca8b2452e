/*
 * Each required id is looked up in a root view, and a missing id or wrong view type throws at
 * construction. The two clickable views are also stored in this binder's own fields. unbind can
 * then detach their listeners after it has nulled the activity's fields.
 */
package com.renlelin.www.qyhmobile.ui.activity.person.tabs;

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
 * Binds six views of MyAgencyProductActivity and sends taps on the empty and error views to
 * reloadAgencyProduct.
 */
public class MyAgencyProductActivity_ViewBinding implements Unbinder {
  private MyAgencyProductActivity target;

  /**
   * Held here so unbind can remove the click listener, since target.vEmpty is cleared first.
   */
  private View viewEmpty;

  private View viewNetworkError;

  @UiThread
  public MyAgencyProductActivity_ViewBinding(MyAgencyProductActivity target) {
    // Uses the decor view as the search root, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAgencyProductActivity_ViewBinding(final MyAgencyProductActivity target, View source) {
    this.target = target;

    View view;
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.rvAgencyProduct = Utils.findRequiredViewAsType(source, R.id.rv_agency_product, "field 'rvAgencyProduct'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadAgencyProduct'");
    target.vEmpty = view;
    viewEmpty = view;
    // Either tap target calls the same reload method, which shows the loading view and requests
    // the first page again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadAgencyProduct();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadAgencyProduct'");
    target.vNetworkError = view;
    viewNetworkError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadAgencyProduct();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAgencyProductActivity target = this.target;
    // target is nulled on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeLayout = null;
    target.rvAgencyProduct = null;
    target.toolbar = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.vNetworkError = null;

    // Detaching the listeners stops the views from calling into an activity whose fields are now
    // null.
    viewEmpty.setOnClickListener(null);
    viewEmpty = null;
    viewNetworkError.setOnClickListener(null);
    viewNetworkError = null;
  }
}
