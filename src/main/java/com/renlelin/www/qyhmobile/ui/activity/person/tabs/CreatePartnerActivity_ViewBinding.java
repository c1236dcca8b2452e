/*
 * Connects CreatePartnerActivity's annotated fields and click handler to its layout views, and
 * undoes that link on unbind. The constructor looks up each view by id under the given root, which
 * is the window's decor view by default. It assigns each view to the activity's field and wires
 * the create button to createPartner. unbind clears the same fields and removes that listener.
 */
package com.renlelin.www.qyhmobile.ui.activity.person.tabs;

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

public class CreatePartnerActivity_ViewBinding implements Unbinder {
  private CreatePartnerActivity target;

  /**
   * Kept only so that unbind can detach the button's click listener.
   */
  private View createPartnerButton;

  @UiThread
  public CreatePartnerActivity_ViewBinding(CreatePartnerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatePartnerActivity_ViewBinding(final CreatePartnerActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the id is missing or the view has a different type, and the description
    // string names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPartnerName = Utils.findRequiredViewAsType(source, R.id.et_partner_name, "field 'etPartnerName'", EditText.class);
    target.nsPartnerType = Utils.findRequiredViewAsType(source, R.id.ns_partner_type, "field 'nsPartnerType'", NiceSpinner.class);
    target.etPartnerRemark = Utils.findRequiredViewAsType(source, R.id.et_partner_remark, "field 'etPartnerRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_create_partner, "method 'createPartner'");
    createPartnerButton = view;
    // The debouncing listener drops taps that arrive in quick succession, so a burst of clicks
    // calls createPartner once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.createPartner();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatePartnerActivity target = this.target;
    // target is set to null on the first call, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.etPartnerName = null;
    target.nsPartnerType = null;
    target.etPartnerRemark = null;

    createPartnerButton.setOnClickListener(null);
    createPartnerButton = null;
  }
}
