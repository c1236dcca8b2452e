/*
 * Binds and releases the toolbar of a MyJoinAuctionActivity. The one-argument constructor searches
 * the activity's window decor view. The two-argument constructor looks up R.id.toolbar in the
 * given view and stores it on the activity. unbind then drops both the held activity and its
 * toolbar field.
 */
package com.renlelin.www.qyhmobile.ui.activity.person.tabs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class MyJoinAuctionActivity_ViewBinding implements Unbinder {
  private MyJoinAuctionActivity target;

  @UiThread
  public MyJoinAuctionActivity_ViewBinding(MyJoinAuctionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyJoinAuctionActivity_ViewBinding(MyJoinAuctionActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyJoinAuctionActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released once
    // only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
