/*
 * Connects MemberApplyActivity's view fields and click handlers to views found under a root view,
 * and disconnects them again on unbind. The constructor looks up each required view by id; a
 * missing view makes the lookup throw with a description naming the field or method. The three
 * clickable views are also kept in private fields, because unbind has to remove their listeners
 * after it has nulled the target's fields. unbind works once; a second call throws.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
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

public class MemberApplyActivity_ViewBinding implements Unbinder {
  private MemberApplyActivity target;

  private View networkErrorView;

  private View voucherView;

  private View applyMemberView;

  @UiThread
  public MemberApplyActivity_ViewBinding(MemberApplyActivity target) {
    // With no root given, the activity's decor view is searched, so every id must be in its
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberApplyActivity_ViewBinding(final MemberApplyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup also checks the type, so a view of another class under this id fails here rather
    // than later in the activity.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.cbAskInvoice = Utils.findRequiredViewAsType(source, R.id.cb_ask_invoice, "field 'cbAskInvoice'", CheckBox.class);
    target.llInvoiceInfo = Utils.findRequiredViewAsType(source, R.id.ll_invoice_info, "field 'llInvoiceInfo'", LinearLayout.class);
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reload'");
    target.vNetworkError = view;
    networkErrorView = view;
    // The debouncing listener drops a second tap that comes before the first one's click has
    // finished posting, so a quick double tap runs reload once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reload();
      }
    });
    target.llAdmin = Utils.findRequiredViewAsType(source, R.id.ll_admin, "field 'llAdmin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_voucher, "field 'ivVoucher' and method 'uploadVoucher'");
    // Found as a plain View first, so the same object is kept as the click source and then cast
    // for the ImageView field.
    target.ivVoucher = Utils.castView(view, R.id.iv_voucher, "field 'ivVoucher'", ImageView.class);
    voucherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.uploadVoucher();
      }
    });
    target.etInvoiceName = Utils.findRequiredViewAsType(source, R.id.et_invoice_name, "field 'etInvoiceName'", EditText.class);
    target.etInvoiceNum = Utils.findRequiredViewAsType(source, R.id.et_invoice_num, "field 'etInvoiceNum'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // The submit button has no field in the activity; only its listener is bound, and it is kept
    // here so unbind can clear it.
    view = Utils.findRequiredView(source, R.id.bt_apply_member, "method 'applyMemberCommit'");
    applyMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.applyMemberCommit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberApplyActivity target = this.target;
    // Nulling target first makes any later unbind call throw instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirteen view fields are cleared, so the activity keeps no references to the old views.
    target.toolbar = null;
    target.cbAskInvoice = null;
    target.llInvoiceInfo = null;
    target.vLoading = null;
    target.vNetworkError = null;
    target.llAdmin = null;
    target.ivVoucher = null;
    target.etInvoiceName = null;
    target.etInvoiceNum = null;
    target.etAddress = null;
    target.etPhone = null;
    target.etName = null;
    target.tvMoney = null;

    // The listeners capture target, so they are removed before the view references are dropped.
    networkErrorView.setOnClickListener(null);
    networkErrorView = null;
    voucherView.setOnClickListener(null);
    voucherView = null;
    applyMemberView.setOnClickListener(null);
    applyMemberView = null;
  }
}
