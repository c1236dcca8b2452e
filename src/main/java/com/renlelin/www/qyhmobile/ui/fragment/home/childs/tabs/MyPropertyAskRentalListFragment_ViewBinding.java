/*
 * Binds the fragment's annotated views by id and routes clicks on the network-error view to
 * emptyLoad through a debouncing listener. unbind nulls those fields and removes the listener, and
 * it may run only once per binding.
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

public class MyPropertyAskRentalListFragment_ViewBinding implements Unbinder {
  private MyPropertyAskRentalListFragment target;

  /**
   * Kept so that unbind can detach the click listener after the fragment's field has been nulled.
   */
  private View networkErrorView;

  @UiThread
  public MyPropertyAskRentalListFragment_ViewBinding(
      final MyPropertyAskRentalListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'emptyLoad'");
    target.vNetworkError = view;
    networkErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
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
    MyPropertyAskRentalListFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vNetworkError = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.tvEmptyTextInfo = null;
    target.mSwipeLayout = null;
    target.rvPropertyLeasing = null;

    // Removing the listener stops the view from calling back into a fragment whose views are
    // cleared.
    networkErrorView.setOnClickListener(null);
    networkErrorView = null;
  }
}
