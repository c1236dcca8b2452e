/*
 * Finds the list screen's views in the activity's window, stores them in its fields and wires six
 * click targets to handler methods. Each clickable view is also kept in a private field so unbind
 * can remove its listener. unbind then nulls the activity's fields and these references, and it
 * may run only once.
 */
package com.renlelin.www.qyhmobile.ui.activity.person.tabs;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class PartnerListActivity_ViewBinding implements Unbinder {
  private PartnerListActivity target;

  /**
   * Held only so unbind can detach the type icon's click listener. The other view fields below do
   * the same for their own targets.
   */
  private View viewType;

  private View viewCreatePartner;

  private View viewEmpty;

  private View viewNetworkError;

  private View viewBack;

  private View viewSearch;

  @UiThread
  public PartnerListActivity_ViewBinding(PartnerListActivity target) {
    // The decor view is the lookup root, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartnerListActivity_ViewBinding(final PartnerListActivity target, View source) {
    this.target = target;

    View view;
    target.llAdmin = Utils.findRequiredViewAsType(source, R.id.ll_admin, "field 'llAdmin'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The view is found once, then used for the field after a checked cast to ImageView and for
    // the click listener.
    view = Utils.findRequiredView(source, R.id.iv_type, "field 'ivType' and method 'partnerListType'");
    target.ivType = Utils.castView(view, R.id.iv_type, "field 'ivType'", ImageView.class);
    viewType = view;
    // Debouncing listeners drop a repeat click that arrives before the main thread has re-enabled
    // clicks after the first one, so a fast double tap calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.partnerListType();
      }
    });
    target.etSearchTxt = Utils.findRequiredViewAsType(source, R.id.et_search_txt, "field 'etSearchTxt'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvPartnerList = Utils.findRequiredViewAsType(source, R.id.rv_partner_list, "field 'rvPartnerList'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_create_partner, "field 'butCreatePartner' and method 'createPartner'");
    target.butCreatePartner = Utils.castView(view, R.id.bt_create_partner, "field 'butCreatePartner'", Button.class);
    viewCreatePartner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createPartner();
      }
    });
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    // The empty and error views both call reloadPartner. They are stored as plain Views, so no
    // cast is needed.
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadPartner'");
    target.vEmpty = view;
    viewEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadPartner();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadPartner'");
    target.vNetworkError = view;
    viewNetworkError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadPartner();
      }
    });
    // The back and search icons get no field on the activity; only their click listeners are
    // bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'search'");
    viewSearch = view;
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
    PartnerListActivity target = this.target;
    // A second call throws instead of detaching listeners a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAdmin = null;
    target.tvTitle = null;
    target.ivType = null;
    target.etSearchTxt = null;
    target.toolbar = null;
    target.rvPartnerList = null;
    target.mSwipeLayout = null;
    target.butCreatePartner = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.vNetworkError = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listeners, which capture it.
    viewType.setOnClickListener(null);
    viewType = null;
    viewCreatePartner.setOnClickListener(null);
    viewCreatePartner = null;
    viewEmpty.setOnClickListener(null);
    viewEmpty = null;
    viewNetworkError.setOnClickListener(null);
    viewNetworkError = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
