/*
 * Connects the list screen's views to the activity's fields and click methods, and undoes those
 * links on unbind. The constructor looks up each view id under a root view and assigns it to its
 * field. It also wraps each click method in a DebouncingOnClickListener and keeps every clicked
 * view in a field of its own. unbind nulls the activity's view fields and removes each stored
 * listener, and it may run only once.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class TenderNoticeListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private TenderNoticeListActivity target;

  /**
   * Each of these view fields holds a clicked view only so that unbind can remove its listener.
   */
  private View view2131296727;

  private View view2131298511;

  private View view2131298506;

  private View view2131298371;

  private View view2131297230;

  private View view2131297229;

  private View view2131298024;

  private View view2131296713;

  @UiThread
  public TenderNoticeListActivity_ViewBinding(TenderNoticeListActivity target) {
    // With only the activity given, lookups start from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TenderNoticeListActivity_ViewBinding(final TenderNoticeListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under the root, so each bound view must exist;
    // the AsType and castView forms also check the view's class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadTenderNotice'");
    target.vNetworkError = view;
    view2131298511 = view;
    // DebouncingOnClickListener ignores further clicks until a reset it posts to the main thread
    // runs, so a quick double tap calls reloadTenderNotice once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadTenderNotice();
      }
    });
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    // The empty view shares reloadTenderNotice with the network-error view, so tapping either one
    // retries.
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadTenderNotice'");
    target.vEmpty = view;
    view2131298506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadTenderNotice();
      }
    });
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.rvTenderingList = Utils.findRequiredViewAsType(source, R.id.rv_tendering_list, "field 'rvTenderingList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'searchHistory'");
    // castView gives the already-found view its TextView type for the field, and that same view
    // object receives the listener.
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view2131298371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchHistory();
      }
    });
    target.tvSelectIndustry = Utils.findRequiredViewAsType(source, R.id.tv_select_industry, "field 'tvSelectIndustry'", TextView.class);
    target.tvSelectCompany = Utils.findRequiredViewAsType(source, R.id.tv_select_company, "field 'tvSelectCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_search, "field 'ivClearSearch' and method 'clearSearch'");
    target.ivClearSearch = Utils.castView(view, R.id.iv_clear_search, "field 'ivClearSearch'", ImageView.class);
    view2131296727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_company, "field 'llSelectCompany' and method 'selectCompany'");
    target.llSelectCompany = Utils.castView(view, R.id.ll_select_company, "field 'llSelectCompany'", LinearLayout.class);
    view2131297229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCompany();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_industry, "field 'llSelectIndustry' and method 'selectIndustry'");
    target.llSelectIndustry = Utils.castView(view, R.id.ll_select_industry, "field 'llSelectIndustry'", LinearLayout.class);
    view2131297230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectIndustry();
      }
    });
    // tv_clear_selected and iv_add_subscription are bound only for their clicks, so no activity
    // field receives them.
    view = Utils.findRequiredView(source, R.id.tv_clear_selected, "method 'clearSelectedAll'");
    view2131298024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearSelectedAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_subscription, "method 'addSubscription'");
    view2131296713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addSubscription();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TenderNoticeListActivity target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the activity's references to the layout's views.
    target.toolbar = null;
    target.vNetworkError = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.mSwipeLayout = null;
    target.rvTenderingList = null;
    target.tvSearch = null;
    target.tvSelectIndustry = null;
    target.tvSelectCompany = null;
    target.ivClearSearch = null;
    target.llSelectCompany = null;
    target.llSelectIndustry = null;

    // Each stored view loses its click listener, so later taps no longer reach the activity.
    view2131298511.setOnClickListener(null);
    view2131298511 = null;
    view2131298506.setOnClickListener(null);
    view2131298506 = null;
    view2131298371.setOnClickListener(null);
    view2131298371 = null;
    view2131296727.setOnClickListener(null);
    view2131296727 = null;
    view2131297229.setOnClickListener(null);
    view2131297229 = null;
    view2131297230.setOnClickListener(null);
    view2131297230 = null;
    view2131298024.setOnClickListener(null);
    view2131298024 = null;
    view2131296713.setOnClickListener(null);
    view2131296713 = null;
  }
}
