/*
 * Ties the answer screen's annotated fields and its commit click to views in the layout, and
 * clears them on unbind. The commit button is both a field and a click target, so one lookup
 * serves both. The view is also kept separately so that unbind can remove its listener after the
 * target's fields are nulled.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class WatchfulSelectActivity_ViewBinding implements Unbinder {
  private WatchfulSelectActivity target;

  private View commitView;

  @UiThread
  public WatchfulSelectActivity_ViewBinding(WatchfulSelectActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WatchfulSelectActivity_ViewBinding(WatchfulSelectActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    target.vNetworkError = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError'");
    target.rvWatchful = Utils.findRequiredViewAsType(source, R.id.rv_watchful, "field 'rvWatchful'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'commitAnswer'");
    // The found view is cast to Button, and the call throws with the field name if it is some
    // other type.
    target.btCommit = Utils.castView(view, R.id.bt_commit, "field 'btCommit'", Button.class);
    commitView = view;
    // The click is debounced so a fast double tap calls commitAnswer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitAnswer();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchfulSelectActivity target = this.target;
    // Calling unbind again throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.vLoading = null;
    target.vNetworkError = null;
    target.rvWatchful = null;
    target.btCommit = null;

    commitView.setOnClickListener(null);
    commitView = null;
  }
}
