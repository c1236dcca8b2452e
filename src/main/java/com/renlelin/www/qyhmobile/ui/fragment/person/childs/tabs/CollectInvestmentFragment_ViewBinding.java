/*
 * Binds the investment-collection fragment's view fields to views found under a layout root, and
 * sends clicks on its empty and network-error views to reloadInvestmentCollect. The constructor
 * does every lookup and sets both listeners at once. unbind undoes this and can run only once per
 * binding.
 */
package com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.ui.widgets.itemlongclick.ScrollCallbackRecyclerView;

public class CollectInvestmentFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private CollectInvestmentFragment target;

  /**
   * Kept apart from the fragment's own field, so unbind can still remove the listener after that
   * field is cleared.
   */
  private View viewEmpty;

  private View viewNetworkError;

  @UiThread
  public CollectInvestmentFragment_ViewBinding(final CollectInvestmentFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing under source, and the quoted text names the
    // field in that error.
    target.rvCollectInvestment = Utils.findRequiredViewAsType(source, R.id.rv_collect_investment, "field 'rvCollectInvestment'", ScrollCallbackRecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadInvestmentCollect'");
    target.vEmpty = view;
    viewEmpty = view;
    // A debounced listener, so rapid repeat taps start only one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadInvestmentCollect();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadInvestmentCollect'");
    target.vNetworkError = view;
    viewNetworkError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadInvestmentCollect();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectInvestmentFragment target = this.target;
    // A second unbind fails here instead of acting on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCollectInvestment = null;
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
