/*
 * Butter Knife binder that fills the toolbar and tvTitle fields of
 * PropertyInformationUpdateActivity from its view tree and clears them on unbind.
 */
package com.renlelin.www.qyhmobile.ui.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class PropertyInformationUpdateActivity_ViewBinding implements Unbinder {
  private PropertyInformationUpdateActivity target;

  @UiThread
  public PropertyInformationUpdateActivity_ViewBinding(
      PropertyInformationUpdateActivity target) {
    // The window's decor view serves as the search root, so the ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyInformationUpdateActivity_ViewBinding(PropertyInformationUpdateActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyInformationUpdateActivity target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
  }
}
