/*
 * Connects PartnerSplashActivity to its layout by assigning the toolbar and btNext fields and
 * routing bt_next taps to partnerApplyNext. unbind clears the fields and the listener and may run
 * only once.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class PartnerSplashActivity_ViewBinding implements Unbinder {
  private PartnerSplashActivity target;

  private View nextView;

  @UiThread
  public PartnerSplashActivity_ViewBinding(PartnerSplashActivity target) {
    // Uses the decor view as the search root for all ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartnerSplashActivity_ViewBinding(final PartnerSplashActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // A single lookup serves both the field and the click handler. castView throws if the view
    // found is not a Button.
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'partnerApplyNext'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    nextView = view;
    // The debouncing listener ignores quick repeat taps, so a double tap does not run
    // partnerApplyNext twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.partnerApplyNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerSplashActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btNext = null;

    // Removing the listener means the button no longer holds a reference to the activity.
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
