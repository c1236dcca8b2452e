/*
 * Binds GuideActivity's single guide image to its field and makes a tap on it call closeGuide.
 * unbind clears the field and detaches the listener, and it throws if called a second time.
 */
package com.renlelin.www.qyhmobile.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View clickView;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; it throws if the layout has no view
    // with this id.
    view = Utils.findRequiredView(source, R.id.iv_sliding_guide, "field 'ivSlidingGuide' and method 'closeGuide'");
    target.ivSlidingGuide = Utils.castView(view, R.id.iv_sliding_guide, "field 'ivSlidingGuide'", ImageView.class);
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeGuide();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSlidingGuide = null;

    // clickView is the same view as the cleared field, kept separately so the listener can still
    // be removed here.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
