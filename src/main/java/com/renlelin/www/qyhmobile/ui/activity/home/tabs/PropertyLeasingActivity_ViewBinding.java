/*
 * Connects a PropertyLeasingActivity to its layout. The constructor looks up each required view by
 * id and stores it in the activity's fields. It also gives the clickable views listeners that
 * forward taps to the activity's handler methods, and keeps its own reference to each of those
 * views. unbind() undoes this: it clears the activity's view fields and detaches every stored
 * listener. Binding needs the activity's content view to be in place first, because lookups search
 * the window's decor view, and unbind() can succeed only once per binding.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.ui.widgets.VSwipeToRefresh;
import com.google.android.material.appbar.AppBarLayout;

public class PropertyLeasingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); a null value here marks the binding as already cleared, which is how a
   * second unbind() is detected.
   */
  private PropertyLeasingActivity target;

  /**
   * Views that carry listeners are kept in these private fields, apart from the activity's own
   * fields, so unbind() can detach every listener, including the one on the back button, which has
   * no activity field.
   */
  private View networkErrorView;

  private View emptyView;

  private View sortView;

  private View locationInfoView;

  private View priceInfoView;

  private View typeInfoView;

  private View backView;

  private View propertyLeasingSecondView;

  private View locationView;

  private View typeView;

  private View screenView;

  private View priceView;

  @UiThread
  public PropertyLeasingActivity_ViewBinding(PropertyLeasingActivity target) {
    // Uses the decor view as the search root, so every id looked up below must exist somewhere in
    // the window's view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyLeasingActivity_ViewBinding(final PropertyLeasingActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the untyped View that receives the listener and is
    // stored for unbinding, whether or not a typed field is also assigned.
    View view;
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    // findRequiredView throws IllegalStateException if the id is absent, and the message includes
    // the quoted description. A layout missing any of these ids therefore fails here, at bind
    // time, and not later through a null field.
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'errorLoad'");
    target.vNetworkError = view;
    networkErrorView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a fast double tap
    // on the error view calls errorLoad() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.errorLoad();
      }
    });
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'emptyLoad'");
    target.vEmpty = view;
    emptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.emptyLoad();
      }
    });
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.rvIcon = Utils.findRequiredViewAsType(source, R.id.rv_icon, "field 'rvIcon'", RecyclerView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", RelativeLayout.class);
    target.mainLine = Utils.findRequiredView(source, R.id.main_line, "field 'mainLine'");
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'ivPrice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_sort, "field 'ivSort' and method 'sortSelected'");
    // castView checks that the found view is an ImageView and throws IllegalStateException if not.
    // The listener and sortView still hold the untyped view.
    target.ivSort = Utils.castView(view, R.id.iv_sort, "field 'ivSort'", ImageView.class);
    sortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sortSelected();
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    target.ivScreen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'ivScreen'", ImageView.class);
    target.rvPropertyLeasing = Utils.findRequiredViewAsType(source, R.id.rv_property_leasing, "field 'rvPropertyLeasing'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", VSwipeToRefresh.class);
    view = Utils.findRequiredView(source, R.id.tv_location_info, "field 'tvLocationInfo' and method 'locationInfo'");
    // Same pattern as the sort icon: the view is found once, and the one object is cast for the
    // field and stored untyped for listener cleanup.
    target.tvLocationInfo = Utils.castView(view, R.id.tv_location_info, "field 'tvLocationInfo'", TextView.class);
    locationInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.locationInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price_info, "field 'tvPriceInfo' and method 'priceInfo'");
    target.tvPriceInfo = Utils.castView(view, R.id.tv_price_info, "field 'tvPriceInfo'", TextView.class);
    priceInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.priceInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_info, "field 'tvTypeInfo' and method 'typeInfo'");
    target.tvTypeInfo = Utils.castView(view, R.id.tv_type_info, "field 'tvTypeInfo'", TextView.class);
    typeInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.typeInfo();
      }
    });
    // The back button is bound for its click handler only, so backView is the binding's only
    // reference to it, and unbind() needs that reference to remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_property_leasing_second, "method 'propertyLeasingSecond'");
    propertyLeasingSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.propertyLeasingSecond();
      }
    });
    // The location, type, price and screen rows receive click handlers but no activity fields;
    // only this binding keeps them.
    view = Utils.findRequiredView(source, R.id.rl_location, "method 'locationSelected'");
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.locationSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_type, "method 'typeSelected'");
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.typeSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_price, "method 'priceSelected'");
    priceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.priceSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_screen, "method 'screenSelected'");
    screenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.screenSelected();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before nulling the field, so the clears below still reach the
    // activity while the field already signals "unbound".
    PropertyLeasingActivity target = this.target;
    // Calling unbind() twice throws instead of quietly doing nothing, because the second call
    // finds target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears only the view fields the constructor assigned; the activity's handler methods remain
    // but are unreachable once the listeners below are removed.
    target.rlRoot = null;
    target.appBar = null;
    target.vNetworkError = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.llTab = null;
    target.rvIcon = null;
    target.parentLayout = null;
    target.mainLine = null;
    target.tvLocation = null;
    target.ivLocation = null;
    target.tvPrice = null;
    target.ivPrice = null;
    target.ivSort = null;
    target.tvType = null;
    target.ivType = null;
    target.tvScreen = null;
    target.ivScreen = null;
    target.rvPropertyLeasing = null;
    target.mSwipeLayout = null;
    target.tvLocationInfo = null;
    target.tvPriceInfo = null;
    target.tvTypeInfo = null;

    // Each listener is an anonymous class that captures target, so it is detached before its view
    // reference is dropped. These references are all non-null here because the constructor
    // assigned every one of them or threw.
    networkErrorView.setOnClickListener(null);
    networkErrorView = null;
    emptyView.setOnClickListener(null);
    emptyView = null;
    sortView.setOnClickListener(null);
    sortView = null;
    locationInfoView.setOnClickListener(null);
    locationInfoView = null;
    priceInfoView.setOnClickListener(null);
    priceInfoView = null;
    typeInfoView.setOnClickListener(null);
    typeInfoView = null;
    backView.setOnClickListener(null);
    backView = null;
    propertyLeasingSecondView.setOnClickListener(null);
    propertyLeasingSecondView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    typeView.setOnClickListener(null);
    typeView = null;
    priceView.setOnClickListener(null);
    priceView = null;
    screenView.setOnClickListener(null);
    screenView = null;
  }
}
