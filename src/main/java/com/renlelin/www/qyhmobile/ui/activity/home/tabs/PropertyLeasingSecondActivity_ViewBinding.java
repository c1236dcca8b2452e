/*
 * Connects the views of PropertyLeasingSecondActivity's layout to the activity's fields and sends
 * taps on eight views to its handler methods. The constructor looks up each id under a root view
 * and fails at once if a required view is missing or has the wrong class. It also keeps its own
 * reference to every view that got a click listener. unbind reverses all of this and may run only
 * once: it clears the target, the activity's view fields and the listeners, and a second call
 * throws.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.ui.widgets.VSwipeToRefresh;

public class PropertyLeasingSecondActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled in; it is set to null by unbind, and that null is how a repeated unbind
   * is detected.
   */
  private PropertyLeasingSecondActivity target;

  /**
   * Views that were given click listeners, kept here so unbind can detach the listeners even after
   * the activity's fields are nulled; the four rl views exist only here because the activity has
   * no field for them.
   */
  private View vNetworkErrorView;
  private View vEmptyView;
  private View ivSortView;
  private View ivClearSearchView;
  private View rlLocationView;
  private View rlTypeView;
  private View rlPriceView;
  private View rlScreenView;

  /**
   * Form for activities: it searches from the window's decor view, so the content view must
   * already be set or every required lookup fails.
   */
  @UiThread
  public PropertyLeasingSecondActivity_ViewBinding(PropertyLeasingSecondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup passes a description that is used in the exception message when the id is missing,
   * for example one naming both field 'vNetworkError' and method 'errorLoad'.
   */
  @UiThread
  public PropertyLeasingSecondActivity_ViewBinding(final PropertyLeasingSecondActivity target,
      View source) {
    this.target = target;

    // Reused holder for views that need both a field and a listener, or a listener alone.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'errorLoad'");
    target.vNetworkError = view;
    vNetworkErrorView = view;
    // A tap on the network-error view calls errorLoad; the debouncing listener drops rapid repeat
    // taps, and the same pattern is used for every listener below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.errorLoad();
      }
    });
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'emptyLoad'");
    target.vEmpty = view;
    vEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.emptyLoad();
      }
    });
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'ivPrice'", ImageView.class);
    // ivSort is found as a plain View and then cast, so one View instance serves as both the typed
    // field and the listener reference.
    view = Utils.findRequiredView(source, R.id.iv_sort, "field 'ivSort' and method 'sortSelected'");
    target.ivSort = Utils.castView(view, R.id.iv_sort, "field 'ivSort'", ImageView.class);
    ivSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortSelected();
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    target.ivScreen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'ivScreen'", ImageView.class);
    target.rvPropertyLeasing = Utils.findRequiredViewAsType(source, R.id.rv_property_leasing, "field 'rvPropertyLeasing'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", VSwipeToRefresh.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_search, "field 'ivClearSearch' and method 'clearSearch'");
    target.ivClearSearch = Utils.castView(view, R.id.iv_clear_search, "field 'ivClearSearch'", ImageView.class);
    ivClearSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearSearch();
      }
    });
    // The four rl_ containers only receive handlers (locationSelected, typeSelected,
    // priceSelected, screenSelected) and have no matching field in the activity.
    view = Utils.findRequiredView(source, R.id.rl_location, "method 'locationSelected'");
    rlLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.locationSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_type, "method 'typeSelected'");
    rlTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.typeSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_price, "method 'priceSelected'");
    rlPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.priceSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_screen, "method 'screenSelected'");
    rlScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.screenSelected();
      }
    });
  }

  /**
   * Takes target into a local and clears the member first, so a second call reaches the
   * IllegalStateException instead of nulling again.
   */
  @Override
  @CallSuper
  public void unbind() {
    PropertyLeasingSecondActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // After teardown, any activity code that reads these view fields gets null.
    target.toolbar = null;
    target.vNetworkError = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.llTab = null;
    target.tvLocation = null;
    target.ivLocation = null;
    target.tvPrice = null;
    target.ivPrice = null;
    target.ivSort = null;
    target.tvType = null;
    target.ivType = null;
    target.tvScreen = null;
    target.ivScreen = null;
    target.rvPropertyLeasing = null;
    target.mSwipeLayout = null;
    target.etSearch = null;
    target.ivClearSearch = null;

    // Each anonymous listener holds the final target, so removing it breaks the link from the view
    // back to the activity.
    vNetworkErrorView.setOnClickListener(null);
    vNetworkErrorView = null;
    vEmptyView.setOnClickListener(null);
    vEmptyView = null;
    ivSortView.setOnClickListener(null);
    ivSortView = null;
    ivClearSearchView.setOnClickListener(null);
    ivClearSearchView = null;
    rlLocationView.setOnClickListener(null);
    rlLocationView = null;
    rlTypeView.setOnClickListener(null);
    rlTypeView = null;
    rlPriceView.setOnClickListener(null);
    rlPriceView = null;
    rlScreenView.setOnClickListener(null);
    rlScreenView = null;
  }
}
