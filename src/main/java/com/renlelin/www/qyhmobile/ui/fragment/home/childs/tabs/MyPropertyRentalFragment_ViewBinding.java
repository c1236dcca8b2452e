/*
 * Binds the pager, the tab strip and the release button of the fragment by id, and routes button
 * clicks to releaseProperty through a debouncing listener. unbind nulls those fields and removes
 * the listener, and throws if it is called a second time.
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

public class MyPropertyRentalFragment_ViewBinding implements Unbinder {
  private MyPropertyRentalFragment target;

  /**
   * Kept so that unbind can detach the click listener after btRelease is nulled.
   */
  private View releaseButtonView;

  @UiThread
  public MyPropertyRentalFragment_ViewBinding(final MyPropertyRentalFragment target,
      View source) {
    this.target = target;

    View view;
    target.vpFragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'vpFragment'", ViewPager.class);
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_release, "field 'btRelease' and method 'releaseProperty'");
    // The view is found once and cast to Button. The same view gets the click listener below.
    target.btRelease = Utils.castView(view, R.id.bt_release, "field 'btRelease'", Button.class);
    releaseButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.releaseProperty();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPropertyRentalFragment target = this.target;
    // target is nulled on the first call, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpFragment = null;
    target.tlTabs = null;
    target.btRelease = null;

    // Detaching the listener stops a click from reaching the unbound fragment.
    releaseButtonView.setOnClickListener(null);
    releaseButtonView = null;
  }
}
