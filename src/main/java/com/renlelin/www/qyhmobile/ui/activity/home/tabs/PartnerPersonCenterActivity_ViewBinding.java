/*
 * Connects PartnerPersonCenterActivity to its layout by assigning the toolbar field and routing
 * iv_share taps to share() through a debouncing listener. unbind undoes both steps and may be
 * called only once.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class PartnerPersonCenterActivity_ViewBinding implements Unbinder {
  private PartnerPersonCenterActivity target;

  private View shareView;

  @UiThread
  public PartnerPersonCenterActivity_ViewBinding(PartnerPersonCenterActivity target) {
    // Searches from the window's decor view, so both ids must exist somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartnerPersonCenterActivity_ViewBinding(final PartnerPersonCenterActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Throws if iv_share is absent; the description string names the affected method in the error.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'share'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.share();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerPersonCenterActivity target = this.target;
    // A second unbind fails loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    // Removing the listener stops the view from keeping the activity reachable.
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
