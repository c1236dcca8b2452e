/*
 * Binds the activity's views and click handlers. It looks up each id under a root view, assigns
 * the activity's fields and wraps each handler in a debouncing click listener. The five clickable
 * views are also kept here, so unbind can detach their listeners and null every bound field.
 * Bindings are made once in the constructor, and unbind may run only once afterwards.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public class TenderingListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses the null value to detect a second call.
   */
  private TenderingListActivity target;

  /**
   * This and the next four view fields exist only so unbind can remove the click listeners.
   */
  private View viewSubscriptionHelp;

  private View viewSubscript;

  private View viewSearch;

  private View viewClearSearch;

  private View viewNetworkError;

  @UiThread
  public TenderingListActivity_ViewBinding(TenderingListActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TenderingListActivity_ViewBinding(final TenderingListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails at once with an error that names the field and method from this
    // description.
    view = Utils.findRequiredView(source, R.id.rl_subscription_help, "field 'rlSubscriptionHelp' and method 'subscriptionHelp'");
    // castView checks that the found view is of the field's declared type before assigning it.
    target.rlSubscriptionHelp = Utils.castView(view, R.id.rl_subscription_help, "field 'rlSubscriptionHelp'", RelativeLayout.class);
    viewSubscriptionHelp = view;
    // The debouncing wrapper suppresses rapid repeated clicks before it forwards to the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.subscriptionHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_subscript, "field 'btSubscript' and method 'subscriptManager'");
    target.btSubscript = Utils.castView(view, R.id.bt_subscript, "field 'btSubscript'", Button.class);
    viewSubscript = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.subscriptManager();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'searchHistory'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_search, "field 'ivClearSearch' and method 'clearSearch'");
    target.ivClearSearch = Utils.castView(view, R.id.iv_clear_search, "field 'ivClearSearch'", ImageView.class);
    viewClearSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearSearch();
      }
    });
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.rvTenderingList = Utils.findRequiredViewAsType(source, R.id.rv_tendering_list, "field 'rvTenderingList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadTendering'");
    // Assigned without a cast because the field is declared as a plain View.
    target.vNetworkError = view;
    viewNetworkError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadTendering();
      }
    });
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    target.tvNewNumber = Utils.findRequiredViewAsType(source, R.id.tv_new_number, "field 'tvNewNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TenderingListActivity target = this.target;
    // A second unbind throws instead of failing on the fields already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to its views.
    target.rlSubscriptionHelp = null;
    target.btSubscript = null;
    target.toolbar = null;
    target.tvSearch = null;
    target.ivClearSearch = null;
    target.mSwipeLayout = null;
    target.rvTenderingList = null;
    target.vNetworkError = null;
    target.vLoading = null;
    target.tvNewNumber = null;

    // Each anonymous listener references the activity, so clearing them drops that link from the
    // views.
    viewSubscriptionHelp.setOnClickListener(null);
    viewSubscriptionHelp = null;
    viewSubscript.setOnClickListener(null);
    viewSubscript = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewClearSearch.setOnClickListener(null);
    viewClearSearch = null;
    viewNetworkError.setOnClickListener(null);
    viewNetworkError = null;
  }
}
