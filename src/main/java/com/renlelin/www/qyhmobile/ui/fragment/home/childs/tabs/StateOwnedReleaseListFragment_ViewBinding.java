/*
 * Connects the fragment's annotated fields and click methods to views found in the given root
 * view, and undoes both in unbind. Each lookup throws if its id is missing, and the message names
 * the field or method involved. Clicks go through DebouncingOnClickListener, which drops rapid
 * repeat clicks.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class StateOwnedReleaseListFragment_ViewBinding implements Unbinder {
  private StateOwnedReleaseListFragment target;

  /**
   * The views that received click listeners are kept here so unbind can remove the listeners after
   * the target's fields are cleared.
   */
  private View vEmptyView;

  private View vNetworkErrorView;

  private View ivSearchView;

  private View ivTypeView;

  @UiThread
  public StateOwnedReleaseListFragment_ViewBinding(final StateOwnedReleaseListFragment target,
      View source) {
    this.target = target;

    View view;
    target.llAdmin = Utils.findRequiredViewAsType(source, R.id.ll_admin, "field 'llAdmin'", LinearLayout.class);
    // A single lookup serves both the ivType field and the stateOwnedListType handler.
    view = Utils.findRequiredView(source, R.id.iv_type, "field 'ivType' and method 'stateOwnedListType'");
    target.ivType = Utils.castView(view, R.id.iv_type, "field 'ivType'", ImageView.class);
    ivTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.stateOwnedListType();
      }
    });
    target.etSearchTxt = Utils.findRequiredViewAsType(source, R.id.et_search_txt, "field 'etSearchTxt'", EditText.class);
    target.rvPartnerList = Utils.findRequiredViewAsType(source, R.id.rv_partner_list, "field 'rvPartnerList'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    // v_empty and v_network_error both call reloadStateOwned.
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadStateOwned'");
    target.vEmpty = view;
    vEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadStateOwned();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadStateOwned'");
    target.vNetworkError = view;
    vNetworkErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadStateOwned();
      }
    });
    // iv_search binds only a method, so the fragment has no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'search'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.search();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StateOwnedReleaseListFragment target = this.target;
    // target is cleared first, so a second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAdmin = null;
    target.ivType = null;
    target.etSearchTxt = null;
    target.rvPartnerList = null;
    target.mSwipeLayout = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.vNetworkError = null;

    // Removing the listeners means the views stop holding the anonymous listeners, which reference
    // the fragment.
    ivTypeView.setOnClickListener(null);
    ivTypeView = null;
    vEmptyView.setOnClickListener(null);
    vEmptyView = null;
    vNetworkErrorView.setOnClickListener(null);
    vNetworkErrorView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
