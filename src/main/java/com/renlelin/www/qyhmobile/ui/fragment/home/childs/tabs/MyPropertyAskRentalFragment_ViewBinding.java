/*
 * Looks up the ViewPager, tab strip and release button for the fragment and makes button taps call
 * releaseProperty through a debounced listener. unbind clears those three fields and detaches the
 * listener, and a second unbind throws.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.flyco.tablayout.SlidingTabLayout;

public class MyPropertyAskRentalFragment_ViewBinding implements Unbinder {
  private MyPropertyAskRentalFragment target;

  /**
   * Stored apart from btRelease so that the listener can still be removed after the fragment field
   * is nulled.
   */
  private View releaseView;

  @UiThread
  public MyPropertyAskRentalFragment_ViewBinding(final MyPropertyAskRentalFragment target,
      View source) {
    this.target = target;

    View view;
    target.vpFragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'vpFragment'", ViewPager.class);
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_release, "field 'btRelease' and method 'releaseProperty'");
    // The view is found first and then cast, so a bt_release that is not a Button fails binding
    // with an error naming btRelease.
    target.btRelease = Utils.castView(view, R.id.bt_release, "field 'btRelease'", Button.class);
    releaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.releaseProperty();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPropertyAskRentalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpFragment = null;
    target.tlTabs = null;
    target.btRelease = null;

    // Removing the listener drops the listener's reference to the fragment.
    releaseView.setOnClickListener(null);
    releaseView = null;
  }
}
