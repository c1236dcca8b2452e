/*
 * Connects TenderNoticeSubscriptionListActivity to its layout. The constructor looks up each view
 * by id, stores it in the activity's fields, and wires five clickable views to activity methods.
 * It keeps its own reference to each clicked view so unbind can detach that listener later. unbind
 * then clears the activity's fields and those listeners; it may run only once per binding, after
 * which the activity's view fields are null.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class TenderNoticeSubscriptionListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here marks the binding as already
   * released.
   */
  private TenderNoticeSubscriptionListActivity target;

  /**
   * Each of these private view references exists only so unbind can remove the listener installed
   * on it.
   */
  private View tvSearchView;

  private View networkErrorView;

  private View emptyView;

  private View clearSearchView;

  private View updateSubscriptView;

  @UiThread
  public TenderNoticeSubscriptionListActivity_ViewBinding(
      TenderNoticeSubscriptionListActivity target) {
    // Searches the activity's whole window, starting from the decor view, so every id below must
    // exist in the inflated content or construction fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TenderNoticeSubscriptionListActivity_ViewBinding(
      final TenderNoticeSubscriptionListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error; castView likewise fails if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'searchHistory'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap does
    // not start searchHistory twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchHistory();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The network-error and empty overlays both call reloadTenderNotice when tapped, so both
    // states share the same retry action.
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadTenderNotice'");
    target.vNetworkError = view;
    networkErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadTenderNotice();
      }
    });
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadTenderNotice'");
    target.vEmpty = view;
    emptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadTenderNotice();
      }
    });
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.rvTenderingList = Utils.findRequiredViewAsType(source, R.id.rv_tendering_list, "field 'rvTenderingList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_search, "field 'ivClearSearch' and method 'clearSearch'");
    target.ivClearSearch = Utils.castView(view, R.id.iv_clear_search, "field 'ivClearSearch'", ImageView.class);
    clearSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearSearch();
      }
    });
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    // This button has no field on the activity; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.bt_update_subscript, "method 'updateSubscript'");
    updateSubscriptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateSubscript();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TenderNoticeSubscriptionListActivity target = this.target;
    // A second unbind call lands here and throws rather than silently succeeding.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvSearch = null;
    target.toolbar = null;
    target.vNetworkError = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.mSwipeLayout = null;
    target.rvTenderingList = null;
    target.ivClearSearch = null;
    target.tvIndustry = null;
    target.tvCompany = null;

    // Listeners are removed before the references are dropped; otherwise the views would keep the
    // anonymous listeners and, through their captured target, the activity.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    networkErrorView.setOnClickListener(null);
    networkErrorView = null;
    emptyView.setOnClickListener(null);
    emptyView = null;
    clearSearchView.setOnClickListener(null);
    clearSearchView = null;
    updateSubscriptView.setOnClickListener(null);
    updateSubscriptView = null;
  }
}
