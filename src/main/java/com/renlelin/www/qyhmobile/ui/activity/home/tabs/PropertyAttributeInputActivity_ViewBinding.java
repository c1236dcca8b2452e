/*
 * Connects the activity's views and clicks to its fields and methods. The one-argument constructor
 * uses the window's decor view as the root. The two-argument constructor finds each required view
 * by id, fills four fields and wires the network-error, save and back clicks through debouncing
 * listeners. unbind clears those fields and listeners, and calling it a second time throws
 * IllegalStateException.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class PropertyAttributeInputActivity_ViewBinding implements Unbinder {
  private PropertyAttributeInputActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View viewNetworkError;

  private View viewSave;

  private View viewBack;

  @UiThread
  public PropertyAttributeInputActivity_ViewBinding(PropertyAttributeInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyAttributeInputActivity_ViewBinding(final PropertyAttributeInputActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this view, and it appears in the
    // error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadPager'");
    target.vNetworkError = view;
    viewNetworkError = view;
    // A debouncing listener stops quick repeated taps from each running reloadPager.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadPager();
      }
    });
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    target.tflOneType = Utils.findRequiredViewAsType(source, R.id.tfl_one_type, "field 'tflOneType'", TagFlowLayout.class);
    target.rvAttribute = Utils.findRequiredViewAsType(source, R.id.rv_attribute, "field 'rvAttribute'", RecyclerView.class);
    // The save button is not stored in a field on the activity; it is used only for its click.
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'savePropertyAttribute'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.savePropertyAttribute();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'finishPager'");
    viewBack = view;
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
    PropertyAttributeInputActivity target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vNetworkError = null;
    target.vLoading = null;
    target.tflOneType = null;
    target.rvAttribute = null;

    viewNetworkError.setOnClickListener(null);
    viewNetworkError = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
