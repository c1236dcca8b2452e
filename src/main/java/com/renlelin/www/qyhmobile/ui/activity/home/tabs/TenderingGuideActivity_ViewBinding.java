/*
 * Connects TenderingGuideActivity to its layout. The constructor finds seven views by id and
 * assigns them to the activity's fields, then wires the bt_next, tv_add_enterprise and tv_next
 * views to doneSave, addEnterprise and nextStep. unbind reverses both steps and may run only once.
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

public class TenderingGuideActivity_ViewBinding implements Unbinder {
  private TenderingGuideActivity target;

  /**
   * Views kept solely so unbind can remove their click listeners; the activity has no field for
   * them.
   */
  private View nextButtonView;

  private View addEnterpriseView;

  private View nextStepView;

  @UiThread
  public TenderingGuideActivity_ViewBinding(TenderingGuideActivity target) {
    // The decor view covers the whole window, so any id in the activity's layout is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TenderingGuideActivity_ViewBinding(final TenderingGuideActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The three overlays are plain View fields, so no type cast is checked for them; each lookup
    // still fails with an IllegalStateException if its id is missing.
    target.vNetworkError = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError'");
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    target.vEmpty = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty'");
    target.rvIndustry = Utils.findRequiredViewAsType(source, R.id.rv_industry, "field 'rvIndustry'", RecyclerView.class);
    target.tvSelectEnterprise = Utils.findRequiredViewAsType(source, R.id.tv_select_enterprise, "field 'tvSelectEnterprise'", TextView.class);
    target.etNoticeName = Utils.findRequiredViewAsType(source, R.id.et_notice_name, "field 'etNoticeName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "method 'doneSave'");
    nextButtonView = view;
    // DebouncingOnClickListener discards rapid repeat taps, which keeps a double tap from making
    // doneSave submit the same conditions twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doneSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_enterprise, "method 'addEnterprise'");
    addEnterpriseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addEnterprise();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'nextStep'");
    nextStepView = view;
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
    TenderingGuideActivity target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a second call
    // throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolbar = null;
    target.vNetworkError = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.rvIndustry = null;
    target.tvSelectEnterprise = null;
    target.etNoticeName = null;

    // Detaching the listeners drops the anonymous classes that hold the activity, letting it be
    // collected after destruction.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    addEnterpriseView.setOnClickListener(null);
    addEnterpriseView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
  }
}
