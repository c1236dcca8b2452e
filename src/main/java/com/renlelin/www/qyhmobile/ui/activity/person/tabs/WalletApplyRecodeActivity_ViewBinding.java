/*
 * Sets WalletApplyRecodeActivity's toolbar field from the view with id toolbar under the given
 * root, which defaults to the window's decor view, and throws if that view is missing or not a
 * Toolbar. unbind clears the field again and attaches or removes no listeners.
 */
package com.renlelin.www.qyhmobile.ui.activity.person.tabs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class WalletApplyRecodeActivity_ViewBinding implements Unbinder {
  private WalletApplyRecodeActivity activity;

  @UiThread
  public WalletApplyRecodeActivity_ViewBinding(WalletApplyRecodeActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public WalletApplyRecodeActivity_ViewBinding(WalletApplyRecodeActivity activity, View source) {
    this.activity = activity;
    activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletApplyRecodeActivity activity = this.activity;
    // A second call to unbind throws, because the first call already cleared the activity
    // reference.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.toolbar = null;
  }
}
