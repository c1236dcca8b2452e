/*
 * Connects ApprovalCertificateActivity to its layout by looking up each annotated view by id and
 * assigning it to the activity's field. It also wires the submit button and the upload text to
 * submitApprovalCertificate and upLoadFile. unbind undoes all of this, clearing the fields and
 * click listeners so the views no longer refer to the activity.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class ApprovalCertificateActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can clear the activity's fields; it is null once unbind has run.
   */
  private ApprovalCertificateActivity target;

  /**
   * Kept only so that unbind can remove these views' click listeners.
   */
  private View btApprovalCertificateView;

  private View tvUploadFileView;

  @UiThread
  public ApprovalCertificateActivity_ViewBinding(ApprovalCertificateActivity target) {
    // With no source view given, lookups search the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApprovalCertificateActivity_ViewBinding(final ApprovalCertificateActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time when the id is missing or the view has a different
    // type, rather than leaving a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvApprovalCertificateType = Utils.findRequiredViewAsType(source, R.id.rv_approval_certificate_type, "field 'rvApprovalCertificateType'", RecyclerView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.rvUploadFile = Utils.findRequiredViewAsType(source, R.id.rv_upload_file, "field 'rvUploadFile'", RecyclerView.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    target.vEmpty = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty'");
    target.vNetworkError = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError'");
    view = Utils.findRequiredView(source, R.id.bt_approval_certificate, "method 'submitApprovalCertificate'");
    btApprovalCertificateView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, which limits double submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitApprovalCertificate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload_file, "method 'upLoadFile'");
    tvUploadFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.upLoadFile();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalCertificateActivity target = this.target;
    // Calling unbind a second time is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvApprovalCertificateType = null;
    target.tvPhone = null;
    target.rvUploadFile = null;
    target.etDesc = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.vNetworkError = null;

    // Detaching the listeners drops the anonymous classes that captured target.
    btApprovalCertificateView.setOnClickListener(null);
    btApprovalCertificateView = null;
    tvUploadFileView.setOnClickListener(null);
    tvUploadFileView = null;
  }
}
