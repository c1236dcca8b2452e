/*
 * The constructor finds each required view in source, writes it into the fragment's
 * package-visible fields, and keeps the clickable views in its own fields so unbind can detach
 * their listeners later. unbind clears every field the constructor set and may run only once per
 * binding.
 */
package com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

/**
 * Binds the fragment's views and routes their clicks to the fragment. The empty view and the error
 * view both call reloadPartnerSignFile. Debounced listeners drop rapid repeat clicks.
 */
public class PartnerSignMoreFragment_ViewBinding implements Unbinder {
  private PartnerSignMoreFragment target;

  private View viewEmpty;

  private View viewNetworkError;

  private View viewAuditSign;

  private View viewUploadSignFile;

  @UiThread
  public PartnerSignMoreFragment_ViewBinding(final PartnerSignMoreFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, naming the field or method in the
    // message.
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadPartnerSignFile'");
    target.vEmpty = view;
    viewEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadPartnerSignFile();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadPartnerSignFile'");
    target.vNetworkError = view;
    viewNetworkError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadPartnerSignFile();
      }
    });
    target.rvSignFile = Utils.findRequiredViewAsType(source, R.id.rv_sign_file, "field 'rvSignFile'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_audit_sign, "field 'btAuditSign' and method 'auditSign'");
    // castView checks that the view already found is a Button before assigning it.
    target.btAuditSign = Utils.castView(view, R.id.bt_audit_sign, "field 'btAuditSign'", Button.class);
    viewAuditSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.auditSign();
      }
    });
    // The upload button has no fragment field; its view is kept only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.bt_upload_sign_file, "method 'uploadSignFile'");
    viewUploadSignFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.uploadSignFile();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerSignMoreFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLoading = null;
    target.vEmpty = null;
    target.vNetworkError = null;
    target.rvSignFile = null;
    target.btAuditSign = null;

    // Removing the listeners drops the views' references to the fragment held by the anonymous
    // click handlers.
    viewEmpty.setOnClickListener(null);
    viewEmpty = null;
    viewNetworkError.setOnClickListener(null);
    viewNetworkError = null;
    viewAuditSign.setOnClickListener(null);
    viewAuditSign = null;
    viewUploadSignFile.setOnClickListener(null);
    viewUploadSignFile = null;
  }
}
