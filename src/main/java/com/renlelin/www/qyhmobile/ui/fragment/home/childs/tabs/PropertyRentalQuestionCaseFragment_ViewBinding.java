/*
 * Binds the question/case fragment's tab bar and pager fields and wires the back icon to
 * finishPage with a debounced click listener. unbind clears those fields and removes the listener,
 * and throws if it is called a second time.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.flyco.tablayout.SegmentTabLayout;

public class PropertyRentalQuestionCaseFragment_ViewBinding implements Unbinder {
  private PropertyRentalQuestionCaseFragment target;

  /**
   * The back icon has no field on the fragment, so this is the only reference unbind can use to
   * remove its listener.
   */
  private View backView;

  @UiThread
  public PropertyRentalQuestionCaseFragment_ViewBinding(
      final PropertyRentalQuestionCaseFragment target, View source) {
    this.target = target;

    View view;
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", SegmentTabLayout.class);
    target.vpFragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'vpFragment'", ViewPager.class);
    // Looked up as a plain View with no cast, since only its click is bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'finishPage'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishPage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyRentalQuestionCaseFragment target = this.target;
    // A null target means unbind already ran, and a second call is refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabs = null;
    target.vpFragment = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
