/*
 * Finds InvestmentNexusListActivity's toolbar, list, state views and title under a root view and
 * stores them in the activity's fields. It also makes the empty and network-error views call the
 * activity's reload on tap. Every lookup is required, so a missing id aborts construction. unbind
 * nulls those fields and removes the two click listeners through the views held here.
 */
package com.renlelin.www.qyhmobile.ui.activity.central;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class InvestmentNexusListActivity_ViewBinding implements Unbinder {
  private InvestmentNexusListActivity target;

  /**
   * Held here as well as in the activity field, so its listener can still be removed during
   * unbind.
   */
  private View vEmpty;

  private View vNetworkError;

  @UiThread
  public InvestmentNexusListActivity_ViewBinding(InvestmentNexusListActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be inside the
    // activity's view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvestmentNexusListActivity_ViewBinding(final InvestmentNexusListActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvInvestmentNexusList = Utils.findRequiredViewAsType(source, R.id.rv_investment_nexus_list, "field 'rvInvestmentNexusList'", RecyclerView.class);
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    // Both views trigger the same reload, which resets the screen to loading and requests the list
    // again.
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reload'");
    target.vEmpty = view;
    vEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reload'");
    target.vNetworkError = view;
    vNetworkError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvestmentNexusListActivity target = this.target;
    // Only the first unbind succeeds, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvInvestmentNexusList = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.vNetworkError = null;
    target.tvTitle = null;

    // Listeners are removed through the local copies because the activity fields were nulled
    // above.
    vEmpty.setOnClickListener(null);
    vEmpty = null;
    vNetworkError.setOnClickListener(null);
    vNetworkError = null;
  }
}
