/*
 * Finds the toolbar and grid under a root view, assigns them to the subscription activity, and
 * routes debounced clicks on the confirm button to confirm(). The button is held only by the
 * binding, since the activity has no field for it, so unbind can still remove its listener. unbind
 * clears the two fields and throws if called a second time.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class BidsSubscriptionClassActivity_ViewBinding implements Unbinder {
  private BidsSubscriptionClassActivity target;

  private View vConfirm;

  @UiThread
  public BidsSubscriptionClassActivity_ViewBinding(BidsSubscriptionClassActivity target) {
    // Searches from the window's decor view, so the content layout must already be set or the
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BidsSubscriptionClassActivity_ViewBinding(final BidsSubscriptionClassActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvBidsSubscription = Utils.findRequiredViewAsType(source, R.id.rv_bids_subscription, "field 'rvBidsSubscription'", RecyclerView.class);
    // The description names only the method, since the button is not assigned to any field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'confirm'");
    vConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BidsSubscriptionClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvBidsSubscription = null;

    vConfirm.setOnClickListener(null);
    vConfirm = null;
  }
}
