/*
 * Binds the views of a CreateStateOwnedActivity layout to the activity's fields and wires one
 * button to createPartner(), and unbind() later reverses both. The two-argument constructor finds
 * each view by id inside source. The one-argument constructor uses the activity's window decor
 * view as that source. The button is kept in viewCreatePartner so unbind() can detach its listener
 * after the target's fields are cleared.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

import org.angmarch.views.NiceSpinner;

public class CreateStateOwnedActivity_ViewBinding implements Unbinder {
  private CreateStateOwnedActivity target;

  /**
   * Held only so unbind() can remove the click listener it set on the create button.
   */
  private View viewCreatePartner;

  @UiThread
  public CreateStateOwnedActivity_ViewBinding(CreateStateOwnedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateStateOwnedActivity_ViewBinding(final CreateStateOwnedActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // has another type, so a layout mismatch fails at bind time rather than on first use.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPartnerName = Utils.findRequiredViewAsType(source, R.id.et_partner_name, "field 'etPartnerName'", EditText.class);
    target.nsPartnerType = Utils.findRequiredViewAsType(source, R.id.ns_partner_type, "field 'nsPartnerType'", NiceSpinner.class);
    target.etPartnerRemark = Utils.findRequiredViewAsType(source, R.id.et_partner_remark, "field 'etPartnerRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_create_partner, "method 'createPartner'");
    viewCreatePartner = view;
    // The debouncing listener drops taps that arrive in quick succession, so a double tap does not
    // run createPartner() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createPartner();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateStateOwnedActivity target = this.target;
    // A second unbind() throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.etPartnerName = null;
    target.nsPartnerType = null;
    target.etPartnerRemark = null;

    viewCreatePartner.setOnClickListener(null);
    viewCreatePartner = null;
  }
}
