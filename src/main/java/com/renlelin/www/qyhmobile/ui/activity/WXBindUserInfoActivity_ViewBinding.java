/*
 * Connects the bind-phone screen's view fields and click handlers to views found under a root
 * view, and later releases them. The constructor looks up each required view by id, stores it in
 * the activity's field and attaches debouncing click listeners that call getSmsCode, ivBack or
 * nextStep. unbind clears those fields and listeners and may be called only once per instance.
 */
package com.renlelin.www.qyhmobile.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WXBindUserInfoActivity_ViewBinding implements Unbinder {

  private WXBindUserInfoActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the activity's
   * fields are cleared.
   */
  private View viewGetSmsCode;

  private View viewBack;

  private View viewConfirm;

  @UiThread
  public WXBindUserInfoActivity_ViewBinding(WXBindUserInfoActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WXBindUserInfoActivity_ViewBinding(final WXBindUserInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent from the layout or the view is not of the
    // requested type.
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvWxName = Utils.findRequiredViewAsType(source, R.id.tv_wx_name, "field 'tvWxName'", TextView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUserName'", EditText.class);
    // One lookup fills both the field and the click target for the SMS button.
    view = Utils.findRequiredView(source, R.id.tv_get_smscode, "field 'tvGetSmsCode' and method 'getSmsCode'");
    target.tvGetSmsCode = Utils.castView(view, R.id.tv_get_smscode, "field 'tvGetSmsCode'", TextView.class);
    viewGetSmsCode = view;
    // The debouncing listener filters rapid repeated clicks before calling the activity's method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getSmsCode();
      }
    });
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    target.tvErrorNote = Utils.findRequiredViewAsType(source, R.id.tv_error_note, "field 'tvErrorNote'", TextView.class);
    // The back button has a click handler but no field, so it is kept only for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBack'");
    viewBack = view;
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
    WXBindUserInfoActivity target = this.target;
    // this.target is cleared right away, so a second call throws instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civHead = null;
    target.tvWxName = null;
    target.etUserName = null;
    target.tvGetSmsCode = null;
    target.etSmsCode = null;
    target.tvErrorNote = null;

    // Removing the listeners drops their references to the activity.
    viewGetSmsCode.setOnClickListener(null);
    viewGetSmsCode = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
