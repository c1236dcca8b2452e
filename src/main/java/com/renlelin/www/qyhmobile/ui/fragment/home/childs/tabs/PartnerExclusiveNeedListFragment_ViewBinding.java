/*
 * Binds the list fragment's five view fields from its root view and wires the empty and
 * network-error views to reloadPartnerExclusiveNeed, and unbind reverses both.
 * Utils.findRequiredView and findRequiredViewAsType fail when an id is missing from the layout or
 * has the wrong type, and the quoted field description goes into the message. The two clickable
 * views are kept in fields of their own so unbind can detach their listeners after the target's
 * fields are cleared.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class PartnerExclusiveNeedListFragment_ViewBinding implements Unbinder {
  private PartnerExclusiveNeedListFragment target;

  /**
   * Held only so unbind can remove the click listener from the empty view.
   */
  private View view2131298506;

  /**
   * Held only so unbind can remove the click listener from the network-error view.
   */
  private View view2131298511;

  @UiThread
  public PartnerExclusiveNeedListFragment_ViewBinding(
      final PartnerExclusiveNeedListFragment target, View source) {
    this.target = target;

    View view;
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.rvPartnerExclusiveProject = Utils.findRequiredViewAsType(source, R.id.rv_partner_exclusive_project, "field 'rvPartnerExclusiveProject'", RecyclerView.class);
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadPartnerExclusiveNeed'");
    target.vEmpty = view;
    view2131298506 = view;
    // Empty and network-error views both retry through reloadPartnerExclusiveNeed. The debouncing
    // listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadPartnerExclusiveNeed();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadPartnerExclusiveNeed'");
    target.vNetworkError = view;
    view2131298511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadPartnerExclusiveNeed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerExclusiveNeedListFragment target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeLayout = null;
    target.rvPartnerExclusiveProject = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.vNetworkError = null;

    // Each listener captures the target fragment, so removing it lets the view drop that
    // reference.
    view2131298506.setOnClickListener(null);
    view2131298506 = null;
    view2131298511.setOnClickListener(null);
    view2131298511 = null;
  }
}
