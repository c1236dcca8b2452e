/*
 * Binds a MediaStoreActivity's toolbar and title text view from a view tree, and clears both
 * fields again in unbind.
 */
package com.renlelin.www.qyhmobile.ui.activity.person.tabs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class MediaStoreActivity_ViewBinding implements Unbinder {
  private MediaStoreActivity target;

  @UiThread
  public MediaStoreActivity_ViewBinding(MediaStoreActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set or the
    // required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaStoreActivity_ViewBinding(MediaStoreActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaStoreActivity target = this.target;
    // Because target is nulled on the first call, a second unbind fails loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
  }
}
