/*
 * Binds the toolbar field of LookingForInvestmentActivity through ButterKnife. The constructor
 * looks the view up by id under a root view, which defaults to the window's decor view. unbind
 * clears the field so the activity no longer holds the view after teardown.
 */
package com.renlelin.www.qyhmobile.ui.activity.need;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class LookingForInvestmentActivity_ViewBinding implements Unbinder {
  private LookingForInvestmentActivity target;

  @UiThread
  public LookingForInvestmentActivity_ViewBinding(LookingForInvestmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookingForInvestmentActivity_ViewBinding(LookingForInvestmentActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookingForInvestmentActivity target = this.target;
    // A second unbind call fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
