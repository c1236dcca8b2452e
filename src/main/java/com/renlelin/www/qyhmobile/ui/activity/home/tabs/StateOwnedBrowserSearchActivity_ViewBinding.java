/*
 * Connects StateOwnedBrowserSearchActivity to its layout. The constructor looks up each required
 * view under a source view, fills the activity's tvSearch and llScreen fields, and attaches click
 * listeners that forward to goSearchPager, cancel, selectSendDate and selectSendBusiness. unbind
 * reverses this by clearing the fields and listeners, and it may run only once per binding.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class StateOwnedBrowserSearchActivity_ViewBinding implements Unbinder {
  private StateOwnedBrowserSearchActivity target;

  private View tvSearchView;

  private View ivBackView;

  private View tvSendDateView;

  private View tvSendBusinessView;

  @UiThread
  public StateOwnedBrowserSearchActivity_ViewBinding(StateOwnedBrowserSearchActivity target) {
    // With no explicit source view, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StateOwnedBrowserSearchActivity_ViewBinding(final StateOwnedBrowserSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'goSearchPager'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap does not call
    // finish or show a dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goSearchPager();
      }
    });
    target.llScreen = Utils.findRequiredViewAsType(source, R.id.ll_screen, "field 'llScreen'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'cancel'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_date, "method 'selectSendDate'");
    tvSendDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectSendDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_business, "method 'selectSendBusiness'");
    tvSendBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectSendBusiness();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StateOwnedBrowserSearchActivity target = this.target;
    // target is set to null on the first call, so a second unbind fails here instead of touching
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearch = null;
    target.llScreen = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // classes that capture the activity.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSendDateView.setOnClickListener(null);
    tvSendDateView = null;
    tvSendBusinessView.setOnClickListener(null);
    tvSendBusinessView = null;
  }
}
