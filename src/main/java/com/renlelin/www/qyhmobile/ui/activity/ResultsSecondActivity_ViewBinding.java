/*
 * Binds ResultsSecondActivity to its layout. The constructor looks up each view by ID under a root
 * view, fills the activity's view fields and installs click listeners that call the activity's
 * handlers; unbind undoes all of this. The four clickable views also get fields of their own so
 * unbind can detach their listeners, including the back button, which has no activity field.
 * unbind may run only once per instance.
 */
package com.renlelin.www.qyhmobile.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class ResultsSecondActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which marks the binding as cleared.
   */
  private ResultsSecondActivity target;

  private View networkErrorView;

  private View emptyView;

  private View clearSearchView;

  private View backView;

  @UiThread
  public ResultsSecondActivity_ViewBinding(ResultsSecondActivity target) {
    // Uses the window's decor view as the lookup root, so every bound ID must be inside the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResultsSecondActivity_ViewBinding(final ResultsSecondActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception raised when the view is missing or, for
    // typed lookups, of another class.
    target.rvProjectLibList = Utils.findRequiredViewAsType(source, R.id.rv_projectlib_list, "field 'rvProjectLibList'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    // The error and empty views both call reloadProject. The debouncing listener ignores a
    // repeated click in quick succession.
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadProject'");
    target.vNetworkError = view;
    networkErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadProject();
      }
    });
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadProject'");
    target.vEmpty = view;
    emptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadProject();
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_search, "field 'ivClearSearch' and method 'clearSearch'");
    // The untyped view is kept for the listener, while the field gets the ImageView cast, which
    // fails if the view has another class.
    target.ivClearSearch = Utils.castView(view, R.id.iv_clear_search, "field 'ivClearSearch'", ImageView.class);
    clearSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearSearch();
      }
    });
    // Only the back button's click is bound, so this view is held solely in backView.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'BackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.BackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultsSecondActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProjectLibList = null;
    target.mSwipeLayout = null;
    target.vNetworkError = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.etSearch = null;
    target.tvTitle = null;
    target.ivClearSearch = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // captured target.
    networkErrorView.setOnClickListener(null);
    networkErrorView = null;
    emptyView.setOnClickListener(null);
    emptyView = null;
    clearSearchView.setOnClickListener(null);
    clearSearchView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
