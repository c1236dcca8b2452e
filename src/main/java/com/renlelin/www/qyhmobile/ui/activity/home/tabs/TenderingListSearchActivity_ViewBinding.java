/*
 * Connects the search activity's toolbar and search field to views found by id under a root view,
 * and clears both fields again on unbind.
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

public class TenderingListSearchActivity_ViewBinding implements Unbinder {
  private TenderingListSearchActivity target;

  @UiThread
  public TenderingListSearchActivity_ViewBinding(TenderingListSearchActivity target) {
    // Without an explicit root, the activity window's decor view is searched, so any view in the
    // content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TenderingListSearchActivity_ViewBinding(TenderingListSearchActivity target, View source) {
    this.target = target;

    // A missing view, or one of the wrong type, makes this lookup fail, and the quoted text names
    // the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TenderingListSearchActivity target = this.target;
    // A second unbind finds target already nulled by the first and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etSearch = null;
  }
}
