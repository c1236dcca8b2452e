/*
 * Connects a StateOwnedPersonActivity to the views in its layout through ButterKnife. The
 * constructor looks up the toolbar, swipe layout, list and the loading, empty and network-error
 * views, stores them in the activity's fields and wires the taps. unbind later clears those fields
 * and listeners. The binding needs the layout already in the window and may be unbound only once.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class StateOwnedPersonActivity_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and nulled by unbind, so it also marks whether the binding is
   * still live.
   */
  private StateOwnedPersonActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity holds the same view in vEmpty.
   */
  private View viewEmpty;

  private View viewNetworkError;

  @UiThread
  public StateOwnedPersonActivity_ViewBinding(StateOwnedPersonActivity target) {
    // Searches from the window's decor view, so every id must be inside the activity's own window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StateOwnedPersonActivity_ViewBinding(StateOwnedPersonActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the id is absent or the view is not a
    // Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.rvPartner = Utils.findRequiredViewAsType(source, R.id.rv_partner, "field 'rvPartner'", RecyclerView.class);
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    // The empty view and the network-error view both retry through reloadStateOwnedPerson, so
    // tapping either state view reloads.
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadStateOwnedPerson'");
    target.vEmpty = view;
    viewEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadStateOwnedPerson();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadStateOwnedPerson'");
    target.vNetworkError = view;
    viewNetworkError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadStateOwnedPerson();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StateOwnedPersonActivity target = this.target;
    // A second unbind fails here instead of reaching the listener views that were nulled the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mSwipeLayout = null;
    target.rvPartner = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.vNetworkError = null;

    // Removing the listener drops the anonymous class's hold on the activity, so a view that
    // outlives it does not keep it reachable.
    viewEmpty.setOnClickListener(null);
    viewEmpty = null;
    viewNetworkError.setOnClickListener(null);
    viewNetworkError = null;
  }
}
