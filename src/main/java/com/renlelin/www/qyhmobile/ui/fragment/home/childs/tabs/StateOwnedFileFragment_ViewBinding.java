/*
 * Binds StateOwnedFileFragment to its layout and stores four views in the fragment. A click on the
 * empty or network-error view calls reloadStateOwnedFile, and a click on the upload button calls
 * uploadFile. The three clickable views are also held here because unbind nulls the fragment's
 * fields first and still has to remove each listener afterwards. unbind works once per instance
 * and throws on a second call.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class StateOwnedFileFragment_ViewBinding implements Unbinder {
  private StateOwnedFileFragment target;

  private View emptyView;

  private View networkErrorView;

  /**
   * The fragment has no field for the upload button, so this is the only reference unbind has to
   * it.
   */
  private View uploadButton;

  @UiThread
  public StateOwnedFileFragment_ViewBinding(StateOwnedFileFragment target, View source) {
    this.target = target;

    View view;
    target.rvPartnerFile = Utils.findRequiredViewAsType(source, R.id.rv_partner_file, "field 'rvPartnerFile'", RecyclerView.class);
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadStateOwnedFile'");
    target.vEmpty = view;
    emptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadStateOwnedFile();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadStateOwnedFile'");
    target.vNetworkError = view;
    networkErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadStateOwnedFile();
      }
    });
    // Looked up only to attach its listener, so the description names just the method and no
    // fragment field receives the view.
    view = Utils.findRequiredView(source, R.id.bt_upload_file, "method 'uploadFile'");
    uploadButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadFile();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StateOwnedFileFragment target = this.target;
    // After the first unbind, target is null, so repeating the call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPartnerFile = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.vNetworkError = null;

    emptyView.setOnClickListener(null);
    emptyView = null;
    networkErrorView.setOnClickListener(null);
    networkErrorView = null;
    uploadButton.setOnClickListener(null);
    uploadButton = null;
  }
}
