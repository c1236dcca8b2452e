package com.renlelin.www.qyhmobile.ui.fragment.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.ui.widgets.DisableGesturesSlidingViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public class HomeRootFragment_ViewBinding implements Unbinder {
  private HomeRootFragment target;

  private View messageView;

  @UiThread
  public HomeRootFragment_ViewBinding(final HomeRootFragment target, View source) {
    this.target = target;

    View view;
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", SlidingTabLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
    target.vpFragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'vpFragment'", DisableGesturesSlidingViewPager.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_root_message, "method 'systemMessage'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.systemMessage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRootFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabs = null;
    target.toolBar = null;
    target.vpFragment = null;
    target.tvCount = null;

    messageView.setOnClickListener(null);
    messageView = null;
  }
}
