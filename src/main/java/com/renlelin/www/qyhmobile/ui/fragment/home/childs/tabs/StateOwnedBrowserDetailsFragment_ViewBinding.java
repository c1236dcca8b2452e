/*
 * Binds the details fragment's loading view, its two retry views and its RecyclerView from source
 * by id. A required view that is missing, or of the wrong class, makes the lookup throw with the
 * quoted field description. Tapping the empty or network-error view runs reloadDetails through a
 * debouncing click listener. unbind() nulls the four fragment fields, then uses the references
 * held here to detach both listeners.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class StateOwnedBrowserDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind(). A later unbind() sees null and throws.
   */
  private StateOwnedBrowserDetailsFragment target;

  private View viewEmpty;

  private View viewNetworkError;

  @UiThread
  public StateOwnedBrowserDetailsFragment_ViewBinding(final StateOwnedBrowserDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    // One view fills vEmpty and retries through reloadDetails. It is kept so unbind() can remove
    // its listener after the fragment's fields are nulled.
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadDetails'");
    target.vEmpty = view;
    viewEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadDetails();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadDetails'");
    target.vNetworkError = view;
    viewNetworkError = view;
    // Same retry as the empty view. Debouncing keeps a double tap from firing two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadDetails();
      }
    });
    // Each lookup stands alone, so finding the list after the other views changes nothing.
    target.rvStateOwnedBrowserDetails = Utils.findRequiredViewAsType(source, R.id.rv_state_owned_browser_details, "field 'rvStateOwnedBrowserDetails'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StateOwnedBrowserDetailsFragment target = this.target;
    // This guard rejects a second unbind(). An overriding subclass must call this method, as
    // @CallSuper requires.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLoading = null;
    target.vEmpty = null;
    target.vNetworkError = null;
    target.rvStateOwnedBrowserDetails = null;

    viewEmpty.setOnClickListener(null);
    viewEmpty = null;
    viewNetworkError.setOnClickListener(null);
    viewNetworkError = null;
  }
}
