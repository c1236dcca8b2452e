/*
 * Connects LoginActivity's view fields to the views in its layout and routes taps on eight views
 * to the activity's handler methods. The constructor looks up each view by id and assigns it to a
 * field. Where a view is also clickable, the constructor keeps it in a private field and sets a
 * debouncing listener on it. unbind reverses all of this once: it clears the fields and removes
 * the listeners. A second call to unbind throws.
 */
package com.renlelin.www.qyhmobile.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class LoginActivity_ViewBinding implements Unbinder {

  /**
   * Set in the constructor and cleared first thing in unbind. A null value marks the binding as
   * already released.
   */
  private LoginActivity target;
  /**
   * The view fields below keep each clickable view so that unbind can remove its listener,
   * including the views the activity holds no field for.
   */
  private View viewGetSmscode;
  private View viewLoginType;
  private View viewWxLogin;
  private View viewLogin;
  private View viewForgetPwd;
  private View viewHelp;
  private View viewRegisterUser;
  private View viewShowPwd;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so any view id in the activity's layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // the wrong type. The quoted text names the field in that message.
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUserName'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    target.ivShowPWD = Utils.findRequiredViewAsType(source, R.id.iv_showpwd, "field 'ivShowPWD'", ImageView.class);
    // This view is both a field and a click target, so it is found once, cast for the field, and
    // kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_get_smscode, "field 'tvGetSmsCode' and method 'getSmsCode'");
    target.tvGetSmsCode = Utils.castView(view, R.id.tv_get_smscode, "field 'tvGetSmsCode'", TextView.class);
    viewGetSmscode = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has gone round once,
    // so a double tap reaches getSmsCode only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getSmsCode();
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.rlAccountLogin = Utils.findRequiredViewAsType(source, R.id.rl_account_login, "field 'rlAccountLogin'", RelativeLayout.class);
    target.rlSmsLogin = Utils.findRequiredViewAsType(source, R.id.rl_sms_login, "field 'rlSmsLogin'", RelativeLayout.class);
    target.tvErrorNote = Utils.findRequiredViewAsType(source, R.id.tv_error_note, "field 'tvErrorNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login_type, "field 'tvLoginType' and method 'smsLoginType'");
    target.tvLoginType = Utils.castView(view, R.id.tv_login_type, "field 'tvLoginType'", TextView.class);
    viewLoginType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.smsLoginType();
      }
    });
    // From here on, the views are only click targets. The activity holds no field for them, so
    // only this binding keeps a reference to each one.
    view = Utils.findRequiredView(source, R.id.ll_wx_login, "method 'wxLogin'");
    viewWxLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.wxLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_login, "method 'userLogin'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.userLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'forgetPwd'");
    viewForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.forgetPwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help, "method 'helpLogin'");
    viewHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.helpLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_user, "method 'registerUser'");
    viewRegisterUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.registerUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_showpwd, "method 'showPWD'");
    viewShowPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showPWD();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Calling unbind a second time fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserName = null;
    target.etPassword = null;
    target.etSmsCode = null;
    target.ivShowPWD = null;
    target.tvGetSmsCode = null;
    target.llContent = null;
    target.rlAccountLogin = null;
    target.rlSmsLogin = null;
    target.tvErrorNote = null;
    target.tvLoginType = null;

    // Removing each listener drops the anonymous class's reference to the activity, so the views
    // no longer keep it reachable.
    viewGetSmscode.setOnClickListener(null);
    viewGetSmscode = null;
    viewLoginType.setOnClickListener(null);
    viewLoginType = null;
    viewWxLogin.setOnClickListener(null);
    viewWxLogin = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewForgetPwd.setOnClickListener(null);
    viewForgetPwd = null;
    viewHelp.setOnClickListener(null);
    viewHelp = null;
    viewRegisterUser.setOnClickListener(null);
    viewRegisterUser = null;
    viewShowPwd.setOnClickListener(null);
    viewShowPwd = null;
  }
}
