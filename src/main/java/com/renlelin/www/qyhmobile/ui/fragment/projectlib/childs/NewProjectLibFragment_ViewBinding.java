/*
 * Connects NewProjectLibFragment to its layout. The constructor looks up each bound view by id,
 * stores it in the fragment's field and attaches click listeners that call the fragment's handler
 * methods, and unbind undoes all of it. The clickable views are also kept here so their listeners
 * can be removed later.
 */
package com.renlelin.www.qyhmobile.ui.fragment.projectlib.childs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.ui.widgets.CustomClassifyView;
import com.flyco.tablayout.SlidingTabLayout;

public class NewProjectLibFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private NewProjectLibFragment target;

  private View clearSearchView;

  private View networkErrorView;

  private View searchView;

  private View backView;

  @UiThread
  public NewProjectLibFragment_ViewBinding(final NewProjectLibFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the given description if the layout lacks the id or the view has a
    // different type.
    target.customCvRecommend = Utils.findRequiredViewAsType(source, R.id.custom_cv_recommend, "field 'customCvRecommend'", CustomClassifyView.class);
    target.customCvAll = Utils.findRequiredViewAsType(source, R.id.custom_cv_all, "field 'customCvAll'", CustomClassifyView.class);
    target.vpFragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'vpFragment'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadConditions'");
    target.vNetworkError = view;
    networkErrorView = view;
    // The debouncing listener lets one click through and ignores further clicks until a reset
    // posted to the main thread has run, so a fast double tap calls reloadConditions only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.reloadConditions();
      }
    });
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    // The same view serves as both a field and a click target, so it is found once and then cast
    // to TextView.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'searchHis'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.searchHis();
      }
    });
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_search, "field 'ivClearSearch' and method 'clearSearch'");
    target.ivClearSearch = Utils.castView(view, R.id.iv_clear_search, "field 'ivClearSearch'", ImageView.class);
    clearSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clearSearch();
      }
    });
    // The back icon has no field and is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewProjectLibFragment target = this.target;
    // A second call fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree.
    target.customCvRecommend = null;
    target.customCvAll = null;
    target.vpFragment = null;
    target.vNetworkError = null;
    target.vLoading = null;
    target.tvSearch = null;
    target.tlTabs = null;
    target.ivClearSearch = null;

    // Listeners are removed so the views stop holding objects that call back into the fragment.
    networkErrorView.setOnClickListener(null);
    networkErrorView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    clearSearchView.setOnClickListener(null);
    clearSearchView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
