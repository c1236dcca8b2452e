/*
 * Connects the four views of PropertyRentalSearchActivity's layout, namely the toolbar, the search
 * box and the history and hot-word tag layouts, to the activity's fields, and clears them again in
 * unbind. No listeners are attached here; the activity sets its own in code.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class PropertyRentalSearchActivity_ViewBinding implements Unbinder {
  private PropertyRentalSearchActivity target;

  @UiThread
  public PropertyRentalSearchActivity_ViewBinding(PropertyRentalSearchActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyRentalSearchActivity_ViewBinding(PropertyRentalSearchActivity target,
      View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw with the quoted field name
    // in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tflHistory = Utils.findRequiredViewAsType(source, R.id.tfl_history, "field 'tflHistory'", TagFlowLayout.class);
    target.tflHot = Utils.findRequiredViewAsType(source, R.id.tfl_hot, "field 'tflHot'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyRentalSearchActivity target = this.target;
    // A second unbind throws here because the first one already cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolbar = null;
    target.etSearch = null;
    target.tflHistory = null;
    target.tflHot = null;
  }
}
