/*
 * Binds QYHClauseAndPolicyActivity's toolbar and web view from a source view, which is the decor
 * view by default, and clears both in unbind. A second unbind throws IllegalStateException.
 */
package com.renlelin.www.qyhmobile.ui.activity.person.tabs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.tencent.smtt.sdk.WebView;

public class QYHClauseAndPolicyActivity_ViewBinding implements Unbinder {
  private QYHClauseAndPolicyActivity target;

  @UiThread
  public QYHClauseAndPolicyActivity_ViewBinding(QYHClauseAndPolicyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QYHClauseAndPolicyActivity_ViewBinding(QYHClauseAndPolicyActivity target, View source) {
    this.target = target;

    // Required lookups: a missing id fails with the quoted field name in the error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ctssWb = Utils.findRequiredViewAsType(source, R.id.ctss_wb, "field 'ctssWb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QYHClauseAndPolicyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind hit the guard above.
    this.target = null;

    target.toolbar = null;
    target.ctssWb = null;
  }
}
