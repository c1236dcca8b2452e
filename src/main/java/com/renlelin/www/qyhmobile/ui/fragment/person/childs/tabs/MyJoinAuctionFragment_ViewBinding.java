/*
 * Binds the tab strip, pager and search box of MyJoinAuctionFragment from its layout and wires the
 * search icon to searchProject. unbind nulls those fields, detaches the listener, and throws if
 * called again.
 */
package com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.flyco.tablayout.SegmentTabLayout;

public class MyJoinAuctionFragment_ViewBinding implements Unbinder {
  private MyJoinAuctionFragment target;

  /**
   * Only the icon's view is kept: the fragment has no field for it, but unbind still needs it to
   * remove the listener.
   */
  private View searchClickView;

  @UiThread
  public MyJoinAuctionFragment_ViewBinding(final MyJoinAuctionFragment target, View source) {
    this.target = target;

    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", SegmentTabLayout.class);
    target.vpFragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'vpFragment'", ViewPager.class);
    target.etSearchTxt = Utils.findRequiredViewAsType(source, R.id.et_search_txt, "field 'etSearchTxt'", EditText.class);
    View view;
    // The description names only the method, because this view is looked up just for its click.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'searchProject'");
    searchClickView = view;
    // DebouncingOnClickListener drops a repeat tap that arrives right after the first, so one
    // press starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchProject();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyJoinAuctionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabs = null;
    target.vpFragment = null;
    target.etSearchTxt = null;

    searchClickView.setOnClickListener(null);
    searchClickView = null;
  }
}
