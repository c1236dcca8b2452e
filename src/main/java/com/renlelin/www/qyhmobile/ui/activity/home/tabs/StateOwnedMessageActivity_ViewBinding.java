/*
 * Binds the single toolbar view of StateOwnedMessageActivity, looking it up under the decor view
 * or a given root. No click handlers are attached, so unbind only nulls that field.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class StateOwnedMessageActivity_ViewBinding implements Unbinder {
  private StateOwnedMessageActivity target;

  @UiThread
  public StateOwnedMessageActivity_ViewBinding(StateOwnedMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StateOwnedMessageActivity_ViewBinding(StateOwnedMessageActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StateOwnedMessageActivity target = this.target;
    // Rejects a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
