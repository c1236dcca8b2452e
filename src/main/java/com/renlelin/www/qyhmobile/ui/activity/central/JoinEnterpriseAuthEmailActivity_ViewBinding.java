/*
 * Binds JoinEnterpriseAuthEmailActivity to its layout: it looks up the toolbar and email field and
 * wires the commit button to commitEmailApply. unbind clears these references and the listener.
 */
package com.renlelin.www.qyhmobile.ui.activity.central;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

/**
 *    功能：ButterKnife 绑定
 */
public class JoinEnterpriseAuthEmailActivity_ViewBinding implements Unbinder {
  private JoinEnterpriseAuthEmailActivity target;

  private View commitView;


  @UiThread
  public JoinEnterpriseAuthEmailActivity_ViewBinding(JoinEnterpriseAuthEmailActivity target) {
    // The one-argument form searches for views under the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinEnterpriseAuthEmailActivity_ViewBinding(final JoinEnterpriseAuthEmailActivity target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type throws at bind time, so the activity's fields are never
    // left null after a bind that succeeds.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etEmailAddress = Utils.findRequiredViewAsType(source, R.id.et_email_address, "field 'etEmailAddress'", EditText.class);

    View view;
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'commitEmailApply'");
    commitView = view;
    // The debounced listener stops a fast double tap from sending two applications.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitEmailApply();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinEnterpriseAuthEmailActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etEmailAddress = null;

    // Removing the listener drops the button's reference to the activity through the anonymous
    // click class.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
