/*
 * Binds the tab strip, toolbar and pager of a PropertyInformationRootFragment and routes taps on
 * the back icon to finishPager. unbind nulls those fields, detaches the back listener and throws
 * if it is called a second time.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.flyco.tablayout.SlidingTabLayout;

public class PropertyInformationRootFragment_ViewBinding implements Unbinder {
  private PropertyInformationRootFragment target;

  private View backView;

  @UiThread
  public PropertyInformationRootFragment_ViewBinding(final PropertyInformationRootFragment target,
      View source) {
    this.target = target;

    View view;
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", SlidingTabLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
    target.vpFragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'vpFragment'", ViewPager.class);
    // The back icon has no field on the fragment, so backView is the only reference, kept so
    // unbind can detach it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'finishPager'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishPager();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyInformationRootFragment target = this.target;
    // Nulling target right after this check is what makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabs = null;
    target.toolBar = null;
    target.vpFragment = null;

    // Detaching the listener stops later taps from calling finishPager on the fragment once its
    // bindings are cleared.
    backView.setOnClickListener(null);
    backView = null;
  }
}
