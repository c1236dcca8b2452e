/*
 * Connects EnterprisesFlowFragment to its inflated layout. The constructor finds each required
 * view in source, stores six of them in the fragment's fields and routes clicks on four views to
 * the fragment's handlers. unbind reverses this by clearing those fields and listeners so the
 * views no longer reference the fragment. unbind may run only once after construction.
 */
package com.renlelin.www.qyhmobile.ui.fragment.central.childs.tabs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class EnterprisesFlowFragment_ViewBinding implements Unbinder {
  /**
   * This holds the fragment until unbind, and null afterwards marks the binding as cleared.
   */
  private EnterprisesFlowFragment target;

  /**
   * The four clickable views are kept so that unbind can detach their listeners.
   */
  private View backView;

  private View enterprisePersonView;

  private View generalPersonView;

  private View confirmView;

  @UiThread
  public EnterprisesFlowFragment_ViewBinding(final EnterprisesFlowFragment target, View source) {
    this.target = target;

    // One local is reused for each clickable view before it is saved to its own field.
    View view;
    // ButterKnife's findRequiredViewAsType fails when the id is absent or the view has another
    // type, and the quoted text names the field in that error.
    target.ivEnterprisePerson = Utils.findRequiredViewAsType(source, R.id.iv_enterprise_person, "field 'ivEnterprisePerson'", ImageView.class);
    target.ivGeneralPerson = Utils.findRequiredViewAsType(source, R.id.iv_general_person, "field 'ivGeneralPerson'", ImageView.class);
    target.tvStepTow = Utils.findRequiredViewAsType(source, R.id.tv_step_tow, "field 'tvStepTow'", TextView.class);
    target.tvStepThr = Utils.findRequiredViewAsType(source, R.id.tv_step_thr, "field 'tvStepThr'", TextView.class);
    // vStepThr is a plain View, so no type check is needed.
    target.vStepThr = Utils.findRequiredView(source, R.id.v_step_thr, "field 'vStepThr'");
    target.llStepFour = Utils.findRequiredViewAsType(source, R.id.ll_step_four, "field 'llStepFour'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBack'");
    backView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run a handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_enterprise_person, "method 'enterprisePerson'");
    enterprisePersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.enterprisePerson();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_general_person, "method 'generalPerson'");
    generalPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.generalPerson();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'nextStep'");
    confirmView = view;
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
    EnterprisesFlowFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEnterprisePerson = null;
    target.ivGeneralPerson = null;
    target.tvStepTow = null;
    target.tvStepThr = null;
    target.vStepThr = null;
    target.llStepFour = null;

    // Removing the listeners drops the anonymous classes' captured target, so the view tree no
    // longer keeps the fragment alive.
    backView.setOnClickListener(null);
    backView = null;
    enterprisePersonView.setOnClickListener(null);
    enterprisePersonView = null;
    generalPersonView.setOnClickListener(null);
    generalPersonView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
