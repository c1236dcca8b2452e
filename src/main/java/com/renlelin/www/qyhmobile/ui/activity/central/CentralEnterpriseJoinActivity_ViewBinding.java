/*
 * Connects the layout's views to CentralEnterpriseJoinActivity's fields, routes taps on tv_commit
 * to commit, and undoes all of it in unbind. The one-argument constructor searches the window's
 * decor view, while the two-argument one searches any given root. Every lookup is required, so a
 * missing id or wrong view type fails at bind time with the quoted field or method name in the
 * message.
 */
package com.renlelin.www.qyhmobile.ui.activity.central;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class CentralEnterpriseJoinActivity_ViewBinding implements Unbinder {
  private CentralEnterpriseJoinActivity target;

  /**
   * Kept only so unbind can remove the click listener again.
   */
  private View viewCommit;

  @UiThread
  public CentralEnterpriseJoinActivity_ViewBinding(CentralEnterpriseJoinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CentralEnterpriseJoinActivity_ViewBinding(final CentralEnterpriseJoinActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    target.vNetworkError = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError'");
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.etEnterprise = Utils.findRequiredViewAsType(source, R.id.et_enterprise, "field 'etEnterprise'", EditText.class);
    target.rvCentralEnterprise = Utils.findRequiredViewAsType(source, R.id.rv_central_enterprise, "field 'rvCentralEnterprise'", RecyclerView.class);
    target.flCentralEnterprise = Utils.findRequiredViewAsType(source, R.id.fl_central_enterprise, "field 'flCentralEnterprise'", FrameLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etDuty = Utils.findRequiredViewAsType(source, R.id.et_duty, "field 'etDuty'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'commit'");
    viewCommit = view;
    // The debouncing listener ignores a rapid second tap, so a quick double tap does not run
    // commit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CentralEnterpriseJoinActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of running again on fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.vLoading = null;
    target.vNetworkError = null;
    target.tvCompanyName = null;
    target.etEnterprise = null;
    target.rvCentralEnterprise = null;
    target.flCentralEnterprise = null;
    target.etName = null;
    target.etDuty = null;

    // Removing the listener drops the anonymous handler's reference to the activity.
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
