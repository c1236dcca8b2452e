/*
 * Connects a PartnerPersonCenterFragment to its inflated layout. The constructor finds each
 * required view by ID in source, stores it in the matching fragment field, and attaches click
 * handlers that call reloadPartnerPersonInfo and editBusiness. unbind reverses this by clearing
 * the fields and the two listeners, and it may run only once per binding.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.ui.widgets.RoundImageView;
import com.renlelin.www.qyhmobile.ui.widgets.VSwipeToRefresh;
import com.flyco.tablayout.SegmentTabLayout;
import com.google.android.material.appbar.AppBarLayout;

public class PartnerPersonCenterFragment_ViewBinding implements Unbinder {
  private PartnerPersonCenterFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View networkErrorView;

  private View editView;

  @UiThread
  public PartnerPersonCenterFragment_ViewBinding(final PartnerPersonCenterFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is absent or the view has another type, so a layout
    // change fails here at bind time rather than later as a null field.
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", VSwipeToRefresh.class);
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", SegmentTabLayout.class);
    target.vpFragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'vpFragment'", ViewPager.class);
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadPartnerPersonInfo'");
    target.vNetworkError = view;
    networkErrorView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a double tap starts only one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadPartnerPersonInfo();
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDuty = Utils.findRequiredViewAsType(source, R.id.tv_duty, "field 'tvDuty'", TextView.class);
    target.tvBusiness = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'tvBusiness'", TextView.class);
    target.ivVvipTag = Utils.findRequiredViewAsType(source, R.id.iv_vvip_tag, "field 'ivVvipTag'", ImageView.class);
    // iv_edit has no field in the fragment; the view is looked up only to attach the edit handler.
    view = Utils.findRequiredView(source, R.id.iv_edit, "method 'editBusiness'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editBusiness();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerPersonCenterFragment target = this.target;
    // A second call finds target already null and throws, so each binding is cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBar = null;
    target.mSwipeLayout = null;
    target.tlTabs = null;
    target.vpFragment = null;
    target.vLoading = null;
    target.vNetworkError = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvDuty = null;
    target.tvBusiness = null;
    target.ivVvipTag = null;

    // Removing the listeners drops their reference to target, so the views no longer keep the
    // fragment reachable.
    networkErrorView.setOnClickListener(null);
    networkErrorView = null;
    editView.setOnClickListener(null);
    editView = null;
  }
}
