/*
 * Looks up the activity's views by id and attaches click handlers: the network-error and empty
 * views call reload, and the clear icon calls clearSearch, each through a
 * DebouncingOnClickListener. The required-view lookups throw when a view is missing, and the
 * description strings are used in that error. The clickable views are also kept in this object's
 * own fields so that unbind can detach their listeners after the activity fields are nulled.
 */
package com.renlelin.www.qyhmobile.ui.activity.need.tabs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class InvestmentEnterpriseListActivity_ViewBinding implements Unbinder {
  private InvestmentEnterpriseListActivity target;

  private View clearSearchView;

  private View emptyView;

  private View networkErrorView;

  @UiThread
  public InvestmentEnterpriseListActivity_ViewBinding(InvestmentEnterpriseListActivity target) {
    // With no explicit source, lookups search the window's decor view, so setContentView must have
    // run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvestmentEnterpriseListActivity_ViewBinding(final InvestmentEnterpriseListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reload'");
    target.vNetworkError = view;
    networkErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reload();
      }
    });
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reload'");
    target.vEmpty = view;
    emptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reload();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_search, "field 'ivClearSearch' and method 'clearSearch'");
    // castView checks that the view found is an ImageView before it is stored.
    target.ivClearSearch = Utils.castView(view, R.id.iv_clear_search, "field 'ivClearSearch'", ImageView.class);
    clearSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearSearch();
      }
    });
    target.rvCentral = Utils.findRequiredViewAsType(source, R.id.rv_central, "field 'rvCentral'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvestmentEnterpriseListActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vNetworkError = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.toolbar = null;
    target.etSearch = null;
    target.ivClearSearch = null;
    target.rvCentral = null;

    // Listeners are removed through the views stored here, because the target's fields were nulled
    // just above.
    networkErrorView.setOnClickListener(null);
    networkErrorView = null;
    emptyView.setOnClickListener(null);
    emptyView = null;
    clearSearchView.setOnClickListener(null);
    clearSearchView = null;
  }
}
