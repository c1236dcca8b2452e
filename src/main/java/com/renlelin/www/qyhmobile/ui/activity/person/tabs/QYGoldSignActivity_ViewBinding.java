/*
 * Connects QYGoldSignActivity's annotated fields and click handlers to views found under a source
 * view, and undoes that in unbind. The one-argument constructor uses the activity window's decor
 * view as the source. Each lookup is a required-view call that is given the field and method names
 * for its error text. Three views get debouncing listeners that call reloadSign, nowSign and
 * finishPage, and those views are kept so unbind can detach them. After unbind the activity's view
 * fields are null, and a second unbind throws.
 */
package com.renlelin.www.qyhmobile.ui.activity.person.tabs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class QYGoldSignActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which marks the bindings as already released.
   */
  private QYGoldSignActivity target;

  /**
   * The views below hold click listeners and are kept only so unbind can remove those listeners.
   */
  private View nowSignView;

  private View backView;

  private View networkErrorView;

  @UiThread
  public QYGoldSignActivity_ViewBinding(QYGoldSignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QYGoldSignActivity_ViewBinding(final QYGoldSignActivity target, View source) {
    this.target = target;

    View view;
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    target.vEmpty = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty'");
    // The network-error view is both a field and a click target, so its description names both.
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadSign'");
    target.vNetworkError = view;
    networkErrorView = view;
    // A debouncing listener drops rapid repeated clicks before calling into the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadSign();
      }
    });
    target.llDay1 = Utils.findRequiredViewAsType(source, R.id.ll_day1, "field 'llDay1'", LinearLayout.class);
    target.tvDay1 = Utils.findRequiredViewAsType(source, R.id.tv_day1, "field 'tvDay1'", TextView.class);
    target.ivDay1 = Utils.findRequiredViewAsType(source, R.id.iv_day1, "field 'ivDay1'", ImageView.class);
    target.tvDay1Add = Utils.findRequiredViewAsType(source, R.id.tv_day1_add, "field 'tvDay1Add'", TextView.class);
    target.llDay2 = Utils.findRequiredViewAsType(source, R.id.ll_day2, "field 'llDay2'", LinearLayout.class);
    target.tvDay2 = Utils.findRequiredViewAsType(source, R.id.tv_day2, "field 'tvDay2'", TextView.class);
    target.ivDay2 = Utils.findRequiredViewAsType(source, R.id.iv_day2, "field 'ivDay2'", ImageView.class);
    target.tvDay2Add = Utils.findRequiredViewAsType(source, R.id.tv_day2_add, "field 'tvDay2Add'", TextView.class);
    target.llDay3 = Utils.findRequiredViewAsType(source, R.id.ll_day3, "field 'llDay3'", LinearLayout.class);
    target.tvDay3 = Utils.findRequiredViewAsType(source, R.id.tv_day3, "field 'tvDay3'", TextView.class);
    target.ivDay3 = Utils.findRequiredViewAsType(source, R.id.iv_day3, "field 'ivDay3'", ImageView.class);
    target.tvDay3Add = Utils.findRequiredViewAsType(source, R.id.tv_day3_add, "field 'tvDay3Add'", TextView.class);
    target.llDay4 = Utils.findRequiredViewAsType(source, R.id.ll_day4, "field 'llDay4'", LinearLayout.class);
    target.tvDay4 = Utils.findRequiredViewAsType(source, R.id.tv_day4, "field 'tvDay4'", TextView.class);
    target.ivDay4 = Utils.findRequiredViewAsType(source, R.id.iv_day4, "field 'ivDay4'", ImageView.class);
    target.tvDay4Add = Utils.findRequiredViewAsType(source, R.id.tv_day4_add, "field 'tvDay4Add'", TextView.class);
    target.llDay5 = Utils.findRequiredViewAsType(source, R.id.ll_day5, "field 'llDay5'", LinearLayout.class);
    target.tvDay5 = Utils.findRequiredViewAsType(source, R.id.tv_day5, "field 'tvDay5'", TextView.class);
    target.ivDay5 = Utils.findRequiredViewAsType(source, R.id.iv_day5, "field 'ivDay5'", ImageView.class);
    target.tvDay5Add = Utils.findRequiredViewAsType(source, R.id.tv_day5_add, "field 'tvDay5Add'", TextView.class);
    target.llDay6 = Utils.findRequiredViewAsType(source, R.id.ll_day6, "field 'llDay6'", LinearLayout.class);
    target.tvDay6 = Utils.findRequiredViewAsType(source, R.id.tv_day6, "field 'tvDay6'", TextView.class);
    target.ivDay6 = Utils.findRequiredViewAsType(source, R.id.iv_day6, "field 'ivDay6'", ImageView.class);
    target.tvDay6Add = Utils.findRequiredViewAsType(source, R.id.tv_day6_add, "field 'tvDay6Add'", TextView.class);
    target.llDay7 = Utils.findRequiredViewAsType(source, R.id.ll_day7, "field 'llDay7'", LinearLayout.class);
    target.tvDay7 = Utils.findRequiredViewAsType(source, R.id.tv_day7, "field 'tvDay7'", TextView.class);
    // Day seven has three separate image views, each bound on its own.
    target.ivDay71 = Utils.findRequiredViewAsType(source, R.id.iv_day7_1, "field 'ivDay71'", ImageView.class);
    target.ivDay72 = Utils.findRequiredViewAsType(source, R.id.iv_day7_2, "field 'ivDay72'", ImageView.class);
    target.ivDay73 = Utils.findRequiredViewAsType(source, R.id.iv_day7_3, "field 'ivDay73'", ImageView.class);
    target.tvDay7Add = Utils.findRequiredViewAsType(source, R.id.tv_day7_add, "field 'tvDay7Add'", TextView.class);
    // Found first as a plain View and then cast to Button, so the listener sits on the same object
    // stored in btNowSign.
    view = Utils.findRequiredView(source, R.id.bt_now_sign, "field 'btNowSign' and method 'nowSign'");
    target.btNowSign = Utils.castView(view, R.id.bt_now_sign, "field 'btNowSign'", Button.class);
    nowSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nowSign();
      }
    });
    target.tvSignDay = Utils.findRequiredViewAsType(source, R.id.tv_sign_day, "field 'tvSignDay'", TextView.class);
    // The back icon has no field, only the finishPage handler, so it is kept only in backView.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'finishPage'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finishPage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the activity's fields be cleared after this.target is nulled.
    QYGoldSignActivity target = this.target;
    // Guards against a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLoading = null;
    target.vEmpty = null;
    target.vNetworkError = null;
    target.llDay1 = null;
    target.tvDay1 = null;
    target.ivDay1 = null;
    target.tvDay1Add = null;
    target.llDay2 = null;
    target.tvDay2 = null;
    target.ivDay2 = null;
    target.tvDay2Add = null;
    target.llDay3 = null;
    target.tvDay3 = null;
    target.ivDay3 = null;
    target.tvDay3Add = null;
    target.llDay4 = null;
    target.tvDay4 = null;
    target.ivDay4 = null;
    target.tvDay4Add = null;
    target.llDay5 = null;
    target.tvDay5 = null;
    target.ivDay5 = null;
    target.tvDay5Add = null;
    target.llDay6 = null;
    target.tvDay6 = null;
    target.ivDay6 = null;
    target.tvDay6Add = null;
    target.llDay7 = null;
    target.tvDay7 = null;
    target.ivDay71 = null;
    target.ivDay72 = null;
    target.ivDay73 = null;
    target.tvDay7Add = null;
    target.btNowSign = null;
    target.tvSignDay = null;

    // Removing the listeners stops these views from reaching the activity through the anonymous
    // listeners.
    networkErrorView.setOnClickListener(null);
    networkErrorView = null;
    nowSignView.setOnClickListener(null);
    nowSignView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
