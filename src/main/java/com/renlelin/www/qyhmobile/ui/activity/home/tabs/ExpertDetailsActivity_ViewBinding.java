/*
 * Binds ExpertDetailsActivity's fields to views found by id in a source view and links the call
 * button to callTelephone(), and unbind() reverses both. The one-argument constructor uses the
 * activity's decor view as the source. The call button is looked up once, assigned to its field
 * and given the click listener. viewCallTelephone keeps that view so unbind() can detach the
 * listener after the target's fields are nulled.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.ui.widgets.RoundImageView;
import com.renlelin.www.qyhmobile.ui.widgets.ShowAllListView;
import com.renlelin.www.qyhmobile.ui.widgets.ShowAlllGridView;
import com.tencent.smtt.sdk.WebView;

public class ExpertDetailsActivity_ViewBinding implements Unbinder {
  private ExpertDetailsActivity target;

  private View viewCallTelephone;

  @UiThread
  public ExpertDetailsActivity_ViewBinding(ExpertDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpertDetailsActivity_ViewBinding(final ExpertDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The loading and error views are bound as plain View, so no type check is applied to them.
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    target.vNetworkError = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError'");
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.salvTitles = Utils.findRequiredViewAsType(source, R.id.salv_titles, "field 'salvTitles'", ShowAllListView.class);
    target.webViewDesc = Utils.findRequiredViewAsType(source, R.id.webview_desc, "field 'webViewDesc'", WebView.class);
    target.gvSuccessCase = Utils.findRequiredViewAsType(source, R.id.gl_success_case, "field 'gvSuccessCase'", ShowAlllGridView.class);
    target.gvThreeVideo = Utils.findRequiredViewAsType(source, R.id.gl_three_video, "field 'gvThreeVideo'", ShowAlllGridView.class);
    // A single lookup serves both the field and the click handler. castView then throws, naming
    // the field, if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.bt_call_telephone, "field 'btCallTelephone' and method 'callTelephone'");
    target.btCallTelephone = Utils.castView(view, R.id.bt_call_telephone, "field 'btCallTelephone'", Button.class);
    viewCallTelephone = view;
    // The debouncing listener ignores rapid repeat taps, so callTelephone() is not run twice by a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callTelephone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertDetailsActivity target = this.target;
    // A second unbind() throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.vLoading = null;
    target.vNetworkError = null;
    target.rivHead = null;
    target.tvName = null;
    target.salvTitles = null;
    target.webViewDesc = null;
    target.gvSuccessCase = null;
    target.gvThreeVideo = null;
    target.btCallTelephone = null;

    // Removing the listener means the detached button can no longer call into an activity whose
    // fields are now null.
    viewCallTelephone.setOnClickListener(null);
    viewCallTelephone = null;
  }
}
