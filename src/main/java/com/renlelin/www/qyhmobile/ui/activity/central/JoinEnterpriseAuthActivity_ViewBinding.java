/*
 * Binds the toolbar of JoinEnterpriseAuthActivity and wires the card and email commit views to
 * cardAuth and emailAuth; unbind nulls the toolbar field and detaches both listeners. Only the
 * toolbar becomes an activity field. The two buttons are held only in this object, so their
 * listeners can be cleared later.
 */
package com.renlelin.www.qyhmobile.ui.activity.central;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class JoinEnterpriseAuthActivity_ViewBinding implements Unbinder {
  private JoinEnterpriseAuthActivity target;

  private View cardCommitView;

  private View emailCommitView;

  @UiThread
  public JoinEnterpriseAuthActivity_ViewBinding(JoinEnterpriseAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinEnterpriseAuthActivity_ViewBinding(final JoinEnterpriseAuthActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // A missing tv_card_commit id makes this lookup throw, so the layout must contain both commit
    // views.
    view = Utils.findRequiredView(source, R.id.tv_card_commit, "method 'cardAuth'");
    cardCommitView = view;
    // Debouncing drops a quick second tap, so one tap launches one card-verification activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardAuth();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_email_commit, "method 'emailAuth'");
    emailCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.emailAuth();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinEnterpriseAuthActivity target = this.target;
    // Guards against a second unbind, since target is nulled right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    // Detaching the listeners drops their references to the activity, which they reach through
    // target.
    cardCommitView.setOnClickListener(null);
    cardCommitView = null;
    emailCommitView.setOnClickListener(null);
    emailCommitView = null;
  }
}
