/*
 * Connects WalletDepositFragment to its layout: both text fields are looked up as EditText, the
 * apply button calls applyDeposit and the back view calls back. unbind drops the field references
 * and removes both listeners, and a second unbind call throws.
 */
package com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class WalletDepositFragment_ViewBinding implements Unbinder {
  private WalletDepositFragment target;

  /**
   * Neither button is a fragment field, so these references are kept only for removing their
   * listeners in unbind.
   */
  private View applyDepositClickTarget;

  private View backClickTarget;

  @UiThread
  public WalletDepositFragment_ViewBinding(WalletDepositFragment target, View source) {
    this.target = target;

    View view;
    target.etDepositAmount = Utils.findRequiredViewAsType(source, R.id.et_deposit_amount, "field 'etDepositAmount'", EditText.class);
    target.etDepositRemarks = Utils.findRequiredViewAsType(source, R.id.et_deposit_remarks, "field 'etDepositRemarks'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_apply_deposit, "method 'applyDeposit'");
    applyDepositClickTarget = view;
    // The debouncing listener ignores repeat clicks in quick succession, so rapid double taps on
    // apply do not each send a request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyDeposit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'back'");
    backClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletDepositFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind hits the null check and throws.
    this.target = null;

    target.etDepositAmount = null;
    target.etDepositRemarks = null;

    // Removing the listeners stops the views from calling applyDeposit or back on a fragment whose
    // fields are now null.
    applyDepositClickTarget.setOnClickListener(null);
    applyDepositClickTarget = null;
    backClickTarget.setOnClickListener(null);
    backClickTarget = null;
  }
}
