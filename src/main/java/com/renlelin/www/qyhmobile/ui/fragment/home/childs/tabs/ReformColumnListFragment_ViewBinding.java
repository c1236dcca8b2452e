/*
 * Binds the list fragment's views and retry clicks from an inflated layout, then releases them.
 * The constructor finds each view in source by id and writes it into the fragment's
 * package-visible fields. If a view is missing or has the wrong class, ButterKnife's lookup throws
 * and names the quoted field. The empty and network-error views both call reloadReformColumn. This
 * class also holds them itself, because unbind() must detach their listeners after it has nulled
 * the fragment's fields.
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

public class ReformColumnListFragment_ViewBinding implements Unbinder {
  /**
   * unbind() sets this to null, which is how a second unbind is caught.
   */
  private ReformColumnListFragment target;

  private View viewEmpty;

  private View viewNetworkError;

  @UiThread
  public ReformColumnListFragment_ViewBinding(final ReformColumnListFragment target, View source) {
    this.target = target;

    View view;
    target.rvReformColumn = Utils.findRequiredViewAsType(source, R.id.rv_reform_column_list, "field 'rvReformColumn'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadReformColumn'");
    target.vEmpty = view;
    viewEmpty = view;
    // The debouncing listener drops a click that arrives before the previous one's reset has run,
    // so a double tap reloads only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadReformColumn();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadReformColumn'");
    target.vNetworkError = view;
    viewNetworkError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadReformColumn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReformColumnListFragment target = this.target;
    // Unbinding twice fails loudly here instead of doing nothing. @CallSuper makes any overriding
    // unbind() call this one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvReformColumn = null;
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
