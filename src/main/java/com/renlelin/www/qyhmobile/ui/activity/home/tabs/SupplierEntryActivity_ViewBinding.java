/*
 * Looks up each view that SupplierEntryActivity needs in a root view, stores it in the activity's
 * fields and attaches click handlers that call the activity's methods. The constructor does all
 * the binding, and unbind() undoes it. unbind() nulls the activity's fields and detaches every
 * listener this class attached. The network-error view and the empty view both call
 * reloadSupplierEntry. The empty view is only a click target and is not stored in a field of the
 * activity.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class SupplierEntryActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(). Null here means unbind() has already run, and
   * that is how a second call is detected.
   */
  private SupplierEntryActivity target;

  /**
   * The six views that got click listeners are kept here so unbind() can remove those listeners.
   * Views bound only to fields don't need this, because nulling the activity's field is enough for
   * them.
   */
  private View viewNetworkError;

  private View viewIndustry;

  private View viewAddressArea;

  private View viewPhoneHide;

  private View viewSubscript;

  private View viewEmpty;

  @UiThread
  public SupplierEntryActivity_ViewBinding(SupplierEntryActivity target) {
    // With no root given, lookups search the window's decor view, so any view in the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplierEntryActivity_ViewBinding(final SupplierEntryActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method that depend on it, so the error message says what failed to bind.
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadSupplierEntry'");
    target.vNetworkError = view;
    viewNetworkError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadSupplierEntry();
      }
    });
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    view = Utils.findRequiredView(source, R.id.tv_industry, "field 'tvIndustry' and method 'industry'");
    // The view is looked up first as a plain View so it can take a click listener, then cast to
    // TextView for the field. castView throws if the layout puts a different widget type under
    // this id.
    target.tvIndustry = Utils.castView(view, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    viewIndustry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.industry();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_area, "field 'tvAddressArea' and method 'addressArea'");
    target.tvAddressArea = Utils.castView(view, R.id.tv_address_area, "field 'tvAddressArea'", TextView.class);
    viewAddressArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addressArea();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_hide, "field 'tvPhoneHide' and method 'phoneHide'");
    target.tvPhoneHide = Utils.castView(view, R.id.tv_phone_hide, "field 'tvPhoneHide'", TextView.class);
    viewPhoneHide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phoneHide();
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etMainBusiness = Utils.findRequiredViewAsType(source, R.id.et_main_business, "field 'etMainBusiness'", EditText.class);
    target.etCompanyRecommend = Utils.findRequiredViewAsType(source, R.id.et_company_recommend, "field 'etCompanyRecommend'", EditText.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.ivAlready = Utils.findRequiredViewAsType(source, R.id.iv_already, "field 'ivAlready'", ImageView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_subscript, "field 'btSubscript' and method 'subscriptionSupplier'");
    target.btSubscript = Utils.castView(view, R.id.bt_subscript, "field 'btSubscript'", Button.class);
    viewSubscript = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subscriptionSupplier();
      }
    });
    // The click handler does the same reload as the network-error view, so both the empty state
    // and the error state retry the same load.
    view = Utils.findRequiredView(source, R.id.v_empty, "method 'reloadSupplierEntry'");
    viewEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadSupplierEntry();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierEntryActivity target = this.target;
    // Calling unbind() a second time fails fast here instead of acting on fields that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.vNetworkError = null;
    target.vLoading = null;
    target.tvIndustry = null;
    target.tvAddressArea = null;
    target.tvPhoneHide = null;
    target.tvPhone = null;
    target.etUserName = null;
    target.etTitle = null;
    target.etMainBusiness = null;
    target.etCompanyRecommend = null;
    target.etCompanyName = null;
    target.ivAlready = null;
    target.tvNote = null;
    target.btSubscript = null;

    // The anonymous listeners capture the activity. Detaching them means views that outlive the
    // binding no longer keep the activity reachable or call into it.
    viewNetworkError.setOnClickListener(null);
    viewNetworkError = null;
    viewIndustry.setOnClickListener(null);
    viewIndustry = null;
    viewAddressArea.setOnClickListener(null);
    viewAddressArea = null;
    viewPhoneHide.setOnClickListener(null);
    viewPhoneHide = null;
    viewSubscript.setOnClickListener(null);
    viewSubscript = null;
    viewEmpty.setOnClickListener(null);
    viewEmpty = null;
  }
}
