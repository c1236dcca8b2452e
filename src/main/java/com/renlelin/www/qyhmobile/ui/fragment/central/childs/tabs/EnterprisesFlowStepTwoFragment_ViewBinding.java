/*
 * Connects EnterprisesFlowStepTwoFragment's annotated fields and click handlers to views in its
 * layout under ButterKnife's Unbinder contract. The constructor looks up each view by id, casts it
 * to the field's type and assigns it to the fragment. It also attaches debounced click listeners
 * for the head-company selector, the back button and the confirm button. Views that carry
 * listeners are kept here so unbind can detach them, and unbind then nulls every bound field so
 * the fragment holds no views afterwards.
 */
package com.renlelin.www.qyhmobile.ui.fragment.central.childs.tabs;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.ui.widgets.CircleImageView;

public class EnterprisesFlowStepTwoFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the bindings as released.
   */
  private EnterprisesFlowStepTwoFragment target;

  private View viewSelectedOneCompany;

  private View viewBack;

  private View viewConfirm;

  @UiThread
  public EnterprisesFlowStepTwoFragment_ViewBinding(final EnterprisesFlowStepTwoFragment target,
      View source) {
    this.target = target;

    View view;
    // The selector is both a field and a click target, so one lookup serves both and the view is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_selected_one_company, "field 'tvSelectedOneCompany' and method 'selectedOneCompany'");
    target.tvSelectedOneCompany = Utils.castView(view, R.id.tv_selected_one_company, "field 'tvSelectedOneCompany'", TextView.class);
    viewSelectedOneCompany = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one call, so a double tap on
    // confirm runs nextStep once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectedOneCompany();
      }
    });
    target.etEnterprise = Utils.findRequiredViewAsType(source, R.id.et_enterprise, "field 'etEnterprise'", EditText.class);
    target.rvCentralEnterprise = Utils.findRequiredViewAsType(source, R.id.rv_central_enterprise, "field 'rvCentralEnterprise'", RecyclerView.class);
    target.flCentralEnterprise = Utils.findRequiredViewAsType(source, R.id.fl_central_enterprise, "field 'flCentralEnterprise'", FrameLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etDuty = Utils.findRequiredViewAsType(source, R.id.et_duty, "field 'etDuty'", EditText.class);
    target.llStepO = Utils.findRequiredViewAsType(source, R.id.ll_step_o, "field 'llStepO'", LinearLayout.class);
    // vStepO is typed as a plain View, so no cast is needed.
    target.vStepO = Utils.findRequiredView(source, R.id.v_step_o, "field 'vStepO'");
    target.civT = Utils.findRequiredViewAsType(source, R.id.civ_t, "field 'civT'", CircleImageView.class);
    target.civTh = Utils.findRequiredViewAsType(source, R.id.civ_th, "field 'civTh'", CircleImageView.class);
    target.civF = Utils.findRequiredViewAsType(source, R.id.civ_f, "field 'civF'", CircleImageView.class);
    // Back and confirm are click targets only; the fragment has no fields for them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'nextStep'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextStep();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterprisesFlowStepTwoFragment target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectedOneCompany = null;
    target.etEnterprise = null;
    target.rvCentralEnterprise = null;
    target.flCentralEnterprise = null;
    target.etName = null;
    target.etDuty = null;
    target.llStepO = null;
    target.vStepO = null;
    target.civT = null;
    target.civTh = null;
    target.civF = null;

    // Detaching the listeners drops the references from these views back to the fragment.
    viewSelectedOneCompany.setOnClickListener(null);
    viewSelectedOneCompany = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
