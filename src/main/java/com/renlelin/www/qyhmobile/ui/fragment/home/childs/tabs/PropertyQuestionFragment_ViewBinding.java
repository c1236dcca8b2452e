/*
 * Connects the fragment's annotated fields to views found by id in the source view, and sends
 * clicks on the clear icon to clearSearch and clicks on the empty and network-error views to
 * reloadQuestion. The three clickable views are kept so that unbind can detach their listeners
 * after it nulls the fragment's fields. unbind may run only once.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class PropertyQuestionFragment_ViewBinding implements Unbinder {
  private PropertyQuestionFragment target;

  private View clearSearchView;

  private View emptyView;

  private View networkErrorView;

  @UiThread
  public PropertyQuestionFragment_ViewBinding(final PropertyQuestionFragment target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.rvPropertyQuestion = Utils.findRequiredViewAsType(source, R.id.rv_property_question, "field 'rvPropertyQuestion'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_clear_search, "field 'ivClearSearch' and method 'clearSearch'");
    target.ivClearSearch = Utils.castView(view, R.id.iv_clear_search, "field 'ivClearSearch'", ImageView.class);
    // Kept so unbind can remove the listener after the fragment's field is cleared.
    clearSearchView = view;
    // The debouncing listener ignores a click that follows another too closely, so a double tap
    // runs clearSearch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearSearch();
      }
    });
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    // The empty view and the network-error view both route to reloadQuestion.
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadQuestion'");
    target.vEmpty = view;
    emptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadQuestion();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadQuestion'");
    target.vNetworkError = view;
    networkErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadQuestion();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyQuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above instead of touching
    // fields that are already null.
    this.target = null;

    target.mSwipeLayout = null;
    target.rvPropertyQuestion = null;
    target.etSearch = null;
    target.ivClearSearch = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.vNetworkError = null;

    // Listeners are removed so these views no longer hold a reference to the fragment.
    clearSearchView.setOnClickListener(null);
    clearSearchView = null;
    emptyView.setOnClickListener(null);
    emptyView = null;
    networkErrorView.setOnClickListener(null);
    networkErrorView = null;
  }
}
