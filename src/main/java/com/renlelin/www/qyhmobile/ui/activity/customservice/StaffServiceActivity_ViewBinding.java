/*
 * Finds the activity's views by id, stores them in its package-visible fields, routes taps on
 * iv_back to back(), and undoes all of this in unbind. The one-argument constructor searches the
 * whole window through its decor view. A missing id or a view of the wrong type makes binding fail
 * immediately instead of leaving a field null.
 */
package com.renlelin.www.qyhmobile.ui.activity.customservice;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.tencent.smtt.sdk.WebView;

public class StaffServiceActivity_ViewBinding implements Unbinder {
  private StaffServiceActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back button.
   */
  private View viewBack;

  @UiThread
  public StaffServiceActivity_ViewBinding(StaffServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StaffServiceActivity_ViewBinding(final StaffServiceActivity target, View source) {
    this.target = target;

    View view;
    target.pvWeb = Utils.findRequiredViewAsType(source, R.id.pb_web, "field 'pvWeb'", ProgressBar.class);
    target.ctssWebView = Utils.findRequiredViewAsType(source, R.id.ctss_wb, "field 'ctssWebView'", WebView.class);
    target.vNetworkError = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError'");
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    viewBack = view;
    // The debouncing listener treats a quick burst of taps as a single tap, so back() is called
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffServiceActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pvWeb = null;
    target.ctssWebView = null;
    target.vNetworkError = null;
    target.vLoading = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
