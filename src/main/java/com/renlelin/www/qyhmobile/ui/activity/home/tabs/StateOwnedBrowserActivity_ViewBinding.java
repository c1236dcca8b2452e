/*
 * Links StateOwnedBrowserActivity's view fields and click handlers to the views of its layout, and
 * later undoes those links. The constructor looks up each required view by id and assigns it to a
 * field on the activity. For clickable views it also attaches a debounced listener that calls one
 * of the activity's methods. Each clickable view is also kept in a private field here, so unbind
 * can detach its listener. unbind may run only once after construction; a second call throws.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.view.View;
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
import com.stx.xhb.xbanner.XBanner;

public class StateOwnedBrowserActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. Null here means the bindings are already cleared.
   */
  private StateOwnedBrowserActivity target;
  /**
   * These nine fields hold every view that got a click listener. Some of them, such as the upload
   * and search views, have no field on the activity, so this is the only reference unbind can use
   * to clear them.
   */
  private View vNetworkErrorView;
  private View vtNetworkErrorView;
  private View vtEmptyView;
  private View uploadFileView;
  private View emptyView;
  private View searchItemView;
  private View searchView;
  private View sendDateView;
  private View sendBusinessView;

  @UiThread
  public StateOwnedBrowserActivity_ViewBinding(StateOwnedBrowserActivity target) {
    // The decor view is the root of the activity's window, so lookups cover the whole content. The
    // layout must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StateOwnedBrowserActivity_ViewBinding(StateOwnedBrowserActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    View view;
    // The description string names the field and method. ButterKnife puts it in the exception it
    // throws when the id is not found.
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadHotWordsAndClasses'");
    target.vNetworkError = view;
    vNetworkErrorView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a fast double tap on the error view starts one reload, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadHotWordsAndClasses();
      }
    });
    target.vtLoading = Utils.findRequiredView(source, R.id.v_t_loading, "field 'vtLoading'");
    view = Utils.findRequiredView(source, R.id.v_t_network_error, "field 'vtNetworkError' and method 'reloadPolicy'");
    target.vtNetworkError = view;
    vtNetworkErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadPolicy();
      }
    });
    // The policy section's error view and empty view both retry through reloadPolicy.
    view = Utils.findRequiredView(source, R.id.v_t_empty, "field 'vtEmpty' and method 'reloadPolicy'");
    target.vtEmpty = view;
    vtEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadPolicy();
      }
    });
    target.tvCountPolicy = Utils.findRequiredViewAsType(source, R.id.tv_count_policy, "field 'tvCountPolicy'", TextView.class);
    target.rvPolicyClass = Utils.findRequiredViewAsType(source, R.id.rv_policy_class, "field 'rvPolicyClass'", RecyclerView.class);
    target.rvNewPolicy = Utils.findRequiredViewAsType(source, R.id.rv_new_policy, "field 'rvNewPolicy'", RecyclerView.class);
    target.bannerNewCase = Utils.findRequiredViewAsType(source, R.id.banner_new_case, "field 'bannerNewCase'", XBanner.class);
    target.llNewCasePoint = Utils.findRequiredViewAsType(source, R.id.ll_new_case_point, "field 'llNewCasePoint'", LinearLayout.class);
    // Only a listener is bound here. The activity keeps no field for the upload view.
    view = Utils.findRequiredView(source, R.id.tv_upload_file, "method 'uploadFile'");
    uploadFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadFile();
      }
    });
    // The general empty view reuses reloadHotWordsAndClasses, the same retry as the general
    // network error view.
    view = Utils.findRequiredView(source, R.id.v_empty, "method 'reloadHotWordsAndClasses'");
    emptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadHotWordsAndClasses();
      }
    });
    // The search text and the search icon call different methods: searchBrowserItem and
    // searchBrowser.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'searchBrowserItem'");
    searchItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchBrowserItem();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'searchBrowser'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchBrowser();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_date, "method 'selectSendDate'");
    sendDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectSendDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_business, "method 'selectSendBusiness'");
    sendBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectSendBusiness();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StateOwnedBrowserActivity target = this.target;
    // Guards against a second unbind, which would otherwise act on an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so any later call hits the guard above.
    this.target = null;

    // Nulling the activity's fields drops its references to the bound views once the bindings end.
    target.toolbar = null;
    target.vLoading = null;
    target.vNetworkError = null;
    target.vtLoading = null;
    target.vtNetworkError = null;
    target.vtEmpty = null;
    target.tvCountPolicy = null;
    target.rvPolicyClass = null;
    target.rvNewPolicy = null;
    target.bannerNewCase = null;
    target.llNewCasePoint = null;

    // Removing each listener breaks the chain from the view through the listener back to the
    // activity. Each listener captured target.
    vNetworkErrorView.setOnClickListener(null);
    vNetworkErrorView = null;
    vtNetworkErrorView.setOnClickListener(null);
    vtNetworkErrorView = null;
    vtEmptyView.setOnClickListener(null);
    vtEmptyView = null;
    uploadFileView.setOnClickListener(null);
    uploadFileView = null;
    emptyView.setOnClickListener(null);
    emptyView = null;
    searchItemView.setOnClickListener(null);
    searchItemView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    sendDateView.setOnClickListener(null);
    sendDateView = null;
    sendBusinessView.setOnClickListener(null);
    sendBusinessView = null;
  }
}
