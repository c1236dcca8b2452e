/*
 * Binds the four @BindView fields of TenderNoticeSearchActivity to views looked up by id and
 * clears them again on unbind. The one-argument constructor searches the window's decor view; each
 * lookup fails with the quoted field name when the view is missing or has another type.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class TenderNoticeSearchActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; nulling it there makes a second unbind throw.
   */
  private TenderNoticeSearchActivity target;

  @UiThread
  public TenderNoticeSearchActivity_ViewBinding(TenderNoticeSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TenderNoticeSearchActivity_ViewBinding(TenderNoticeSearchActivity target, View source) {
    this.target = target;

    // The quoted field name only appears in the error message when the lookup fails.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tflHistory = Utils.findRequiredViewAsType(source, R.id.tfl_history, "field 'tflHistory'", TagFlowLayout.class);
    target.rvTenderingListSearch = Utils.findRequiredViewAsType(source, R.id.rv_tendering_list_search, "field 'rvTenderingListSearch'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TenderNoticeSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the view references lets the activity's views be collected once it is gone.
    target.toolbar = null;
    target.etSearch = null;
    target.tflHistory = null;
    target.rvTenderingListSearch = null;
  }
}
