/*
 * Binds NewNeedFragment's annotated fields to views found under the given root view, and attaches
 * debounced click handlers. v_network_error, tv_search and iv_clear_search each serve as both a
 * field and a click target. iv_back is only a click target. Every lookup requires the id to be
 * present. castView also checks that the view is the declared type before assigning it. The four
 * clickable views are kept in their own fields so unbind can detach each listener after it clears
 * the target's fields.
 */
package com.renlelin.www.qyhmobile.ui.fragment.need.childs;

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

public class NewNeedFragment_ViewBinding implements Unbinder {
  private NewNeedFragment target;

  private View backView;

  private View clearSearchView;

  private View searchView;

  private View networkErrorView;

  @UiThread
  public NewNeedFragment_ViewBinding(final NewNeedFragment target, View source) {
    this.target = target;

    View view;
    target.customCv = Utils.findRequiredViewAsType(source, R.id.custom_cv, "field 'customCv'", CustomClassifyView.class);
    target.vpFragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'vpFragment'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadConditions'");
    target.vNetworkError = view;
    // The same view is stored as the target's field and as the local reference used later for
    // unbinding.
    networkErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadConditions();
      }
    });
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'searchHis'");
    // castView confirms the view is a TextView before it is assigned to tvSearch.
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchHis();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_search, "field 'ivClearSearch' and method 'clearSearch'");
    target.ivClearSearch = Utils.castView(view, R.id.iv_clear_search, "field 'ivClearSearch'", ImageView.class);
    clearSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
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
    NewNeedFragment target = this.target;
    // A second unbind finds target already null and throws, which keeps the teardown to a single
    // pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customCv = null;
    target.vpFragment = null;
    target.vNetworkError = null;
    target.vLoading = null;
    target.tvSearch = null;
    target.ivClearSearch = null;

    // The listeners are removed so the views stop referring to the fragment through the click
    // handlers once the bindings are cleared.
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
