/*
 * Connects ForgetPwdFragment to its inflated layout. It finds each required view, stores it in the
 * fragment's fields, and attaches a debouncing click listener for each of the five click handlers.
 * The tv_get_smscode and iv_showpwd views serve as both a field and a click target. unbind undoes
 * all of this once; a second call throws.
 */
package com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class ForgetPwdFragment_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind, and this is how a repeat unbind is detected.
   */
  private ForgetPwdFragment target;

  /**
   * Each clickable view is kept here so unbind can remove its listener, including the views that
   * have no field in the fragment.
   */
  private View viewGetSmsCode;

  private View viewShowPwd;

  private View viewBack;

  private View viewRegisterUser;

  private View viewConfirm;

  @UiThread
  public ForgetPwdFragment_ViewBinding(final ForgetPwdFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type, so layout and fields must match.
    target.etUserNale = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUserNale'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.tvErrorNote = Utils.findRequiredViewAsType(source, R.id.tv_error_note, "field 'tvErrorNote'", TextView.class);
    // Found once, then used both as a field and as a click target. The description string names
    // both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_get_smscode, "field 'tvGetSmsCode' and method 'getSmsCode'");
    target.tvGetSmsCode = Utils.castView(view, R.id.tv_get_smscode, "field 'tvGetSmsCode'", TextView.class);
    viewGetSmsCode = view;
    // The anonymous listener captures target, so unbind must clear it to release the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getSmsCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_showpwd, "field 'ivShowPWD' and method 'showPWd'");
    target.ivShowPWD = Utils.castView(view, R.id.iv_showpwd, "field 'ivShowPWD'", ImageView.class);
    viewShowPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPWd();
      }
    });
    // Bound only for its click, so the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_register_user, "method 'registerUser'");
    viewRegisterUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'confirmForgetPwd'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmForgetPwd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdFragment target = this.target;
    // Fails loudly on a second unbind rather than dereferencing views that have already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's view fields so it does not keep the old view tree alive after unbind.
    target.etUserNale = null;
    target.etSmsCode = null;
    target.etPassword = null;
    target.tvErrorNote = null;
    target.tvGetSmsCode = null;
    target.ivShowPWD = null;

    // Removing each listener drops the listener's reference back to the fragment.
    viewGetSmsCode.setOnClickListener(null);
    viewGetSmsCode = null;
    viewShowPwd.setOnClickListener(null);
    viewShowPwd = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRegisterUser.setOnClickListener(null);
    viewRegisterUser = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
