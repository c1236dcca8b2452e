/*
 * Connects the toolbar in ReformColumnActivity's layout to the activity's toolbar field, failing
 * at once if the id is missing or is not a Toolbar, and clears it in unbind, which may run only
 * once.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class ReformColumnActivity_ViewBinding implements Unbinder {
  private ReformColumnActivity target;

  @UiThread
  public ReformColumnActivity_ViewBinding(ReformColumnActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReformColumnActivity_ViewBinding(ReformColumnActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReformColumnActivity target = this.target;
    // Because target was cleared by the first unbind, a repeat call throws here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolbar = null;
  }
}
