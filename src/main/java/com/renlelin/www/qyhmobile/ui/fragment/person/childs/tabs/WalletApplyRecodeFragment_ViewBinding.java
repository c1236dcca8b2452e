/*
 * Fills the tab-strip and pager fields of WalletApplyRecodeFragment from the inflated layout and
 * fails at once if either id is missing or has another type. unbind clears both fields again.
 */
package com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.flyco.tablayout.SegmentTabLayout;

public class WalletApplyRecodeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind so that a later unbind call can be detected.
   */
  private WalletApplyRecodeFragment target;

  @UiThread
  public WalletApplyRecodeFragment_ViewBinding(WalletApplyRecodeFragment target, View source) {
    this.target = target;

    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", SegmentTabLayout.class);
    target.vpFragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'vpFragment'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletApplyRecodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind call throw instead of repeating the clearing.
    this.target = null;

    target.tlTabs = null;
    target.vpFragment = null;
  }
}
