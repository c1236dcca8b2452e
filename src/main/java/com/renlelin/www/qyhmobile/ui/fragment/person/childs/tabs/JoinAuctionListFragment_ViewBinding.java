/*
 * Connects JoinAuctionListFragment to its inflated layout. The constructor looks up each required
 * view by id, writes it into the fragment's fields and wires the empty and network-error views to
 * reloadJoinAuction; unbind reverses all of this. The fragment's view fields hold views only
 * between these two calls, and unbind may run once.
 */
package com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class JoinAuctionListFragment_ViewBinding implements Unbinder {
  private JoinAuctionListFragment target;

  /**
   * Kept so unbind can detach the click listeners set on these two views.
   */
  private View emptyClickView;
  private View networkErrorClickView;

  @UiThread
  public JoinAuctionListFragment_ViewBinding(final JoinAuctionListFragment target, View source) {
    this.target = target;

    // Each lookup fails with the quoted description if the id is missing from the layout or the
    // view has another type.
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.rvJoinAuction = Utils.findRequiredViewAsType(source, R.id.rv_join_auction, "field 'rvJoinAuction'", RecyclerView.class);
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    View view;
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadJoinAuction'");
    target.vEmpty = view;
    emptyClickView = view;
    // The empty view and the network-error view both call reloadJoinAuction.
    // DebouncingOnClickListener ignores a second click that arrives in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadJoinAuction();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadJoinAuction'");
    target.vNetworkError = view;
    networkErrorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadJoinAuction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinAuctionListFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeLayout = null;
    target.rvJoinAuction = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.vNetworkError = null;

    // Removing the listeners drops the reference to the fragment that the anonymous listener
    // classes hold.
    emptyClickView.setOnClickListener(null);
    emptyClickView = null;
    networkErrorClickView.setOnClickListener(null);
    networkErrorClickView = null;
  }
}
