/*
 * Butter Knife binder for PropertyRentalRootActivity. It fills the toolbar, tvNewNumber and
 * tvTitle fields and routes taps on iv_share to target.shared(). unbind reverses all of this, so
 * it must run at most once.
 */
package com.renlelin.www.qyhmobile.ui.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class PropertyRentalRootActivity_ViewBinding implements Unbinder {
  private PropertyRentalRootActivity target;

  /**
   * The share view is kept so that unbind can remove the listener attached here.
   */
  private View shareView;

  @UiThread
  public PropertyRentalRootActivity_ViewBinding(
      PropertyRentalRootActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyRentalRootActivity_ViewBinding(final PropertyRentalRootActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvNewNumber = Utils.findRequiredViewAsType(source, R.id.tv_new_number, "field 'tvNewNumber'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView fails, instead of returning null, when the layout has no iv_share view.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'shared'");
    shareView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one has
    // finished dispatching.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shared();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyRentalRootActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvNewNumber = null;
    target.tvTitle = null;

    // The click listener is removed, so a late tap cannot call shared() on an activity whose
    // bindings have been cleared.
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
