/*
 * Binds PartnerHomeActivity's fields to views by id and attaches click listeners that call its
 * handler methods. It keeps each clicked view so that unbind can remove those listeners. Views
 * that are both a field and a click target are found once and then cast. unbind nulls every field,
 * detaches every listener and can run only once.
 */
package com.renlelin.www.qyhmobile.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.ui.widgets.RoundImageView;

public class PartnerHomeActivity_ViewBinding implements Unbinder {
  private PartnerHomeActivity target;

  /**
   * Each of these fields holds a view that received a listener, kept only so unbind can detach it.
   */
  private View partnerView;

  private View partnerClientView;

  private View partnerAgreementView;

  private View sendNeedView;

  private View sendProductView;

  private View partnerProjectView;

  private View partnerNeedView;

  private View partnerMessageView;

  @UiThread
  public PartnerHomeActivity_ViewBinding(PartnerHomeActivity target) {
    // Without an explicit root, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartnerHomeActivity_ViewBinding(final PartnerHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, when source lacks the
    // id or the view has another class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.riv_head = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'riv_head'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.llPartnerContent = Utils.findRequiredViewAsType(source, R.id.ll_partner_content, "field 'llPartnerContent'", LinearLayout.class);
    target.ivPartnerNew = Utils.findRequiredViewAsType(source, R.id.iv_partner_new, "field 'ivPartnerNew'", ImageView.class);
    target.llPartnerVVip = Utils.findRequiredViewAsType(source, R.id.ll_partner_vvip, "field 'llPartnerVVip'", LinearLayout.class);
    // This view serves as both the tvPartner field and the partner() click target. The description
    // names both so an error message says which use failed.
    view = Utils.findRequiredView(source, R.id.tv_partner, "field 'tvPartner' and method 'partner'");
    target.tvPartner = Utils.castView(view, R.id.tv_partner, "field 'tvPartner'", TextView.class);
    partnerView = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs its posted
    // re-enable, so a quick double tap calls partner() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.partner();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_partner_client, "field 'tvPartnerClient' and method 'partnerClient'");
    target.tvPartnerClient = Utils.castView(view, R.id.tv_partner_client, "field 'tvPartnerClient'", TextView.class);
    partnerClientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.partnerClient();
      }
    });
    target.tvPartnerApply = Utils.findRequiredViewAsType(source, R.id.tv_partner_apply, "field 'tvPartnerApply'", TextView.class);
    target.ivNeedNew = Utils.findRequiredViewAsType(source, R.id.iv_need_new, "field 'ivNeedNew'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_partner_agreement, "field 'rlPartnerAgreement' and method 'partnerAgreement'");
    target.rlPartnerAgreement = Utils.castView(view, R.id.rl_partner_agreement, "field 'rlPartnerAgreement'", RelativeLayout.class);
    partnerAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.partnerAgreement();
      }
    });
    // vLine is a plain View, so no cast is needed.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tvMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'tvMsgCount'", TextView.class);
    // These views exist only as click targets. They are looked up for the listener and never
    // stored on the activity.
    view = Utils.findRequiredView(source, R.id.ll_send_need, "method 'sendNeed'");
    sendNeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendNeed();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_send_product, "method 'sendProduct'");
    sendProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendProduct();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_partner_project, "method 'partnerProject'");
    partnerProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.partnerProject();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_partner_need, "method 'partnerNeed'");
    partnerNeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.partnerNeed();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_partner_message, "method 'partnerMessage'");
    partnerMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.partnerMessage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerHomeActivity target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.toolbar = null;
    target.riv_head = null;
    target.tvName = null;
    target.tvCompanyName = null;
    target.tvPhoneNum = null;
    target.llPartnerContent = null;
    target.ivPartnerNew = null;
    target.llPartnerVVip = null;
    target.tvPartner = null;
    target.tvPartnerClient = null;
    target.tvPartnerApply = null;
    target.ivNeedNew = null;
    target.rlPartnerAgreement = null;
    target.vLine = null;
    target.tvMsgCount = null;

    // Detaching each listener drops the anonymous class's reference to the activity held by the
    // view. Then the stored view is released.
    partnerView.setOnClickListener(null);
    partnerView = null;
    partnerClientView.setOnClickListener(null);
    partnerClientView = null;
    partnerAgreementView.setOnClickListener(null);
    partnerAgreementView = null;
    sendNeedView.setOnClickListener(null);
    sendNeedView = null;
    sendProductView.setOnClickListener(null);
    sendProductView = null;
    partnerProjectView.setOnClickListener(null);
    partnerProjectView = null;
    partnerNeedView.setOnClickListener(null);
    partnerNeedView = null;
    partnerMessageView.setOnClickListener(null);
    partnerMessageView = null;
  }
}
