/*
 * Binds a StateOwnedQuestionActivity to its layout. The constructor fills the toolbar, swipe
 * layout, search field, clear icon, list and the three state views. It routes taps on the clear
 * icon to clearSearch and taps on bt_custom to customService. unbind nulls those fields, removes
 * both listeners and may run only once.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class StateOwnedQuestionActivity_ViewBinding implements Unbinder {
  private StateOwnedQuestionActivity target;

  /**
   * Holds the clear icon for unbind; the activity also keeps it as ivClearSearch.
   */
  private View viewClearSearch;

  /**
   * bt_custom has no activity field, so this is the only reference unbind can use to remove its
   * listener.
   */
  private View viewCustomService;

  @UiThread
  public StateOwnedQuestionActivity_ViewBinding(StateOwnedQuestionActivity target) {
    // Searches from the window's decor view, so every id must be inside the activity's own window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StateOwnedQuestionActivity_ViewBinding(StateOwnedQuestionActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_search, "field 'ivClearSearch' and method 'clearSearch'");
    // castView checks that the clicked view is an ImageView before storing it; the uncast view is
    // kept for unbind.
    target.ivClearSearch = Utils.castView(view, R.id.iv_clear_search, "field 'ivClearSearch'", ImageView.class);
    viewClearSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearSearch();
      }
    });
    target.rvQuestion = Utils.findRequiredViewAsType(source, R.id.rv_question, "field 'rvQuestion'", RecyclerView.class);
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    // The empty and network-error views are bound without click listeners, so tapping them starts
    // no reload on this screen.
    target.vEmpty = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty'");
    target.vNetworkError = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError'");
    view = Utils.findRequiredView(source, R.id.bt_custom, "method 'customService'");
    viewCustomService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.customService();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StateOwnedQuestionActivity target = this.target;
    // A second unbind fails here instead of reaching the listener views that were nulled the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mSwipeLayout = null;
    target.etSearch = null;
    target.ivClearSearch = null;
    target.rvQuestion = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.vNetworkError = null;

    // Removing the listeners releases the anonymous listeners' hold on the activity.
    viewClearSearch.setOnClickListener(null);
    viewClearSearch = null;
    viewCustomService.setOnClickListener(null);
    viewCustomService = null;
  }
}
