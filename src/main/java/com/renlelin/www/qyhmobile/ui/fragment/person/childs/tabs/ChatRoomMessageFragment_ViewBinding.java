/*
 * Looks up the list, swipe container and three overlay views of ChatRoomMessageFragment and sets
 * them on its fields. Taps on the empty and network-error views are routed to reloadMyMessage. The
 * binding keeps its own references to those two clickable views, because unbind clears the
 * fragment fields and still has to detach their listeners.
 */
package com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class ChatRoomMessageFragment_ViewBinding implements Unbinder {
  private ChatRoomMessageFragment target;

  /**
   * Held only so that unbind can remove this view's click listener.
   */
  private View emptyView;

  private View networkErrorView;

  @UiThread
  public ChatRoomMessageFragment_ViewBinding(final ChatRoomMessageFragment target, View source) {
    this.target = target;

    View view;
    target.rvMessageList = Utils.findRequiredViewAsType(source, R.id.rv_message_list, "field 'rvMessageList'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    // The error text names both the field and the method, because this one view is both stored and
    // clickable.
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadMyMessage'");
    target.vEmpty = view;
    emptyView = view;
    // The debouncing listener drops a second click posted before the first is handled, so a quick
    // double tap starts only one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.reloadMyMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadMyMessage'");
    target.vNetworkError = view;
    networkErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.reloadMyMessage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomMessageFragment target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMessageList = null;
    target.mSwipeLayout = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.vNetworkError = null;

    // Removing the listeners stops these views from calling back into a fragment whose fields are
    // already null.
    emptyView.setOnClickListener(null);
    emptyView = null;
    networkErrorView.setOnClickListener(null);
    networkErrorView = null;
  }
}
