/*
 * Connects AuctionFragment's view fields to the views in its layout and routes clicks on the empty
 * and network-error views to reloadAuction. The constructor looks up each view by id and fails if
 * one is missing or has the wrong type. It keeps the two clickable views so unbind can detach
 * their listeners. unbind then clears every field and can succeed only once.
 */
package com.renlelin.www.qyhmobile.ui.fragment.auction.childs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.tencent.smtt.sdk.WebView;

public class AuctionFragment_ViewBinding implements Unbinder {
  private AuctionFragment target;

  private View emptyView;

  private View networkErrorView;

  @UiThread
  public AuctionFragment_ViewBinding(final AuctionFragment target, View source) {
    this.target = target;

    View view;
    target.rvAuctionProduct = Utils.findRequiredViewAsType(source, R.id.rv_auction_product, "field 'rvAuctionProduct'", RecyclerView.class);
    target.ctssWb = Utils.findRequiredViewAsType(source, R.id.ctss_wb, "field 'ctssWb'", WebView.class);
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadAuction'");
    target.vEmpty = view;
    emptyView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap triggers a single reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.reloadAuction();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadAuction'");
    target.vNetworkError = view;
    networkErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.reloadAuction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuctionFragment target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAuctionProduct = null;
    target.ctssWb = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.vNetworkError = null;

    // Listeners are removed so the views no longer reference the fragment through the click
    // callbacks.
    emptyView.setOnClickListener(null);
    emptyView = null;
    networkErrorView.setOnClickListener(null);
    networkErrorView = null;
  }
}
