/*
 * Looks up tl_tabs and vp_fragment in the inflated view of StateOwnedReleaseFragment, checks each
 * has the expected type and assigns it to the fragment. unbind clears both fields and can run only
 * once; a second call throws.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.flyco.tablayout.SlidingTabLayout;

public class StateOwnedReleaseFragment_ViewBinding implements Unbinder {
  private StateOwnedReleaseFragment target;

  @UiThread
  public StateOwnedReleaseFragment_ViewBinding(StateOwnedReleaseFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is not of the given class.
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", SlidingTabLayout.class);
    target.vpFragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'vpFragment'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StateOwnedReleaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabs = null;
    target.vpFragment = null;
  }
}
