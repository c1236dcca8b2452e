/*
 * Connects a StateOwnedChatRoomMessageFragment to the views of its inflated layout and later
 * undoes that link. The constructor finds five views by id and stores them in the fragment's
 * fields. It gives the empty and network-error views click listeners that both call
 * reloadMyMessage, and keeps those two views here as well. unbind may run once per instance: it
 * nulls the fragment fields, removes both listeners, and throws on a second call.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class StateOwnedChatRoomMessageFragment_ViewBinding implements Unbinder {
  private StateOwnedChatRoomMessageFragment target;

  /**
   * Kept apart from target.vEmpty because unbind nulls the fragment's field before it clears this
   * view's listener, so this is the only reference left at that point.
   */
  private View emptyView;

  private View networkErrorView;

  @UiThread
  public StateOwnedChatRoomMessageFragment_ViewBinding(StateOwnedChatRoomMessageFragment target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted description in its message when the id is absent, so
    // the layout must contain every id used here.
    target.rvMessageList = Utils.findRequiredViewAsType(source, R.id.rv_message_list, "field 'rvMessageList'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadMyMessage'");
    target.vEmpty = view;
    emptyView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after a handled one, so a quick
    // double tap triggers only one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadMyMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadMyMessage'");
    target.vNetworkError = view;
    networkErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadMyMessage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StateOwnedChatRoomMessageFragment target = this.target;
    // After the first unbind, target is null, so a repeated call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMessageList = null;
    target.mSwipeLayout = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.vNetworkError = null;

    emptyView.setOnClickListener(null);
    emptyView = null;
    networkErrorView.setOnClickListener(null);
    networkErrorView = null;
  }
}
