/*
 * Connects RegisterFragment to its layout. The constructor looks up each required view by id,
 * writes it into the fragment's fields, and attaches click listeners that call the fragment's
 * handler methods, and unbind undoes all of this. Views that serve only as click targets are kept
 * here so their listeners can be removed later. The layout must contain every id, and unbind may
 * run only once per binding.
 */
package com.renlelin.www.qyhmobile.ui.fragment.person.childs;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  private View viewGetSmsCode;

  private View viewShowPwd;

  private View viewBack;

  private View viewConfirmQyh;

  private View viewConfirm;

  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type. A missing view therefore shows up at bind time rather than at first use.
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUserName'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    // A single lookup serves both the field and the click handler, and castView then checks its
    // type.
    view = Utils.findRequiredView(source, R.id.tv_get_smscode, "field 'tvGetSmsCode' and method 'getSmsCode'");
    target.tvGetSmsCode = Utils.castView(view, R.id.tv_get_smscode, "field 'tvGetSmsCode'", TextView.class);
    viewGetSmsCode = view;
    // DebouncingOnClickListener ignores a second tap that comes before the first one's click has
    // been fully handled, so a quick double tap calls getSmsCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getSmsCode();
      }
    });
    target.cbAgreenProtocl = Utils.findRequiredViewAsType(source, R.id.cb_agreen_protocl, "field 'cbAgreenProtocl'", CheckBox.class);
    target.tvErrorNote = Utils.findRequiredViewAsType(source, R.id.tv_error_note, "field 'tvErrorNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_showpwd, "field 'ivShowPWD' and method 'showPWD'");
    target.ivShowPWD = Utils.castView(view, R.id.iv_showpwd, "field 'ivShowPWD'", ImageView.class);
    viewShowPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showPWD();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_qyh, "method 'tvConfirmQyh'");
    viewConfirmQyh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvConfirmQyh();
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
    RegisterFragment target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets the destroyed views be freed while the fragment
    // object lives on.
    target.etUserName = null;
    target.etPassword = null;
    target.etSmsCode = null;
    target.tvGetSmsCode = null;
    target.cbAgreenProtocl = null;
    target.tvErrorNote = null;
    target.ivShowPWD = null;

    // Each listener holds the target, so it is detached before the stored view is dropped.
    viewGetSmsCode.setOnClickListener(null);
    viewGetSmsCode = null;
    viewShowPwd.setOnClickListener(null);
    viewShowPwd = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewConfirmQyh.setOnClickListener(null);
    viewConfirmQyh = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
