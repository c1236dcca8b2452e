/*
 * Finds the help activity's views by id, assigns them to its package-visible fields and routes
 * taps on bt_custom to customService(); unbind reverses both. The same bt_custom view serves as
 * the btCustom field and as the click target, so it is looked up once and then cast. A missing id
 * or a view of the wrong type fails binding immediately. After unbind, every bound field is null
 * and the button has no listener, and calling unbind a second time throws.
 */
package com.renlelin.www.qyhmobile.ui.activity.customservice.tabs;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.tencent.smtt.sdk.WebView;

public class CustomerServiceHelpActivity_ViewBinding implements Unbinder {
  private CustomerServiceHelpActivity target;

  /**
   * Kept so that unbind can remove the listener from the same view it was set on.
   */
  private View viewBtCustom;

  @UiThread
  public CustomerServiceHelpActivity_ViewBinding(CustomerServiceHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerServiceHelpActivity_ViewBinding(final CustomerServiceHelpActivity target,
      View source) {
    this.target = target;

    View view;
    target.pvWeb = Utils.findRequiredViewAsType(source, R.id.pb_web, "field 'pvWeb'", ProgressBar.class);
    target.ctssWb = Utils.findRequiredViewAsType(source, R.id.ctss_wb, "field 'ctssWb'", WebView.class);
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    target.vNetworkError = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError'");
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description names both the field and the method, so a missing-view error points to both
    // uses of this id.
    view = Utils.findRequiredView(source, R.id.bt_custom, "field 'btCustom' and method 'customService'");
    // castView checks that the found view is a Button and otherwise throws, naming the field in
    // the message.
    target.btCustom = Utils.castView(view, R.id.bt_custom, "field 'btCustom'", Button.class);
    viewBtCustom = view;
    // The debouncing listener treats a quick burst of taps as one, so the staff-service screen is
    // opened only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.customService();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerServiceHelpActivity target = this.target;
    // Guards against a second unbind; target is cleared just below, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pvWeb = null;
    target.ctssWb = null;
    target.vLoading = null;
    target.vNetworkError = null;
    target.toolBar = null;
    target.tvTitle = null;
    target.btCustom = null;

    viewBtCustom.setOnClickListener(null);
    viewBtCustom = null;
  }
}
