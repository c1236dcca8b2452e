/*
 * Connects the subscription form's views to its fields, and its hot word, save and add-enterprise
 * views to its click methods, looking each up by id under a root view. The three clickable views
 * are kept so that unbind, after nulling every bound field, can detach their listeners.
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

public class TenderingSubscriptionAddActivity_ViewBinding implements Unbinder {
  private TenderingSubscriptionAddActivity target;

  private View hotWordView;

  private View doneView;

  private View addEnterpriseView;

  @UiThread
  public TenderingSubscriptionAddActivity_ViewBinding(TenderingSubscriptionAddActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TenderingSubscriptionAddActivity_ViewBinding(final TenderingSubscriptionAddActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vNetworkError = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError'");
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    target.vEmpty = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty'");
    target.rvIndustry = Utils.findRequiredViewAsType(source, R.id.rv_industry, "field 'rvIndustry'", RecyclerView.class);
    target.tvSelectEnterprise = Utils.findRequiredViewAsType(source, R.id.tv_select_enterprise, "field 'tvSelectEnterprise'", TextView.class);
    // One lookup serves both the tvHotWord field and the hotWord click, with the cast for the
    // field checked separately.
    view = Utils.findRequiredView(source, R.id.tv_hot_word, "field 'tvHotWord' and method 'hotWord'");
    target.tvHotWord = Utils.castView(view, R.id.tv_hot_word, "field 'tvHotWord'", TextView.class);
    hotWordView = view;
    // Butter Knife's DebouncingOnClickListener drops repeat clicks that arrive before the main
    // thread has handled the previous one, so a fast double tap runs hotWord once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.hotWord();
      }
    });
    target.etNoticeName = Utils.findRequiredViewAsType(source, R.id.et_notice_name, "field 'etNoticeName'", EditText.class);
    // The save and add-enterprise views have no field in the activity, only a click method, so
    // only this binding keeps them.
    view = Utils.findRequiredView(source, R.id.bt_next, "method 'doneSave'");
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doneSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_enterprise, "method 'addEnterprise'");
    addEnterpriseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addEnterprise();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TenderingSubscriptionAddActivity target = this.target;
    // A repeated unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.vNetworkError = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.rvIndustry = null;
    target.tvSelectEnterprise = null;
    target.tvHotWord = null;
    target.etNoticeName = null;

    // Removing the listeners drops the references to the activity that these views hold through
    // them.
    hotWordView.setOnClickListener(null);
    hotWordView = null;
    doneView.setOnClickListener(null);
    doneView = null;
    addEnterpriseView.setOnClickListener(null);
    addEnterpriseView = null;
  }
}
