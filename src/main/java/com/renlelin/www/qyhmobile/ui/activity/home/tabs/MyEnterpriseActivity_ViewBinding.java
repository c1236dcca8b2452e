/*
 * Binds MyEnterpriseActivity's view fields to views found by resource id, and wires clickable
 * views to the activity's handler methods. The constructor fills each field in a fixed order
 * through ButterKnife's Utils. Each clickable view is also kept in one of this class's private
 * View fields and gets a DebouncingOnClickListener that calls one no-argument method on the
 * activity. unbind reverses both steps: it nulls the activity's fields, then detaches every
 * listener. The binding must be built after the layout exists and unbound at most once; a second
 * unbind throws because the target reference is cleared first.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.ui.widgets.ChangeHeightTagFlowLayout;
import com.renlelin.www.qyhmobile.ui.widgets.ShowAllListView;
import com.renlelin.www.qyhmobile.ui.widgets.mypiecharts.MyPieChart;
import com.flyco.tablayout.CommonTabLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.appbar.AppBarLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyEnterpriseActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which both drops the reference
   * and marks the binding as cleared, so a repeated unbind can be detected.
   */
  private MyEnterpriseActivity target;

  /**
   * Holds the description view only so unbind can remove the click listener attached to it. Each
   * View field below does the same for its own clickable view.
   */
  private View descView;

  private View selectMoreView;

  private View shareView;

  private View openView;

  private View closeView;

  private View selectSpView;

  /**
   * The views from this field onward are bound only for clicks. The activity has no field for
   * them, so these private fields are the only handles left for detaching their listeners.
   */
  private View historyInvestmentMoreView;

  private View subscriptionView;

  private View reportView;

  private View centralD3View;

  private View sendProjectView;

  private View sendNeedView;

  private View findBrowserView;

  private View findExpertView;

  private View currMoreView;

  private View organizationMoreView;

  private View historyMoreView;

  private View inviteRegisterView;

  private View historyMakeMoreView;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole window.
   * It only works once the activity's content view is set; otherwise the first required lookup
   * finds nothing and throws.
   */
  @UiThread
  public MyEnterpriseActivity_ViewBinding(MyEnterpriseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. The target is final so the anonymous listeners below
   * can capture it. If any id is missing or has the wrong class, an exception is thrown partway
   * through, leaving the earlier fields already assigned.
   */
  @UiThread
  public MyEnterpriseActivity_ViewBinding(final MyEnterpriseActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each view that gets a click listener, whether or not it also
    // fills a field.
    View view;
    // Lookup and cast in one call. The string only names the field in the exception message when
    // the id is absent or the view's class does not match.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // These three views are fetched without a class argument, so whatever view class sits at these
    // ids is accepted as a plain View.
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    target.vNetworkError = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError'");
    target.vEmpty = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty'");
    target.svDomain = Utils.findRequiredViewAsType(source, R.id.sv_domain, "field 'svDomain'", NestedScrollView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    // The field name does not match the id name (tl_tabs), so renaming either side must keep this
    // pairing.
    target.tabName = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tabName'", CommonTabLayout.class);
    target.llLevel1 = Utils.findRequiredViewAsType(source, R.id.ll_level_1, "field 'llLevel1'", LinearLayout.class);
    target.llLevel2 = Utils.findRequiredViewAsType(source, R.id.ll_level_2, "field 'llLevel2'", LinearLayout.class);
    target.llLevel3 = Utils.findRequiredViewAsType(source, R.id.ll_level_3, "field 'llLevel3'", LinearLayout.class);
    target.llLevel4 = Utils.findRequiredViewAsType(source, R.id.ll_level_4, "field 'llLevel4'", LinearLayout.class);
    target.tvHistoryInvestmentNoData = Utils.findRequiredViewAsType(source, R.id.tv_history_investment_no_data, "field 'tvHistoryInvestmentNoData'", TextView.class);
    target.tvHistoryMakeNumNoData = Utils.findRequiredViewAsType(source, R.id.tv_history_make_num_no_data, "field 'tvHistoryMakeNumNoData'", TextView.class);
    target.tvHistoryNumNoData = Utils.findRequiredViewAsType(source, R.id.tv_history_num_no_data, "field 'tvHistoryNumNoData'", TextView.class);
    target.tvCurrNumNoData = Utils.findRequiredViewAsType(source, R.id.tv_curr_num_no_data, "field 'tvCurrNumNoData'", TextView.class);
    target.ivEnterpriseLogo = Utils.findRequiredViewAsType(source, R.id.iv_enterprise_logo, "field 'ivEnterpriseLogo'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvShowNum = Utils.findRequiredViewAsType(source, R.id.tv_show_num, "field 'tvShowNum'", TextView.class);
    // Pattern for a view that is both a field and a click target. The view is looked up once, with
    // a message naming both the field and the method. It is then cast for the field, with the id
    // passed only for error reporting. The uncast View is kept in descView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_desc, "field 'tvDesc' and method 'showDesc'");
    target.tvDesc = Utils.castView(view, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    descView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has handled the first one. A fast double tap therefore reaches showDesc once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is not passed on, so the handler cannot tell which view fired it.
        target.showDesc();
      }
    });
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
    // tv_select_more is routed to selectInfoMore. Do not confuse it with tv_history_make_more
    // further down, which calls selectMore.
    view = Utils.findRequiredView(source, R.id.tv_select_more, "field 'tvSelectMore' and method 'selectInfoMore'");
    target.tvSelectMore = Utils.castView(view, R.id.tv_select_more, "field 'tvSelectMore'", TextView.class);
    selectMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectInfoMore();
      }
    });
    target.rlTag1 = Utils.findRequiredViewAsType(source, R.id.rl_tag_1, "field 'rlTag1'", RelativeLayout.class);
    target.llRight2 = Utils.findRequiredViewAsType(source, R.id.ll_right_2, "field 'llRight2'", LinearLayout.class);
    // Chart and list views are bound with their concrete library or widget classes. The layout
    // must declare exactly these classes, or a subclass, at these ids, or the cast check throws.
    target.bcHangOut = Utils.findRequiredViewAsType(source, R.id.bc_hang_out, "field 'bcHangOut'", BarChart.class);
    target.pcBargainRatio = Utils.findRequiredViewAsType(source, R.id.pc_bargain_ratio, "field 'pcBargainRatio'", MyPieChart.class);
    target.tvInstututionalFramework = Utils.findRequiredViewAsType(source, R.id.tv_institutional_framework, "field 'tvInstututionalFramework'", TextView.class);
    target.salvInstitutionalFramework = Utils.findRequiredViewAsType(source, R.id.salv_institutional_framework, "field 'salvInstitutionalFramework'", ShowAllListView.class);
    target.tvInPersonnel = Utils.findRequiredViewAsType(source, R.id.tv_in_personnel, "field 'tvInPersonnel'", TextView.class);
    target.salvInPersonnel = Utils.findRequiredViewAsType(source, R.id.salv_in_personnel, "field 'salvInPersonnel'", ShowAllListView.class);
    target.tvHangOutNote = Utils.findRequiredViewAsType(source, R.id.tv_hang_out_note, "field 'tvHangOutNote'", TextView.class);
    target.rlHangOut = Utils.findRequiredViewAsType(source, R.id.rl_hang_out, "field 'rlHangOut'", RelativeLayout.class);
    target.tvBargainRatioNote = Utils.findRequiredViewAsType(source, R.id.tv_bargain_ratio_note, "field 'tvBargainRatioNote'", TextView.class);
    target.rlBargainRatio = Utils.findRequiredViewAsType(source, R.id.rl_bargain_ratio, "field 'rlBargainRatio'", RelativeLayout.class);
    target.rlHistoryMake = Utils.findRequiredViewAsType(source, R.id.rl_history_make, "field 'rlHistoryMake'", RelativeLayout.class);
    target.salvHistoryMakeNum = Utils.findRequiredViewAsType(source, R.id.salv_history_make_num, "field 'salvHistoryMakeNum'", ShowAllListView.class);
    target.rlCurr = Utils.findRequiredViewAsType(source, R.id.rl_curr, "field 'rlCurr'", RelativeLayout.class);
    target.rlHistory = Utils.findRequiredViewAsType(source, R.id.rl_history, "field 'rlHistory'", RelativeLayout.class);
    target.tvCurrNum = Utils.findRequiredViewAsType(source, R.id.tv_curr_num, "field 'tvCurrNum'", TextView.class);
    target.tvHistoryNum = Utils.findRequiredViewAsType(source, R.id.tv_history_num, "field 'tvHistoryNum'", TextView.class);
    target.salvCurrProject = Utils.findRequiredViewAsType(source, R.id.salv_curr_project, "field 'salvCurrProject'", ShowAllListView.class);
    target.salvHistoryProject = Utils.findRequiredViewAsType(source, R.id.salv_history_project, "field 'salvHistoryProject'", ShowAllListView.class);
    target.tvHistoryMakeNum = Utils.findRequiredViewAsType(source, R.id.tv_history_make_num, "field 'tvHistoryMakeNum'", TextView.class);
    target.tflWatchful = Utils.findRequiredViewAsType(source, R.id.tfl_watchful, "field 'tflWatchful'", TagFlowLayout.class);
    target.llBottomBut = Utils.findRequiredViewAsType(source, R.id.ll_bottom_but, "field 'llBottomBut'", LinearLayout.class);
    // Share icon: becomes the ivShare field and triggers shared() on click.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'shared'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shared();
      }
    });
    target.rlCentralPerson = Utils.findRequiredViewAsType(source, R.id.rl_central_person, "field 'rlCentralPerson'", RelativeLayout.class);
    // The open and close icons are two separate views with separate handlers (showPerson,
    // hidePerson). Both are bound here, and each keeps its own listener field for unbind.
    view = Utils.findRequiredView(source, R.id.iv_open, "field 'ivOpen' and method 'showPerson'");
    target.ivOpen = Utils.castView(view, R.id.iv_open, "field 'ivOpen'", ImageView.class);
    openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPerson();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'hidePerson'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hidePerson();
      }
    });
    target.flPerson = Utils.findRequiredViewAsType(source, R.id.fl_person, "field 'flPerson'", FrameLayout.class);
    target.rvPerson = Utils.findRequiredViewAsType(source, R.id.rv_person, "field 'rvPerson'", RecyclerView.class);
    target.pcSubordinateProportion = Utils.findRequiredViewAsType(source, R.id.pc_subordinate_proportion, "field 'pcSubordinateProportion'", MyPieChart.class);
    // Cast to ChangeHeightTagFlowLayout, not the TagFlowLayout used for the two neighbouring tag
    // layouts. The view at tfl_watchful_sp must be that class or this lookup throws.
    target.tflWatchfulSp = Utils.findRequiredViewAsType(source, R.id.tfl_watchful_sp, "field 'tflWatchfulSp'", ChangeHeightTagFlowLayout.class);
    target.pcHangOutRatio = Utils.findRequiredViewAsType(source, R.id.pc_hang_out_ratio, "field 'pcHangOutRatio'", MyPieChart.class);
    target.tflWatchfulHangOut = Utils.findRequiredViewAsType(source, R.id.tfl_watchful_hang_out, "field 'tflWatchfulHangOut'", TagFlowLayout.class);
    // The message string spells the field as tvSelectSP, matching the activity's field name
    // exactly, so error text points at the right field.
    view = Utils.findRequiredView(source, R.id.tv_select_sp, "field 'tvSelectSP' and method 'showSp'");
    target.tvSelectSP = Utils.castView(view, R.id.tv_select_sp, "field 'tvSelectSP'", TextView.class);
    selectSpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSp();
      }
    });
    target.rlHistoryInvestment = Utils.findRequiredViewAsType(source, R.id.rl_history_investment, "field 'rlHistoryInvestment'", RelativeLayout.class);
    target.salvHistoryInvestment = Utils.findRequiredViewAsType(source, R.id.salv_history_investment, "field 'salvHistoryInvestment'", ShowAllListView.class);
    // From here on, only findRequiredView is called with a method-only message. No activity field
    // is assigned; the view is kept solely in this binding's private field.
    view = Utils.findRequiredView(source, R.id.tv_history_investment_more, "method 'selectHistoryInvestmentMore'");
    historyInvestmentMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectHistoryInvestmentMore();
      }
    });
    // The subscription row calls managerSubscription with no argument; the id and method names do
    // not share a stem.
    view = Utils.findRequiredView(source, R.id.ll_subscription, "method 'managerSubscription'");
    subscriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.managerSubscription();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_report, "method 'selectReport'");
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectReport();
      }
    });
    // The icon with id iv_central_enterprise_d3 is wired to centralEnterpriseD3. Its handle is
    // kept as centralD3View.
    view = Utils.findRequiredView(source, R.id.iv_central_enterprise_d3, "method 'centralEnterpriseD3'");
    centralD3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.centralEnterpriseD3();
      }
    });
    // ll_send_so_project goes to sendStateOwnedProduct. The field is named sendProjectView, so
    // search by id rather than by method name when tracing this button.
    view = Utils.findRequiredView(source, R.id.ll_send_so_project, "method 'sendStateOwnedProduct'");
    sendProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendStateOwnedProduct();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_send_so_need, "method 'sendNeed'");
    sendNeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendNeed();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_find_browser, "method 'findBrowser'");
    findBrowserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.findBrowser();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_find_expert, "method 'findExpert'");
    findExpertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.findExpert();
      }
    });
    // Each of the "more" links below calls a separate handler: currMore, organizationMore (from
    // tv_institutional_framework_more), historyMore and selectMore.
    view = Utils.findRequiredView(source, R.id.tv_curr_more, "method 'currMore'");
    currMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.currMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_institutional_framework_more, "method 'organizationMore'");
    organizationMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.organizationMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history_more, "method 'historyMore'");
    historyMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.historyMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_register, "method 'inviteRegister'");
    inviteRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inviteRegister();
      }
    });
    // The last binding; after it every click target has a non-null private field, which unbind
    // relies on since it calls setOnClickListener without null checks.
    view = Utils.findRequiredView(source, R.id.tv_history_make_more, "method 'selectMore'");
    historyMakeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectMore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and then cleared before any other work. A second call
    // therefore sees null and throws, instead of nulling fields a newer binding may have set.
    MyEnterpriseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every activity field this binding assigned, so the activity no longer references
    // views after its layout is gone. The views themselves are not modified here.
    target.toolbar = null;
    target.vLoading = null;
    target.vNetworkError = null;
    target.vEmpty = null;
    target.svDomain = null;
    target.appBar = null;
    target.tabName = null;
    target.llLevel1 = null;
    target.llLevel2 = null;
    target.llLevel3 = null;
    target.llLevel4 = null;
    target.tvHistoryInvestmentNoData = null;
    target.tvHistoryMakeNumNoData = null;
    target.tvHistoryNumNoData = null;
    target.tvCurrNumNoData = null;
    target.ivEnterpriseLogo = null;
    target.tvName = null;
    target.tvShowNum = null;
    target.tvDesc = null;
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
    target.tvSelectMore = null;
    target.rlTag1 = null;
    target.llRight2 = null;
    target.bcHangOut = null;
    target.pcBargainRatio = null;
    target.tvInstututionalFramework = null;
    target.salvInstitutionalFramework = null;
    target.tvInPersonnel = null;
    target.salvInPersonnel = null;
    target.tvHangOutNote = null;
    target.rlHangOut = null;
    target.tvBargainRatioNote = null;
    target.rlBargainRatio = null;
    target.rlHistoryMake = null;
    target.salvHistoryMakeNum = null;
    target.rlCurr = null;
    target.rlHistory = null;
    target.tvCurrNum = null;
    target.tvHistoryNum = null;
    target.salvCurrProject = null;
    target.salvHistoryProject = null;
    target.tvHistoryMakeNum = null;
    target.tflWatchful = null;
    target.llBottomBut = null;
    target.ivShare = null;
    target.rlCentralPerson = null;
    target.ivOpen = null;
    target.ivClose = null;
    target.flPerson = null;
    target.rvPerson = null;
    target.pcSubordinateProportion = null;
    target.tflWatchfulSp = null;
    target.pcHangOutRatio = null;
    target.tflWatchfulHangOut = null;
    target.tvSelectSP = null;
    target.rlHistoryInvestment = null;
    target.salvHistoryInvestment = null;

    // Removing each listener matters because the anonymous listeners capture the activity. A view
    // that outlived the activity would otherwise keep it reachable. Each handle is nulled right
    // after its listener is removed.
    descView.setOnClickListener(null);
    descView = null;
    selectMoreView.setOnClickListener(null);
    selectMoreView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    openView.setOnClickListener(null);
    openView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    selectSpView.setOnClickListener(null);
    selectSpView = null;
    historyInvestmentMoreView.setOnClickListener(null);
    historyInvestmentMoreView = null;
    subscriptionView.setOnClickListener(null);
    subscriptionView = null;
    reportView.setOnClickListener(null);
    reportView = null;
    centralD3View.setOnClickListener(null);
    centralD3View = null;
    sendProjectView.setOnClickListener(null);
    sendProjectView = null;
    sendNeedView.setOnClickListener(null);
    sendNeedView = null;
    findBrowserView.setOnClickListener(null);
    findBrowserView = null;
    findExpertView.setOnClickListener(null);
    findExpertView = null;
    currMoreView.setOnClickListener(null);
    currMoreView = null;
    organizationMoreView.setOnClickListener(null);
    organizationMoreView = null;
    historyMoreView.setOnClickListener(null);
    historyMoreView = null;
    inviteRegisterView.setOnClickListener(null);
    inviteRegisterView = null;
    historyMakeMoreView.setOnClickListener(null);
    historyMakeMoreView = null;
  }
}
