/*
 * Butter Knife view binding for StateOwnedNewsActivity. The constructor finds six views under the
 * given root and stores them in the activity's fields. It then attaches debouncing click listeners
 * to the empty and network-error views. unbind nulls those fields and detaches the listeners, and
 * throws if run twice.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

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
 * Binds the news activity's views. The empty and network-error views both call
 * reloadStateOwnedNews.
 */
public class StateOwnedNewsActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value makes a later unbind throw.
   */
  private StateOwnedNewsActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View viewVEmpty;

  private View viewVNetworkError;

  @UiThread
  public StateOwnedNewsActivity_ViewBinding(StateOwnedNewsActivity target) {
    // Looks views up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StateOwnedNewsActivity_ViewBinding(final StateOwnedNewsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
    // Any id missing from the layout makes the required lookup throw, naming the field in the
    // message.
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadStateOwnedNews'");
    target.vEmpty = view;
    viewVEmpty = view;
    // The anonymous listener holds the activity through the final parameter until unbind clears
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadStateOwnedNews();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadStateOwnedNews'");
    target.vNetworkError = view;
    viewVNetworkError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadStateOwnedNews();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StateOwnedNewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mSwipeLayout = null;
    target.rvNews = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.vNetworkError = null;

    // Listeners are removed after the activity's fields are nulled, using this class's own
    // references, which still point at the views.
    viewVEmpty.setOnClickListener(null);
    viewVEmpty = null;
    viewVNetworkError.setOnClickListener(null);
    viewVNetworkError = null;
  }
}
