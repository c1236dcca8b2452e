/*
 * Connects the chat list screen's toolbar to the activity's toolbar field and clears it on unbind.
 * It binds no other views and attaches no click handlers.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class PartnerMessageActivity_ViewBinding implements Unbinder {
  private PartnerMessageActivity target;

  @UiThread
  public PartnerMessageActivity_ViewBinding(PartnerMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartnerMessageActivity_ViewBinding(PartnerMessageActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming toolbar if the id is absent or is not a Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerMessageActivity target = this.target;
    // Guards against a second unbind, which throws rather than repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
