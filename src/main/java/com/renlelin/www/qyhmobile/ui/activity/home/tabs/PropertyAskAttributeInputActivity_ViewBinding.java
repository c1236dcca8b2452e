/*
 * Connects PropertyAskAttributeInputActivity to its layout. It fills the two TagFlowLayout fields
 * and routes the save and back buttons to savePropertyAttribute and finishPager through debouncing
 * click listeners. It keeps both button views so unbind can detach their listeners and clear the
 * fields.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class PropertyAskAttributeInputActivity_ViewBinding implements Unbinder {
  private PropertyAskAttributeInputActivity target;

  private View saveView;

  private View backView;

  @UiThread
  public PropertyAskAttributeInputActivity_ViewBinding(PropertyAskAttributeInputActivity target) {
    // Uses the activity window's decor view as the root under which the ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyAskAttributeInputActivity_ViewBinding(final PropertyAskAttributeInputActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with the quoted description when the id is absent or the view is not a TagFlowLayout.
    target.tflOneType = Utils.findRequiredViewAsType(source, R.id.tfl_one_type, "field 'tflOneType'", TagFlowLayout.class);
    target.tflTrafficType = Utils.findRequiredViewAsType(source, R.id.tfl_traffic_type, "field 'tflTrafficType'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'savePropertyAttribute'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.savePropertyAttribute();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'finishPager'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finishPager();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyAskAttributeInputActivity target = this.target;
    // Reading and clearing target first makes a second unbind call fail here instead of touching
    // already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tflOneType = null;
    target.tflTrafficType = null;

    saveView.setOnClickListener(null);
    saveView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
