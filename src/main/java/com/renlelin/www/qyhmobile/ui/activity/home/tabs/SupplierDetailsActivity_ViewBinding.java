/*
 * Connects SupplierDetailsActivity's twelve view fields to views found under a root view and sends
 * debounced taps on the contact button to nowContact. unbind nulls those fields and removes that
 * one listener; a second call throws.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class SupplierDetailsActivity_ViewBinding implements Unbinder {
  private SupplierDetailsActivity target;

  /**
   * Contact button reference kept so unbind can remove its listener after the target's fields are
   * nulled.
   */
  private View viewContact;

  @UiThread
  public SupplierDetailsActivity_ViewBinding(SupplierDetailsActivity target) {
    // Searches the decor view, so the content layout must already be set or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplierDetailsActivity_ViewBinding(final SupplierDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The error and loading views get no click handler here, so tapping them does nothing.
    target.vNetworkError = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError'");
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvBusinessType = Utils.findRequiredViewAsType(source, R.id.tv_business_type, "field 'tvBusinessType'", TextView.class);
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tvCompanyAddress'", TextView.class);
    target.tvMainBusiness = Utils.findRequiredViewAsType(source, R.id.tv_main_business, "field 'tvMainBusiness'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDuty = Utils.findRequiredViewAsType(source, R.id.tv_duty, "field 'tvDuty'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // Fetched as View for the listener, then cast to Button for the field; a wrong type or a
    // missing id throws.
    view = Utils.findRequiredView(source, R.id.bt_contact, "field 'btContact' and method 'nowContact'");
    target.btContact = Utils.castView(view, R.id.bt_contact, "field 'btContact'", Button.class);
    viewContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nowContact();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierDetailsActivity target = this.target;
    // Makes unbind single-use by rejecting a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.vNetworkError = null;
    target.vLoading = null;
    target.tvCompanyName = null;
    target.tvBusinessType = null;
    target.tvCompanyAddress = null;
    target.tvMainBusiness = null;
    target.tvDesc = null;
    target.tvName = null;
    target.tvDuty = null;
    target.tvPhone = null;
    target.btContact = null;

    // Detaching the listener drops the anonymous listener, which captures the activity.
    viewContact.setOnClickListener(null);
    viewContact = null;
  }
}
