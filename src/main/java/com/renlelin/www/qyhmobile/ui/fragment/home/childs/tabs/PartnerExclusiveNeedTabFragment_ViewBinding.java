/*
 * Binds the tab fragment's five view fields from its root view and clears them in unbind, with no
 * click handlers. Each lookup fails if its id is missing from the layout, and for the first three
 * also if the view is not of the stated type. The quoted field name appears in the failure
 * message.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.ui.widgets.CustomClassifyView;
import com.flyco.tablayout.SegmentTabLayout;

public class PartnerExclusiveNeedTabFragment_ViewBinding implements Unbinder {
  private PartnerExclusiveNeedTabFragment target;

  @UiThread
  public PartnerExclusiveNeedTabFragment_ViewBinding(PartnerExclusiveNeedTabFragment target,
      View source) {
    this.target = target;

    target.customCv = Utils.findRequiredViewAsType(source, R.id.custom_cv, "field 'customCv'", CustomClassifyView.class);
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", SegmentTabLayout.class);
    target.vpFragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'vpFragment'", ViewPager.class);
    target.vNetworkError = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError'");
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerExclusiveNeedTabFragment target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customCv = null;
    target.tlTabs = null;
    target.vpFragment = null;
    target.vNetworkError = null;
    target.vLoading = null;
  }
}
