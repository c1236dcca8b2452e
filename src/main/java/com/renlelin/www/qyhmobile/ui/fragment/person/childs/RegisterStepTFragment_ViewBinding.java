/*
 * Connects RegisterStepTFragment to its layout. The constructor fills seven view fields by id and
 * wires the back arrow and confirm button to ivBack and nextStep. unbind clears those fields and
 * listeners and may run only once.
 */
package com.renlelin.www.qyhmobile.ui.fragment.person.childs;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class RegisterStepTFragment_ViewBinding implements Unbinder {
  private RegisterStepTFragment target;

  private View viewBack;

  private View viewConfirm;

  @UiThread
  public RegisterStepTFragment_ViewBinding(final RegisterStepTFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if its id is missing from the layout or the view has
    // another type.
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUserName'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etDuty = Utils.findRequiredViewAsType(source, R.id.et_duty, "field 'etDuty'", EditText.class);
    target.etCompanyPhone = Utils.findRequiredViewAsType(source, R.id.et_company_phone, "field 'etCompanyPhone'", EditText.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
    // The TextView with id tv_error_note goes into the field named etErrorNote.
    target.etErrorNote = Utils.findRequiredViewAsType(source, R.id.tv_error_note, "field 'etErrorNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBack'");
    viewBack = view;
    // A quick repeat tap that comes before the first click has been handled is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'nextStep'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextStep();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterStepTFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserName = null;
    target.etEmail = null;
    target.etCompanyName = null;
    target.etDuty = null;
    target.etCompanyPhone = null;
    target.etIdcard = null;
    target.etErrorNote = null;

    // The listeners are detached so the stored views no longer hold the fragment.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
