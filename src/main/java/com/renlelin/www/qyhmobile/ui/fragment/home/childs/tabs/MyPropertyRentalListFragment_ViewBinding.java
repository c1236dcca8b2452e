/*
 * Connects the fragment's view fields to views in its inflated layout and sends debounced clicks
 * on the network-error view to emptyLoad. The constructor looks up each id in source as a required
 * view. unbind nulls every field and removes the click listener. It may run only once per binding,
 * because a second call finds target already null and throws IllegalStateException.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class MyPropertyRentalListFragment_ViewBinding implements Unbinder {
  private MyPropertyRentalListFragment target;

  /**
   * Kept so that unbind can detach the click listener after the fragment's fields are cleared.
   */
  private View networkErrorView;

  @UiThread
  public MyPropertyRentalListFragment_ViewBinding(MyPropertyRentalListFragment target,
      View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'emptyLoad'");
    target.vNetworkError = view;
    networkErrorView = view;
    // The debouncing listener drops rapid repeat taps so emptyLoad is not fired several times at
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.emptyLoad();
      }
    });
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    target.vEmpty = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty'");
    target.tvEmptyTextInfo = Utils.findRequiredViewAsType(source, R.id.tv_empty_text_info, "field 'tvEmptyTextInfo'", TextView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.rvPropertyLeasing = Utils.findRequiredViewAsType(source, R.id.rv_property_leasing, "field 'rvPropertyLeasing'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPropertyRentalListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vNetworkError = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.tvEmptyTextInfo = null;
    target.mSwipeLayout = null;
    target.rvPropertyLeasing = null;

    // Removing the listener releases the anonymous class's hold on the fragment.
    networkErrorView.setOnClickListener(null);
    networkErrorView = null;
  }
}
