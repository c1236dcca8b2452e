/*
 * Connects the subscription manager activity's annotated fields and click methods to views in its
 * layout, and undoes that on unbind. The constructor looks up each required view by id, stores it
 * on the target, and wraps click handlers in a debouncing listener. It keeps its own references to
 * the three clickable views so that unbind can detach their listeners. unbind clears the target's
 * fields and those listeners, and it may run only once.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class TenderingSubscriptionManagerActivity_ViewBinding implements Unbinder {
  private TenderingSubscriptionManagerActivity target;

  private View subscriptionHelpView;
  private View addSubscriptionView;
  private View addSubscriptionEmptyView;

  @UiThread
  public TenderingSubscriptionManagerActivity_ViewBinding(TenderingSubscriptionManagerActivity target) {
    // With no root given, lookups start from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TenderingSubscriptionManagerActivity_ViewBinding(TenderingSubscriptionManagerActivity target, View source) {
    this.target = target;

    // A required lookup throws when the id is absent from the layout, naming the field in the
    // message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vNetworkError = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError'");
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    target.vTenderingEmpty = Utils.findRequiredView(source, R.id.v_tendering_empty, "field 'vTenderingEmpty'");
    target.rvTenderingSubscriptionManager = Utils.findRequiredViewAsType(source, R.id.rv_tendering_subscription_manager, "field 'rvTenderingSubscriptionManager'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_help, "method 'subscriptionManagerHelp'");
    subscriptionHelpView = view;
    // The debouncing listener ignores repeat clicks until the main thread has moved on, so a fast
    // double tap opens the help screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subscriptionManagerHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_add_subscription, "method 'addSubscription'");
    addSubscriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addSubscription();
      }
    });
    // Both add buttons call the same addSubscription method.
    view = Utils.findRequiredView(source, R.id.bt_add_subscription_empty, "method 'addSubscription'");
    addSubscriptionEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addSubscription();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TenderingSubscriptionManagerActivity target = this.target;
    // A second unbind throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.vNetworkError = null;
    target.vLoading = null;
    target.vTenderingEmpty = null;
    target.rvTenderingSubscriptionManager = null;

    // Detaching the listeners drops their references to the activity.
    subscriptionHelpView.setOnClickListener(null);
    subscriptionHelpView = null;
    addSubscriptionView.setOnClickListener(null);
    addSubscriptionView = null;
    addSubscriptionEmptyView.setOnClickListener(null);
    addSubscriptionEmptyView = null;
  }
}
