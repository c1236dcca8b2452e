/*
 * Connects ApprovalCertificateDetailsActivity to its layout by looking up each annotated view by
 * id and storing it in the activity's field. Click listeners route the edit button to
 * approvalCertificateUpdate, and both the empty and network-error views to
 * reloadApprovalCertificateDetails. unbind reverses this by clearing the fields and removing the
 * three listeners.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class ApprovalCertificateDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind call fail.
   */
  private ApprovalCertificateDetailsActivity target;

  /**
   * Kept only so that unbind can detach these views' listeners.
   */
  private View vEmptyView;

  private View vNetworkErrorView;

  private View btApprovalCertificateView;

  @UiThread
  public ApprovalCertificateDetailsActivity_ViewBinding(ApprovalCertificateDetailsActivity target) {
    // Falls back to searching the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApprovalCertificateDetailsActivity_ViewBinding(
      final ApprovalCertificateDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time if an id is missing from the layout.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvApprovalCertificateType = Utils.findRequiredViewAsType(source, R.id.rv_approval_certificate_type, "field 'rvApprovalCertificateType'", RecyclerView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.rvUploadFile = Utils.findRequiredViewAsType(source, R.id.rv_upload_file, "field 'rvUploadFile'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_approval_certificate, "field 'btApprovalCertificate' and method 'approvalCertificateUpdate'");
    // The button's view is fetched once, checked as a Button for the field, and that same view
    // also gets the click listener.
    target.btApprovalCertificate = Utils.castView(view, R.id.bt_approval_certificate, "field 'btApprovalCertificate'", Button.class);
    btApprovalCertificateView = view;
    // Debouncing drops a repeat tap that arrives before the previous one is handled, which helps
    // keep a quick double tap from opening the edit screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.approvalCertificateUpdate();
      }
    });
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    // The empty view and the error view both call reloadApprovalCertificateDetails, so tapping
    // either one retries the load.
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadApprovalCertificateDetails'");
    target.vEmpty = view;
    vEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadApprovalCertificateDetails();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadApprovalCertificateDetails'");
    target.vNetworkError = view;
    vNetworkErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadApprovalCertificateDetails();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalCertificateDetailsActivity target = this.target;
    // unbind may run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvApprovalCertificateType = null;
    target.tvDesc = null;
    target.rvUploadFile = null;
    target.btApprovalCertificate = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.vNetworkError = null;

    // Removing the listeners drops the anonymous classes that still hold target.
    btApprovalCertificateView.setOnClickListener(null);
    btApprovalCertificateView = null;
    vEmptyView.setOnClickListener(null);
    vEmptyView = null;
    vNetworkErrorView.setOnClickListener(null);
    vNetworkErrorView = null;
  }
}
