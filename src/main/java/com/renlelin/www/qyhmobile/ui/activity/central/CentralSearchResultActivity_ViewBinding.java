/*
 * Ties CentralSearchResultActivity's fields to its layout and installs click handlers for back,
 * search and the two retry views, keeping each clicked view so unbind can detach it. Lookups are
 * required and fail at once with the quoted name when an id is absent. unbind nulls every bound
 * field on the activity and removes all four listeners, and calling it twice throws.
 */
package com.renlelin.www.qyhmobile.ui.activity.central;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

/**
 * Binds CentralSearchResultActivity views. The error and empty views double as retry buttons that
 * both call reloadSearchResult.
 */
public class CentralSearchResultActivity_ViewBinding implements Unbinder {
  private CentralSearchResultActivity target;

  private View viewNetworkError;

  private View viewEmpty;

  private View viewSearch;

  /**
   * iv_back has no field on the activity; this reference exists only so unbind can clear its
   * listener.
   */
  private View viewBack;

  @UiThread
  public CentralSearchResultActivity_ViewBinding(CentralSearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CentralSearchResultActivity_ViewBinding(final CentralSearchResultActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadSearchResult'");
    target.vNetworkError = view;
    viewNetworkError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadSearchResult();
      }
    });
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadSearchResult'");
    target.vEmpty = view;
    viewEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadSearchResult();
      }
    });
    target.rvCentral = Utils.findRequiredViewAsType(source, R.id.rv_central, "field 'rvCentral'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'search'");
    // The view is first found untyped for the listener, then castView checks that it is a TextView
    // before it is stored in tvSearch.
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    viewBack = view;
    // As with the other handlers, a rapid second tap on back is ignored by the debouncing
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CentralSearchResultActivity target = this.target;
    // Throws on a second call because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vNetworkError = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.rvCentral = null;
    target.tvSearch = null;

    // Removing the listeners means the views no longer hold the activity through the anonymous
    // handlers.
    viewNetworkError.setOnClickListener(null);
    viewNetworkError = null;
    viewEmpty.setOnClickListener(null);
    viewEmpty = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
