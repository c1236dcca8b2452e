/*
 * Finds the toolbar and WebView in QYHAgreementActivity's layout and assigns them to its fields,
 * then clears those fields on unbind. A view that is absent or of the wrong type makes binding
 * fail immediately.
 */
package com.renlelin.www.qyhmobile.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.tencent.smtt.sdk.WebView;

public class QYHAgreementActivity_ViewBinding implements Unbinder {
  private QYHAgreementActivity target;

  @UiThread
  public QYHAgreementActivity_ViewBinding(QYHAgreementActivity target) {
    // With no source view given, lookups start from the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QYHAgreementActivity_ViewBinding(QYHAgreementActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ctssWb = Utils.findRequiredViewAsType(source, R.id.ctss_wb, "field 'ctssWb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QYHAgreementActivity target = this.target;
    // Guards against a second unbind, which throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ctssWb = null;
  }
}
