/*
 * Binds QYGoldPayRecordListActivity's views with ButterKnife: required lookups fill the activity's
 * @BindView fields, and the two state views get debouncing click listeners. unbind() nulls those
 * fields and removes the listeners, and it throws if it is called a second time.
 */
package com.renlelin.www.qyhmobile.ui.activity.person.tabs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

/**
 * Binds the list screen's views. v_empty and v_network_error both call reloadPayRecord(), so
 * tapping either state view retries the load.
 */
public class QYGoldPayRecordListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind(); a null here means the bindings were already released.
   */
  private QYGoldPayRecordListActivity target;

  /**
   * Kept only so unbind() can detach this view's listener, separately from the activity's vEmpty
   * field, which unbind() also nulls.
   */
  private View viewEmpty;

  private View viewNetworkError;

  @UiThread
  public QYGoldPayRecordListActivity_ViewBinding(QYGoldPayRecordListActivity target) {
    // Uses the decor view as the root, so the window content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QYGoldPayRecordListActivity_ViewBinding(final QYGoldPayRecordListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing; the AsType variant also throws if the view
    // is not of the expected class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.rvPayRecord = Utils.findRequiredViewAsType(source, R.id.rv_pay_record, "field 'rvPayRecord'", RecyclerView.class);
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadPayRecord'");
    target.vEmpty = view;
    viewEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadPayRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadPayRecord'");
    target.vNetworkError = view;
    viewNetworkError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadPayRecord();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QYGoldPayRecordListActivity target = this.target;
    // Makes a second unbind() fail instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mSwipeLayout = null;
    target.rvPayRecord = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.vNetworkError = null;

    // Removing the listeners releases the anonymous classes' reference to the activity.
    viewEmpty.setOnClickListener(null);
    viewEmpty = null;
    viewNetworkError.setOnClickListener(null);
    viewNetworkError = null;
  }
}
