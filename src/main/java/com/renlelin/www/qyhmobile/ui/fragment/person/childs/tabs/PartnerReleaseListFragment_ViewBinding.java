/*
 * Connects PartnerReleaseListFragment to its inflated layout. The constructor looks up each
 * required view in source, stores it in the fragment's field, and routes taps on four views to the
 * fragment's handler methods through DebouncingOnClickListener. unbind reverses this by nulling
 * the fields and detaching the listeners, and can run only once per binding.
 */
package com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs;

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

public class PartnerReleaseListFragment_ViewBinding implements Unbinder {
  private PartnerReleaseListFragment target;

  /**
   * The four clickable views are kept so that unbind can detach their listeners.
   */
  private View typeView;

  private View searchView;

  private View emptyView;

  private View networkErrorView;

  @UiThread
  public PartnerReleaseListFragment_ViewBinding(final PartnerReleaseListFragment target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws, quoting the given description, if the id is missing from source or
    // the view has another type.
    target.llAdmin = Utils.findRequiredViewAsType(source, R.id.ll_admin, "field 'llAdmin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_type, "field 'ivType' and method 'partnerListType'");
    target.ivType = Utils.castView(view, R.id.iv_type, "field 'ivType'", ImageView.class);
    typeView = view;
    // Debouncing ignores a second tap that arrives in quick succession, so one double tap does not
    // run partnerListType twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.partnerListType();
      }
    });
    target.etSearchTxt = Utils.findRequiredViewAsType(source, R.id.et_search_txt, "field 'etSearchTxt'", EditText.class);
    target.rvPartnerList = Utils.findRequiredViewAsType(source, R.id.rv_partner_list, "field 'rvPartnerList'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    // The empty and network-error views share the same reloadPartner handler.
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadPartner'");
    target.vEmpty = view;
    emptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadPartner();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadPartner'");
    target.vNetworkError = view;
    networkErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadPartner();
      }
    });
    // iv_search is bound only for its click and has no field in the fragment.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'search'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerReleaseListFragment target = this.target;
    // A second unbind fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references into the view tree.
    target.llAdmin = null;
    target.ivType = null;
    target.etSearchTxt = null;
    target.rvPartnerList = null;
    target.mSwipeLayout = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.vNetworkError = null;

    typeView.setOnClickListener(null);
    typeView = null;
    emptyView.setOnClickListener(null);
    emptyView = null;
    networkErrorView.setOnClickListener(null);
    networkErrorView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
