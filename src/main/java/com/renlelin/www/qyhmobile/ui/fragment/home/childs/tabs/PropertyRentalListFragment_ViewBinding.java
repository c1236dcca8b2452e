/*
 * Connects the rental list fragment's layout to its fields and click handlers through ButterKnife.
 * The constructor looks up each required view in the source hierarchy and stores it on the
 * fragment. For each clickable view it also keeps the view here and attaches a debounced listener
 * that calls one fragment method. unbind reverses this: it clears the fragment's view fields and
 * detaches every listener it attached. It can succeed only once per binding.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class PropertyRentalListFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here means the bindings were already
   * released, which is how unbind detects a second call.
   */
  private PropertyRentalListFragment target;

  /**
   * Every view that gets a listener is also kept here, because unbind must detach listeners even
   * from the four filter rows whose views are never stored on the fragment.
   */
  private View vNetworkErrorView;
  private View vEmptyView;
  private View ivSortView;
  private View rlLocationView;
  private View rlTypeView;
  private View rlPriceView;
  private View rlScreenView;

  @UiThread
  public PropertyRentalListFragment_ViewBinding(final PropertyRentalListFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with an exception naming this description if the id is missing from
    // the layout, so a layout change that drops a view fails at bind time rather than showing up
    // later as a null field.
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'errorLoad'");
    target.vNetworkError = view;
    vNetworkErrorView = view;
    // The anonymous listener captures the final target parameter, so the view holds a reference to
    // the fragment until unbind detaches the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.errorLoad();
      }
    });
    // The loading view has no click handler, so only the fragment keeps it and unbind only has to
    // null the field.
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'emptyLoad'");
    target.vEmpty = view;
    vEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.emptyLoad();
      }
    });
    // findRequiredViewAsType also checks the view's class and throws if the layout holds a
    // different widget type under this id.
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'ivPrice'", ImageView.class);
    target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    target.ivScreen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'ivScreen'", ImageView.class);
    // iv_sort is both a field and a click target, so it is looked up once as a plain View, cast
    // for the fragment's ImageView field, and the uncast view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_sort, "field 'ivSort' and method 'sortSelected'");
    target.ivSort = Utils.castView(view, R.id.iv_sort, "field 'ivSort'", ImageView.class);
    ivSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortSelected();
      }
    });
    target.rvPropertyLeasing = Utils.findRequiredViewAsType(source, R.id.rv_property_leasing, "field 'rvPropertyLeasing'", RecyclerView.class);
    // The location, type, price and screen rows are click targets only: the fragment gets no field
    // for them, just the handler call, so the field kept here is the only reference unbind can
    // use.
    view = Utils.findRequiredView(source, R.id.rl_location, "method 'locationSelected'");
    rlLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.locationSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_type, "method 'typeSelected'");
    rlTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.typeSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_price, "method 'priceSelected'");
    rlPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.priceSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_screen, "method 'screenSelected'");
    rlScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.screenSelected();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and then clearing the field means a second unbind finds null and
    // throws instead of running the clean-up twice.
    PropertyRentalListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old view tree be released while the fragment
    // object itself stays alive.
    target.vNetworkError = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.llTab = null;
    target.tvLocation = null;
    target.ivLocation = null;
    target.tvType = null;
    target.ivType = null;
    target.tvPrice = null;
    target.ivPrice = null;
    target.tvScreen = null;
    target.ivScreen = null;
    target.ivSort = null;
    target.rvPropertyLeasing = null;

    // Each listener is detached before its view field is cleared; this drops the anonymous
    // listener and with it the reference to the fragment.
    vNetworkErrorView.setOnClickListener(null);
    vNetworkErrorView = null;
    vEmptyView.setOnClickListener(null);
    vEmptyView = null;
    ivSortView.setOnClickListener(null);
    ivSortView = null;
    rlLocationView.setOnClickListener(null);
    rlLocationView = null;
    rlTypeView.setOnClickListener(null);
    rlTypeView = null;
    rlPriceView.setOnClickListener(null);
    rlPriceView = null;
    rlScreenView.setOnClickListener(null);
    rlScreenView = null;
  }
}
