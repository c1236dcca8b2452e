/*
 * Wires a PartnerExclusiveProjectListFragment to its inflated layout. The constructor looks up
 * five views by id in source and stores them in the fragment's fields. It gives the empty and
 * network-error views debounced click listeners that call reloadPartnerExclusiveProject. The
 * binding keeps its own references to those two views so unbind can remove the listeners after the
 * fragment's fields are nulled. The target field also marks whether unbind has already run.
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

/**
 * Binds the fragment's views and routes taps on the empty and error views to
 * reloadPartnerExclusiveProject. unbind undoes both.
 */
public class PartnerExclusiveProjectListFragment_ViewBinding implements Unbinder {
  /**
   * This is set to null by unbind, and a second unbind finds it null and throws.
   */
  private PartnerExclusiveProjectListFragment target;

  private View vEmptyView;

  private View vNetworkErrorView;

  @UiThread
  public PartnerExclusiveProjectListFragment_ViewBinding(
      final PartnerExclusiveProjectListFragment target, View source) {
    this.target = target;

    View view;
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.rvPartnerExclusiveProject = Utils.findRequiredViewAsType(source, R.id.rv_partner_exclusive_project, "field 'rvPartnerExclusiveProject'", RecyclerView.class);
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    // The description string names both the field and the method, and appears in the error raised
    // when the id is missing from source.
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadPartnerExclusiveProject'");
    target.vEmpty = view;
    vEmptyView = view;
    // Debouncing drops extra taps that arrive in quick succession, so a burst of taps does not
    // start several reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadPartnerExclusiveProject();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadPartnerExclusiveProject'");
    target.vNetworkError = view;
    vNetworkErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadPartnerExclusiveProject();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the fragment's fields can
    // still be nulled below.
    PartnerExclusiveProjectListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeLayout = null;
    target.rvPartnerExclusiveProject = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.vNetworkError = null;

    // The listeners are removed through the binding's own references because the fragment's vEmpty
    // and vNetworkError were already set to null above.
    vEmptyView.setOnClickListener(null);
    vEmptyView = null;
    vNetworkErrorView.setOnClickListener(null);
    vNetworkErrorView = null;
  }
}
