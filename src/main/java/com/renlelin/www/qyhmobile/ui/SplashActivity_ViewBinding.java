/*
 * Wires the splash screen's views into SplashActivity's fields and routes clicks on the enter
 * button to its inApp method, while unbind reverses this. The one-argument constructor looks views
 * up from the activity window's decor view and the two-argument one from any given root; both must
 * run on the UI thread after the layout is inflated. The enter button is also held in clickView,
 * so unbind can detach its listener after the field references are cleared.
 */
package com.renlelin.www.qyhmobile.ui;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View clickView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type; the quoted text only names the field in that error.
    target.vpGuide = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'vpGuide'", ViewPager.class);
    target.llGuidePoints = Utils.findRequiredViewAsType(source, R.id.ll_guide_points, "field 'llGuidePoints'", LinearLayout.class);
    target.vGuideRedPoints = Utils.findRequiredView(source, R.id.v_guide_redpoint, "field 'vGuideRedPoints'");
    // The enter button is looked up once as a plain View, then cast for the field and reused for
    // the click listener, so both share one lookup.
    view = Utils.findRequiredView(source, R.id.bt_in_app, "field 'btInApp' and method 'inApp'");
    target.btInApp = Utils.castView(view, R.id.bt_in_app, "field 'btInApp'", Button.class);
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inApp();
      }
    });
    target.rlPoint = Utils.findRequiredViewAsType(source, R.id.rl_point, "field 'rlPoint'", RelativeLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.sHolder = Utils.findRequiredViewAsType(source, R.id.s_holder, "field 'sHolder'", ImageView.class);
    target.logoAdView = Utils.findRequiredViewAsType(source, R.id.logo_ad_view, "field 'logoAdView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpGuide = null;
    target.llGuidePoints = null;
    target.vGuideRedPoints = null;
    target.btInApp = null;
    target.rlPoint = null;
    target.ivBg = null;
    target.sHolder = null;
    target.logoAdView = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
