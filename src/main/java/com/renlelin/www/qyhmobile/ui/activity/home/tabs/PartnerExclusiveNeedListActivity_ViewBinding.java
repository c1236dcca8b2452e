/*
 * Connects the toolbar of the exclusive-need list screen to the activity's toolbar field and
 * clears it on unbind. This is the only view it binds, and no click handlers are attached.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class PartnerExclusiveNeedListActivity_ViewBinding implements Unbinder {
  private PartnerExclusiveNeedListActivity target;

  @UiThread
  public PartnerExclusiveNeedListActivity_ViewBinding(PartnerExclusiveNeedListActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartnerExclusiveNeedListActivity_ViewBinding(PartnerExclusiveNeedListActivity target,
      View source) {
    this.target = target;

    // Throws IllegalStateException naming toolbar if the id is missing or is not a Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerExclusiveNeedListActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
