/*
 * Butter Knife binder for PropertyRentalResultActivity: it binds only the toolbar field, taking it
 * from the decor view, and nulls it again on unbind.
 */
package com.renlelin.www.qyhmobile.ui.activity.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class PropertyRentalResultActivity_ViewBinding implements Unbinder {
  private PropertyRentalResultActivity target;

  @UiThread
  public PropertyRentalResultActivity_ViewBinding(
      PropertyRentalResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyRentalResultActivity_ViewBinding(PropertyRentalResultActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyRentalResultActivity target = this.target;
    // Nulling target first makes any later unbind fail fast with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
