/*
 * Binds a StateOwnedReleaseActivity's toolbar and title TextView from its window's decor view and
 * nulls them on unbind. No clicks are wired, and a second unbind throws IllegalStateException.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class StateOwnedReleaseActivity_ViewBinding implements Unbinder {
  private StateOwnedReleaseActivity target;

  @UiThread
  public StateOwnedReleaseActivity_ViewBinding(StateOwnedReleaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StateOwnedReleaseActivity_ViewBinding(StateOwnedReleaseActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StateOwnedReleaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
  }
}
