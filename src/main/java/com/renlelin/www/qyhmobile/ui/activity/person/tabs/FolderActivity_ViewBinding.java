/*
 * Binds FolderActivity's toolbar field to the view with id toolbar, looked up under the window's
 * decor view unless another root is passed, and clears the field again on unbind.
 */
package com.renlelin.www.qyhmobile.ui.activity.person.tabs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class FolderActivity_ViewBinding implements Unbinder {
  private FolderActivity target;

  @UiThread
  public FolderActivity_ViewBinding(FolderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FolderActivity_ViewBinding(FolderActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FolderActivity target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
