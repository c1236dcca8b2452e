/*
 * Fills the view fields of AuctionSuccessActivity from its layout and attaches click handlers to
 * three views. It keeps those three views in its own fields so unbind can still detach their
 * listeners after nulling the activity's fields.
 */
package com.renlelin.www.qyhmobile.ui.activity.person.tabs;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

/**
 * Binds seven views and three click targets. The empty view and the network-error view both call
 * reloadAuctionSuccess; the search icon calls search.
 */
public class AuctionSuccessActivity_ViewBinding implements Unbinder {
  private AuctionSuccessActivity target;

  private View emptyView;

  private View networkErrorView;

  private View searchView;

  @UiThread
  public AuctionSuccessActivity_ViewBinding(AuctionSuccessActivity target) {
    // The default source is the window's decor view, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuctionSuccessActivity_ViewBinding(final AuctionSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from the layout or the view has another
    // type, and names the field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.rvAuctionSuccess = Utils.findRequiredViewAsType(source, R.id.rv_auctrion_success, "field 'rvAuctionSuccess'", RecyclerView.class);
    target.etSearchTxt = Utils.findRequiredViewAsType(source, R.id.et_search_txt, "field 'etSearchTxt'", EditText.class);
    // vLoading is a plain View, so no cast or type check is done.
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadAuctionSuccess'");
    // The view is stored both in the activity and here, because unbind nulls the activity's field
    // first and still needs the view to remove its listener.
    target.vEmpty = view;
    emptyView = view;
    // The debouncing listener drops a tap that follows another too closely, so a double tap does
    // not send two reload requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadAuctionSuccess();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadAuctionSuccess'");
    target.vNetworkError = view;
    networkErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadAuctionSuccess();
      }
    });
    // The search icon has no field in the activity; this binding keeps the only field reference to
    // it.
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
    AuctionSuccessActivity target = this.target;
    // A second unbind fails fast, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mSwipeLayout = null;
    target.rvAuctionSuccess = null;
    target.etSearchTxt = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.vNetworkError = null;

    // The listeners are removed so these views no longer reach the activity through the anonymous
    // listeners, which capture target.
    emptyView.setOnClickListener(null);
    emptyView = null;
    networkErrorView.setOnClickListener(null);
    networkErrorView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
