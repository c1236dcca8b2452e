/*
 * Binds StateOwnedHotClassFragment to its tab strip, pager, search field and clear icon, and makes
 * a click on the clear icon call clearSearch. unbind may run once per instance: it nulls the four
 * fields, removes the listener through clearSearchView, and throws if called again.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.flyco.tablayout.SlidingTabLayout;

public class StateOwnedHotClassFragment_ViewBinding implements Unbinder {
  private StateOwnedHotClassFragment target;

  /**
   * Kept because unbind nulls target.ivClearSearch before removing the listener, so the view must
   * stay reachable through this field.
   */
  private View clearSearchView;

  @UiThread
  public StateOwnedHotClassFragment_ViewBinding(StateOwnedHotClassFragment target, View source) {
    this.target = target;

    View view;
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", SlidingTabLayout.class);
    target.vpFragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'vpFragment'", ViewPager.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_search, "field 'ivClearSearch' and method 'clearSearch'");
    // The view is found once and then cast to ImageView for the fragment field, while the listener
    // is set on the same uncast view.
    target.ivClearSearch = Utils.castView(view, R.id.iv_clear_search, "field 'ivClearSearch'", ImageView.class);
    clearSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StateOwnedHotClassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabs = null;
    target.vpFragment = null;
    target.etSearch = null;
    target.ivClearSearch = null;

    clearSearchView.setOnClickListener(null);
    clearSearchView = null;
  }
}
