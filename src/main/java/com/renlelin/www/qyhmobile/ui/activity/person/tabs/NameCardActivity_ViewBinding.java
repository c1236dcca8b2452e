/*
 * Connects NameCardActivity's bound fields and click handlers to views. The constructor finds each
 * required view in the source view and stores it on the activity. It wires ll_partner_shared to
 * partnerShared and ll_shared to shared through debounced listeners, and keeps both views so
 * unbind can detach them. unbind nulls every bound field, removes both listeners and throws if
 * called twice.
 */
package com.renlelin.www.qyhmobile.ui.activity.person.tabs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NameCardActivity_ViewBinding implements Unbinder {
  private NameCardActivity target;

  /**
   * Kept only so unbind can remove the click listener. ll_partner_shared is also stored in an
   * activity field, while ll_shared is held only by sharedView.
   */
  private View partnerSharedView;

  private View sharedView;

  @UiThread
  public NameCardActivity_ViewBinding(NameCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NameCardActivity_ViewBinding(final NameCardActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvDuty = Utils.findRequiredViewAsType(source, R.id.tv_duty, "field 'tvDuty'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.ivMyCode = Utils.findRequiredViewAsType(source, R.id.iv_my_code, "field 'ivMyCode'", ImageView.class);
    // ll_partner_shared is both a field and a click target. It is looked up once as a plain View,
    // cast to LinearLayout for the field, and that same view gets the listener. A missing id or
    // wrong type throws with a message naming both uses.
    view = Utils.findRequiredView(source, R.id.ll_partner_shared, "field 'llPartnerShared' and method 'partnerShared'");
    target.llPartnerShared = Utils.castView(view, R.id.ll_partner_shared, "field 'llPartnerShared'", LinearLayout.class);
    partnerSharedView = view;
    // The debouncing listener passes one click and ignores further clicks until it re-arms shortly
    // after, so a quick double tap opens one share dialog instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.partnerShared();
      }
    });
    // ll_shared has no field in the activity, so only its presence is checked and its click is
    // wired to shared.
    view = Utils.findRequiredView(source, R.id.ll_shared, "method 'shared'");
    sharedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shared();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NameCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.civHead = null;
    target.tvName = null;
    target.tvCompanyName = null;
    target.tvDuty = null;
    target.tvPhone = null;
    target.tvEmail = null;
    target.ivMyCode = null;
    target.llPartnerShared = null;

    // Listeners are removed before the references are dropped, so later taps on these views no
    // longer call into the unbound activity.
    partnerSharedView.setOnClickListener(null);
    partnerSharedView = null;
    sharedView.setOnClickListener(null);
    sharedView = null;
  }
}
