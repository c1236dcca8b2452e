/*
 * Looks up the views of a HistoryInvestmentListActivity under a root view, stores them in the
 * activity's fields and attaches click listeners that call back into the activity; unbind later
 * undoes both steps. The one-argument constructor uses the window's decor view as that root. Views
 * that carry a listener are also held in this object's own fields, so unbind can still detach
 * their listeners after the activity's fields are nulled. A second unbind call fails, because the
 * first one clears target.
 */
package com.renlelin.www.qyhmobile.ui.activity.central;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class HistoryInvestmentListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here means the bindings were already released.
   */
  private HistoryInvestmentListActivity target;

  private View vNetworkError;

  private View vEmpty;

  private View ivClearSearch;

  /**
   * Kept only here: the back button has a click handler but no matching activity field.
   */
  private View ivBack;

  @UiThread
  public HistoryInvestmentListActivity_ViewBinding(HistoryInvestmentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryInvestmentListActivity_ViewBinding(final HistoryInvestmentListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source, so a layout missing any of
    // these views fails at bind time instead of leaving a null field.
    target.rvHistoryInvestmentList = Utils.findRequiredViewAsType(source, R.id.rv_history_investment_list, "field 'rvHistoryInvestmentList'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    // The network-error view and the empty view both route to reloadHistoryInvestment, so tapping
    // either one retries the load.
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadHistoryInvestment'");
    target.vNetworkError = view;
    vNetworkError = view;
    // The debouncing listener drops a repeat tap that arrives before clicks are re-enabled, so one
    // tap starts one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadHistoryInvestment();
      }
    });
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadHistoryInvestment'");
    target.vEmpty = view;
    vEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadHistoryInvestment();
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_search, "field 'ivClearSearch' and method 'clearSearch'");
    // The lookup yields a plain View; castView checks that it is an ImageView for the activity
    // field, while the untyped view is kept here for unbinding.
    target.ivClearSearch = Utils.castView(view, R.id.iv_clear_search, "field 'ivClearSearch'", ImageView.class);
    ivClearSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'BackClick'");
    ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryInvestmentListActivity target = this.target;
    // Guards against unbinding twice: target is nulled right after this check, so a later call
    // always reaches the throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHistoryInvestmentList = null;
    target.mSwipeLayout = null;
    target.vNetworkError = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.etSearch = null;
    target.ivClearSearch = null;

    // Listeners are removed through the locally held views, since the activity's fields were just
    // set to null.
    vNetworkError.setOnClickListener(null);
    vNetworkError = null;
    vEmpty.setOnClickListener(null);
    vEmpty = null;
    ivClearSearch.setOnClickListener(null);
    ivClearSearch = null;
    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
