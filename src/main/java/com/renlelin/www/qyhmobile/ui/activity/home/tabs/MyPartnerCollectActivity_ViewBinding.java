/*
 * Binds MyPartnerCollectActivity's toolbar field to the Toolbar with id toolbar, and clears it in
 * unbind. The one-argument constructor searches the activity window's decor view. unbind nulls its
 * target first, so calling it twice throws IllegalStateException.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class MyPartnerCollectActivity_ViewBinding implements Unbinder {
  private MyPartnerCollectActivity target;

  @UiThread
  public MyPartnerCollectActivity_ViewBinding(MyPartnerCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPartnerCollectActivity_ViewBinding(MyPartnerCollectActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPartnerCollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
