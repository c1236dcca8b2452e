/*
 * Connects BrowserSearchActivity's view fields to views in its layout. It also routes taps on the
 * network error view, the more-history text and the cancel button to reload,
 * selectMoreSearchHistory and cancelPager. The constructor fills the activity's fields from a root
 * view, and unbind clears those fields and removes the three click listeners.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.ui.widgets.OpenCLoseListView;
import com.renlelin.www.qyhmobile.ui.widgets.ShowAlllGridView;

import org.angmarch.views.NiceSpinner;

public class BrowserSearchActivity_ViewBinding implements Unbinder {
  private BrowserSearchActivity target;

  /**
   * Keeps the three clickable views, one of which has no field in the activity, so unbind can
   * remove their listeners.
   */
  private View networkErrorView;

  private View moreHistoryView;

  private View cancelView;

  @UiThread
  public BrowserSearchActivity_ViewBinding(BrowserSearchActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set. Otherwise
    // findRequiredView throws for each missing id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrowserSearchActivity_ViewBinding(final BrowserSearchActivity target, View source) {
    this.target = target;

    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    View view;
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reload'");
    target.vNetworkError = view;
    networkErrorView = view;
    // DebouncingOnClickListener ignores rapid repeated taps, so one burst of taps starts a single
    // reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.glHotWords = Utils.findRequiredViewAsType(source, R.id.gl_hot_words, "field 'glHotWords'", ShowAlllGridView.class);
    target.nsSearchType = Utils.findRequiredViewAsType(source, R.id.ns_search_type, "field 'nsSearchType'", NiceSpinner.class);
    target.lvSearchHistory = Utils.findRequiredViewAsType(source, R.id.lv_search_history, "field 'lvSearchHistory'", OpenCLoseListView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_more_search_history, "field 'tvSelectMoreSearchHistory' and method 'selectMoreSearchHistory'");
    // The same view is looked up once. It is cast to TextView for the field and also used as the
    // click source.
    target.tvSelectMoreSearchHistory = Utils.castView(view, R.id.tv_select_more_search_history, "field 'tvSelectMoreSearchHistory'", TextView.class);
    moreHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectMoreSearchHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancelPager'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelPager();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowserSearchActivity target = this.target;
    // target is cleared before the fields are, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLoading = null;
    target.vNetworkError = null;
    target.etSearch = null;
    target.glHotWords = null;
    target.nsSearchType = null;
    target.lvSearchHistory = null;
    target.tvSelectMoreSearchHistory = null;

    networkErrorView.setOnClickListener(null);
    networkErrorView = null;
    moreHistoryView.setOnClickListener(null);
    moreHistoryView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
