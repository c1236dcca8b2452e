/*
 * Binds PushMessageFragment's list, swipe layout and three overlay views by id, and routes clicks
 * on the empty and network-error overlays to reloadMyMessage. Those two views are kept so that
 * unbind can remove their listeners and the fragment's references once.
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

public class PushMessageFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a second call then throws.
   */
  private PushMessageFragment target;

  private View viewEmpty;

  private View viewNetworkError;

  @UiThread
  public PushMessageFragment_ViewBinding(final PushMessageFragment target, View source) {
    this.target = target;

    View view;
    target.rvMessageList = Utils.findRequiredViewAsType(source, R.id.rv_message_list, "field 'rvMessageList'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    // The loading overlay is used only for its visibility, so it is bound as a plain View with no
    // cast.
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadMyMessage'");
    target.vEmpty = view;
    viewEmpty = view;
    // The debouncing listener drops repeat taps until the main loop runs again, so a double tap
    // sends one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadMyMessage();
      }
    });
    // Both overlays share one handler, so the empty and error states retry in the same way.
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadMyMessage'");
    target.vNetworkError = view;
    viewNetworkError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadMyMessage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PushMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the fragment's view references so the view tree can be freed.
    target.rvMessageList = null;
    target.mSwipeLayout = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.vNetworkError = null;

    viewEmpty.setOnClickListener(null);
    viewEmpty = null;
    viewNetworkError.setOnClickListener(null);
    viewNetworkError = null;
  }
}
