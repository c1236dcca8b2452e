/*
 * Connects the supplier list screen's views to fields of a SupplierBaseActivity and sends taps on
 * six of those views to the activity's handler methods. The constructor finds each view by id
 * under a root view and, where the field needs a concrete widget type, casts it before storing it
 * on the target. For each clickable view it also keeps its own reference, so unbind can later
 * remove the listener. unbind works once: it nulls the target's fields and the six listeners, and
 * a second call throws.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class SupplierBaseActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; nulled on unbind, which also marks this binding as used up.
   */
  private SupplierBaseActivity target;

  /**
   * Kept apart from the target's field so unbind can still detach the listener after the target's
   * fields have been nulled.
   */
  private View viewNetworkError;

  private View viewEmpty;

  private View viewClearSearch;

  private View viewAddressSelected;

  private View viewIndustrySelected;

  private View viewApplySupplier;

  @UiThread
  public SupplierBaseActivity_ViewBinding(SupplierBaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplierBaseActivity_ViewBinding(final SupplierBaseActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view between its lookup and its listener setup.
    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not a Toolbar; the
    // quoted description is used only in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The network-error view and the empty view both call reloadSupplierBase, so tapping either one
    // triggers the same reload.
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadSupplierBase'");
    target.vNetworkError = view;
    viewNetworkError = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadSupplierBase();
      }
    });
    // No listener is attached to the loading view, so no reference to it is kept for unbind.
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadSupplierBase'");
    target.vEmpty = view;
    viewEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadSupplierBase();
      }
    });
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.rvSupplierList = Utils.findRequiredViewAsType(source, R.id.rv_supplier_list, "field 'rvSupplierList'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // Clickable views are fetched as plain View first, because the listener needs only View;
    // castView then checks the type needed by the field.
    view = Utils.findRequiredView(source, R.id.iv_clear_search, "field 'ivClearSearch' and method 'clearSearch'");
    target.ivClearSearch = Utils.castView(view, R.id.iv_clear_search, "field 'ivClearSearch'", ImageView.class);
    viewClearSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address_area_selected, "field 'rlAddressSelected' and method 'addressSelected'");
    target.rlAddressSelected = Utils.castView(view, R.id.rl_address_area_selected, "field 'rlAddressSelected'", RelativeLayout.class);
    viewAddressSelected = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addressSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_industry_selected, "field 'rlIndustrySelected' and method 'industrySelected'");
    target.rlIndustrySelected = Utils.castView(view, R.id.rl_industry_selected, "field 'rlIndustrySelected'", RelativeLayout.class);
    viewIndustrySelected = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.industrySelected();
      }
    });
    // These views are display-only and get no listeners.
    target.ivIndustry = Utils.findRequiredViewAsType(source, R.id.iv_industry, "field 'ivIndustry'", ImageView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.ivAddressArea = Utils.findRequiredViewAsType(source, R.id.iv_address_area, "field 'ivAddressArea'", ImageView.class);
    target.tvAddressArea = Utils.findRequiredViewAsType(source, R.id.tv_address_area, "field 'tvAddressArea'", TextView.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_apply_supplier, "field 'btApplySupplier' and method 'applySupplier'");
    target.btApplySupplier = Utils.castView(view, R.id.bt_apply_supplier, "field 'btApplySupplier'", Button.class);
    viewApplySupplier = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applySupplier();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierBaseActivity target = this.target;
    // Guard that makes unbind single-use: a second call throws instead of touching the listener
    // references that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops this binding's reference to the activity before its fields are cleared.
    this.target = null;

    // Nulling the fields drops the activity's references to views after teardown.
    target.toolbar = null;
    target.vNetworkError = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.mSwipeLayout = null;
    target.rvSupplierList = null;
    target.etSearch = null;
    target.ivClearSearch = null;
    target.rlAddressSelected = null;
    target.rlIndustrySelected = null;
    target.ivIndustry = null;
    target.tvIndustry = null;
    target.ivAddressArea = null;
    target.tvAddressArea = null;
    target.llMenu = null;
    target.btApplySupplier = null;

    // Removing the listeners drops the anonymous listeners, each of which captures the activity.
    viewNetworkError.setOnClickListener(null);
    viewNetworkError = null;
    viewEmpty.setOnClickListener(null);
    viewEmpty = null;
    viewClearSearch.setOnClickListener(null);
    viewClearSearch = null;
    viewAddressSelected.setOnClickListener(null);
    viewAddressSelected = null;
    viewIndustrySelected.setOnClickListener(null);
    viewIndustrySelected = null;
    viewApplySupplier.setOnClickListener(null);
    viewApplySupplier = null;
  }
}
