/*
 * Binds FolderDataFragment's RecyclerView field to the rv_doc view in the inflated layout,
 * throwing if that view is missing, and clears the field again on unbind. A second unbind throws
 * IllegalStateException because the first one clears the target.
 */
package com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class FolderDataFragment_ViewBinding implements Unbinder {
  private FolderDataFragment target;

  @UiThread
  public FolderDataFragment_ViewBinding(FolderDataFragment target, View source) {
    this.target = target;

    target.rvDoc = Utils.findRequiredViewAsType(source, R.id.rv_doc, "field 'rvDoc'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FolderDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDoc = null;
  }
}
