/*
 * Connects the back icon of AuthenticationActivity to finishAct through a debounced click
 * listener. It binds no field, so unbind only detaches that listener.
 */
package com.renlelin.www.qyhmobile.ui.activity.person.tabs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  private AuthenticationActivity target;

  private View backView;

  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no iv_back view; the message names the method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'finishAct'");
    backView = view;
    // The debouncing listener drops a tap that follows another too closely, so finishAct is not
    // called twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishAct();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled even though no fields are cleared, so a second unbind fails with the
    // exception above.
    this.target = null;


    backView.setOnClickListener(null);
    backView = null;
  }
}
