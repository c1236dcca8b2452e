/*
 * Binds a PropertyRentalFragment to its layout. The constructor looks up each view by id under the
 * source view, stores the typed views in the fragment's fields, and attaches debounced click
 * listeners that call the fragment's handler methods. The binding keeps the fragment and every
 * clickable view in its own fields so that unbind can later clear both. Build it on the UI thread
 * after the layout is inflated, then call unbind once; a second call throws.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.ui.widgets.VSwipeToRefresh;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;

public class PropertyRentalFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that null to detect a repeated call.
   */
  private PropertyRentalFragment target;

  /**
   * The clickable views are held here only so that unbind can remove their listeners.
   */
  private View questionView;

  private View caseView;

  private View myRentalView;

  private View myBuyView;

  private View myRentOutView;

  private View mySellView;

  private View approvalCertificateView;

  private View searchView;

  @UiThread
  public PropertyRentalFragment_ViewBinding(final PropertyRentalFragment target, View source) {
    this.target = target;

    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", VSwipeToRefresh.class);
    target.vpFragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'vpFragment'", ViewPager.class);
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", SlidingTabLayout.class);
    target.vpQuestionCase = Utils.findRequiredViewAsType(source, R.id.vp_question_case, "field 'vpQuestionCase'", ViewPager.class);
    View view;
    // tv_question is both a fragment field and a click target, so it is found once as a plain View
    // and then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_question, "field 'tvQuestion' and method 'questionClick'");
    target.tvQuestion = Utils.castView(view, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    questionView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click has been
    // released, so a quick double tap calls questionClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.questionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_case, "field 'tvCase' and method 'caseClick'");
    target.tvCase = Utils.castView(view, R.id.tv_case, "field 'tvCase'", TextView.class);
    caseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.caseClick();
      }
    });
    // These three state views are stored as plain View with no cast and get no listener.
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    target.vEmpty = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty'");
    target.vNetworkError = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError'");
    // From here on, the views only trigger handlers and are not stored in the fragment, so the
    // binding's fields are the only references to them.
    view = Utils.findRequiredView(source, R.id.tv_my_rental, "method 'MyRental'");
    myRentalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.MyRental();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_buy, "method 'myBuy'");
    myBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myBuy();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_rent_out, "method 'myRentOut'");
    myRentOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myRentOut();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_sell, "method 'mySell'");
    mySellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mySell();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_approval_certificate, "method 'approvalCertificateList'");
    approvalCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.approvalCertificateList();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'searchHistory'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchHistory();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyRentalFragment target = this.target;
    // The local copy keeps the fragment reachable while its fields are cleared, even though
    // this.target is nulled first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment holding no views from the layout after unbind.
    target.appBar = null;
    target.mSwipeLayout = null;
    target.vpFragment = null;
    target.tlTabs = null;
    target.vpQuestionCase = null;
    target.tvQuestion = null;
    target.tvCase = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.vNetworkError = null;

    // Each anonymous listener captures target, so the listeners are removed before the view
    // references are dropped.
    questionView.setOnClickListener(null);
    questionView = null;
    caseView.setOnClickListener(null);
    caseView = null;
    myRentalView.setOnClickListener(null);
    myRentalView = null;
    myBuyView.setOnClickListener(null);
    myBuyView = null;
    myRentOutView.setOnClickListener(null);
    myRentOutView = null;
    mySellView.setOnClickListener(null);
    mySellView = null;
    approvalCertificateView.setOnClickListener(null);
    approvalCertificateView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
