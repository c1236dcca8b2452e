/*
 * Connects PermissionExplainActivity's five annotated view fields to the views of its layout for
 * ButterKnife. The constructor looks each view up by id under a root view and assigns it to the
 * activity field. unbind sets those fields back to null and drops the activity reference.
 */
package com.renlelin.www.qyhmobile.ui.activity.person.tabs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class PermissionExplainActivity_ViewBinding implements Unbinder {
  private PermissionExplainActivity target;

  @UiThread
  public PermissionExplainActivity_ViewBinding(PermissionExplainActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PermissionExplainActivity_ViewBinding(PermissionExplainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent under the root or the
    // view is not of the given type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvPermissionTitle = Utils.findRequiredViewAsType(source, R.id.tv_permission_title, "field 'tvPermissionTitle'", TextView.class);
    target.tvPermissionDesc = Utils.findRequiredViewAsType(source, R.id.tv_permission_desc, "field 'tvPermissionDesc'", TextView.class);
    target.tvPermissionExplain = Utils.findRequiredViewAsType(source, R.id.tv_permission_explain, "field 'tvPermissionExplain'", TextView.class);
    target.ivIconExplain = Utils.findRequiredViewAsType(source, R.id.iv_icon_explain, "field 'ivIconExplain'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionExplainActivity target = this.target;
    // A second unbind throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvPermissionTitle = null;
    target.tvPermissionDesc = null;
    target.tvPermissionExplain = null;
    target.ivIconExplain = null;
  }
}
