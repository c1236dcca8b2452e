/*
 * Binds MyPropertyRentalRootActivity's toolbar and tvTitle fields to views found by id, and nulls
 * them on unbind. Without an explicit root, the search starts at the activity window's decor view.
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

public class MyPropertyRentalRootActivity_ViewBinding implements Unbinder {
  private MyPropertyRentalRootActivity target;

  @UiThread
  public MyPropertyRentalRootActivity_ViewBinding(MyPropertyRentalRootActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPropertyRentalRootActivity_ViewBinding(MyPropertyRentalRootActivity target,
      View source) {
    this.target = target;

    // Throws IllegalStateException naming the field when the id is absent from source or the view
    // has the wrong class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPropertyRentalRootActivity target = this.target;
    // The first unbind nulls target, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
  }
}
