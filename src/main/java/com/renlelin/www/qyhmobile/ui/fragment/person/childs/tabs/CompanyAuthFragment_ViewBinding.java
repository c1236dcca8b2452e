/*
 * Wires the company-authentication fragment to its layout. Three views are stored into the
 * fragment's fields, and four buttons route taps to businessLicense, businessAuthorization,
 * companyAuth and downloadCompanyAccreditTemplate. The button views are kept only in this binding,
 * since the fragment has no fields for them, so that unbind can later detach their listeners.
 */
package com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class CompanyAuthFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; null means the bindings were already cleared.
   */
  private CompanyAuthFragment target;

  private View businessLicenseView;

  private View businessAuthorizationView;

  private View companyAuthView;

  private View downloadTemplateView;

  @UiThread
  public CompanyAuthFragment_ViewBinding(final CompanyAuthFragment target, View source) {
    this.target = target;

    View view;
    target.rlAdmin = Utils.findRequiredViewAsType(source, R.id.rl_admin, "field 'rlAdmin'", RelativeLayout.class);
    target.ivCompanyBusinessLicense = Utils.findRequiredViewAsType(source, R.id.iv_company_business_license, "field 'ivCompanyBusinessLicense'", ImageView.class);
    target.ivCompanyBusinessAuth = Utils.findRequiredViewAsType(source, R.id.iv_company_business_auth, "field 'ivCompanyBusinessAuth'", ImageView.class);
    // Each listener captures the final target parameter rather than this field, so it keeps
    // calling the fragment until unbind removes it. The debouncing base class swallows rapid
    // repeat taps.
    view = Utils.findRequiredView(source, R.id.bt_business_license, "method 'businessLicense'");
    businessLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.businessLicense();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_business_authorization, "method 'businessAuthorization'");
    businessAuthorizationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.businessAuthorization();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_company_auth, "method 'companyAuth'");
    companyAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.companyAuth();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_download_company_accredit_template, "method 'downloadCompanyAccreditTemplate'");
    downloadTemplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downloadCompanyAccreditTemplate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyAuthFragment target = this.target;
    // Unbinding twice is rejected; the target field doubles as the already-cleared marker.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAdmin = null;
    target.ivCompanyBusinessLicense = null;
    target.ivCompanyBusinessAuth = null;

    // Detaching the listeners drops the anonymous classes that hold the fragment, so these views
    // no longer reference it after unbind.
    businessLicenseView.setOnClickListener(null);
    businessLicenseView = null;
    businessAuthorizationView.setOnClickListener(null);
    businessAuthorizationView = null;
    companyAuthView.setOnClickListener(null);
    companyAuthView = null;
    downloadTemplateView.setOnClickListener(null);
    downloadTemplateView = null;
  }
}
