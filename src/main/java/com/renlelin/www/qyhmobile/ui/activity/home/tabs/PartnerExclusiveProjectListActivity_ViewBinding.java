/*
 * Connects the toolbar of the exclusive-project list screen to the activity's toolbar field and
 * clears it on unbind. No other views or click handlers are bound.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class PartnerExclusiveProjectListActivity_ViewBinding implements Unbinder {
  private PartnerExclusiveProjectListActivity target;

  @UiThread
  public PartnerExclusiveProjectListActivity_ViewBinding(PartnerExclusiveProjectListActivity target) {
    // Looks views up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartnerExclusiveProjectListActivity_ViewBinding(
      PartnerExclusiveProjectListActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming toolbar if the id is missing or is not a Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerExclusiveProjectListActivity target = this.target;
    // A repeated unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
