/*
 * Connects EditPwdFragment to its inflated layout. The constructor looks up each view by id,
 * stores it in the fragment's fields and attaches click listeners that call the fragment's
 * handlers; unbind undoes all of it. The five clickable views are also kept here so their
 * listeners can be removed later. unbind may run only once, because the first call clears the
 * target.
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

public class EditPwdFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private EditPwdFragment target;

  /**
   * Views that received click listeners, kept so unbind can detach them; iv_back and bt_confirm
   * have no fragment field, so these are the only references held to them.
   */
  private View currPwdView;
  private View rePwdView;
  private View newPwdView;
  private View backView;
  private View confirmView;

  @UiThread
  public EditPwdFragment_ViewBinding(final EditPwdFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has the
    // wrong class, and the quoted text names the field in that error.
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etRepassword = Utils.findRequiredViewAsType(source, R.id.et_repassword, "field 'etRepassword'", EditText.class);
    target.tvErrorNote = Utils.findRequiredViewAsType(source, R.id.tv_error_note, "field 'tvErrorNote'", TextView.class);
    // A view that is both a field and a click target is found once, cast to ImageView for the
    // field, and kept for the listener.
    view = Utils.findRequiredView(source, R.id.iv_currpwd, "field 'ivCurrpwd' and method 'showPWD'");
    target.ivCurrpwd = Utils.castView(view, R.id.iv_currpwd, "field 'ivCurrpwd'", ImageView.class);
    currPwdView = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after an accepted one, so a
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPWD();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_showrepwd, "field 'ivShowRePwd' and method 'showRePWD'");
    target.ivShowRePwd = Utils.castView(view, R.id.iv_showrepwd, "field 'ivShowRePwd'", ImageView.class);
    rePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showRePWD();
      }
    });
    // iv_showpwd is wired to showReOPWD, which toggles the new-password field etPassword.
    view = Utils.findRequiredView(source, R.id.iv_showpwd, "field 'ivShowPwd' and method 'showReOPWD'");
    target.ivShowPwd = Utils.castView(view, R.id.iv_showpwd, "field 'ivShowPwd'", ImageView.class);
    newPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showReOPWD();
      }
    });
    // Click-only view: it has no fragment field, so only the listener reference is kept.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'confirmForgetPwd'");
    confirmView = view;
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
    EditPwdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the views.
    target.etOldPassword = null;
    target.etPassword = null;
    target.etRepassword = null;
    target.tvErrorNote = null;
    target.ivCurrpwd = null;
    target.ivShowRePwd = null;
    target.ivShowPwd = null;

    // Each anonymous listener holds the fragment, so it is detached before the reference is
    // dropped; otherwise the view would keep the fragment reachable.
    currPwdView.setOnClickListener(null);
    currPwdView = null;
    rePwdView.setOnClickListener(null);
    rePwdView = null;
    newPwdView.setOnClickListener(null);
    newPwdView = null;
    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
