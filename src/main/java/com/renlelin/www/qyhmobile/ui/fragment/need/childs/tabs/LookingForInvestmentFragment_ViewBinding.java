/*
 * Looks up the investment fragment's views in the inflated layout, stores them in the fragment's
 * fields and wires three tap handlers, then undoes all of it in unbind. The constructor must run
 * on the UI thread after the layout exists. Each lookup fails fast with an exception if the id is
 * missing or the view has the wrong type, and the quoted text names the field or method in that
 * error. The three clickable views are also held here so unbind can detach their listeners after
 * the fragment's fields are cleared.
 */
package com.renlelin.www.qyhmobile.ui.fragment.need.childs.tabs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.ui.widgets.ShowAlllGridView;
import com.renlelin.www.qyhmobile.ui.widgets.VSwipeToRefresh;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.stx.xhb.xbanner.XBanner;

public class LookingForInvestmentFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared in unbind; null here means the bindings were already
   * released.
   */
  private LookingForInvestmentFragment target;

  private View viewMoreClass;

  private View viewNetworkError;

  /**
   * Sole reference to the hot-more view, since the fragment has no field for it; it exists only so
   * unbind can remove its listener.
   */
  private View viewCompanyHotMore;

  @UiThread
  public LookingForInvestmentFragment_ViewBinding(final LookingForInvestmentFragment target,
      View source) {
    this.target = target;

    View view;
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_more_class, "field 'tvMoreClass' and method 'moreClass'");
    target.tvMoreClass = Utils.castView(view, R.id.tv_more_class, "field 'tvMoreClass'", TextView.class);
    viewMoreClass = view;
    // ButterKnife's debouncing listener ignores further taps until a re-enable it posts after the
    // first tap has run, so a rapid double tap calls moreClass once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreClass();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reload'");
    target.vNetworkError = view;
    viewNetworkError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", VSwipeToRefresh.class);
    target.bannerInvestment = Utils.findRequiredViewAsType(source, R.id.banner_investment, "field 'bannerInvestment'", XBanner.class);
    target.llInvestment = Utils.findRequiredViewAsType(source, R.id.ll_investment, "field 'llInvestment'", LinearLayout.class);
    target.gvHotCentral = Utils.findRequiredViewAsType(source, R.id.gv_hot_central, "field 'gvHotCentral'", ShowAlllGridView.class);
    target.vpFragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'vpFragment'", ViewPager.class);
    // Only the click is bound here; the view is not assigned to any fragment field.
    view = Utils.findRequiredView(source, R.id.tv_company_hot_more, "method 'moreHotCentral'");
    viewCompanyHotMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreHotCentral();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LookingForInvestmentFragment target = this.target;
    // Calling unbind twice throws, because target is cleared before any field is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBar = null;
    target.tlTabs = null;
    target.tvMoreClass = null;
    target.vNetworkError = null;
    target.vLoading = null;
    target.mSwipeLayout = null;
    target.bannerInvestment = null;
    target.llInvestment = null;
    target.gvHotCentral = null;
    target.vpFragment = null;

    // Removing the listeners drops the anonymous classes, which each capture the fragment as
    // target.
    viewMoreClass.setOnClickListener(null);
    viewMoreClass = null;
    viewNetworkError.setOnClickListener(null);
    viewNetworkError = null;
    viewCompanyHotMore.setOnClickListener(null);
    viewCompanyHotMore = null;
  }
}
