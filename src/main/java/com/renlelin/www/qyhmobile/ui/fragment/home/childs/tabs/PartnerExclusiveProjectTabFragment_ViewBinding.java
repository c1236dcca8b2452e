/*
 * Connects PartnerExclusiveProjectTabFragment to its layout. It fills the fragment's five view
 * fields by id and makes a tap on the network-error view call reloadConditions through a debounced
 * listener. unbind nulls those fields, detaches the listener and clears target, and throws if it
 * is called a second time.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.ui.widgets.CustomClassifyView;
import com.flyco.tablayout.SegmentTabLayout;

public class PartnerExclusiveProjectTabFragment_ViewBinding implements Unbinder {
  /**
   * This is non-null only between construction and the first unbind.
   */
  private PartnerExclusiveProjectTabFragment target;

  /**
   * It is kept apart from the fragment's field so unbind can still detach the listener after
   * nulling target.vNetworkError.
   */
  private View vNetworkErrorView;

  @UiThread
  public PartnerExclusiveProjectTabFragment_ViewBinding(
      final PartnerExclusiveProjectTabFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required, so a missing id makes the constructor fail before any later
    // field is assigned.
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", SegmentTabLayout.class);
    target.vpFragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'vpFragment'", ViewPager.class);
    target.customCvRecommend = Utils.findRequiredViewAsType(source, R.id.custom_cv_recommend, "field 'customCvRecommend'", CustomClassifyView.class);
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadConditions'");
    target.vNetworkError = view;
    vNetworkErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadConditions();
      }
    });
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerExclusiveProjectTabFragment target = this.target;
    // A cleared target means unbind already ran, so a repeated call is rejected here rather than
    // hitting null fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabs = null;
    target.vpFragment = null;
    target.customCvRecommend = null;
    target.vNetworkError = null;
    target.vLoading = null;

    vNetworkErrorView.setOnClickListener(null);
    vNetworkErrorView = null;
  }
}
