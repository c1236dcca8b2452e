/*
 * Binds the views of a NewHomeFragment's layout into the fragment's fields and routes taps on
 * certain views to its handler methods, then undoes all of it in unbind. The constructor looks up
 * each id under source; where a typed field is needed it casts the view, and every clickable view
 * is also kept in a private field so unbind can detach its listener later. Construct once after
 * the layout is inflated, then call unbind at most once, because a second call throws
 * IllegalStateException. If any listed id is absent from the layout, the lookup fails inside the
 * constructor, so the layout and this class must change together.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.ui.widgets.ArcView;
import com.renlelin.www.qyhmobile.ui.widgets.ShowAlllGridView;
import com.renlelin.www.qyhmobile.ui.widgets.VSwipeToRefresh;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.stx.xhb.xbanner.XBanner;

public class NewHomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null and uses that to detect a repeated
   * call.
   */
  private NewHomeFragment target;

  /**
   * Each of these view fields keeps a clickable view only so that unbind can remove its listener;
   * the fragment does not see them.
   */
  private View moreClassView;

  private View networkErrorView;

  private View searchView;

  private View roadshowDescView;

  private View stateOwnedListView;

  private View companyHotMoreView;

  private View roadshowView;

  private View roadshowSelectMoreView;

  private View stockEquityView;

  private View creditorRightsView;

  private View soilView;

  private View tenementView;

  private View reformView;

  /**
   * Touches views, so it must run on the main thread; source is the root that every id is searched
   * under, and target's fields are assigned in place.
   */
  @UiThread
  public NewHomeFragment_ViewBinding(final NewHomeFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field assignment or private
    // reference and a click listener.
    View view;
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", SlidingTabLayout.class);
    // The description names both the field and the method, so a failed lookup reports everything
    // that depends on this id.
    view = Utils.findRequiredView(source, R.id.tv_more_class, "field 'tvMoreClass' and method 'moreClassProduct'");
    // Checks that the found view really is a TextView and fails with the field name if the layout
    // uses another type.
    target.tvMoreClass = Utils.castView(view, R.id.tv_more_class, "field 'tvMoreClass'", TextView.class);
    moreClassView = view;
    // The debouncing listener drops a repeat click that arrives in quick succession, so a double
    // tap does not run moreClassProduct twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreClassProduct();
      }
    });
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.vpFragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'vpFragment'", ViewPager.class);
    target.rvIcon = Utils.findRequiredViewAsType(source, R.id.rv_icon, "field 'rvIcon'", RecyclerView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", RelativeLayout.class);
    // Kept as a plain View with no cast, so any view type with this id is accepted.
    target.mainLine = Utils.findRequiredView(source, R.id.main_line, "field 'mainLine'");
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", VSwipeToRefresh.class);
    // The error view is bound both as a field, so the fragment can show or hide it, and as a tap
    // target that retries loading through reloadHomeInfo.
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadHomeInfo'");
    target.vNetworkError = view;
    networkErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadHomeInfo();
      }
    });
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.llHotSearch = Utils.findRequiredViewAsType(source, R.id.ll_hot_search, "field 'llHotSearch'", LinearLayout.class);
    target.rlBannerDomain = Utils.findRequiredViewAsType(source, R.id.rl_banner_domain, "field 'rlBannerDomain'", RelativeLayout.class);
    target.llMarquee = Utils.findRequiredViewAsType(source, R.id.ll_marquee, "field 'llMarquee'", LinearLayout.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marquee_view, "field 'marqueeView'", ViewFlipper.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'searchHis'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchHis();
      }
    });
    target.avBottomCircle = Utils.findRequiredViewAsType(source, R.id.av_bottom_circle, "field 'avBottomCircle'", ArcView.class);
    target.ivRoadshow = Utils.findRequiredViewAsType(source, R.id.iv_roadshow, "field 'ivRoadshow'", ImageView.class);
    // Both this text and the rl_roadshow container call roadshowSelect, so tapping either one has
    // the same effect.
    view = Utils.findRequiredView(source, R.id.tv_roadshow_desc, "field 'tvRoadshowDesc' and method 'roadshowSelect'");
    target.tvRoadshowDesc = Utils.castView(view, R.id.tv_roadshow_desc, "field 'tvRoadshowDesc'", TextView.class);
    roadshowDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.roadshowSelect();
      }
    });
    target.gvHotCentral = Utils.findRequiredViewAsType(source, R.id.gv_hot_central, "field 'gvHotCentral'", ShowAlllGridView.class);
    target.llTodayRecommendPoint = Utils.findRequiredViewAsType(source, R.id.ll_today_recommend_point, "field 'llTodayRecommendPoint'", LinearLayout.class);
    target.xBannerTodayRecommend = Utils.findRequiredViewAsType(source, R.id.banner_today_recommend, "field 'xBannerTodayRecommend'", XBanner.class);
    // Bound only for its click: the fragment gets no field for this view, so stateOwnedListView is
    // the only reference to it.
    view = Utils.findRequiredView(source, R.id.iv_state_owned_list, "method 'stateOwnedList'");
    stateOwnedListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stateOwnedList();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company_hot_more, "method 'companyHotMore'");
    companyHotMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.companyHotMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_roadshow, "method 'roadshowSelect'");
    roadshowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.roadshowSelect();
      }
    });
    // The hot-category entries from here to the end each map one id to one fragment method, and
    // none of them sets a field on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_roadshow_select_more, "method 'roadshowSelectMore'");
    roadshowSelectMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.roadshowSelectMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot_stock_equity, "method 'stockEquity'");
    stockEquityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stockEquity();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot_creditor_rights, "method 'creditorRights'");
    creditorRightsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.creditorRights();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot_soil, "method 'soil'");
    soilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.soil();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot_tenement, "method 'tenement'");
    tenementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tenement();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot_reform, "method 'reform'");
    reformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reform();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local and nulls the field before clearing anything, so a second
    // unbind hits the null check and throws instead of clearing twice.
    NewHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment's view fields are null, so fragment code that runs
    // after unbind must not use them.
    target.tlTabs = null;
    target.tvMoreClass = null;
    target.appBar = null;
    target.vpFragment = null;
    target.rvIcon = null;
    target.parentLayout = null;
    target.mainLine = null;
    target.mSwipeLayout = null;
    target.vNetworkError = null;
    target.vLoading = null;
    target.banner = null;
    target.llSearch = null;
    target.llHotSearch = null;
    target.rlBannerDomain = null;
    target.llMarquee = null;
    target.marqueeView = null;
    target.tvSearch = null;
    target.avBottomCircle = null;
    target.ivRoadshow = null;
    target.tvRoadshowDesc = null;
    target.gvHotCentral = null;
    target.llTodayRecommendPoint = null;
    target.xBannerTodayRecommend = null;

    // Listeners are removed before the references are dropped because each anonymous listener
    // captures target; without this, a tap on a view that is still alive would still call into the
    // fragment.
    moreClassView.setOnClickListener(null);
    moreClassView = null;
    networkErrorView.setOnClickListener(null);
    networkErrorView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    roadshowDescView.setOnClickListener(null);
    roadshowDescView = null;
    stateOwnedListView.setOnClickListener(null);
    stateOwnedListView = null;
    companyHotMoreView.setOnClickListener(null);
    companyHotMoreView = null;
    roadshowView.setOnClickListener(null);
    roadshowView = null;
    roadshowSelectMoreView.setOnClickListener(null);
    roadshowSelectMoreView = null;
    stockEquityView.setOnClickListener(null);
    stockEquityView = null;
    creditorRightsView.setOnClickListener(null);
    creditorRightsView = null;
    soilView.setOnClickListener(null);
    soilView = null;
    tenementView.setOnClickListener(null);
    tenementView = null;
    reformView.setOnClickListener(null);
    reformView = null;
  }
}
