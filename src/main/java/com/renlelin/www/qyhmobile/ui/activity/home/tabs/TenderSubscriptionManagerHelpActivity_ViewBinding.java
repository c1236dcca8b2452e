/*
 * Binds the help activity's ViewPager field to the vp_help view and clears it again in unbind.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class TenderSubscriptionManagerHelpActivity_ViewBinding implements Unbinder {
  private TenderSubscriptionManagerHelpActivity target;

  @UiThread
  public TenderSubscriptionManagerHelpActivity_ViewBinding(
      TenderSubscriptionManagerHelpActivity target) {
    // Uses the window's decor view as the search root, so vp_help must be in the activity's
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TenderSubscriptionManagerHelpActivity_ViewBinding(
      TenderSubscriptionManagerHelpActivity target, View source) {
    this.target = target;

    target.vpGuide = Utils.findRequiredViewAsType(source, R.id.vp_help, "field 'vpGuide'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TenderSubscriptionManagerHelpActivity target = this.target;
    // Calling unbind a second time throws, since target was already nulled by the first call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.vpGuide = null;
  }
}
