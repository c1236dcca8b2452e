/*
 * Wires StateOwnedListActivity's views and click handlers, in the Butter Knife binding pattern.
 * The constructor looks up each view under a root view and stores it in the activity's
 * package-visible fields. It also attaches debouncing click listeners that forward to the
 * activity's methods, and unbind undoes both steps. The back and search views only carry a
 * handler, so they are kept in this class's own fields and not the activity's, which lets unbind
 * still detach them. A second unbind throws.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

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

public class StateOwnedListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks a binding that has already been released.
   */
  private StateOwnedListActivity target;

  /**
   * Each view field here holds a view that got a click listener, kept only so unbind can remove
   * that listener later.
   */
  private View viewBtCreatePartner;

  private View viewIvType;

  private View viewVEmpty;

  private View viewVNetworkError;

  private View viewIvBack;

  private View viewIvSearch;

  @UiThread
  public StateOwnedListActivity_ViewBinding(StateOwnedListActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StateOwnedListActivity_ViewBinding(final StateOwnedListActivity target, View source) {
    this.target = target;

    // Reused for each view that gets both a field and a handler: it is looked up once, cast for
    // the field, and kept for unbind.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type; the
    // quoted text names the member in that error.
    target.llAdmin = Utils.findRequiredViewAsType(source, R.id.ll_admin, "field 'llAdmin'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_type, "field 'ivType' and method 'stateOwnedListType'");
    target.ivType = Utils.castView(view, R.id.iv_type, "field 'ivType'", ImageView.class);
    viewIvType = view;
    // The listener captures the final target, so the view keeps the activity reachable until
    // unbind removes it; the debouncing base drops a repeat click posted before the first is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.stateOwnedListType();
      }
    });
    target.etSearchTxt = Utils.findRequiredViewAsType(source, R.id.et_search_txt, "field 'etSearchTxt'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvPartnerList = Utils.findRequiredViewAsType(source, R.id.rv_partner_list, "field 'rvPartnerList'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_create_partner, "field 'butCreatePartner' and method 'createStateOwned'");
    target.butCreatePartner = Utils.castView(view, R.id.bt_create_partner, "field 'butCreatePartner'", Button.class);
    viewBtCreatePartner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createStateOwned();
      }
    });
    // The loading view is bound as a plain View with no handler, so unbind only nulls its field.
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    // The empty and network-error views share one handler, reloadStateOwned.
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadStateOwned'");
    target.vEmpty = view;
    viewVEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadStateOwned();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadStateOwned'");
    target.vNetworkError = view;
    viewVNetworkError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadStateOwned();
      }
    });
    // Only a handler is bound here, so the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'search'");
    viewIvSearch = view;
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
    // Copied to a local before the field is nulled, so the lines below can still clear the
    // activity's fields.
    StateOwnedListActivity target = this.target;
    // A second unbind fails here instead of with a NullPointerException further down.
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

    // Removing each listener drops the anonymous class's reference to the activity; the view
    // references are then nulled too.
    viewIvType.setOnClickListener(null);
    viewIvType = null;
    viewBtCreatePartner.setOnClickListener(null);
    viewBtCreatePartner = null;
    viewVEmpty.setOnClickListener(null);
    viewVEmpty = null;
    viewVNetworkError.setOnClickListener(null);
    viewVNetworkError = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
  }
}
