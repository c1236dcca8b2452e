/*
 * Connects SoftSetActivity's fields to views of its layout and routes taps to its handlers, as a
 * ButterKnife Unbinder. Each required lookup under the source view throws if its id is missing.
 * Five views get debounced click listeners that call checkVersion, tvSetPwd, logOut,
 * privacyManager and cliearCache. The privacy and clear-cache rows have no field in the activity
 * and are held only here. unbind nulls the activity's fields first, then detaches the five
 * listeners.
 */
package com.renlelin.www.qyhmobile.ui.activity.person.tabs;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class SoftSetActivity_ViewBinding implements Unbinder {
  private SoftSetActivity activity;
  /**
   * These five references exist so unbind can remove their listeners. Three of them also back
   * activity fields; the privacy and clear-cache views do not.
   */
  private View rlCheckVersionView;
  private View tvSetPwdView;
  private View buLogoutView;
  private View llPrivacyView;
  private View llClearCacheView;

  @UiThread
  public SoftSetActivity_ViewBinding(SoftSetActivity activity) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SoftSetActivity_ViewBinding(SoftSetActivity activity, View source) {
    this.activity = activity;
    View view;
    activity.llAdmin = Utils.findRequiredViewAsType(source, R.id.ll_admin, "field 'llAdmin'", LinearLayout.class);
    activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    activity.tvSoftSetVersion = Utils.findRequiredViewAsType(source, R.id.tv_softset_version, "field 'tvSoftSetVersion'", TextView.class);
    activity.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    activity.tvLxPhone = Utils.findRequiredViewAsType(source, R.id.tv_lx_phone, "field 'tvLxPhone'", TextView.class);
    activity.tvClearCache = Utils.findRequiredViewAsType(source, R.id.tv_clear_cache, "field 'tvClearCache'", TextView.class);
    // A view that is both a field and a click target is found once, then cast with castView, which
    // checks it against the field's type.
    view = Utils.findRequiredView(source, R.id.rl_check_version, "field 'rlCheckVersion' and method 'checkVersion'");
    activity.rlCheckVersion = Utils.castView(view, R.id.rl_check_version, "field 'rlCheckVersion'", RelativeLayout.class);
    rlCheckVersionView = view;
    // Debouncing lets only the first of a quick series of taps through, so one tap starts one
    // version check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.checkVersion();
      }
    });
    activity.tvCurrVer = Utils.findRequiredViewAsType(source, R.id.tv_curr_ver, "field 'tvCurrVer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_set_pwd, "field 'tvSetPwd' and method 'tvSetPwd'");
    activity.tvSetPwd = Utils.castView(view, R.id.tv_set_pwd, "field 'tvSetPwd'", TextView.class);
    tvSetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.tvSetPwd();
      }
    });
    activity.vSetPwdLine = Utils.findRequiredView(source, R.id.v_set_pwd_line, "field 'vSetPwdLine'");
    view = Utils.findRequiredView(source, R.id.bt_logout, "field 'buLogout' and method 'logOut'");
    activity.buLogout = Utils.castView(view, R.id.bt_logout, "field 'buLogout'", Button.class);
    buLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.logOut();
      }
    });
    activity.tvNewVersion = Utils.findRequiredViewAsType(source, R.id.tv_new_version, "field 'tvNewVersion'", TextView.class);
    // This view is only a click target, so it gets no cast and no activity field.
    view = Utils.findRequiredView(source, R.id.ll_privacy, "method 'privacyManager'");
    llPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.privacyManager();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear_cache, "method 'cliearCache'");
    llClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.cliearCache();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SoftSetActivity activity = this.activity;
    // A second call to unbind throws, because the first call cleared this reference.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.llAdmin = null;
    activity.toolbar = null;
    activity.tvSoftSetVersion = null;
    activity.tvCacheSize = null;
    activity.tvLxPhone = null;
    activity.tvClearCache = null;
    activity.rlCheckVersion = null;
    activity.tvCurrVer = null;
    activity.tvSetPwd = null;
    activity.vSetPwdLine = null;
    activity.buLogout = null;
    activity.tvNewVersion = null;

    // The listeners capture the activity, so detaching them stops these views from holding on to
    // it.
    rlCheckVersionView.setOnClickListener(null);
    rlCheckVersionView = null;
    tvSetPwdView.setOnClickListener(null);
    tvSetPwdView = null;
    buLogoutView.setOnClickListener(null);
    buLogoutView = null;
    llPrivacyView.setOnClickListener(null);
    llPrivacyView = null;
    llClearCacheView.setOnClickListener(null);
    llClearCacheView = null;
  }
}
