/*
 * Connects the view fields and click handlers of InvestmentEnterpriseDetailsActivity to its layout
 * through ButterKnife. The two-argument constructor finds each field's view by id under a root
 * view; the one-argument form passes the window's decor view. It wires six clickable views: the
 * network-error and empty placeholders both call reload, and four "select more" text views each
 * call their own method. References to those six views are kept here so that unbind can detach
 * their listeners after it nulls the activity's fields. Construct the binding once the layout is
 * set, and call unbind at most once.
 */
package com.renlelin.www.qyhmobile.ui.activity.need.tabs;

import android.view.View;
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
import com.renlelin.www.qyhmobile.ui.widgets.ShowAllListView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class InvestmentEnterpriseDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which also marks the binding as already
   * cleared.
   */
  private InvestmentEnterpriseDetailsActivity target;

  /**
   * There is one holder for each view that gets a click handler, kept apart from the target's
   * fields because unbind nulls those fields before it removes the listeners.
   */
  private View vNetworkErrorClick;
  private View vEmptyClick;
  private View tvSelectMoreClick;
  private View tvDescSelectMoreClick;
  private View tvBusinessSelectMoreClick;
  private View tvInvestmentSelectMoreClick;

  @UiThread
  public InvestmentEnterpriseDetailsActivity_ViewBinding(
      InvestmentEnterpriseDetailsActivity target) {
    // The search covers the whole window, so this form only works once the activity's content view
    // is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvestmentEnterpriseDetailsActivity_ViewBinding(InvestmentEnterpriseDetailsActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if R.id.toolbar is missing or is not a Toolbar; the quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // This variable is reused for each view that gets both a field and a click listener.
    View view;
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reload'");
    target.vNetworkError = view;
    vNetworkErrorClick = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on an earlier one, so rapid
    // taps do not start reload twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.reload();
      }
    });
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    // The empty placeholder shares reload with the network-error view, so a tap on either one
    // retries the load.
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reload'");
    target.vEmpty = view;
    vEmptyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.reload();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCentralName = Utils.findRequiredViewAsType(source, R.id.tv_central_name, "field 'tvCentralName'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvRegisterMoney = Utils.findRequiredViewAsType(source, R.id.tv_register_money, "field 'tvRegisterMoney'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_person_num, "field 'tvPersonNum'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvRegisterCode = Utils.findRequiredViewAsType(source, R.id.tv_register_code, "field 'tvRegisterCode'", TextView.class);
    target.tvIndustryInvolved = Utils.findRequiredViewAsType(source, R.id.tv_industry_involved, "field 'tvIndustryInvolved'", TextView.class);
    target.tvBusinessScope = Utils.findRequiredViewAsType(source, R.id.tv_business_scope, "field 'tvBusinessScope'", TextView.class);
    target.tvPayNum = Utils.findRequiredViewAsType(source, R.id.tv_pay_num, "field 'tvPayNum'", TextView.class);
    target.tvOrganizationNum = Utils.findRequiredViewAsType(source, R.id.tv_organization_num, "field 'tvOrganizationNum'", TextView.class);
    target.rlTag1 = Utils.findRequiredViewAsType(source, R.id.rl_tag_1, "field 'rlTag1'", RelativeLayout.class);
    target.llRight2 = Utils.findRequiredViewAsType(source, R.id.ll_right_2, "field 'llRight2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_select_more, "field 'tvSelectMore' and method 'selectMore'");
    // The view is found once as a plain View and then cast for the TextView field; that same
    // object also receives the listener.
    target.tvSelectMore = Utils.castView(view, R.id.tv_select_more, "field 'tvSelectMore'", TextView.class);
    tvSelectMoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectMore();
      }
    });
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvBusiness = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'tvBusiness'", TextView.class);
    target.tflHotWords = Utils.findRequiredViewAsType(source, R.id.tfl_hot_words, "field 'tflHotWords'", TagFlowLayout.class);
    target.tvPrimaryNeed = Utils.findRequiredViewAsType(source, R.id.tv_primary_need, "field 'tvPrimaryNeed'", TextView.class);
    target.tvPrimaryNeedEmpty = Utils.findRequiredViewAsType(source, R.id.tv_primary_need_empty, "field 'tvPrimaryNeedEmpty'", TextView.class);
    // The description, business and investment "more" views follow the same find-cast-listen
    // pattern, each calling its own method on the target.
    view = Utils.findRequiredView(source, R.id.tv_desc_select_more, "field 'tvDescSelectMore' and method 'descSelectMore'");
    target.tvDescSelectMore = Utils.castView(view, R.id.tv_desc_select_more, "field 'tvDescSelectMore'", TextView.class);
    tvDescSelectMoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.descSelectMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_business_select_more, "field 'tvBusinessSelectMore' and method 'businessSelectMore'");
    target.tvBusinessSelectMore = Utils.castView(view, R.id.tv_business_select_more, "field 'tvBusinessSelectMore'", TextView.class);
    tvBusinessSelectMoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.businessSelectMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_investment_select_more, "field 'tvInvestmentSelectMore' and method 'investmentSelectMore'");
    target.tvInvestmentSelectMore = Utils.castView(view, R.id.tv_investment_select_more, "field 'tvInvestmentSelectMore'", TextView.class);
    tvInvestmentSelectMoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.investmentSelectMore();
      }
    });
    // Both lists use ShowAllListView, and each has an empty-text view bound a few lines below for
    // when it has no rows.
    target.salvNewNeed = Utils.findRequiredViewAsType(source, R.id.salv_new_need, "field 'salvNewNeed'", ShowAllListView.class);
    target.salvTransactionRecord = Utils.findRequiredViewAsType(source, R.id.salv_transaction_record, "field 'salvTransactionRecord'", ShowAllListView.class);
    target.tvNewNeedEmpty = Utils.findRequiredViewAsType(source, R.id.tv_new_need_empty, "field 'tvNewNeedEmpty'", TextView.class);
    target.tvTransactionRecordEmpty = Utils.findRequiredViewAsType(source, R.id.tv_transaction_record_empty, "field 'tvTransactionRecordEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so the field can be cleared first, which makes any later
    // unbind call fail at the check.
    InvestmentEnterpriseDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is nulled so the activity keeps no views after unbind; code that reads
    // these fields afterwards gets null.
    target.toolbar = null;
    target.vNetworkError = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.tvName = null;
    target.tvCentralName = null;
    target.tvCreateTime = null;
    target.tvRegisterMoney = null;
    target.tvType = null;
    target.tvStatus = null;
    target.tvPersonNum = null;
    target.tvCode = null;
    target.tvRegisterCode = null;
    target.tvIndustryInvolved = null;
    target.tvBusinessScope = null;
    target.tvPayNum = null;
    target.tvOrganizationNum = null;
    target.rlTag1 = null;
    target.llRight2 = null;
    target.tvSelectMore = null;
    target.tvDesc = null;
    target.tvBusiness = null;
    target.tflHotWords = null;
    target.tvPrimaryNeed = null;
    target.tvPrimaryNeedEmpty = null;
    target.tvDescSelectMore = null;
    target.tvBusinessSelectMore = null;
    target.tvInvestmentSelectMore = null;
    target.salvNewNeed = null;
    target.salvTransactionRecord = null;
    target.tvNewNeedEmpty = null;
    target.tvTransactionRecordEmpty = null;

    // The anonymous listeners capture target, so each one is removed from its view before the
    // holder is nulled; otherwise the views would still reach the activity.
    vNetworkErrorClick.setOnClickListener(null);
    vNetworkErrorClick = null;
    vEmptyClick.setOnClickListener(null);
    vEmptyClick = null;
    tvSelectMoreClick.setOnClickListener(null);
    tvSelectMoreClick = null;
    tvDescSelectMoreClick.setOnClickListener(null);
    tvDescSelectMoreClick = null;
    tvBusinessSelectMoreClick.setOnClickListener(null);
    tvBusinessSelectMoreClick = null;
    tvInvestmentSelectMoreClick.setOnClickListener(null);
    tvInvestmentSelectMoreClick = null;
  }
}
