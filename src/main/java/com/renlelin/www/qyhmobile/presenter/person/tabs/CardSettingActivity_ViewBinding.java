/*
 * Fills CardSettingActivity's toolbar and crop-view fields and routes the cancel and ok clicks to
 * its onClick. unbind() clears the fields and listeners, and it may run only once.
 */
package com.renlelin.www.qyhmobile.presenter.person.tabs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.ui.widgets.ClipViewLayout;

/**
 * Binds the toolbar, the ClipViewLayout and the cancel and ok click handlers of
 * CardSettingActivity; unbind() undoes all of it.
 */
public class CardSettingActivity_ViewBinding implements Unbinder {
  private CardSettingActivity target;

  private View cancelView;

  private View okView;

  @UiThread
  public CardSettingActivity_ViewBinding(CardSettingActivity target) {
    // Looks the views up from the window's decor view, so it must run after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardSettingActivity_ViewBinding(final CardSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or of another type, and the message names
    // the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.cvlRect = Utils.findRequiredViewAsType(source, R.id.cvl_rect, "field 'cvlRect'", ClipViewLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
    // A debouncing listener ignores a second rapid tap, so one double tap on ok does not save two
    // crops.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CardSettingActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.cvlRect = null;

    // Listeners are removed before the views are dropped, so later clicks cannot reach the old
    // activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
