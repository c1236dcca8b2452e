/*
 * Links the detail root fragment's fields to its layout views and sends clicks on the up and down
 * labels to pageUp and pageDown. The constructor looks up each view by id and fails if one is
 * missing or has the wrong type. unbind reverses all of this and may run only once.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.ui.widgets.ReaderViewPager;

public class StateOwnedBrowserDetailsRootFragment_ViewBinding implements Unbinder {
  private StateOwnedBrowserDetailsRootFragment target;

  /**
   * Kept so unbind can detach the click listener after the fragment's own field has been cleared.
   */
  private View upView;

  private View downView;

  @UiThread
  public StateOwnedBrowserDetailsRootFragment_ViewBinding(
      final StateOwnedBrowserDetailsRootFragment target, View source) {
    this.target = target;

    View view;
    target.vpFragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'vpFragment'", ReaderViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_up, "field 'tvUp' and method 'pageUp'");
    target.tvUp = Utils.castView(view, R.id.tv_up, "field 'tvUp'", TextView.class);
    upView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so one tap
    // moves a single page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pageUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_down, "field 'tvDown' and method 'pageDown'");
    target.tvDown = Utils.castView(view, R.id.tv_down, "field 'tvDown'", TextView.class);
    downView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pageDown();
      }
    });
    target.tvPageNum = Utils.findRequiredViewAsType(source, R.id.tv_page_num, "field 'tvPageNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StateOwnedBrowserDetailsRootFragment target = this.target;
    // The first call nulls target, so a second call is detected here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpFragment = null;
    target.tvUp = null;
    target.tvDown = null;
    target.tvPageNum = null;

    // Removing the listeners drops the anonymous classes' reference to the fragment.
    upView.setOnClickListener(null);
    upView = null;
    downView.setOnClickListener(null);
    downView = null;
  }
}
