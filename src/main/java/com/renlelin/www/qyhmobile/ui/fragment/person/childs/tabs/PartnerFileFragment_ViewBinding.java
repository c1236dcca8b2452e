/*
 * Wires a PartnerFileFragment to its inflated layout. The constructor finds the recycler, loading,
 * empty and network-error views by id and stores them in the fragment's fields. It attaches
 * debounced click listeners so that tapping the empty or error view calls reloadPartnerFile and
 * tapping the upload button calls uploadFile. The three clicked views are also kept here so that
 * unbind can detach their listeners; after unbind, the fragment's view fields are null.
 */
package com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class PartnerFileFragment_ViewBinding implements Unbinder {
  private PartnerFileFragment target;

  /**
   * Held only so unbind can remove the listener; the fragment's own vEmpty field is cleared
   * separately.
   */
  private View viewEmpty;

  private View viewNetworkError;

  private View viewUploadFile;

  @UiThread
  public PartnerFileFragment_ViewBinding(final PartnerFileFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required, so a layout that lacks one of these ids fails during binding
    // rather than leaving a null field.
    target.rvPartnerFile = Utils.findRequiredViewAsType(source, R.id.rv_partner_file, "field 'rvPartnerFile'", RecyclerView.class);
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadPartnerFile'");
    target.vEmpty = view;
    viewEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadPartnerFile();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadPartnerFile'");
    target.vNetworkError = view;
    viewNetworkError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadPartnerFile();
      }
    });
    // The upload button gets a listener but no fragment field, so viewUploadFile is the only
    // reference kept to it.
    view = Utils.findRequiredView(source, R.id.bt_upload_file, "method 'uploadFile'");
    viewUploadFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.uploadFile();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerFileFragment target = this.target;
    // Because the first call nulls target, a second unbind throws here instead of silently
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPartnerFile = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.vNetworkError = null;

    viewEmpty.setOnClickListener(null);
    viewEmpty = null;
    viewNetworkError.setOnClickListener(null);
    viewNetworkError = null;
    viewUploadFile.setOnClickListener(null);
    viewUploadFile = null;
  }
}
