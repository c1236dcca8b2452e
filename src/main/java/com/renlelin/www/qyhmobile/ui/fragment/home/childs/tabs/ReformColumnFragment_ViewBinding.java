/*
 * Connects a ReformColumnFragment to its layout. The constructor finds the tab strip, the view
 * pager and the banner by id and stores them in the fragment's fields; each lookup fails if its
 * view is missing or of the wrong type. unbind clears the three fields and throws if called a
 * second time.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.flyco.tablayout.SegmentTabLayout;
import com.stx.xhb.xbanner.XBanner;

public class ReformColumnFragment_ViewBinding implements Unbinder {
  private ReformColumnFragment target;

  @UiThread
  public ReformColumnFragment_ViewBinding(ReformColumnFragment target, View source) {
    this.target = target;

    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", SegmentTabLayout.class);
    target.vpFragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'vpFragment'", ViewPager.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReformColumnFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabs = null;
    target.vpFragment = null;
    target.banner = null;
  }
}
