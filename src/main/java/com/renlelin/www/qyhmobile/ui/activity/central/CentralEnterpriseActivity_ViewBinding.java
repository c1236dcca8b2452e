/*
 * Connects a CentralEnterpriseActivity to the views of its layout and routes taps on selected
 * views to the activity's handler methods. The constructor looks up each view by resource id under
 * a root view. It stores each one in a field of the activity, casting it to the type that field
 * expects, and gives chosen views click listeners that call back into the activity. Views that
 * carry a listener are also kept in fields of this class, so unbind can detach them later. The
 * activity fields are usable only between construction and unbind, and unbind may run just once.
 */
package com.renlelin.www.qyhmobile.ui.activity.central;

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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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

/**
 * Keeps the bound activity plus one reference per clickable view; a non-null target means the
 * bindings are live, and unbind depends on that.
 */
public class CentralEnterpriseActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first thing in unbind; a second unbind sees null here and
     * fails.
     */
    private CentralEnterpriseActivity target;

    /**
     * Each View field below holds a view that was given a click listener, so unbind can remove the
     * listener. Views with only a field on the activity need no entry here, because clearing the
     * activity field is enough for them.
     */
    private View networkErrorView;
    private View descView;
    private View selectMoreView;
    private View applyInView;
    private View applyStatusNoteView;
    private View shareView;
    private View openView;
    private View closeView;
    private View selectSpView;
    private View historyInvestmentMoreView;
    private View reportView;
    private View subscriptionView;
    private View sendSoProjectView;
    private View centralEnterpriseD3View;
    private View sendSoNeedView;
    private View findBrowserView;
    private View findExpertView;
    private View organizationMoreView;
    private View historyMakeMoreView;
    private View currMoreView;
    private View historyMoreView;

    /**
     * Uses the window's decor view as the search root, so any id in the activity's whole window
     * can be found. The activity must already have set its content view before this runs, or the
     * required lookups find nothing and fail.
     */
    @UiThread
    public CentralEnterpriseActivity_ViewBinding(CentralEnterpriseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against an explicit root view, which lets a caller limit lookups to one subtree. Every
     * lookup is required, so each id must exist under source. Each typed lookup must also match
     * its class, or binding stops at the first mismatch and the fields after it stay unset.
     */
    @UiThread
    public CentralEnterpriseActivity_ViewBinding(final CentralEnterpriseActivity target, View source) {
        // The target is stored before any lookups, but nothing reads it until unbind, so the order
        // does not matter to the constructor.
        this.target = target;

        // Reused scratch variable: each clickable view is put here, copied to its fields, and then
        // given its listener.
        View view;
        // The quoted text names the field, so a missing or wrongly typed view produces an error
        // that points at the failing binding.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Bound as a plain View with no cast, so the layout may use any widget type for this id.
        target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
        // The description names both the field and the click method, because this single lookup
        // serves both.
        view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reload'");
        target.vNetworkError = view;
        networkErrorView = view;
        // Each listener captures the final target parameter, not this.target. So a tap still
        // reaches the activity even though unbind has nulled this.target, until unbind also
        // removes the listener. The debouncing base class filters out rapid repeat clicks before
        // doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reload();
            }
        });
        target.svDomain = Utils.findRequiredViewAsType(source, R.id.sv_domain, "field 'svDomain'", NestedScrollView.class);
        target.tabName = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tabName'", CommonTabLayout.class);
        target.ivEnterpriseLogo = Utils.findRequiredViewAsType(source, R.id.iv_enterprise_logo, "field 'ivEnterpriseLogo'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvShowNum = Utils.findRequiredViewAsType(source, R.id.tv_show_num, "field 'tvShowNum'", TextView.class);
        // When a view is both a field and a click source, it is first found untyped and then cast
        // in a separate step. The untyped reference is what gets stored for listener removal.
        view = Utils.findRequiredView(source, R.id.tv_desc, "field 'tvDesc' and method 'showDesc'");
        // castView checks the view against TextView and reports the field by name if the types
        // differ. It does not search again; it reuses the view found above.
        target.tvDesc = Utils.castView(view, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        descView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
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
        // Same find-then-cast pattern as the description view; tapping it runs the activity's
        // selectMore handler.
        view = Utils.findRequiredView(source, R.id.tv_select_more, "field 'tvSelectMore' and method 'selectMore'");
        target.tvSelectMore = Utils.castView(view, R.id.tv_select_more, "field 'tvSelectMore'", TextView.class);
        selectMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectMore();
            }
        });
        // The plain layout containers bound from here on have no listeners. They exist as fields
        // so the activity can show, hide or fill those sections.
        target.rlTag1 = Utils.findRequiredViewAsType(source, R.id.rl_tag_1, "field 'rlTag1'", RelativeLayout.class);
        target.llRight2 = Utils.findRequiredViewAsType(source, R.id.ll_right_2, "field 'llRight2'", LinearLayout.class);
        target.tvCurrNum = Utils.findRequiredViewAsType(source, R.id.tv_curr_num, "field 'tvCurrNum'", TextView.class);
        target.tvHistoryNum = Utils.findRequiredViewAsType(source, R.id.tv_history_num, "field 'tvHistoryNum'", TextView.class);
        // These list views are bound by their widget class, ShowAllListView, so the activity gets
        // that subclass's methods without casting again.
        target.salvCurrProject = Utils.findRequiredViewAsType(source, R.id.salv_curr_project, "field 'salvCurrProject'", ShowAllListView.class);
        target.salvHistoryProject = Utils.findRequiredViewAsType(source, R.id.salv_history_project, "field 'salvHistoryProject'", ShowAllListView.class);
        target.salvInstitutionalFrameworl = Utils.findRequiredViewAsType(source, R.id.salv_institutional_framework, "field 'salvInstitutionalFrameworl'", ShowAllListView.class);
        target.rlCurr = Utils.findRequiredViewAsType(source, R.id.rl_curr, "field 'rlCurr'", RelativeLayout.class);
        target.rlHistory = Utils.findRequiredViewAsType(source, R.id.rl_history, "field 'rlHistory'", RelativeLayout.class);
        target.rlOrganization = Utils.findRequiredViewAsType(source, R.id.rl_organization, "field 'rlOrganization'", RelativeLayout.class);
        // The apply action view and the apply status note below each get their own listener and
        // their own stored reference, so unbind detaches each one separately.
        view = Utils.findRequiredView(source, R.id.tv_apply_in, "field 'tvApplyIn' and method 'applyIn'");
        target.tvApplyIn = Utils.castView(view, R.id.tv_apply_in, "field 'tvApplyIn'", TextView.class);
        applyInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.applyIn();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_apply_status_note, "field 'tvApplyStatusNote' and method 'applyStatusNote'");
        target.tvApplyStatusNote = Utils.castView(view, R.id.tv_apply_status_note, "field 'tvApplyStatusNote'", TextView.class);
        applyStatusNoteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.applyStatusNote();
            }
        });
        target.tvBargainRatioNote = Utils.findRequiredViewAsType(source, R.id.tv_bargain_ratio_note, "field 'tvBargainRatioNote'", TextView.class);
        target.rlBargainRatio = Utils.findRequiredViewAsType(source, R.id.rl_bargain_ratio, "field 'rlBargainRatio'", RelativeLayout.class);
        // The chart fields are bound to their concrete chart classes, BarChart here and MyPieChart
        // next. Swapping the widget in the layout for another chart type would break binding with
        // a type error.
        target.bcHangOut = Utils.findRequiredViewAsType(source, R.id.bc_hang_out, "field 'bcHangOut'", BarChart.class);
        target.pcBargainRatio = Utils.findRequiredViewAsType(source, R.id.pc_bargain_ratio, "field 'pcBargainRatio'", MyPieChart.class);
        // The four level containers are bound as separate fields, so each is looked up on its own
        // and each id must exist.
        target.llLevel1 = Utils.findRequiredViewAsType(source, R.id.ll_level_1, "field 'llLevel1'", LinearLayout.class);
        target.llLevel2 = Utils.findRequiredViewAsType(source, R.id.ll_level_2, "field 'llLevel2'", LinearLayout.class);
        target.llLevel3 = Utils.findRequiredViewAsType(source, R.id.ll_level_3, "field 'llLevel3'", LinearLayout.class);
        target.llLevel4 = Utils.findRequiredViewAsType(source, R.id.ll_level_4, "field 'llLevel4'", LinearLayout.class);
        target.tvHangOutNote = Utils.findRequiredViewAsType(source, R.id.tv_hang_out_note, "field 'tvHangOutNote'", TextView.class);
        target.rlHangOut = Utils.findRequiredViewAsType(source, R.id.rl_hang_out, "field 'rlHangOut'", RelativeLayout.class);
        target.rlHistoryMake = Utils.findRequiredViewAsType(source, R.id.rl_history_make, "field 'rlHistoryMake'", RelativeLayout.class);
        target.tvHistoryMakeNum = Utils.findRequiredViewAsType(source, R.id.tv_history_make_num, "field 'tvHistoryMakeNum'", TextView.class);
        target.salvHistoryMakeNum = Utils.findRequiredViewAsType(source, R.id.salv_history_make_num, "field 'salvHistoryMakeNum'", ShowAllListView.class);
        // The tag layouts are bound by their distinct classes, TagFlowLayout or
        // ChangeHeightTagFlowLayout. The layout must declare the matching widget for each id.
        target.tflWatchful = Utils.findRequiredViewAsType(source, R.id.tfl_watchful, "field 'tflWatchful'", TagFlowLayout.class);
        target.tflWatchfulSp = Utils.findRequiredViewAsType(source, R.id.tfl_watchful_sp, "field 'tflWatchfulSp'", ChangeHeightTagFlowLayout.class);
        target.tvInPersonnel = Utils.findRequiredViewAsType(source, R.id.tv_in_personnel, "field 'tvInPersonnel'", TextView.class);
        target.salvInPersonnel = Utils.findRequiredViewAsType(source, R.id.salv_in_personnel, "field 'salvInPersonnel'", ShowAllListView.class);
        // The swipe container and app bar are bound as their library types, so the activity can
        // call their refresh and offset methods directly.
        target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        target.llBottomBut = Utils.findRequiredViewAsType(source, R.id.ll_bottom_but, "field 'llBottomBut'", LinearLayout.class);
        // The share icon is bound as an ImageView, and tapping it calls shared on the activity.
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'shared'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.shared();
            }
        });
        target.rlCentralPerson = Utils.findRequiredViewAsType(source, R.id.rl_central_person, "field 'rlCentralPerson'", RelativeLayout.class);
        // The open and close icons below call showPerson and hidePerson. Each has its own listener
        // and stored reference, so the two actions stay independent.
        view = Utils.findRequiredView(source, R.id.iv_open, "field 'ivOpen' and method 'showPerson'");
        target.ivOpen = Utils.castView(view, R.id.iv_open, "field 'ivOpen'", ImageView.class);
        openView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showPerson();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'hidePerson'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.hidePerson();
            }
        });
        // The person container and its RecyclerView are plain fields with no listener. Any taps
        // inside the list are left to whatever the activity attaches.
        target.flPerson = Utils.findRequiredViewAsType(source, R.id.fl_person, "field 'flPerson'", FrameLayout.class);
        target.rvPerson = Utils.findRequiredViewAsType(source, R.id.rv_person, "field 'rvPerson'", RecyclerView.class);
        target.pcSubordinateProportion = Utils.findRequiredViewAsType(source, R.id.pc_subordinate_proportion, "field 'pcSubordinateProportion'", MyPieChart.class);
        target.pcHangOutRatio = Utils.findRequiredViewAsType(source, R.id.pc_hang_out_ratio, "field 'pcHangOutRatio'", MyPieChart.class);
        target.tflWatchfulHangOut = Utils.findRequiredViewAsType(source, R.id.tfl_watchful_hang_out, "field 'tflWatchfulHangOut'", TagFlowLayout.class);
        // The activity field is named tvSelectSP while the id is tv_select_sp. The description
        // string uses the field name so errors match the activity's code.
        view = Utils.findRequiredView(source, R.id.tv_select_sp, "field 'tvSelectSP' and method 'showSp'");
        target.tvSelectSP = Utils.castView(view, R.id.tv_select_sp, "field 'tvSelectSP'", TextView.class);
        selectSpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showSp();
            }
        });
        // The no-data text views next to each list are bound separately, so the activity can
        // switch between a list and its empty message.
        target.rlHistoryInvestment = Utils.findRequiredViewAsType(source, R.id.rl_history_investment, "field 'rlHistoryInvestment'", RelativeLayout.class);
        target.salvHistoryInvestment = Utils.findRequiredViewAsType(source, R.id.salv_history_investment, "field 'salvHistoryInvestment'", ShowAllListView.class);
        target.tvHistoryInvestmentNoData = Utils.findRequiredViewAsType(source, R.id.tv_history_investment_no_data, "field 'tvHistoryInvestmentNoData'", TextView.class);
        target.tvHistoryMakeNumNoData = Utils.findRequiredViewAsType(source, R.id.tv_history_make_num_no_data, "field 'tvHistoryMakeNumNoData'", TextView.class);
        target.tvHistoryNumNoData = Utils.findRequiredViewAsType(source, R.id.tv_history_num_no_data, "field 'tvHistoryNumNoData'", TextView.class);
        target.tvCurrNumNoData = Utils.findRequiredViewAsType(source, R.id.tv_curr_num_no_data, "field 'tvCurrNumNoData'", TextView.class);
        target.tvAuditInPersonnel = Utils.findRequiredViewAsType(source, R.id.tv_audit_in_personnel, "field 'tvAuditInPersonnel'", TextView.class);
        target.llAuditInPerson = Utils.findRequiredViewAsType(source, R.id.ll_audit_in_person, "field 'llAuditInPerson'", LinearLayout.class);
        // The audit section is bound field by field, including a CircleImageView for the head
        // image. Every one of these ids is required in the layout.
        target.civAuditHead = Utils.findRequiredViewAsType(source, R.id.civ_audit_head, "field 'civAuditHead'", CircleImageView.class);
        target.tvAuditName = Utils.findRequiredViewAsType(source, R.id.tv_audit_name, "field 'tvAuditName'", TextView.class);
        target.tvAuditCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_audit_company_name, "field 'tvAuditCompanyName'", TextView.class);
        target.tvAuditDuty = Utils.findRequiredViewAsType(source, R.id.tv_audit_duty, "field 'tvAuditDuty'", TextView.class);
        // From here on, views are bound for clicks only: the activity gets no field for them. The
        // reference in this class is the only one that unbind can use to detach the listener.
        view = Utils.findRequiredView(source, R.id.tv_history_investment_more, "method 'selectHistoryInvestmentMore'");
        historyInvestmentMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectHistoryInvestmentMore();
            }
        });
        // Tapping the report container calls selectReport; the view is found untyped because
        // nothing casts or stores it on the activity.
        view = Utils.findRequiredView(source, R.id.ll_report, "method 'selectReport'");
        reportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectReport();
            }
        });
        // Each of the following method-only bindings follows the same three steps: find the view,
        // keep it in a field here, and attach a listener that forwards to a single activity
        // method.
        view = Utils.findRequiredView(source, R.id.ll_subscription, "method 'managerSubscription'");
        subscriptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.managerSubscription();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_send_so_project, "method 'sendStateOwnedProduct'");
        sendSoProjectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sendStateOwnedProduct();
            }
        });
        // Taps on this image call centralEnterpriseD3. It is stored here only, so the activity
        // cannot reach this view through a bound field.
        view = Utils.findRequiredView(source, R.id.iv_central_enterprise_d3, "method 'centralEnterpriseD3'");
        centralEnterpriseD3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.centralEnterpriseD3();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_send_so_need, "method 'sendNeed'");
        sendSoNeedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sendNeed();
            }
        });
        // The two find entries below route to findBrowser and findExpert. Each has its own stored
        // view, so removing one binding leaves the other working.
        view = Utils.findRequiredView(source, R.id.ll_find_browser, "method 'findBrowser'");
        findBrowserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.findBrowser();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_find_expert, "method 'findExpert'");
        findExpertView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.findExpert();
            }
        });
        // The "more" links for the organization, history-make, current and history lists each get
        // their own handler, so one tap opens only the matching list.
        view = Utils.findRequiredView(source, R.id.tv_organization_more, "method 'organizationMore'");
        organizationMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.organizationMore();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_history_make_more, "method 'selectHistoryMakeMore'");
        historyMakeMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectHistoryMakeMore();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_curr_more, "method 'currMore'");
        currMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.currMore();
            }
        });
        // This is the last binding. If any earlier required lookup failed, construction stopped
        // there, and fields after the failure point were never set.
        view = Utils.findRequiredView(source, R.id.tv_history_more, "method 'historyMore'");
        historyMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.historyMore();
            }
        });
    }

    /**
     * Marked CallSuper, so a subclass that overrides unbind must call this version, or the
     * activity fields and listeners stay attached.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local first, so the field can be cleared at once while the
        // local is still used to null the activity's fields.
        CentralEnterpriseActivity target = this.target;
        // A second call finds target null and throws instead of clearing again. This also catches
        // unbind being called on bindings that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field before the rest of the work means even a partly finished unbind
        // counts as done. Any later call throws at the null check.
        this.target = null;

        // Every view field that the constructor set on the activity is nulled here. After this,
        // any activity code that reads these fields gets null and must check for it.
        target.toolbar = null;
        target.vLoading = null;
        target.vNetworkError = null;
        target.svDomain = null;
        target.tabName = null;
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
        target.tvCurrNum = null;
        target.tvHistoryNum = null;
        target.salvCurrProject = null;
        target.salvHistoryProject = null;
        target.salvInstitutionalFrameworl = null;
        target.rlCurr = null;
        target.rlHistory = null;
        target.rlOrganization = null;
        target.tvApplyIn = null;
        target.tvApplyStatusNote = null;
        target.tvBargainRatioNote = null;
        target.rlBargainRatio = null;
        target.bcHangOut = null;
        target.pcBargainRatio = null;
        target.llLevel1 = null;
        target.llLevel2 = null;
        target.llLevel3 = null;
        target.llLevel4 = null;
        target.tvHangOutNote = null;
        target.rlHangOut = null;
        target.rlHistoryMake = null;
        target.tvHistoryMakeNum = null;
        target.salvHistoryMakeNum = null;
        target.tflWatchful = null;
        target.tflWatchfulSp = null;
        target.tvInPersonnel = null;
        target.salvInPersonnel = null;
        target.mSwipeLayout = null;
        target.appBar = null;
        target.llBottomBut = null;
        target.ivShare = null;
        target.rlCentralPerson = null;
        target.ivOpen = null;
        target.ivClose = null;
        target.flPerson = null;
        target.rvPerson = null;
        target.pcSubordinateProportion = null;
        target.pcHangOutRatio = null;
        target.tflWatchfulHangOut = null;
        target.tvSelectSP = null;
        target.rlHistoryInvestment = null;
        target.salvHistoryInvestment = null;
        target.tvHistoryInvestmentNoData = null;
        target.tvHistoryMakeNumNoData = null;
        target.tvHistoryNumNoData = null;
        target.tvCurrNumNoData = null;
        target.tvAuditInPersonnel = null;
        target.llAuditInPerson = null;
        target.civAuditHead = null;
        target.tvAuditName = null;
        target.tvAuditCompanyName = null;
        // The activity fields are all cleared before the listeners below are removed. The activity
        // never sees a state where its fields are cleared but taps can still arrive through views
        // it no longer references.
        target.tvAuditDuty = null;

        // Removing each listener drops the view's reference to the anonymous listener and, through
        // it, to the captured activity. Each of these fields is non-null here because the
        // constructor set every one of them before unbind can succeed.
        networkErrorView.setOnClickListener(null);
        networkErrorView = null;
        descView.setOnClickListener(null);
        descView = null;
        selectMoreView.setOnClickListener(null);
        selectMoreView = null;
        applyInView.setOnClickListener(null);
        applyInView = null;
        applyStatusNoteView.setOnClickListener(null);
        applyStatusNoteView = null;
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
        reportView.setOnClickListener(null);
        reportView = null;
        subscriptionView.setOnClickListener(null);
        subscriptionView = null;
        sendSoProjectView.setOnClickListener(null);
        sendSoProjectView = null;
        centralEnterpriseD3View.setOnClickListener(null);
        centralEnterpriseD3View = null;
        sendSoNeedView.setOnClickListener(null);
        sendSoNeedView = null;
        findBrowserView.setOnClickListener(null);
        findBrowserView = null;
        findExpertView.setOnClickListener(null);
        findExpertView = null;
        organizationMoreView.setOnClickListener(null);
        organizationMoreView = null;
        historyMakeMoreView.setOnClickListener(null);
        historyMakeMoreView = null;
        currMoreView.setOnClickListener(null);
        currMoreView = null;
        // The last stored view is detached and cleared, so this binding object holds no views and
        // no activity afterwards.
        historyMoreView.setOnClickListener(null);
        historyMoreView = null;
    }
}
