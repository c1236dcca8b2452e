/*
 * ButterKnife binding for TankMembersSplashActivity. It binds the toolbar, the apply text and the
 * agreement checkbox, and routes taps on the apply text to appTankMembers through a debouncing
 * listener. unbind nulls all three fields, removes that listener and drops the target, so
 * repeating it throws.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class TankMembersSplashActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there relies on it.
   */
  private TankMembersSplashActivity target;

  /**
   * The only click target; it is kept so that unbind can detach its listener.
   */
  private View applyView;

  @UiThread
  public TankMembersSplashActivity_ViewBinding(TankMembersSplashActivity target) {
    // Binds against the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TankMembersSplashActivity_ViewBinding(final TankMembersSplashActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // The apply text is both a field and the click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_apply_tank_members, "field 'tvApplyTankMembers' and method 'appTankMembers'");
    target.tvApplyTankMembers = Utils.castView(view, R.id.tv_apply_tank_members, "field 'tvApplyTankMembers'", TextView.class);
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.appTankMembers();
      }
    });
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TankMembersSplashActivity target = this.target;
    // A repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvApplyTankMembers = null;
    target.cbAgreement = null;

    applyView.setOnClickListener(null);
    applyView = null;
  }
}
