/*
 * Binds the views of SendProductActivity's layout to its fields and wires their clicks, as a
 * ButterKnife Unbinder. The constructor looks up each view by id under the source view, fails if
 * one is absent, and assigns the activity's fields. Tapping either the empty view or the
 * network-error view calls reloadProductSend. Those two views are also kept here so unbind can
 * detach their listeners after clearing the activity's fields.
 */
package com.renlelin.www.qyhmobile.ui.activity.person.tabs;

import android.view.View;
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

public class SendProductActivity_ViewBinding implements Unbinder {
  private SendProductActivity activity;
  /**
   * Held only so unbind can remove the click listener, because the activity's own field is nulled
   * before that step.
   */
  private View emptyView;
  private View networkErrorView;

  @UiThread
  public SendProductActivity_ViewBinding(SendProductActivity activity) {
    // With no explicit root, lookups search the window's whole decor view, so the layout must
    // already be set when this runs.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SendProductActivity_ViewBinding(SendProductActivity activity, View source) {
    this.activity = activity;
    View view;
    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    activity.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    activity.rvSendProduct = Utils.findRequiredViewAsType(source, R.id.rv_send_product, "field 'rvSendProduct'", RecyclerView.class);
    activity.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    // Required lookup: a missing id throws with this description instead of leaving the field
    // null.
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadProductSend'");
    activity.vEmpty = view;
    emptyView = view;
    // The debouncing listener drops rapid repeat taps, so a quick burst of taps triggers one
    // reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.reloadProductSend();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadProductSend'");
    activity.vNetworkError = view;
    networkErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.reloadProductSend();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendProductActivity activity = this.activity;
    // A second call to unbind throws, because the first call cleared the activity reference.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.tvTitle = null;
    activity.toolbar = null;
    activity.mSwipeLayout = null;
    activity.rvSendProduct = null;
    activity.vLoading = null;
    activity.vEmpty = null;
    activity.vNetworkError = null;

    emptyView.setOnClickListener(null);
    emptyView = null;

    networkErrorView.setOnClickListener(null);
    networkErrorView = null;
  }
}
