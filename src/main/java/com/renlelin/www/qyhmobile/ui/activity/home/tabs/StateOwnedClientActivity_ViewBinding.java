/*
 * Connects the client list activity's view fields to the views under a root view and wires its
 * clicks. The add-client label calls addClient, the empty and network-error views call
 * reloadStateOwnedClient, and the search icon calls search. Each required lookup throws if the
 * view is missing or has the wrong type. The four clickable views are kept so that unbind can
 * remove their listeners. Unbind runs once, and afterwards the activity's view fields are null.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.ui.widgets.itemlongclick.ScrollCallbackRecyclerView;

public class StateOwnedClientActivity_ViewBinding implements Unbinder {
  private StateOwnedClientActivity target;

  private View viewAddClient;

  private View viewEmpty;

  private View viewNetworkError;

  /**
   * The search icon has no field in the activity and is kept only so unbind can clear its
   * listener.
   */
  private View viewSearch;

  @UiThread
  public StateOwnedClientActivity_ViewBinding(StateOwnedClientActivity target) {
    // Searches the window's decor view, so the ids are looked for in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StateOwnedClientActivity_ViewBinding(final StateOwnedClientActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.rvPartnerClient = Utils.findRequiredViewAsType(source, R.id.rv_partner_client, "field 'rvPartnerClient'", ScrollCallbackRecyclerView.class);
    target.etSearchTxt = Utils.findRequiredViewAsType(source, R.id.et_search_txt, "field 'etSearchTxt'", EditText.class);
    target.llPartnerClient = Utils.findRequiredViewAsType(source, R.id.ll_partner_client, "field 'llPartnerClient'", LinearLayout.class);
    // Looked up once, then both cast into the field and given the addClient click handler.
    view = Utils.findRequiredView(source, R.id.tv_add_client, "field 'tvAddClient' and method 'addClient'");
    target.tvAddClient = Utils.castView(view, R.id.tv_add_client, "field 'tvAddClient'", TextView.class);
    viewAddClient = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addClient();
      }
    });
    // Stored as a plain View with no cast, because the field's type is View.
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    // The empty view and the network error view both call reloadStateOwnedClient, so tapping
    // either one retries the load.
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadStateOwnedClient'");
    target.vEmpty = view;
    viewEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadStateOwnedClient();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadStateOwnedClient'");
    target.vNetworkError = view;
    viewNetworkError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadStateOwnedClient();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'search'");
    viewSearch = view;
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
    StateOwnedClientActivity target = this.target;
    // This.target is nulled just below, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mSwipeLayout = null;
    target.rvPartnerClient = null;
    target.etSearchTxt = null;
    target.llPartnerClient = null;
    target.tvAddClient = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.vNetworkError = null;

    // Each anonymous listener holds the activity through the captured target, so removing the
    // listeners frees the activity from these views.
    viewAddClient.setOnClickListener(null);
    viewAddClient = null;
    viewEmpty.setOnClickListener(null);
    viewEmpty = null;
    viewNetworkError.setOnClickListener(null);
    viewNetworkError = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
