/*
 * Binds the result fragment's refresh layout, pager, tab strip, search text and clear icon to its
 * fields. It wires the search text to searchHistory and the clear icon to clearSearchInfo with
 * debounced click listeners. unbind nulls those fields and removes both listeners, and a second
 * call throws.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs;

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
import com.renlelin.www.qyhmobile.ui.widgets.VSwipeToRefresh;
import com.flyco.tablayout.SlidingTabLayout;

public class PropertyRentalResultFragment_ViewBinding implements Unbinder {
  private PropertyRentalResultFragment target;

  /**
   * Kept so that unbind can detach listeners without using the fragment's fields, which it nulls
   * first.
   */
  private View tvSearchView;
  private View ivClearSearchView;

  @UiThread
  public PropertyRentalResultFragment_ViewBinding(final PropertyRentalResultFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws at bind time if the id is missing or the view has the wrong
    // type; the same check applies to the pager and tabs below.
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", VSwipeToRefresh.class);
    target.vpFragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'vpFragment'", ViewPager.class);
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", SlidingTabLayout.class);
    // Both clickable views are fragment fields too, so each is found once, cast for the fragment,
    // and the uncast view is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'searchHistory'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_search, "field 'ivClearSearch' and method 'clearSearchInfo'");
    target.ivClearSearch = Utils.castView(view, R.id.iv_clear_search, "field 'ivClearSearch'", ImageView.class);
    ivClearSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearSearchInfo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyRentalResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeLayout = null;
    target.vpFragment = null;
    target.tlTabs = null;
    target.tvSearch = null;
    target.ivClearSearch = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment before the local
    // references are cleared.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivClearSearchView.setOnClickListener(null);
    ivClearSearchView = null;
  }
}
