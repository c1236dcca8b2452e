/*
 * Shows the detail page of one enterprise, identified by the "companyId" extra, as the view half
 * of an MVP pair. initView sends nine presenter requests at once. Each of the nine matching view
 * callbacks increments loadedCount, and the ninth answer to arrive, in any order, swaps the
 * loading cover for the page. The scrolling body has four sections that the tab bar follows and
 * also drives, collapsing the app bar first when it is open. Almost every tap first checks the
 * stored "isLogin" flag, and paid views go through a two-step bean-consumption exchange with the
 * presenter whose arguments are kept in fields between the calls.
 */
package com.renlelin.www.qyhmobile.ui.activity.central;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.central.CentralPersonalAdapter;
import com.renlelin.www.qyhmobile.adapter.central.CurrProductAdapter;
import com.renlelin.www.qyhmobile.adapter.central.HistoryProductAdapter;
import com.renlelin.www.qyhmobile.adapter.central.OrganizationAdapter;
import com.renlelin.www.qyhmobile.adapter.home.tabs.HistoryInvestmentAdapter;
import com.renlelin.www.qyhmobile.adapter.home.tabs.HistoryMakeProductAdapter;
import com.renlelin.www.qyhmobile.adapter.home.tabs.InPersonnelAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.constant.CentralConstant;
import com.renlelin.www.qyhmobile.contract.central.tabs.CentralEnterpriseContract;
import com.renlelin.www.qyhmobile.entity.CentralEnterpriseBean;
import com.renlelin.www.qyhmobile.entity.CentralPersonalBean;
import com.renlelin.www.qyhmobile.entity.CentralProductBean;
import com.renlelin.www.qyhmobile.entity.EnterpriseApplyEvent;
import com.renlelin.www.qyhmobile.entity.EnterpriseDataBean;
import com.renlelin.www.qyhmobile.entity.FlashEB;
import com.renlelin.www.qyhmobile.entity.HangOutClassesBean;
import com.renlelin.www.qyhmobile.entity.HangOutClassesItemBean;
import com.renlelin.www.qyhmobile.entity.HistoryInvestmentBean;
import com.renlelin.www.qyhmobile.entity.LogInResultEB;
import com.renlelin.www.qyhmobile.entity.QYGoldNumberChangeEB;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.SelUserInfoBean;
import com.renlelin.www.qyhmobile.entity.SubordinateProportionBean;
import com.renlelin.www.qyhmobile.entity.TabEntity;
import com.renlelin.www.qyhmobile.listener.AppBarStateChangeListener;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.central.tabs.CentralEnterprisePresenter;
import com.renlelin.www.qyhmobile.ui.activity.LandscapeWebViewActivity;
import com.renlelin.www.qyhmobile.ui.activity.OneKeyLoginActivity;
import com.renlelin.www.qyhmobile.ui.activity.ResultsSecondActivity;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.CentralOrganizationActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.ExpertLibraryActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.MyEnterpriseActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.StateOwnedBrowserActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.StateOwnedListActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.QYGoldMissionActivity;
import com.renlelin.www.qyhmobile.ui.fragment.need.childs.CentralReportActivity;
import com.renlelin.www.qyhmobile.ui.widgets.ChangeHeightTagFlowLayout;
import com.renlelin.www.qyhmobile.ui.widgets.MyFlowLayout;
import com.renlelin.www.qyhmobile.ui.widgets.MyTagAdapter;
import com.renlelin.www.qyhmobile.ui.widgets.ShowAllListView;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.Effectstype;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.ManagerSubscriptionDialogBuilder;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.NoteDialogBuilder;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.QYGoldConsumeDialogBuilder;
import com.renlelin.www.qyhmobile.ui.widgets.mypiecharts.MyPieChart;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.renlelin.www.qyhmobile.utils.DialogUtils;
import com.renlelin.www.qyhmobile.utils.DisplayUtils;
import com.renlelin.www.qyhmobile.utils.MemberDialogUtils;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.android.material.appbar.AppBarLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is the presenter's view, the pull-to-refresh listener, the click listener for the
 * share dialog icons, and the consumption listener that the deal and investor list adapters call
 * back into.
 */
public class CentralEnterpriseActivity extends BaseMVPCompatActivity<CentralEnterpriseContract.CentralEnterprisePresenter> implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, HistoryInvestmentAdapter.ConsumeQYGoldByHistoryInvestmentListaner, HistoryMakeProductAdapter.ConsumeQYGoldListaner, CentralEnterpriseContract.ICentralEnterpriseView {

    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.iv_enterprise_logo)
    CircleImageView ivEnterpriseLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_show_num)
    TextView tvShowNum;
    @BindView(R.id.tl_tabs)
    CommonTabLayout tabName;
    @BindView(R.id.sv_domain)
    NestedScrollView svDomain;

    @BindView(R.id.tv_pay_num)
    TextView tvPayNum;
    @BindView(R.id.tv_organization_num)
    TextView tvOrganizationNum;
    @BindView(R.id.tfl_watchful)
    TagFlowLayout tflWatchful;

    @BindView(R.id.salv_curr_project)
    ShowAllListView salvCurrProject;
    @BindView(R.id.salv_history_project)
    ShowAllListView salvHistoryProject;
    @BindView(R.id.salv_institutional_framework)
    ShowAllListView salvInstitutionalFrameworl;
    @BindView(R.id.salv_in_personnel)
    ShowAllListView salvInPersonnel;

    @BindView(R.id.rl_tag_1)
    RelativeLayout rlTag1;
    @BindView(R.id.ll_right_2)
    LinearLayout llRight2;
    @BindView(R.id.ll_bottom_but)
    LinearLayout llBottomBut;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeLayout;

    @BindView(R.id.tv_in_personnel)
    TextView tvInPersonnel;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_audit_in_personnel)
    TextView tvAuditInPersonnel;
    @BindView(R.id.ll_audit_in_person)
    LinearLayout llAuditInPerson;

    @BindView(R.id.tv_audit_company_name)
    TextView tvAuditCompanyName;
    @BindView(R.id.tv_audit_name)
    TextView tvAuditName;
    @BindView(R.id.tv_audit_duty)
    TextView tvAuditDuty;
    @BindView(R.id.civ_audit_head)
    CircleImageView civAuditHead;

    @BindView(R.id.ll_level_1)
    LinearLayout llLevel1;
    @BindView(R.id.ll_level_2)
    LinearLayout llLevel2;
    @BindView(R.id.ll_level_3)
    LinearLayout llLevel3;
    @BindView(R.id.ll_level_4)
    LinearLayout llLevel4;

    @BindView(R.id.rl_curr)
    RelativeLayout rlCurr;
    @BindView(R.id.rl_history)
    RelativeLayout rlHistory;
    @BindView(R.id.rl_organization)
    RelativeLayout rlOrganization;

    @BindView(R.id.tv_curr_num_no_data)
    TextView tvCurrNumNoData;
    @BindView(R.id.tv_history_num_no_data)
    TextView tvHistoryNumNoData;


    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_network_error)
    View vNetworkError;

    @BindView(R.id.tv_central_name)
    TextView tvCentralName;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_register_money)
    TextView tvRegisterMoney;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    @BindView(R.id.tv_register_code)
    TextView tvRegisterCode;
    @BindView(R.id.tv_industry_involved)
    TextView tvIndustryInvolved;
    @BindView(R.id.tv_business_scope)
    TextView tvBusinessScope;

    @BindView(R.id.tv_apply_in)
    TextView tvApplyIn;

    @BindView(R.id.tv_curr_num)
    TextView tvCurrNum;
    @BindView(R.id.tv_history_num)
    TextView tvHistoryNum;

    @BindView(R.id.tv_person_num)
    TextView tvPersonNum;

    @BindView(R.id.tv_apply_status_note)
    TextView tvApplyStatusNote;

    @BindView(R.id.rl_central_person)
    RelativeLayout rlCentralPerson;
    @BindView(R.id.rv_person)
    RecyclerView rvPerson;

    @BindView(R.id.fl_person)
    FrameLayout flPerson;
    @BindView(R.id.iv_open)
    ImageView ivOpen;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    @BindView(R.id.rl_history_make)
    RelativeLayout rlHistoryMake;
    @BindView(R.id.rl_history_investment)
    RelativeLayout rlHistoryInvestment;
    @BindView(R.id.salv_history_investment)
    ShowAllListView salvHistoryInvestment;
    @BindView(R.id.tv_history_investment_no_data)
    TextView tvHistoryInvestmentNoData;
    @BindView(R.id.salv_history_make_num)
    ShowAllListView salvHistoryMakeNum;
    @BindView(R.id.tv_history_make_num_no_data)
    TextView tvHistoryMakeNumNoData;
    @BindView(R.id.tv_history_make_num)
    TextView tvHistoryMakeNum;

    @BindView(R.id.pc_bargain_ratio)
    MyPieChart pcBargainRatio;
    @BindView(R.id.rl_bargain_ratio)
    RelativeLayout rlBargainRatio;
    @BindView(R.id.tfl_watchful_sp)
    ChangeHeightTagFlowLayout tflWatchfulSp;
    @BindView(R.id.pc_subordinate_proportion)
    MyPieChart pcSubordinateProportion;
    @BindView(R.id.tv_bargain_ratio_note)
    TextView tvBargainRatioNote;
    @BindView(R.id.tv_hang_out_note)
    TextView tvHangOutNote;
    @BindView(R.id.bc_hang_out)
    BarChart bcHangOut;
    @BindView(R.id.rl_hang_out)
    RelativeLayout rlHangOut;
    @BindView(R.id.pc_hang_out_ratio)
    MyPieChart pcHangOutRatio;
    @BindView(R.id.tfl_watchful_hang_out)
    TagFlowLayout tflWatchfulHangOut;
    @BindView(R.id.tv_select_sp)
    TextView tvSelectSP;
    @BindView(R.id.tv_select_more)
    TextView tvSelectMore;

    /**
     * goldNumber, consumeCompanyId, consumeItemId, investmentCompanyId, consumeType and
     * consumePosition hold the arguments of the latest consumption request. consumeResultEnd and
     * goldChangeEnd read them back when the presenter answers, so a newer request overwrites what
     * an older answer will see.
     */
    private int goldNumber;
    private int consumeCompanyId;
    private String consumeItemId;
    private int investmentCompanyId;
    private int consumeType;
    /**
     * An index into historyMakeList or historyInvestmentList, depending on the consumption type.
     * The report path stores 0 here, and neither callback reads it for that type.
     */
    private int consumePosition;

    /**
     * Set around the setCurrentTab calls made from the scroll listener. If onTabSelect runs during
     * those calls, it returns instead of scrolling the page back.
     */
    private boolean tabChangedByScroll = false;
    /**
     * The order must match the four llLevel sections: tab index i scrolls to the top of section
     * i+1.
     */
    private String[] tabTitles = {"基本信息", "挂牌项目", "成交项目", "下属企业"};
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * AppBarStateChangeListener updates this value. It starts as EXPANDED, so the first tab tap
     * collapses the bar before any scroll happens.
     */
    private AppBarStateChangeListener.State appBarState = AppBarStateChangeListener.State.EXPANDED;

    /**
     * A tab tap made while the app bar is open is stored here and replayed once the bar reports
     * COLLAPSED.
     */
    private boolean pendingTabScroll = false;
    private int pendingTabIndex;
    /**
     * The top edges of llLevel1 to llLevel4 inside the scroll content. They are read again on
     * every global layout, so they follow sections that grow as data arrives, and they stay 0
     * until the first layout pass.
     */
    private int level1Top;
    private int level2Top;
    private int level3Top;
    private int level4Top;
    /**
     * Counts answers from the nine initial requests. doneLoading runs when the count reaches
     * exactly 9.
     */
    private int loadedCount = 0;

    /**
     * The number last passed to callPhoneNum. dialPhone reads it from here.
     */
    private String phoneNumber = "";

    /**
     * centralCompanyId comes from the "companyId" extra. userId stays 0 unless a logged-in user's
     * id is read from SpUtils.
     */
    private int centralCompanyId;
    private int userId;

    /**
     * Each dialog builder is created on first use and then reused. subscriptionDialog is built in
     * showEnterprise, so it is null until the enterprise details arrive.
     */
    private ManagerSubscriptionDialogBuilder subscriptionDialog;
    private NoteDialogBuilder applyNoteDialog;
    private QYGoldConsumeDialogBuilder goldConsumeDialog;
    /**
     * The entry animation for all three dialogs, set to SlideBottom in initData.
     */
    private Effectstype effect;

    /**
     * Null until showEnterprise runs. Most click handlers dereference it, so they depend on the
     * details having loaded first.
     */
    private CentralEnterpriseBean enterpriseBean;
    private CurrProductAdapter currProductAdapter;
    private HistoryProductAdapter historyProductAdapter;
    private OrganizationAdapter organizationAdapter;

    /**
     * historyMakeList is the same list the adapter shows. Setting alreadyGold on one element and
     * calling notifyDataSetChanged redraws that row.
     */
    private HistoryMakeProductAdapter historyMakeProductAdapter;
    private List<EnterpriseDataBean.CurrentProjectBean.DataBean> historyMakeList;

    /**
     * historyInvestmentList works the same way for the investor list: rows are marked by index and
     * the adapter is notified.
     */
    private List<HistoryInvestmentBean.DealProjectBean.InvestmentCompanysBean> historyInvestmentList;
    private HistoryInvestmentAdapter historyInvestmentAdapter;

    private MemberDialogUtils memberDialogUtils;
    private InPersonnelAdapter inPersonnelAdapter;

    /**
     * True from the start of a swipe refresh until getUserInfoEnd. This stops repeated pulls from
     * stacking user-info requests.
     */
    private boolean isRefreshing = false;
    /**
     * The current subscription choices. They are seeded from the enterprise bean, compared with
     * the dialog checkboxes on confirm, and read by subscriptionAddEnd to choose its toast.
     */
    private boolean subscribeProject = false;
    private boolean subscribeTendering = false;

    /**
     * True while either panel animator runs. showPersonPanel and hidePersonPanel ignore taps
     * during that time.
     */
    private boolean isAnimating = false;
    /**
     * 21 slice colours; each pie appends holo blue as a 22nd. MPAndroidChart picks a data set
     * colour by index modulo the list size, so a 23rd slice reuses the first colour.
     */
    public  int[] JOYFUL_COLORS = {
            Color.rgb(75, 64, 188),
            Color.rgb(237, 146, 71),
            Color.rgb(151, 180, 89),


            Color.rgb(122, 96, 154),
            Color.rgb(198, 82, 97),
            Color.rgb(148, 42, 157),
            Color.rgb(238, 0, 238),
            Color.rgb(123, 104, 238),
            Color.rgb(127, 255, 170),
            Color.rgb(155, 155, 10),
            Color.rgb(175, 238, 238),
            Color.rgb(95, 158, 160),

            Color.rgb(159, 40, 119),
            Color.rgb(130, 220, 150),
            Color.rgb(149, 26, 73),

            Color.rgb(129, 144, 119),
            Color.rgb(230, 230, 50),
            Color.rgb(19, 156, 166),
            Color.rgb(199, 60, 129),
            Color.rgb(130, 210,175),
            Color.rgb(139, 96, 123),
    };

    /**
     * Cached slide animators for flPerson, built on first use and restarted after that.
     */
    private ObjectAnimator showPersonAnimator;
    private ObjectAnimator hidePersonAnimator;
    /**
     * The layout params of rlCentralPerson, captured once in initData. The drag listener edits
     * topMargin on this same object.
     */
    private ViewGroup.MarginLayoutParams personLayoutParams;

    /**
     * OpenContractListener sets this on ACTION_UP when the finger moved more than 10 px. Returning
     * it from onTouch consumes the release, so a drag is not taken as a tap.
     */
    private boolean personDragged;

    /**
     * Toggles the subordinate-industry tag box between a collapsed height of 75 dp and the full
     * height measured in showSubordinateProportion, swapping the button text to match. Like most
     * handlers here, it first checks the "isLogin" flag; a logged-out user is sent to the login
     * screen and the method stops.
     */
    @OnClick(R.id.tv_select_sp)
    public void showSp() {
        if (!SpUtils.getBoolean(context, "isLogin", false)) {
            startNewActivity(OneKeyLoginActivity.class);
            return;
        }
        if (tflWatchfulSp.isOpen()) {
            tvSelectSP.setText("查看更多");
            tflWatchfulSp.changeHeight(DisplayUtils.dp2px(75f));
        } else {
            tvSelectSP.setText("收起");
            tflWatchfulSp.changeHeight(tflWatchfulSp.getMaxHeight());
        }
    }

    /**
     * Slides the contact panel in. There is no login check on this tap.
     */
    @OnClick(2131296783)
    public void showPerson() {
        showPersonPanel();
    }

    /**
     * Slides the contact panel out. There is no login check on this tap.
     */
    @OnClick(R.id.iv_close)
    public void hidePerson() {
        hidePersonPanel();
    }

    /**
     * Opens the full historical investor list for this company, passing centralCompanyId as
     * "companyId".
     */
    @OnClick(2131298149)
    public void selectHistoryInvestmentMore() {
        if (!SpUtils.getBoolean(context, "isLogin", false)) {
            startNewActivity(OneKeyLoginActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("companyId", centralCompanyId);
        startNewActivity(HistoryInvestmentListActivity.class, bundle);
    }

    /**
     * A company report costs 20 beans. The request carries item "0", position 0 and consumption
     * type 3, and consumeResultEnd then either shows the confirm dialog or opens the report
     * directly.
     */
    @OnClick(2131297223)
    public void selectReport() {
        if (!SpUtils.getBoolean(context, "isLogin", false)) {
            startNewActivity(OneKeyLoginActivity.class);
            return;
        }
        reportConsumeGold(20, centralCompanyId, "0", 0, 3);
    }

    /**
     * 订阅
     */
    @OnClick(2131297251)
    public void managerSubscription() {
        // The dialog only exists after showEnterprise has run, so a tap before the details load
        // does nothing.
        if (!SpUtils.getBoolean(context, "isLogin", false)) {
            startNewActivity(OneKeyLoginActivity.class);
            return;
        }
        showSubscriptionDialog();

    }

    /**
     * Retry from the network-error cover: shows the loading cover again and re-requests only the
     * enterprise details.
     */
    @OnClick(R.id.v_network_error)
    public void reload() {
        showLoading();

        presenter.loadEnterpriseDetails(centralCompanyId, userId);


    }

    /**
     * The share sheet is offered to logged-in users only.
     */
    @OnClick(R.id.iv_share)
    public void shared() {
        if (!SpUtils.getBoolean(context, "isLogin", false)) {
            startNewActivity(OneKeyLoginActivity.class);
            return;
        }

        showShareDialog();
    }

    /**
     * getUserInfoEnd writes "whetherApply". A value of 2 is treated as an application under
     * review, so the tap shows its status. Any other value opens the join flow with this
     * enterprise's id and name, which needs enterpriseBean to be loaded.
     */
    @OnClick(R.id.tv_apply_in)
    public void applyIn() {
        if (!SpUtils.getBoolean(context, "isLogin", false)) {
            startNewActivity(OneKeyLoginActivity.class);
            return;
        }
        if (SpUtils.getInt("whetherApply", 1) == 2) {
            applyStatusNote();
        } else {
            Bundle bundle=new Bundle();
            bundle.putInt("oneCompanyId",enterpriseBean.getCompanyDetails().getId()); //加入的企业id
            bundle.putString("companyName",enterpriseBean.getCompanyDetails().getCompanyName());
            startNewActivity(EnterprisesFlowActivity.class,bundle);
        }
    }

    /**
     * 国企基地发起项目
     */
    @OnClick(2131297235)
    public void sendStateOwnedProduct() {
        // Opens the state-owned list screen with "type" 1. sendNeed opens the same screen with 2.
        if (!SpUtils.getBoolean(context, "isLogin", false)) {
            startNewActivity(OneKeyLoginActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        startNewActivity(StateOwnedListActivity.class, bundle);
    }

    /**
     * Opens the equity chart as a landscape web page whose address contains centralCompanyId, with
     * "centralImg" set to true.
     */
    @OnClick(2131296726)
    public void centralEnterpriseD3() {
        if (!SpUtils.getBoolean(context, "isLogin", false)) {
            startNewActivity(OneKeyLoginActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("centralImg", true);
        bundle.putString("landscapeUrl", "http://app.company.example/app/company/equityStructurePage.htm?companyId=" + centralCompanyId);
        startNewActivity(LandscapeWebViewActivity.class, bundle);
    }

    /**
     * 国企基地发起需求
     */
    @OnClick(2131297234)
    public void sendNeed() {
        // Same screen as sendStateOwnedProduct, with "type" 2.
        if (!SpUtils.getBoolean(context, "isLogin", false)) {
            startNewActivity(OneKeyLoginActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        startNewActivity(StateOwnedListActivity.class, bundle);
    }

    /**
     * 浏览记录
     */
    @OnClick(2131297161)
    public void findBrowser() {
        // Opens the browsing-history screen, with no extras.
        if (!SpUtils.getBoolean(context, "isLogin", false)) {
            startNewActivity(OneKeyLoginActivity.class);
            return;
        }
        startNewActivity(StateOwnedBrowserActivity.class);
    }

    /**
     * 专家库
     */
    @OnClick(2131297162)
    public void findExpert() {
        // Opens the expert library, with no extras.
        if (!SpUtils.getBoolean(context, "isLogin", false)) {
            startNewActivity(OneKeyLoginActivity.class);
            return;
        }
        startNewActivity(ExpertLibraryActivity.class);
    }

    /**
     * Passes the id from the loaded details as "companyId" and the id taken from the intent as
     * "oneCompanyId".
     */
    @OnClick(R.id.tv_organization_more)
    public void organizationMore() {
        if (!SpUtils.getBoolean(context, "isLogin", false)) {
            startNewActivity(OneKeyLoginActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("companyId", enterpriseBean.getCompanyDetails().getId());
        bundle.putInt("oneCompanyId", centralCompanyId);
        startNewActivity(CentralOrganizationActivity.class, bundle);
    }

    /**
     * Opens ResultsSecondActivity with "type" -1. Other handlers in this class open the same
     * screen with 0 (current projects), 1 (history projects), 2 (a chart month), 3 (a deal label),
     * 4 (a sub-company) and 5 (a listing class).
     */
    @OnClick(2131298151)
    public void selectHistoryMakeMore() {

        if (!SpUtils.getBoolean(context, "isLogin", false)) {
            startNewActivity(OneKeyLoginActivity.class);
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putInt("companyId", enterpriseBean.getCompanyDetails().getId());
        bundle.putInt("type", -1);
        startNewActivity(ResultsSecondActivity.class, bundle);
    }

    /**
     * Shows or hides the extra basic-info rows rlTag1 and llRight2 together, based on rlTag1's
     * current visibility.
     */
    @OnClick(R.id.tv_select_more)
    public void selectMore() {
        if (!SpUtils.getBoolean(context, "isLogin", false)) {
            startNewActivity(OneKeyLoginActivity.class);
            return;
        }
        if (rlTag1.getVisibility() == View.GONE) {
            tvSelectMore.setText("收起");
            rlTag1.setVisibility(View.VISIBLE);
            llRight2.setVisibility(View.VISIBLE);
        } else {
            tvSelectMore.setText("查看更多");
            rlTag1.setVisibility(View.GONE);
            llRight2.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the full description screen with the name, logo path, profile text and organization
     * chart taken from the loaded details.
     */
    @OnClick(R.id.tv_desc)
    public void showDesc() {
        if (!SpUtils.getBoolean(context, "isLogin", false)) {
            startNewActivity(OneKeyLoginActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("title", enterpriseBean.getCompanyDetails().getCompanyName());
        bundle.putString("companyLogo", enterpriseBean.getCompanyDetails().getCompanyLogo());
        bundle.putString("desc", enterpriseBean.getCompanyDetails().getCompanyProfile());
        bundle.putString("organizationChart", enterpriseBean.getCompanyDetails().getOrganizationChart());
        startNewActivity(EnterpriseDescriptionActivity.class, bundle);
    }


    /**
     * Opens the full current-project list with "type" 0.
     */
    @OnClick(R.id.tv_curr_more)
    public void currMore() {
        if (!SpUtils.getBoolean(context, "isLogin", false)) {
            startNewActivity(OneKeyLoginActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("companyId", enterpriseBean.getCompanyDetails().getId());
        bundle.putInt("type", 0);
        startNewActivity(ResultsSecondActivity.class, bundle);
    }


    /**
     * Opens the full history-project list with "type" 1.
     */
    @OnClick(R.id.tv_history_more)
    public void historyMore() {
        if (!SpUtils.getBoolean(context, "isLogin", false)) {
            startNewActivity(OneKeyLoginActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("companyId", enterpriseBean.getCompanyDetails().getId());
        bundle.putInt("type", 1);
        startNewActivity(ResultsSecondActivity.class, bundle);
    }

    /**
     * 显示申请加入企业的审核状态
     */
    @OnClick(2131297947)
    public void applyStatusNote() {

        // applyIn also routes here when the stored whetherApply is 2.
        if (!SpUtils.getBoolean(context, "isLogin", false)) {
            startNewActivity(OneKeyLoginActivity.class);
            return;
        }
        showApplyNoteDialog();
    }


    /**
     * 是否登录或退出登录
     *
     * @param logInEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isLoginOrLogout(LogInResultEB logInEvent) {
        // The whole body sits in a catch-all. An exception, such as enterpriseBean still being
        // null when a login event arrives early, is only printed.
        try {
            // Only code 1 is handled. If this enterprise is the user's stored company and
            // whetherApply is 3, the own-enterprise screen opens and this page closes. Otherwise
            // the user info is fetched again, and getUserInfoEnd then updates the join button.
            if (logInEvent.getCode() == 1) {
                //登录成功
                if (enterpriseBean.getCompanyDetails().getId() == SpUtils.getInt("companyId", 0) && SpUtils.getInt("whetherApply", 1) == 3) {
                    //企业管理员，并且身份有效
                    startNewActivity(MyEnterpriseActivity.class);
                    finish();
                } else {
                    //不是企业管理员
                    userId = SpUtils.getInt("userId", 0);
                    presenter.getUserInfoByUserId(userId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 接收申请结束的消息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void applyEnd(EnterpriseApplyEvent event) {
        // Gives the join button the same look that getUserInfoEnd gives for whetherApply 2: grey
        // background with the status note shown.
        tvApplyIn.setBackgroundResource(R.drawable.graybg_no_border);
        tvApplyIn.setText("我要加入");
        tvApplyStatusNote.setVisibility(View.VISIBLE);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_central_enterprise;
    }


    /**
     * Runs setup that needs no views: the event bus, the dialog effect, the dialog helper, the
     * company id from the extras and the panel layout params.
     */
    @Override
    protected void initData() {
        super.initData();

        // EventBus throws if the same object registers twice, so the check keeps a repeated
        // initData from failing. onDestroy removes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            //加上判断
            EventBus.getDefault().register(this);
        }

        effect = Effectstype.SlideBottom;
        memberDialogUtils = new MemberDialogUtils(this);
        // Without extras, centralCompanyId stays 0 and every request below is made for company 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            centralCompanyId = bundle.getInt("companyId");
        }

        //初始化用户布局参数
        personLayoutParams = (ViewGroup.MarginLayoutParams) rlCentralPerson.getLayoutParams();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregistering stops the bus from delivering login and apply events to a destroyed
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initView(Bundle savedInstanceState) {

        // Sets up the chrome and widgets, shows the user's pending-application card when it
        // applies, then sends the user-info request and the nine page requests.
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.qyh_red));
        StatusBarUtils.setStatusBarTextColor(this, false);
        initToolbar(toolbar, "", false);


        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_red_light);
        //像素单位
        mSwipeLayout.setDistanceToTriggerSync(200);
        // 1 is SwipeRefreshLayout.DEFAULT for the spinner size; LARGE is 0.
        mSwipeLayout.setSize(1);
        // A vertical offset of 0 means the app bar is fully expanded. Any negative offset disables
        // pull-to-refresh, so a refresh can only start from the top of the page.
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                if (i >= 0) {
                    //设置SwipeRefreshLayout可用
                    mSwipeLayout.setEnabled(true);
                } else {
                    // 设置Swipe Refresh Layout是否可用
                    mSwipeLayout.setEnabled(false);
                }
            }
        });

        // A zero-duration run moves flPerson one screen width to the right. The contact panel
        // therefore starts hidden, and showPersonAnimator slides it back to 0.
        ObjectAnimator objectAnimator = new ObjectAnimator();
        objectAnimator = ObjectAnimator.ofFloat(flPerson, "translationX",0, DisplayUtils.getScreenWidthPixels(this) );
        objectAnimator.setDuration(0);
        objectAnimator.start();

        initTabs();

        // A transparent selector, so tapping a sub-company row shows no highlight.
        salvInstitutionalFrameworl.setSelector(new ColorDrawable(Color.TRANSPARENT));

        //图标的属性设定
        pcBargainRatio.setNoDataText("暂无数据");
        // A chart with no data shows "暂无数据". showSubordinateProportion and showHangOutClasses
        // leave their charts empty when their list is empty, so this text is what the user sees.
        bcHangOut.setNoDataText("暂无数据");
        pcSubordinateProportion.setNoDataText("暂无数据");
        pcHangOutRatio.setNoDataText("暂无数据");

        // Both handles share one drag listener, so the panel can be moved vertically from either.
        // A tap still reaches the click handlers because the listener returns false unless the
        // finger moved more than 10 px.
        ivOpen.setOnTouchListener(new OpenContractListener());
        ivClose.setOnTouchListener(new OpenContractListener());
        // When the user's own pending application is for this same company, a preview card is
        // built from cached profile values. A stored sex of 0 picks the female placeholder as
        // Glide's error image.
        if (SpUtils.getInt("whetherApply", 0) == 2 && SpUtils.getInt("companyId", 0) == centralCompanyId) {
            tvAuditInPersonnel.setVisibility(View.VISIBLE);
            llAuditInPerson.setVisibility(View.VISIBLE);
            if (SpUtils.getInt("sex", 1) == 0) {
                Glide.with(context).load(SpUtils.getString(context, "userHeadImg", "")).skipMemoryCache(true).error(R.drawable.header_icon_woman).into(civAuditHead);
            } else {
                Glide.with(context).load(SpUtils.getString(context, "userHeadImg", "")).skipMemoryCache(true).error(R.drawable.header_icon).into(civAuditHead);
            }
            tvAuditName.setText(SpUtils.getString("userName", ""));
            tvAuditCompanyName.setText("（" + SpUtils.getString("centralCompanyName", "") + "）");
            if (StringUtils.isEmpty(SpUtils.getString("duty", ""))) {
                tvAuditDuty.setText("未知");
            } else {
                tvAuditDuty.setText(SpUtils.getString("duty", ""));
            }
        }

        showLoading();
        // A logged-out user keeps userId 0, and that 0 is sent with the requests below.
        if (SpUtils.getBoolean(context, "isLogin", false)) {
            userId = SpUtils.getInt("userId", 0);
            //判断是否加入企业
            presenter.getUserInfoByUserId(userId);
        }


        // Each of the nine requests below answers through a callback that increments loadedCount.
        // The user-info request above does not count toward the nine.
        presenter.loadEnterpriseDetails(centralCompanyId, userId);

        presenter.loadCurrProduct(centralCompanyId);

        presenter.loadHistoryProduct(centralCompanyId);

        presenter.loadOrganization(centralCompanyId);

        presenter.loadEnterpriseData(userId, centralCompanyId);

        presenter.centralPersonal(centralCompanyId);

        presenter.subordinateProportion(centralCompanyId);

        presenter.getHangOutClassesData(centralCompanyId);


        presenter.getHistoryInvestmentList(centralCompanyId);

    }

    /**
     * Fills the tab bar and connects it three ways: the app-bar listener replays a stored tab tap
     * after collapse, the scroll listener keeps the selected tab in step with the position, and a
     * layout listener keeps the section tops current.
     */
    private void initTabs() {
        //tab名称的初始化和设定
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i], 0, 0));
        }
        tabName.setTabData(tabEntities);

        // A stored tap is replayed only when COLLAPSED is reported, and it is cleared at that
        // point. EXPANDED and IDLE reports leave it waiting.
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarStateChangeListener.State state) {
                appBarState = state;
                if (pendingTabScroll) {
                    if (appBarState == AppBarStateChangeListener.State.COLLAPSED) {
                        pendingTabScroll = false;
                        switch (pendingTabIndex) {
                            case 0:
                                svDomain.scrollTo(0, level1Top);
                                break;
                            case 1:
                                svDomain.scrollTo(0, level2Top);
                                break;
                            case 2:
                                svDomain.scrollTo(0, level3Top);
                                break;
                            case 3:
                                svDomain.scrollTo(0, level4Top);
                                break;
                        }
                    }
                }
            }

        });

        // Maps the scroll position back to a tab: below level2Top is tab 0, up to level3Top is tab
        // 1, up to level4Top is tab 2, and the rest is tab 3. With tops 0, 800, 1500 and 2100, a
        // scrollY of 1600 selects tab 2.
        svDomain.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                tabChangedByScroll = true;
                if (scrollY < level2Top) {
                    tabName.setCurrentTab(0);
                } else if (scrollY >= level2Top && scrollY < level3Top) {
                    tabName.setCurrentTab(1);
                } else if (scrollY >= level3Top && scrollY < level4Top) {
                    tabName.setCurrentTab(2);
                } else {
                    tabName.setCurrentTab(3);
                }
                tabChangedByScroll = false;
            }
        });
        //Tab切换
        tabName.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Ignores selections made by the scroll listener, so syncing the tab never moves
                // the page.
                if (tabChangedByScroll) {
                    return;
                }
                // While the bar is open, the tap only collapses it (animated) and stores the
                // index; the app-bar listener performs the scroll once it reports COLLAPSED.
                if (appBarState == AppBarStateChangeListener.State.EXPANDED || appBarState == AppBarStateChangeListener.State.IDLE) {
                    appBar.setExpanded(false, true);
                    pendingTabScroll = true;
                    pendingTabIndex = position;
                } else {
                    // The bar is already collapsed, so the page scrolls straight to the stored
                    // section top.
                    if (position == 0) {
                        svDomain.scrollTo(0, level1Top);
                    } else if (position == 1) {
                        svDomain.scrollTo(1, level2Top);
                    } else if (position == 2) {
                        svDomain.scrollTo(2, level3Top);
                    } else {
                        svDomain.scrollTo(3, level4Top);
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // This listener is never removed, so the tops follow every later layout change, such as
        // lists filled in by the callbacks.
        svDomain.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                level1Top = llLevel1.getTop();
                level2Top = llLevel2.getTop();
                level3Top = llLevel3.getTop();
                level4Top = llLevel4.getTop();
            }
        });
    }
    @NonNull
    @Override
    public BasePresenter initPresenter() {
        // The base class receives the presenter through this factory and exposes it as the
        // presenter field used by every request here.
        return CentralEnterprisePresenter.newInstance();
    }

    /**
     * Used at start-up and on retry. doneLoading or showNetworkError later replaces it.
     */
    private void showLoading() {
        vLoading.setVisibility(View.VISIBLE);
        vNetworkError.setVisibility(View.GONE);
    }

    @Override
    public void showEnterpriseData(EnterpriseDataBean b) {
        // All nine callbacks run this same count-and-check before handling their payload, so
        // doneLoading fires on the ninth answer whatever order they arrive in.
        loadedCount++;
        if (loadedCount == 9) {
            doneLoading();
        }

        // An empty or missing list leaves the chart untouched, showing its no-data text.
        if (b.getBreadList() != null && b.getBreadList().size() > 0) {;
            initBargainRatioChart(b.getBreadList());
        }

        if (b.getHangtagList() != null && b.getHangtagList().size() > 0) {
            initHangOutChart(b.getHangtagList());
        }

        // getNumber is the total shown in the header; the rows themselves go to
        // setHistoryMakeList.
        if (b.getCurrentProject() != null && b.getCurrentProject().getData().size() > 0) {
            tvHistoryMakeNumNoData.setVisibility(View.GONE);
            tvHistoryMakeNum.setText("成交动态（" + b.getCurrentProject().getNumber() + "个）");
            setHistoryMakeList(b.getCurrentProject().getData());
        } else {
            tvHistoryMakeNum.setText("成交动态");
            tvHistoryMakeNumNoData.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showNetworkError() {
        // Covers the page with the error view, whose tap calls reload.
        vNetworkError.setVisibility(View.VISIBLE);
        vLoading.setVisibility(View.GONE);
    }


    /**
     * 显示申请加入企业审核状态的dialog
     */
    private void showApplyNoteDialog() {
        // Built once. The message, and in the email case the button, are written again from
        // current SpUtils values on each show. A companyAuditWay of 2 adds a button that opens the
        // email-verification screen in update mode ("isUpdate" 1) and a message naming the stored
        // email; other values get the wait-for-review text.
        if (applyNoteDialog == null) {
            applyNoteDialog = NoteDialogBuilder
                .getInstance(this);
            applyNoteDialog.getIvScaleImg().setBackgroundResource(R.color.white);
            // The second call replaces the white background with the status icon.
            applyNoteDialog.getIvScaleImg().setBackgroundResource(R.drawable.icon_apply_status_note);
            applyNoteDialog.getTvInformation().setGravity(Gravity.CENTER);
            if (SpUtils.getInt("companyAuditWay", 0) == 2) {
                applyNoteDialog.getBtConfirm().setText("更改邮箱地址");
                applyNoteDialog.getBtConfirm().setVisibility(View.VISIBLE);
                applyNoteDialog.getBtConfirm().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle b = new Bundle();
                        b.putInt("isUpdate", 1);
                        startNewActivity(JoinEnterpriseAuthEmailActivity.class, b);
                        applyNoteDialog.dismiss();
                    }
                });
                applyNoteDialog.getTvInformation().setText("您已申请加入\"" + SpUtils.getString("centralCompanyName", "") + "\",示例平台已向您邮箱\"" + (SpUtils.getString("emailAuth", "")) + "\"发送邮件,请您尽快登录邮箱完成验证.");
            } else {
                applyNoteDialog.getTvInformation().setText("您已申请加入\"" + SpUtils.getString("centralCompanyName", "") + "\",请您耐心等待审核结果.");
            }
            // The effect and outside-touch cancelling are set only on the first show; later shows
            // reuse them.
            applyNoteDialog.isCancelableOnTouchOutside(true).withEffect(effect)
                .show();
        } else {
            if (SpUtils.getInt("companyAuditWay", 0) == 2) {
                applyNoteDialog.getBtConfirm().setText("更改邮箱地址");
                applyNoteDialog.getBtConfirm().setVisibility(View.VISIBLE);
                applyNoteDialog.getBtConfirm().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle b = new Bundle();
                        b.putInt("isUpdate", 1);
                        startNewActivity(JoinEnterpriseAuthEmailActivity.class, b);
                        applyNoteDialog.dismiss();
                    }
                });
                applyNoteDialog.getTvInformation().setText("您已申请加入\"" + SpUtils.getString("centralCompanyName", "") + "\",示例平台已向您邮箱\"" + (SpUtils.getString("emailAuth", "")) + "\"发送邮件,请您尽快登录邮箱完成验证.");
            } else {
                applyNoteDialog.getTvInformation().setText("您已申请加入\"" + SpUtils.getString("centralCompanyName", "") + "\",请您耐心等待审核结果.");
            }

            applyNoteDialog.show();
        }
    }

    /**
     * 显示订阅弹窗
     */
    private void showSubscriptionDialog() {
        // Shows nothing until showEnterprise has built the dialog.
        if (subscriptionDialog != null) {
            subscriptionDialog.show();
        }
    }

    /**
     * Fills the header and basic-info section from the details. Empty text fields show "---" (the
     * business scope shows "------"). It also sets up the member list and builds the subscription
     * dialog once.
     */
    @Override
    public void showEnterprise(CentralEnterpriseBean centralEnterpriseBean) {

        loadedCount++;
        if (loadedCount == 9) {
            doneLoading();
        }

        // Stored before any other step, since the click handlers read it from now on.
        enterpriseBean = centralEnterpriseBean;
        // The logo field is a path relative to the file server. Glide skips its memory cache for
        // this load and falls back to error_img.
        Glide.with(context).load("http://app.company.example/files/" + centralEnterpriseBean.getCompanyDetails().getCompanyLogo()).skipMemoryCache(true).error(R.drawable.error_img).into(ivEnterpriseLogo);
        if (!StringUtils.isEmpty(centralEnterpriseBean.getCompanyDetails().getCompanyName())) {
            tvName.setText(centralEnterpriseBean.getCompanyDetails().getCompanyName());
        } else {
            tvName.setText("---");
        }
        tvShowNum.setText("浏览：" + centralEnterpriseBean.getBrowseNumber());
        // A profile longer than 45 characters is cut to its first 45, followed by "......" and a
        // red "更多". For example, a 60-character profile shows characters 0 to 44. Html.fromHtml
        // renders any markup in the profile itself.
        if (!StringUtils.isEmpty(centralEnterpriseBean.getCompanyDetails().getCompanyProfile()) && centralEnterpriseBean.getCompanyDetails().getCompanyProfile().length() > 45) {
            tvDesc.setText(Html.fromHtml("简介：" + centralEnterpriseBean.getCompanyDetails().getCompanyProfile().substring(0, 45) + "......" + "<font color='#C43C56'>" + "更多" + "</font>"));
        } else if (!StringUtils.isEmpty(centralEnterpriseBean.getCompanyDetails().getCompanyProfile())) {
            tvDesc.setText(Html.fromHtml("简介：" + centralEnterpriseBean.getCompanyDetails().getCompanyProfile()));
        } else {
            tvDesc.setText("简介：暂无");
        }
        if (!StringUtils.isEmpty(centralEnterpriseBean.getCompanyDetails().getLegalRepresentative())) {
            tvCentralName.setText(centralEnterpriseBean.getCompanyDetails().getLegalRepresentative());
        } else {
            tvCentralName.setText("---");
        }
        // The found date is formatted from its millisecond value as yyyy-MM-dd; a null date shows
        // "---".
        if (centralEnterpriseBean.getCompanyDetails().getFoundDate() != null) {
            tvCreateTime.setText(DateUtils.getDateToString(centralEnterpriseBean.getCompanyDetails().getFoundDate().getTime(), "yyyy-MM-dd"));
        } else {
            tvCreateTime.setText("---");
        }
        if (!StringUtils.isEmpty(centralEnterpriseBean.getCompanyDetails().getRegisterCapital())) {
            tvRegisterMoney.setText(centralEnterpriseBean.getCompanyDetails().getRegisterCapital());
        } else {
            tvRegisterMoney.setText("---");
        }
        if (!StringUtils.isEmpty(centralEnterpriseBean.getCompanyDetails().getCompanyType())) {
            tvType.setText(centralEnterpriseBean.getCompanyDetails().getCompanyType());
        } else {
            tvType.setText("---");
        }
        // CentralConstant.getOpenStatus turns the status code into the text shown.
        tvStatus.setText(CentralConstant.getOpenStatus(centralEnterpriseBean.getCompanyDetails().getOpenStatus()));
        // For example, 350 shows "350人以上"; zero or negative shows "---".
        if (centralEnterpriseBean.getCompanyDetails().getInsuredPersons() > 0) {
            tvPersonNum.setText(centralEnterpriseBean.getCompanyDetails().getInsuredPersons() + "人以上");
        } else {
            tvPersonNum.setText("---");
        }
        if (!StringUtils.isEmpty(centralEnterpriseBean.getCompanyDetails().getCreditCode())) {
            tvCode.setText(centralEnterpriseBean.getCompanyDetails().getCreditCode());
        } else {
            tvCode.setText("---");
        }
        if (!StringUtils.isEmpty(centralEnterpriseBean.getCompanyDetails().getRegistrationNo())) {
            tvRegisterCode.setText(centralEnterpriseBean.getCompanyDetails().getRegistrationNo());
        } else {
            tvRegisterCode.setText("---");
        }
        if (!StringUtils.isEmpty(centralEnterpriseBean.getCompanyDetails().getIndustryName())) {
            tvIndustryInvolved.setText(centralEnterpriseBean.getCompanyDetails().getIndustryName());
        } else {
            tvIndustryInvolved.setText("---");
        }
        if (!StringUtils.isEmpty(centralEnterpriseBean.getCompanyDetails().getBussinessRange())) {
            tvBusinessScope.setText(centralEnterpriseBean.getCompanyDetails().getBussinessRange());
        } else {
            tvBusinessScope.setText("------");
        }
        if (!StringUtils.isEmpty(centralEnterpriseBean.getCompanyDetails().getTaxNo())) {
            tvPayNum.setText(centralEnterpriseBean.getCompanyDetails().getTaxNo());
        } else {
            tvPayNum.setText("---");
        }
        if (!StringUtils.isEmpty(centralEnterpriseBean.getCompanyDetails().getOrganizationCode())) {
            tvOrganizationNum.setText(centralEnterpriseBean.getCompanyDetails().getOrganizationCode());
        } else {
            tvOrganizationNum.setText("---");
        }

        // A null member list leaves both views as laid out. An empty list shows the heading and
        // hides the list.
        if (centralEnterpriseBean.getUserCompanys() != null) {
            tvInPersonnel.setVisibility(View.VISIBLE);
            if (centralEnterpriseBean.getUserCompanys().size() > 0) {
                inPersonnelAdapter = new InPersonnelAdapter(this, centralEnterpriseBean.getUserCompanys());
                salvInPersonnel.setAdapter(inPersonnelAdapter);

                salvInPersonnel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (!SpUtils.getBoolean(context, "isLogin", false)) {
                            startNewActivity(OneKeyLoginActivity.class);
                            return;
                        }
                        Bundle b = new Bundle();
                        // Opens the member's card page, built from that member's id.
                        b.putString("url", "http://app.company.example/app/businessCard/look.htm?id=" + centralEnterpriseBean.getUserCompanys().get(position).getId());
                        startNewActivity(WebViewChildActivity.class, b);
                    }
                });
                salvInPersonnel.setVisibility(View.VISIBLE);
            } else {
                salvInPersonnel.setVisibility(View.GONE);
            }
        }
        // The subscription flags come from the details. The dialog below is built only once, so a
        // later reload updates the flags but not the checkboxes.
        subscribeProject = enterpriseBean.getGuanzhuProject();
        subscribeTendering = enterpriseBean.getGuanzhuTendering();

        //初始化订阅信息dialog
        if (subscriptionDialog == null) {
            // One listener serves both dialog buttons and switches on the view id.
            ManagerSubscriptionClickListener l = new ManagerSubscriptionClickListener();
            subscriptionDialog = ManagerSubscriptionDialogBuilder
                .getInstance(this);
            subscriptionDialog.getBtCancel().setOnClickListener(l);
            subscriptionDialog.getBtConfirm().setOnClickListener(l);
            subscriptionDialog.getCb_project().setChecked(subscribeProject);
            subscriptionDialog.getCb_tendering().setChecked(subscribeTendering);
            subscriptionDialog.isCancelableOnTouchOutside(true).withEffect(effect);
        }
    }

    /**
     * A missing or empty project list shows the no-data label. Otherwise the adapter is replaced,
     * and tapping a row opens the project detail page, whose query carries the project id,
     * centralCompanyId and that row's orderSource.
     */
    @Override
    public void showCurrProduct(final CentralProductBean b) {
        loadedCount++;
        if (loadedCount == 9) {
            doneLoading();
        }
        if (b.getCurrentProject() == null || b.getCurrentProject().getData() == null || b.getCurrentProject().getData().size() == 0) {
            tvCurrNum.setText("当前项目");
            tvCurrNumNoData.setVisibility(View.VISIBLE);
        } else {
            tvCurrNumNoData.setVisibility(View.GONE);
            rlCurr.setVisibility(View.VISIBLE);
            tvCurrNum.setText("当前项目（" + b.getCurrentProject().getNumber() + "个）");
            currProductAdapter = new CurrProductAdapter(this, b.getCurrentProject().getData());
            salvCurrProject.setAdapter(currProductAdapter);
            salvCurrProject.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (!SpUtils.getBoolean(context, "isLogin", false)) {
                        startNewActivity(OneKeyLoginActivity.class);
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "http://app.company.example/app/company/project/findById.htm?id=" + b.getCurrentProject().getData().get(position).getId() + "&oneCompanyId=" + centralCompanyId + "&orderSource=" + b.getCurrentProject().getData().get(position).getOrderSource() + "&flowSource=android&facilityType=0&visitSoucre=android");
                    startNewActivity(WebViewChildActivity.class, bundle);
                }
            });
        }
    }

    /**
     * Same flow as showCurrProduct, applied to the history project list and its own header and
     * no-data label.
     */
    @Override
    public void showHistoryProduct(final CentralProductBean b) {
        loadedCount++;
        if (loadedCount == 9) {
            doneLoading();
        }
        if (b.getHistoryProject() == null || b.getHistoryProject().getData() == null || b.getHistoryProject().getData().size() == 0) {
            tvHistoryNum.setText("历史项目");
            tvHistoryNumNoData.setVisibility(View.VISIBLE);
        } else {
            tvHistoryNumNoData.setVisibility(View.GONE);
            rlHistory.setVisibility(View.VISIBLE);
            tvHistoryNum.setText("历史项目（" + b.getHistoryProject().getNumber() + "个）");
            historyProductAdapter = new HistoryProductAdapter(this, b.getHistoryProject().getData());
            salvHistoryProject.setAdapter(historyProductAdapter);
            salvHistoryProject.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (!SpUtils.getBoolean(context, "isLogin", false)) {
                        startNewActivity(OneKeyLoginActivity.class);
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "http://app.company.example/app/company/project/findById.htm?id=" + b.getHistoryProject().getData().get(position).getId() + "&oneCompanyId=" + centralCompanyId + "&orderSource=" + b.getHistoryProject().getData().get(position).getOrderSource() + "&flowSource=android&facilityType=0&visitSoucre=android");
                    startNewActivity(WebViewChildActivity.class, bundle);
                }
            });
        }
    }


    /**
     * Keeps the list in historyMakeList so consumption results can mark rows by index. Passing
     * this activity as the consumption listener lets a row's paid-view action reach consumeGold.
     */
    private void setHistoryMakeList(List<EnterpriseDataBean.CurrentProjectBean.DataBean> bean) {
        historyMakeList = bean;
        historyMakeProductAdapter = new HistoryMakeProductAdapter(this, historyMakeList, this);
        salvHistoryMakeNum.setAdapter(historyMakeProductAdapter);
        salvHistoryMakeNum.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!SpUtils.getBoolean(context, "isLogin", false)) {
                    startNewActivity(OneKeyLoginActivity.class);
                    return;
                }
                Bundle b = new Bundle();
                b.putString("url", "http://app.company.example/app/company/project/findById.htm?id=" + historyMakeList.get(position).getId() + "&oneCompanyId=" + centralCompanyId + "&orderSource=" + historyMakeList.get(position).getOrderSource() + "&flowSource=android&facilityType=0&visitSoucre=android");
                startNewActivity(WebViewChildActivity.class, b);
            }
        });

    }

    /**
     * Fills the historical investor list. A tap either opens the investor's projects or starts the
     * 20-bean consumption for that row.
     */
    @Override
    public void showHistoryInvestmentList(List<HistoryInvestmentBean.DealProjectBean.InvestmentCompanysBean> bean) {

        loadedCount++;
        if (loadedCount == 9) {
            doneLoading();
        }

        // Stored even when null or empty. consumeResultEnd and goldChangeEnd index into it by
        // consumePosition.
        historyInvestmentList = bean;
        if (bean == null||bean.size()<=0) {
            tvHistoryInvestmentNoData.setVisibility(View.VISIBLE);
        } else {
            tvHistoryInvestmentNoData.setVisibility(View.GONE);
            historyInvestmentAdapter = new HistoryInvestmentAdapter(this, bean, centralCompanyId );
            salvHistoryInvestment.setAdapter(historyInvestmentAdapter);
            salvHistoryInvestment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (!SpUtils.getBoolean(context, "isLogin", false)) {
                        startNewActivity(OneKeyLoginActivity.class);
                        return;
                    }
                    // alreadyGold becomes 1 after the consumption callbacks succeed, and such rows
                    // open directly. Other rows ask to spend 20 beans with consumption type 2, and
                    // the row position is kept for when the answer arrives.
                    if(bean.get(position).getAlreadyGold()==1){
                        Bundle b=new Bundle();
                        b.putInt("companyId",centralCompanyId);
                        b.putString("companyName",bean.get(position).getInvestmentCompanyName());
                        startNewActivity(SelectHistoryInvestmentProductActivity.class,b);
                    }else{
                        consumeGoldByHistoryInvestment(20, centralCompanyId, "0", bean.get(position).getInvestmentCompanyId(), position, 2);
                    }
                }
            });
        }
    }

    /**
     * 设置挂牌动态条形统计图
     * @param hangtagList
     */
    private void initHangOutChart(List<EnterpriseDataBean.HangtagListBean> hangtagList) {
        // Twenty-four labels: an x value v is labelled months[v-1]. So x 1 to 12 read as their own
        // months, and x 13 to 17, used for wrapped months, read again as 1月 to 5月.
        final String[] months = new String[]{"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月","10月","11月","12月",
            "1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月","10月","11月","12月"};

        bcHangOut.getDescription().setEnabled(false);//设置图标的描述
        // Bar values are drawn only while no more than 10 entries are visible; scaling is off on
        // both axes.
        bcHangOut.setMaxVisibleValueCount(10);
        bcHangOut.setScaleYEnabled(false);//禁止缩放Y轴
        bcHangOut.setScaleXEnabled(false);//禁止缩放X轴
        bcHangOut.setDrawBarShadow(false);//MPAndroidChart的各项属性的设定
        bcHangOut.setDrawGridBackground(false);//MPAndroidChart的各项属性的设定

        bcHangOut.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (!SpUtils.getBoolean(context, "isLogin", false)) {
                    startNewActivity(OneKeyLoginActivity.class);
                    return;
                }
                // Wrapped bars sit at x 13 to 17, so subtracting 12 recovers the calendar month: x
                // 14 gives month 2. The first list entry with that month wins, and its year and
                // month go to the results screen with "type" 2.
                int month = (int) e.getX();
                if (month > 12) month -= 12;
                for (int i = 0; i < hangtagList.size(); i++) {
                    if (month == hangtagList.get(i).getYue()) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("companyId", enterpriseBean.getCompanyDetails().getId());
                        bundle.putInt("year", hangtagList.get(i).getNian());
                        bundle.putInt("month", hangtagList.get(i).getYue());
                        bundle.putInt("type", 2);
                        startNewActivity(ResultsSecondActivity.class, bundle);
                        break;
                    }
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });

        XAxis xAxis = bcHangOut.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//坐标轴的那个位置
        xAxis.setGranularity(1f);
        xAxis.setAxisLineWidth(2f);
        xAxis.setDrawGridLines(false);//坐标轴的格子是否显示
        xAxis.setAxisLineColor(ResourcesUtils.getColor(R.color.color_ba1b39));//坐标轴颜色
        // The float x value is cast to int before indexing. Granularity 1 keeps labels on whole x
        // values only.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return months[(int) value - 1];
            }
        });

        YAxis rightAxis = bcHangOut.getAxisRight();
        rightAxis.setEnabled(false); // no axis labels
        rightAxis.setDrawGridLines(false); // no grid lines

        YAxis leftAxis = bcHangOut.getAxisLeft();
        leftAxis.setAxisLineWidth(2f);
        leftAxis.setAxisLineColor(ResourcesUtils.getColor(R.color.color_ba1b39));//坐标轴颜色
        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisMinimum(0f);//设定Y轴最小为0
        // Bars grow upward over one second when the data is set.
        bcHangOut.animateY(1000);

        Legend l = bcHangOut.getLegend();
        l.setEnabled(false);
        ArrayList<BarEntry> values = new ArrayList<BarEntry>();
        // 首条数据不是1月时，次年1至5月排在12月之后
        int wrapsYear = 0;
        // Only the first entry decides wrapping. If it is not January, every later month from 1 to
        // 5 moves to x 13 to 17 so it plots after December. For example, months 9, 10, 11, 12, 1,
        // 2 plot at x 9, 10, 11, 12, 13, 14. Months 6 to 12 keep their own x value either way.
        for (int i = 0; i < hangtagList.size(); i++) {
            if (i == 0) {
                if (hangtagList.get(i).getYue() != 1) {
                    wrapsYear = 1;
                }
            }
            if (wrapsYear == 1) {
                switch (hangtagList.get(i).getYue()) {
                    case 1:
                        values.add(new BarEntry(13, hangtagList.get(i).getCount()));
                        break;
                    case 2:
                        values.add(new BarEntry(14, hangtagList.get(i).getCount()));
                        break;
                    case 3:
                        values.add(new BarEntry(15, hangtagList.get(i).getCount()));
                        break;
                    case 4:
                        values.add(new BarEntry(16, hangtagList.get(i).getCount()));
                        break;
                    case 5:
                        values.add(new BarEntry(17, hangtagList.get(i).getCount()));
                        break;
                    default:
                        values.add(new BarEntry(hangtagList.get(i).getYue(), hangtagList.get(i).getCount()));

                }
            } else {
                values.add(new BarEntry(hangtagList.get(i).getYue(), hangtagList.get(i).getCount()));
            }
        }
        BarDataSet set1;
        set1 = new BarDataSet(values, "data");
        //设置柱状颜色
        set1.setColors(new int[]{ResourcesUtils.getColor(R.color.color_ba1b39)});

        //设置是否画上每条柱状的数值
        set1.setDrawValues(true);
        set1.setValueTextSize(13f);
        // Bar labels show counts as whole numbers by truncating the float.
        set1.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return (int) value + "";
            }
        });
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        BarData data = new BarData(dataSets);
        // Each bar is 0.3 of an x unit wide. setFitBars pads the axis so the first and last bars
        // are not cut in half.
        data.setBarWidth(0.3f);
        bcHangOut.setData(data);
        //使柱状完整显示
        bcHangOut.setFitBars(true);
        //请求重绘
        bcHangOut.invalidate();

    }

    /**
     * 设置饼状统计图
     */
    private void initBargainRatioChart(List<EnterpriseDataBean.BreadListBean> bean) {

        // Draws the deal-label pie from counts turned into percentages, then builds a tag list
        // that uses the same colours as its legend. Tapping a slice or a tag opens that label's
        // results.
        pcBargainRatio.getDescription().setEnabled(false);
        pcBargainRatio.setExtraOffsets(5, 10, 5, 5);

        //设置滑动摩擦系数，1是光滑摩擦
        pcBargainRatio.setDragDecelerationFrictionCoef(0.95f);

        //设置是否画问饼图的内心
        pcBargainRatio.setDrawHoleEnabled(false);

        //透明圆的颜色和透明度
        pcBargainRatio.setTransparentCircleColor(Color.WHITE);
        pcBargainRatio.setTransparentCircleAlpha(110);

        //内心圆半径
        pcBargainRatio.setHoleRadius(0);
        pcBargainRatio.setTransparentCircleRadius(61f);

        pcBargainRatio.setRotationAngle(0);
        pcBargainRatio.setRotationEnabled(true);
        pcBargainRatio.setHighlightPerTapEnabled(true);

        pcBargainRatio.animateY(1000);
        pcBargainRatio.setDrawEntryLabels(false);

        // Matches the tapped slice back to the list by label text. The first bean with that name
        // supplies "labelId", and the results screen opens with "type" 3.
        pcBargainRatio.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (!SpUtils.getBoolean(context, "isLogin", false)) {
                    startNewActivity(OneKeyLoginActivity.class);
                    return;
                }
                PieEntry pieEntry = (PieEntry)e;
                for (int i = 0; i < bean.size(); i++) {
                    if (pieEntry.getLabel().equals(bean.get(i).getName())) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("companyId", enterpriseBean.getCompanyDetails().getId());
                        bundle.putInt("labelId", bean.get(i).getLabelId());
                        bundle.putInt("type", 3);
                        startNewActivity(ResultsSecondActivity.class, bundle);
                        break;
                    }
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });

        // Percent mode is off because the values are already percentages computed below.
        // PercentFormatter only formats them and appends the sign.
        pcBargainRatio.setUsePercentValues(false);

        Legend l = pcBargainRatio.getLegend();
        l.setEnabled(false);

        ArrayList<PieEntry> entries = new ArrayList<>();

        int total = 0;
        for (int i = 0; i < bean.size(); i++) {
            total += bean.get(i).getCount();
        }

        // Overwrites each bean's count with its share in percent, so the list no longer holds raw
        // counts. Counts 3 and 1 give a total of 4 and become 75 and 25. The 1F forces float
        // division.
        for (int i = 0; i < bean.size(); i++) {
            bean.get(i).setCount((bean.get(i).getCount() / (total * 1F)) * 100);
        }
        for (int i = 0; i < bean.size(); i++) {
            entries.add(new PieEntry(bean.get(i).getCount(),
                bean.get(i).getName()));
        }

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawIcons(false);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        ArrayList<Integer> colors = new ArrayList<Integer>();

        for (int c : JOYFUL_COLORS) {
            colors.add(c);
        }

        // 21 palette colours plus holo blue give 22 distinct slice colours before they repeat.
        colors.add(ColorTemplate.getHoloBlue());

        dataSet.setColors(colors);
        dataSet.setSliceSpace(1f);
        dataSet.setValueLinePart1OffsetPercentage(100.f);
        dataSet.setValueLinePart1Length(0.6f);
        dataSet.setValueLinePart2Length(0.2f);
        // Percent values are drawn outside the slices, joined to them by black lines.
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setValueLineColor(Color.BLACK);
        PieData data = new PieData(dataSet);

        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setHighlightEnabled(true);
        pcBargainRatio.setData(data);

        // Clears any highlight left from earlier data.
        pcBargainRatio.highlightValues(null);
        pcBargainRatio.invalidate();

        for (int i = 0; i < bean.size(); i++) {
            // Tag i takes the color the data set gives slice i, so each tag serves as the legend
            // for its slice; the chart legend is disabled above. The color list and the bean list
            // must stay in the same order.
            bean.get(i).setColor(dataSet.getColor(i));
        }

        // Each tag view is inflated per position and takes its colour and name from the bean at
        // that position, the same element as item here.
        TagAdapter<EnterpriseDataBean.BreadListBean> adapter = new TagAdapter<EnterpriseDataBean.BreadListBean>(bean) {
            @Override
            public View getView(FlowLayout parent, int position, EnterpriseDataBean.BreadListBean item) {
                View v = LayoutInflater.from(context).inflate(R.layout.adapter_bargain_ratio, null, false);
                ImageView iv = (ImageView) v.findViewById(R.id.iv);
                iv.setBackgroundColor(bean.get(position).getColor());
                TextView tv = (TextView) v.findViewById(R.id.tv);
                tv.setText(bean.get(position).getName());
                return v;
            }
        };

        tflWatchful.setAdapter(adapter);

        // A tag tap opens the same label results as a slice tap, with "type" 3.
        tflWatchful.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (!SpUtils.getBoolean(context, "isLogin", false)) {
                    startNewActivity(OneKeyLoginActivity.class);
                    return false;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("companyId", enterpriseBean.getCompanyDetails().getId());
                bundle.putInt("labelId", bean.get(position).getLabelId());
                bundle.putInt("type", 3);
                startNewActivity(ResultsSecondActivity.class, bundle);
                return false;
            }
        });

    }

    /**
     * The bottom buttons and the share icon become visible only here, and both covers are hidden.
     */
    public void doneLoading() {
        llBottomBut.setVisibility(View.VISIBLE);
        ivShare.setVisibility(View.VISIBLE);
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);

    }

    /**
     * Caches the fetched profile in SpUtils, then sets the join button from the stored
     * whetherApply. The same callback answers the start-up, login-triggered and refresh requests.
     */
    @Override
    public void getUserInfoEnd(SelUserInfoBean bean) {

        // An avatar path starting with "http" (which also covers "https") is stored as is. A
        // relative path gets the file-server prefix, and an empty path stores "".
        if (bean.getUser().getAvatarPath().startsWith("http") ||
            bean.getUser().getAvatarPath().startsWith("https")) {
            SpUtils.putString(this, "userHeadImg", bean.getUser().getAvatarPath());
        } else {
            if (!StringUtils.isEmpty(bean.getUser().getAvatarPath())) {
                SpUtils.putString(this, "userHeadImg", "http://app.company.example/files/" +
                    bean.getUser().getAvatarPath());
            } else {
                SpUtils.putString(this, "userHeadImg",
                    "");
            }
        }

        // Several keys written here are read elsewhere in this class: "duty", "sex", "userName",
        // "companyId", "whetherApply", "centralCompanyName", "companyAuditWay" and "emailAuth".
        SpUtils.putString(this, "account", bean.getUser().getAccount());
        SpUtils.putString(this, "companyName", bean.getUser().getDepartmentName());
        SpUtils.putString(this, "userName", bean.getUser().getUserName());
        SpUtils.putString(this, "mobilePhone", bean.getUser().getMobilePhone());
        SpUtils.putString(this, "telephone", bean.getUser().getTelephone());
        SpUtils.putString(this, "email", bean.getUser().getEmail());
        SpUtils.putString(this, "duty", bean.getUser().getTitle());
        SpUtils.putInt("sex", bean.getUser()
            .getGender());
        SpUtils.putInt("approveStatus", bean.getUser()
            .getApproveStatus());
        SpUtils.putInt("partnerStatus", bean.getUser()
            .getWhetherIsPartner());
        SpUtils.putString("partnerShipStatus", bean.getPartnershipStatus());
        SpUtils.putInt("stateOwnedStatus", bean.getUser()
            .getWhetherIsStateOwned());
        SpUtils.putString("stateOwnedShipStatus", bean.getStateOwnedApplyStatus
            ());
        SpUtils.putInt("companyId", bean.getCompanyId());
        SpUtils.putInt("whetherApply", bean.getWhetherApply());
        SpUtils.putString("centralCompanyName", bean.getCompanyName());
        SpUtils.putInt("whetherMembers", bean.getWhetherMembers());
        SpUtils.putInt("tankMembers", bean.getTankMembers());
        SpUtils.putInt("whetherSuppliers", bean.getWhetherSuppliers());
        SpUtils.putInt("suppliersStatue", bean.getSuppliersStatue());
        SpUtils.putInt("companyAuditWay", bean.getCompanyAuditWay());
        SpUtils.putString("emailAuth", bean.getEmail());

        // whetherApply 3 hides both join controls. A value of 2 shows the grey button with the
        // status note. Any other value shows the red button without the note.
        if (SpUtils.getInt("whetherApply", 1) == 3) {
            //身份有效
            tvApplyIn.setVisibility(View.GONE);
            tvApplyStatusNote.setVisibility(View.GONE);
        } else if (SpUtils.getInt("whetherApply", 1) == 2) {
            tvApplyIn.setBackgroundResource(R.drawable.graybg_no_border);
            tvApplyIn.setText("我要加入");
            tvApplyStatusNote.setVisibility(View.VISIBLE);
        } else {
            tvApplyIn.setBackgroundResource(R.drawable.ba1b39bg_noborder);
            tvApplyIn.setText("我要加入");
            tvApplyStatusNote.setVisibility(View.GONE);
        }
        // Ends the refresh started in onRefresh. For the start-up and login requests, this only
        // clears state that is already clear.
        isRefreshing = false;
        mSwipeLayout.setRefreshing(false);

    }

    @Override
    public void subscriptionAddEnd() {

        // Called after the subscription request succeeds; closes the dialog, shows a toast and
        // posts FlashEB.
        if (subscriptionDialog != null) {
            subscriptionDialog.dismiss();
        }
        // The flags were updated before the request was sent, so both being false means the user
        // unticked everything.
        if (!subscribeProject && !subscribeTendering) {
            ToastUtils.showToast("已取消订阅.", 1);
        } else {
            ToastUtils.showToast("订阅成功.", 1);
        }

        //发送刷新事件
        EventBus.getDefault().post(new FlashEB());
    }


    /**
     * A null bean or an empty user list hides the contact panel. Otherwise the users go into a
     * horizontal list, and tapping one opens the dialer with that user's mobile number.
     */
    @Override
    public void getCentralPersonal(final CentralPersonalBean bean) {
        loadedCount++;
        if (loadedCount == 9) {
            doneLoading();
        }
        if (bean == null || bean.getUsers().size() <= 0) {
            rlCentralPerson.setVisibility(View.GONE);
        } else {
            CentralPersonalAdapter personalAdapter = new CentralPersonalAdapter(R.layout.adapter_central_personal, bean.getUsers());
            personalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (!SpUtils.getBoolean(context, "isLogin", false)) {
                        startNewActivity(OneKeyLoginActivity.class);
                        return;
                    }
                    callPhoneNum(bean.getUsers().get(position).getMobilePhone());

                }
            });

            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvPerson.setLayoutManager(manager);
            rvPerson.setAdapter(personalAdapter);

        }
    }

    /**
     * Draws a donut of sub-companies by industry. Unlike the other two pies, the percentages go
     * only into the chart entries; the beans keep raw counts, which the centre text and tags print
     * as whole numbers. For counts 6 and 2, the slices are 75 and 25 and the first tag reads "…
     * 企业个数（6）".
     */
    @Override
    public void showSubordinateProportion(SubordinateProportionBean bean) {
        loadedCount++;
        if (loadedCount == 9) {
            doneLoading();
        }
        // With nothing to draw, the chart keeps its no-data text and the tag box stays empty.
        if (bean == null || bean.getHangyezhanbi() == null || bean.getHangyezhanbi().size() <= 0) {


        } else {
            pcSubordinateProportion.getDescription().setEnabled(false);
            pcSubordinateProportion.setExtraOffsets(5, 10, 5, 5);

            //设置滑动摩擦系数，1是光滑摩擦
            pcSubordinateProportion.setDragDecelerationFrictionCoef(0.95f);

            //设置是否画问饼图的内心
            pcSubordinateProportion.setDrawHoleEnabled(true);

            pcSubordinateProportion.setHoleColor(Color.WHITE);

            //透明圆的颜色和透明度
            pcSubordinateProportion.setTransparentCircleColor(Color.WHITE);
            pcSubordinateProportion.setTransparentCircleAlpha(110);

            //内心圆半径
            pcSubordinateProportion.setHoleRadius(58f);
            pcSubordinateProportion.setTransparentCircleRadius(61f);

            pcSubordinateProportion.setDrawEntryLabels(false);

            pcSubordinateProportion.setDrawCenterText(true);

            pcSubordinateProportion.setRotationAngle(0);
            pcSubordinateProportion.setRotationEnabled(true);
            pcSubordinateProportion.setHighlightPerTapEnabled(true);

            pcSubordinateProportion.animateY(1000);

            // There is no login check here. A tapped slice writes its name and the raw count of
            // the first matching bean into the centre text.
            pcSubordinateProportion.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    PieEntry pieEntry = (PieEntry)e;
                    for (int i = 0; i < bean.getHangyezhanbi().size(); i++) {
                        if (pieEntry.getLabel().equals(bean.getHangyezhanbi().get(i).getName())) {
                            CentralEnterpriseActivity.this.pcSubordinateProportion.setCenterText(pieEntry.getLabel() + "\n企业个数（" +(int) bean.getHangyezhanbi().get(i).getCount() + "）");
                            return;
                        }
                    }
                }

                @Override

                public void onNothingSelected() {

                }
            });

            pcSubordinateProportion.setUsePercentValues(false);

            Legend l = pcSubordinateProportion.getLegend();
            l.setEnabled(false);

            ArrayList<PieEntry> entries = new ArrayList<>();

            int total = 0;
            for (int i = 0; i < bean.getHangyezhanbi().size(); i++) {
                total += bean.getHangyezhanbi().get(i).getCount();
            }

            for (int i = 0; i < bean.getHangyezhanbi().size(); i++) {
                // Share worked out inline: count 6 with a total of 8 gives 6 / 8.0 * 100 = 75.
                entries.add(new PieEntry((bean.getHangyezhanbi().get(i).getCount() / (total * 1F)) * 100,
                    bean.getHangyezhanbi().get(i).getName()));
            }

            PieDataSet dataSet = new PieDataSet(entries, "");
            dataSet.setDrawIcons(false);
            dataSet.setIconsOffset(new MPPointF(0, 40));
            dataSet.setSelectionShift(5f);

            ArrayList<Integer> colors = new ArrayList<Integer>();

            for (int c : JOYFUL_COLORS) {
                colors.add(c);
            }

            colors.add(ColorTemplate.getHoloBlue());

            dataSet.setColors(colors);
            dataSet.setSliceSpace(1f);
            dataSet.setValueLinePart1OffsetPercentage(100.f);
            dataSet.setValueLinePart1Length(0.3f);
            dataSet.setValueLinePart2Length(0.3f);
            dataSet.setHighlightEnabled(true);
            dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
            dataSet.setValueLineColor(Color.BLACK);
            PieData data = new PieData(dataSet);

            data.setValueFormatter(new PercentFormatter());
            data.setValueTextSize(11f);
            data.setHighlightEnabled(true);
            pcSubordinateProportion.setData(data);

            pcSubordinateProportion.highlightValues(null);
            pcSubordinateProportion.invalidate();

            // Tags take their slices' colours in list order, the same pairing as in the deal
            // chart.
            for (int i = 0; i < bean.getHangyezhanbi().size(); i++) {
                bean.getHangyezhanbi().get(i).setColor(dataSet.getColor(i));
            }

            // MyTagAdapter feeds the ChangeHeightTagFlowLayout, which reports the line count used
            // for the maximum height below.
            tflWatchfulSp.setAdapter(
                new MyTagAdapter<SubordinateProportionBean.HangyezhanbiBean>(bean.getHangyezhanbi()) {
                    @Override
                    public View getView(MyFlowLayout parent, int position, SubordinateProportionBean.HangyezhanbiBean hangyezhanbiBean) {
                        View v = LayoutInflater.from(context).inflate(R.layout.adapter_bargain_ratio, null, false);
                        ImageView iv = (ImageView) v.findViewById(R.id.iv);
                        iv.setBackgroundColor(bean.getHangyezhanbi().get(position).getColor());
                        TextView tv = (TextView) v.findViewById(R.id.tv);
                        tv.setText(bean.getHangyezhanbi().get(position).getName() + " 企业个数（" + (int) bean.getHangyezhanbi().get(position).getCount() + "）");
                        return v;
                    }
                }
            );

            //布局完成后按行数设置最大高度
            tflWatchfulSp.getViewTreeObserver().addOnGlobalLayoutListener(                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself on its first call, so the maximum is
                        // computed once, from the row count after the tags are laid out. Three
                        // rows give 3 * 25 + 20 = 95 dp, the height that showSp expands to.
                        tflWatchfulSp.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        //直接设置最大高度
                        tflWatchfulSp.setMaxHeight(DisplayUtils.dp2px((tflWatchfulSp.getLineNum()) *25+20));
                    }
                });
        }
    }

    @Override
    public void showHangOutClasses(HangOutClassesBean bean) {
        // Draws the listing-class pie and its tag legend. Counts are replaced by percentages as in
        // the deal chart, and a slice or tag tap opens results with "type" 5 and that class's
        // labelId.
        loadedCount++;
        if (loadedCount == 9) {
            doneLoading();
        }
        if (bean == null || bean.getDataStatisticsList() == null || bean.getDataStatisticsList().size() <= 0) {
        } else {
            pcHangOutRatio.getDescription().setEnabled(false);
            pcHangOutRatio.setExtraOffsets(5, 10, 5, 5);

            //设置滑动摩擦系数，1是光滑摩擦
            pcHangOutRatio.setDragDecelerationFrictionCoef(0.95f);

            //设置是否画问饼图的内心
            pcHangOutRatio.setDrawHoleEnabled(false);

            //透明圆的颜色和透明度
            pcHangOutRatio.setTransparentCircleColor(Color.WHITE);
            pcHangOutRatio.setTransparentCircleAlpha(110);

            //内心圆半径
            pcHangOutRatio.setHoleRadius(0);
            pcHangOutRatio.setTransparentCircleRadius(61f);

            pcHangOutRatio.setRotationAngle(0);
            pcHangOutRatio.setRotationEnabled(true);
            pcHangOutRatio.setHighlightPerTapEnabled(true);

            pcHangOutRatio.animateY(1000);
            pcHangOutRatio.setDrawEntryLabels(false);

            pcHangOutRatio.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    if (!SpUtils.getBoolean(context, "isLogin", false)) {
                        startNewActivity(OneKeyLoginActivity.class);
                        return;
                    }
                    PieEntry pieEntry = (PieEntry)e;
                    for (int i = 0; i < bean.getDataStatisticsList().size(); i++) {
                        if (pieEntry.getLabel().equals(bean.getDataStatisticsList().get(i).getName())) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("companyId", enterpriseBean.getCompanyDetails().getId());
                            bundle.putInt("labelId", bean.getDataStatisticsList().get(i).getLabelId());
                            bundle.putInt("type", 5);
                            startNewActivity(ResultsSecondActivity.class, bundle);
                            break;
                        }
                    }
                }

                @Override
                public void onNothingSelected() {

                }
            });

            pcHangOutRatio.setUsePercentValues(false);

            Legend l = pcHangOutRatio.getLegend();
            l.setEnabled(false);

            ArrayList<PieEntry> entries = new ArrayList<>();

            int total = 0;
            for (int i = 0; i < bean.getDataStatisticsList().size(); i++) {
                total += bean.getDataStatisticsList().get(i).getCount();
            }

            for (int i = 0; i < bean.getDataStatisticsList().size(); i++) {
                // Overwrites each count with its percentage share; the float division gives 2 out
                // of 8 as 25.
                bean.getDataStatisticsList().get(i).setCount((bean.getDataStatisticsList().get(i).getCount() / (total * 1F)) * 100);
            }
            for (int i = 0; i < bean.getDataStatisticsList().size(); i++) {
                entries.add(new PieEntry(bean.getDataStatisticsList().get(i).getCount(),
                    bean.getDataStatisticsList().get(i).getName()));
            }

            PieDataSet dataSet = new PieDataSet(entries, "");
            dataSet.setDrawIcons(false);
            dataSet.setIconsOffset(new MPPointF(0, 40));
            dataSet.setSelectionShift(5f);

            ArrayList<Integer> colors = new ArrayList<Integer>();

            for (int c : JOYFUL_COLORS) {
                colors.add(c);
            }

            colors.add(ColorTemplate.getHoloBlue());

            dataSet.setColors(colors);
            dataSet.setSliceSpace(1f);
            dataSet.setValueLinePart1OffsetPercentage(100.f);
            dataSet.setValueLinePart1Length(0.6f);
            dataSet.setValueLinePart2Length(0.2f);
            dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
            dataSet.setValueLineColor(Color.BLACK);
            PieData data = new PieData(dataSet);

            data.setValueFormatter(new PercentFormatter());
            data.setValueTextSize(11f);
            data.setHighlightEnabled(true);
            pcHangOutRatio.setData(data);

            pcHangOutRatio.highlightValues(null);
            pcHangOutRatio.invalidate();

            for (int i = 0; i < bean.getDataStatisticsList().size(); i++) {
                bean.getDataStatisticsList().get(i).setColor(dataSet.getColor(i));
            }

            // Unlike the deal tags, each tag here reads colour and name from item, the bean at
            // that position.
            TagAdapter<HangOutClassesItemBean> adapter = new TagAdapter<HangOutClassesItemBean>(bean.getDataStatisticsList()) {
                @Override
                public View getView(FlowLayout parent, int position, HangOutClassesItemBean item) {
                    View v = LayoutInflater.from(context).inflate(R.layout.adapter_bargain_ratio, null, false);
                    ImageView iv = (ImageView) v.findViewById(R.id.iv);
                    iv.setBackgroundColor(item.getColor());
                    TextView tv = (TextView) v.findViewById(R.id.tv);
                    tv.setText(item.getName());
                    return v;
                }
            };

            tflWatchfulHangOut.setAdapter(adapter);

            tflWatchfulHangOut.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    if (!SpUtils.getBoolean(context, "isLogin", false)) {
                        startNewActivity(OneKeyLoginActivity.class);
                        return false;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("companyId", enterpriseBean.getCompanyDetails().getId());
                    bundle.putInt("labelId", bean.getDataStatisticsList().get(position).getLabelId());
                    bundle.putInt("type", 5);
                    startNewActivity(ResultsSecondActivity.class, bundle);
                    return false;
                }
            });
        }
    }

    /**
     * 拨打电话
     */
    private void dialPhone() {
        // ACTION_DIAL only opens the dialer with the number filled in; the user places the call,
        // so no call permission is involved.
        if (StringUtils.isEmpty(phoneNumber)) {
            ToastUtils.showToast("电话号码不能为空.");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Stores the number in the field that dialPhone reads, then dials.
     */
    public void callPhoneNum(String phoneNum) {
        phoneNumber = phoneNum;
        dialPhone();
    }

    /**
     * Shows or hides the sub-company list. Tapping a row opens that company's results with "type"
     * 4, passing its id and name, with centralCompanyId as "oneCompanyId".
     */
    @Override
    public void showOrganization(final CentralProductBean b) {
        loadedCount++;
        if (loadedCount == 9) {
            doneLoading();
        }
        if (b.getOrganizationNumber() == null || b.getOrganizationNumber() == null || b.getOrganizationNumber().size() == 0) {
            rlOrganization.setVisibility(View.GONE);
        } else {
            rlOrganization.setVisibility(View.VISIBLE);
            organizationAdapter = new OrganizationAdapter(this, b.getOrganizationNumber());
            salvInstitutionalFrameworl.setAdapter(organizationAdapter);
            salvInstitutionalFrameworl.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (!SpUtils.getBoolean(context, "isLogin", false)) {
                        startNewActivity(OneKeyLoginActivity.class);
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("companyId", b.getOrganizationNumber().get(position).getCompanyId());
                    bundle.putString("companyName", b.getOrganizationNumber().get(position).getCompanyName());
                    bundle.putInt("oneCompanyId", centralCompanyId);
                    bundle.putInt("type", 4);
                    startNewActivity(ResultsSecondActivity.class, bundle);
                }
            });

        }
    }

    /**
     * 打开分享页面
     */
    private void showShareDialog() {
        // The three icons all route to this activity's onClick, which switches on the view id.
        Dialog bottomDialog = DialogUtils.getBottomDialog(this, R.layout.dialog_share);

        ImageView qq = bottomDialog.findViewById(R.id.qq);
        ImageView weChart = bottomDialog.findViewById(R.id.weixin);
        ImageView weChartFriend = bottomDialog.findViewById(R.id.wechar_friend);

        qq.setOnClickListener(this);
        weChart.setOnClickListener(this);
        weChartFriend.setOnClickListener(this);
    }

    /**
     * Reports the share outcome as a toast: the error text, success, or cancel.
     */
    private PlatformActionListener shareListener = new PlatformActionListener() {
        @Override
        public void onError(Platform arg0, int arg1, Throwable arg2) {
            ToastUtils.showToast(arg2.toString());
        }

        @Override
        public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
            ToastUtils.showToast("分享成功");
        }

        @Override
        public void onCancel(Platform arg0, int arg1) {
            ToastUtils.showToast("取消分享");
        }
    };

    /**
     * The Moments share uses the company name in its title; the chat share uses a fixed title with
     * the profile as its text. Both use the logo URL when a logo is set, otherwise the launcher
     * icon bitmap, and both link to a page whose query carries userId and centralCompanyId.
     */
    @Override
    public void onClick(View v) {
        Platform.ShareParams sp = new Platform.ShareParams();
        switch (v.getId()) {
            case R.id.wechar_friend:
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setTitle("示例平台分享-" + enterpriseBean.getCompanyDetails().getCompanyName());
                if (StringUtils.isEmpty(enterpriseBean.getCompanyDetails().getCompanyLogo())) {
                    sp.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                } else {
                    sp.setImageUrl("http://app.company.example/files/" + enterpriseBean.getCompanyDetails().getCompanyLogo());
                }
                sp.setUrl("http://www.company.example/jsp/weChat/companyDetails_oauth.jsp?userId=" + userId + "&companyId=" + centralCompanyId);
                Platform weChartfriend = ShareSDK.getPlatform(WechatMoments.NAME);
                weChartfriend.setPlatformActionListener(shareListener); // 设置分享事件回调
                weChartfriend.share(sp);
                break;
            case R.id.weixin:
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setTitle("示例平台-企业分享");
                sp.setText(enterpriseBean.getCompanyDetails().getCompanyProfile());
                if (StringUtils.isEmpty(enterpriseBean.getCompanyDetails().getCompanyLogo())) {
                    sp.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                } else {
                    sp.setImageUrl("http://app.company.example/files/" + enterpriseBean.getCompanyDetails().getCompanyLogo());
                }
                sp.setUrl("http://www.company.example/jsp/weChat/companyDetails_oauth.jsp?userId=" + userId + "&companyId=" + centralCompanyId);
                Platform WeChat = ShareSDK.getPlatform(Wechat.NAME);
                WeChat.setPlatformActionListener(shareListener); // 设置分享事件回调
                WeChat.share(sp);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // A logged-in pull fetches the user info again to update the join state; isRefreshing
        // keeps repeated pulls to one request.
        if (SpUtils.getBoolean(context, "isLogin", false)) {
            if (!isRefreshing) {
                isRefreshing = true;
                //判断是否加入企业
                presenter.getUserInfoByUserId(userId);
            }
        } else {
            // With no user logged in there is nothing to refresh, so the spinner stops at once.
            mSwipeLayout.setRefreshing(false);
        }
    }

    /**
     * 联系人面板拖动的触摸监听
     */
    private class OpenContractListener implements View.OnTouchListener {

        /**
         * The Y position of ACTION_DOWN, relative to the touched handle.
         */
        private int downY;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // getY is relative to the handle, which moves with the panel. dy - downY is therefore
            // how far the finger has moved from the grab point, and it is added to the panel's
            // current top.
            int dy = (int) event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    personDragged = false;
                    downY = dy;
                    break;
                }
                // At release, more than 10 px between the finger and the grab point marks the
                // gesture as a drag. Returning true then keeps the release from being treated as a
                // click.
                case MotionEvent.ACTION_UP: {
                    int offset = (int) event.getY() - downY;
                    if (Math.abs(offset) > 10) {
                        personDragged = true;
                    } else {
                        personDragged = false;
                    }
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    int offset = dy - downY;
                    // The move is applied only if the panel's top stays at least 100 dp below the
                    // screen top and its bottom stays more than 100 dp above the screen bottom. At
                    // density 2 on a 1920 px screen with a 300 px panel, the top may range from
                    // 200 px up to, but not including, 1420 px.
                    if (rlCentralPerson.getTop() + offset >= DisplayUtils.dp2px(100f) && rlCentralPerson.getTop() + offset + rlCentralPerson.getHeight() + DisplayUtils.dp2px(100f) < DisplayUtils.getScreenHeight(CentralEnterpriseActivity.this)) {
                        // Moves the panel by writing the new top into the shared layout params.
                        personLayoutParams.topMargin = rlCentralPerson.getTop() + offset;
                        rlCentralPerson.setLayoutParams(personLayoutParams);
                    }
                    break;
                }
            }
            // ACTION_DOWN always returns false, since personDragged was just reset, so the handle
            // keeps receiving the rest of the gesture.
            return personDragged;
        }
    }

    /**
     * Swaps the handle icons and slides flPerson from one screen width to 0 over 700 ms. A tap
     * during either animation is ignored.
     */
    private void showPersonPanel() {
        if (isAnimating) {
            return;
        }
        ivOpen.setVisibility(View.INVISIBLE);
        ivClose.setVisibility(View.VISIBLE);
        if (showPersonAnimator == null) {
            showPersonAnimator = new ObjectAnimator();
            showPersonAnimator = ObjectAnimator.ofFloat(flPerson, "translationX", DisplayUtils.getScreenWidthPixels(this), 0);
            //设置动画时长
            showPersonAnimator.setDuration(700);
            showPersonAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    isAnimating = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    isAnimating = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            showPersonAnimator.start();
        } else {
            showPersonAnimator.start();
        }
    }

    /**
     * The reverse of showPersonPanel: it swaps the icons back and slides flPerson from 0 out to
     * one screen width.
     */
    private void hidePersonPanel() {
        if (isAnimating) {
            return;
        }
        ivClose.setVisibility(View.INVISIBLE);
        ivOpen.setVisibility(View.VISIBLE);
        if (hidePersonAnimator == null) {
            hidePersonAnimator = new ObjectAnimator();
            hidePersonAnimator = ObjectAnimator.ofFloat(flPerson, "translationX",0, DisplayUtils.getScreenWidthPixels(this));
            //设置动画时长
            hidePersonAnimator.setDuration(700);
            hidePersonAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    isAnimating = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    isAnimating = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            hidePersonAnimator.start();
        } else {
            hidePersonAnimator.start();
        }
    }

    /**
     * Stores the arguments for the callbacks and asks the presenter with codes 2 and 7, with the
     * consumption type fixed at 3. itemId must parse as an int, and the report path passes "0".
     * The fourth argument is stored as consumePosition.
     */
    public void reportConsumeGold(int number, int companyId, String itemId, int companyIdConsumeQYGold, int consumeType) {
        goldNumber = number;
        consumeCompanyId = companyId;
        consumeItemId = itemId;
        this.consumeType = consumeType;
        consumePosition = companyIdConsumeQYGold;
        presenter.consumeResult(userId, 2, 7, number, companyId, Integer.valueOf(itemId),centralCompanyId,0,3);
    }

    /**
     * HistoryMakeProductAdapter calls this. The request uses code 5 and passes consumeType
     * through. The fourth argument is stored as consumePosition, which both callbacks use as the
     * historyMakeList index.
     */
    @Override
    public void consumeGold(int number, int companyId, String itemId, int companyIdConsumeQYGold, int consumeType) {
        goldNumber = number;
        consumeCompanyId = companyId;
        consumeItemId = itemId;
        this.consumeType = consumeType;
        consumePosition = companyIdConsumeQYGold;
        presenter.consumeResult(userId, 2, 5, number, companyId, Integer.valueOf(itemId),centralCompanyId,0,consumeType);
    }

    /**
     * Same pattern with code 6; the investor company id is stored as well and sent in its own
     * slot.
     */
    @Override
    public void consumeGoldByHistoryInvestment(int number, int companyId, String itemId, int investmentCompanyId, int position, int consumeType) {
        goldNumber = number;
        consumeCompanyId = companyId;
        consumeItemId = itemId;
        this.investmentCompanyId = investmentCompanyId;
        this.consumeType = consumeType;
        consumePosition = position;
        presenter.consumeResult(userId, 2, 6, goldNumber, consumeCompanyId, Integer.valueOf(consumeItemId),centralCompanyId,this.investmentCompanyId,consumeType);
    }

    /**
     * type is the consumption type of the request. Code "1" shows the confirm dialog with the cost
     * and balance. Any other code treats the item as already unlocked: type 1 marks the deal row,
     * type 2 marks the investor row and opens its projects, and type 3 opens the report.
     */
    @Override
    public void consumeResultEnd(ResultCodeBean res, final int type) {
        if (type == 1) {
            if ("1".equals(res.getCode())) {
                // One dialog instance serves all three types. On reuse, the title, description,
                // balance, button text and click listener are all written again, so nothing from
                // the previous type carries over.
                if (goldConsumeDialog == null) {
                    goldConsumeDialog = QYGoldConsumeDialogBuilder
                            .getInstance(this)
                            .isCancelableOnTouchOutside(true)
                            .isCancelable(true)
                            .setTitle("查看央企项目成交价格")
                            .setDesc("查看央企项目成交价格,需要消耗" + goldNumber + "个权易豆")
                            .setCurrent("当前权易豆余额：" + SpUtils.getString("QYGoldNumber","0"))
                            .withEffect(effect);
                    // The balance is stored as a string under "QYGoldNumber". With a cost of 20, a
                    // balance of "15" shows the free-beans button and a balance of "30" shows
                    // "查看". Integer.valueOf throws if the stored value is not numeric.
                    if (goldNumber > Integer.valueOf(SpUtils.getString("QYGoldNumber","0"))) {
                        goldConsumeDialog.setConfirmText("免费获得权易豆");
                    } else {
                        goldConsumeDialog.setConfirmText("查看");
                    }
                    goldConsumeDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The confirm action branches on the button's own text, so the label
                            // set above decides whether the tap spends beans or opens the mission
                            // screen.
                            if ("免费获得权易豆".equals(goldConsumeDialog.getTvConfirm().getText().toString())) {
                                startNewActivity(QYGoldMissionActivity.class);
                                overridePendingTransition(R.anim.activity_start_trans_up, R.anim.activity_start_trans_down);
                                goldConsumeDialog.dismiss();
                            } else {
                                // Spends the beans for type 1 with code 5, and goldChangeEnd
                                // answers.
                                presenter.goldChange(userId, 2, 5, goldNumber, consumeCompanyId, Integer.valueOf(consumeItemId),centralCompanyId,investmentCompanyId,type);
                                goldConsumeDialog.dismiss();
                            }
                        }
                    });
                    goldConsumeDialog.show();
                } else {
                    if (goldNumber > Integer.valueOf(SpUtils.getString("QYGoldNumber","0"))) {
                        goldConsumeDialog.setConfirmText("免费获得权易豆");
                    } else {
                        goldConsumeDialog.setConfirmText("查看");
                    }
                    goldConsumeDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if ("免费获得权易豆".equals(goldConsumeDialog.getTvConfirm().getText().toString())) {
                                startNewActivity(QYGoldMissionActivity.class);
                                overridePendingTransition(R.anim.activity_start_trans_up, R.anim.activity_start_trans_down);
                                goldConsumeDialog.dismiss();
                            } else {
                                presenter.goldChange(userId, 2, 5, goldNumber, consumeCompanyId, Integer.valueOf(consumeItemId),centralCompanyId,investmentCompanyId,type);
                                goldConsumeDialog.dismiss();
                            }
                        }
                    });
                    goldConsumeDialog.setTitle("查看央企项目成交价格")
                            .setDesc("查看央企项目成交价格,需要消耗" + goldNumber + "个权易豆")
                            .setCurrent("当前权易豆余额：" + SpUtils.getString("QYGoldNumber","0"));
                    goldConsumeDialog.show();
                }
            } else {
                // Any code other than "1": the row is marked unlocked with no dialog.
                historyMakeList.get(consumePosition).setAlreadyGold(1);
                historyMakeProductAdapter.notifyDataSetChanged();
            }

        } else if (type == 2) {
            if ("1".equals(res.getCode())) {
                if (goldConsumeDialog == null) {
                    goldConsumeDialog = QYGoldConsumeDialogBuilder
                            .getInstance(this)
                            .isCancelableOnTouchOutside(true)
                            .isCancelable(true)
                            .setTitle("查看历史投资人投资项目")
                            .setDesc("查看历史投资人投资项目,需要消耗" + goldNumber + "个权易豆")
                            .setCurrent("当前权易豆余额："+ SpUtils.getString("QYGoldNumber","0"))
                            .withEffect(effect);
                    if(goldNumber>Integer.valueOf(SpUtils.getString("QYGoldNumber","0"))){
                        goldConsumeDialog.setConfirmText("免费获得权易豆");
                    }else{
                        goldConsumeDialog.setConfirmText("查看");
                    }
                    goldConsumeDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if ("免费获得权易豆".equals(goldConsumeDialog.getTvConfirm().getText().toString())) {
                                startNewActivity(QYGoldMissionActivity.class);
                                overridePendingTransition(R.anim.activity_start_trans_up, R.anim.activity_start_trans_down);
                                goldConsumeDialog.dismiss();
                            } else {
                                // Type 2 sends centralCompanyId in the company slot. The investor
                                // row click also passed centralCompanyId as consumeCompanyId, so
                                // both values are the same on this path.
                                presenter.goldChange(userId, 2, 6, goldNumber, centralCompanyId, Integer.valueOf(consumeItemId), centralCompanyId,investmentCompanyId,type);
                                goldConsumeDialog.dismiss();
                            }
                        }
                    });
                    goldConsumeDialog.show();
                } else {
                    if (goldNumber > Integer.valueOf(SpUtils.getString("QYGoldNumber","0"))) {
                        goldConsumeDialog.setConfirmText("免费获得权易豆");
                    } else {
                        goldConsumeDialog.setConfirmText("查看");
                    }
                    goldConsumeDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if ("免费获得权易豆".equals(goldConsumeDialog.getTvConfirm().getText().toString())) {
                                startNewActivity(QYGoldMissionActivity.class);
                                overridePendingTransition(R.anim.activity_start_trans_up, R.anim.activity_start_trans_down);
                                goldConsumeDialog.dismiss();
                            } else {
                                presenter.goldChange(userId, 2, 6, goldNumber, centralCompanyId, Integer.valueOf(consumeItemId),centralCompanyId,investmentCompanyId,type);
                                goldConsumeDialog.dismiss();
                            }
                        }
                    });
                    goldConsumeDialog.setTitle("查看历史投资人投资项目")
                            .setDesc("查看历史投资人投资项目,需要消耗" + goldNumber + "个权易豆")
                            .setCurrent("当前权易豆余额："+SpUtils.getString("QYGoldNumber","0"));
                    goldConsumeDialog.show();
                }
            } else {
                // The investor's projects open straight away, passing centralCompanyId and the
                // investor company's name.
                historyInvestmentList.get(consumePosition).setAlreadyGold(1);
                historyInvestmentAdapter.notifyDataSetChanged();
                Bundle bundle=new Bundle();
                bundle.putInt("companyId",centralCompanyId);
                bundle.putString("companyName",historyInvestmentList.get(consumePosition).getInvestmentCompanyName());
                startNewActivity(SelectHistoryInvestmentProductActivity.class,bundle);
            }
        } else if (type == 3) {
            //查看征信报告
            if ("1".equals(res.getCode())) {
                if (goldConsumeDialog == null) {
                    goldConsumeDialog = QYGoldConsumeDialogBuilder
                            .getInstance(this)
                            .isCancelableOnTouchOutside(true)
                            .isCancelable(true)
                            .setTitle("查看企业报告")
                            .setDesc("查看企业报告,需要消耗" + goldNumber + "个权易豆")
                            .setCurrent("当前权易豆余额："+ SpUtils.getString("QYGoldNumber","0"))
                            .withEffect(effect);
                    if(goldNumber>Integer.valueOf(SpUtils.getString("QYGoldNumber","0"))){
                        goldConsumeDialog.setConfirmText("免费获得权易豆");
                    }else{
                        goldConsumeDialog.setConfirmText("查看");
                    }
                    goldConsumeDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if ("免费获得权易豆".equals(goldConsumeDialog.getTvConfirm().getText().toString())) {
                                startNewActivity(QYGoldMissionActivity.class);
                                overridePendingTransition(R.anim.activity_start_trans_up, R.anim.activity_start_trans_down);
                                goldConsumeDialog.dismiss();
                            } else {
                                // The report path spends its beans with code 7.
                                presenter.goldChange(userId, 2, 7, goldNumber, consumeCompanyId, Integer.valueOf(consumeItemId),centralCompanyId,investmentCompanyId,type);
                                goldConsumeDialog.dismiss();
                            }
                        }
                    });
                    goldConsumeDialog.show();
                } else {
                    if (goldNumber > Integer.valueOf(SpUtils.getString("QYGoldNumber","0"))) {
                        goldConsumeDialog.setConfirmText("免费获得权易豆");
                    } else {
                        goldConsumeDialog.setConfirmText("查看");
                    }
                    goldConsumeDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if ("免费获得权易豆".equals(goldConsumeDialog.getTvConfirm().getText().toString())) {
                                startNewActivity(QYGoldMissionActivity.class);
                                overridePendingTransition(R.anim.activity_start_trans_up, R.anim.activity_start_trans_down);
                                goldConsumeDialog.dismiss();
                            } else {
                                presenter.goldChange(userId, 2, 7, goldNumber, consumeCompanyId, Integer.valueOf(consumeItemId),centralCompanyId,investmentCompanyId,type);
                                goldConsumeDialog.dismiss();
                            }
                        }
                    });
                    goldConsumeDialog.setTitle("查看企业报告")
                            .setDesc("查看企业报告,需要消耗" + goldNumber + "个权易豆")
                            .setCurrent("当前权易豆余额："+SpUtils.getString("QYGoldNumber","0"));
                    goldConsumeDialog.show();
                }
            } else {
                // The report opens straight away for centralCompanyId.
                Bundle b = new Bundle();
                b.putInt("companyId", centralCompanyId);
                startNewActivity(CentralReportActivity.class, b);
            }
        }
    }

    @Override
    public void goldChangeEnd(ResultCodeBean res, int type) {
        // Code "0" means the beans were spent: the item is marked or opened, goldNumber is
        // subtracted from the cached balance, and QYGoldNumberChangeEB is posted. For example, a
        // balance of "30" with a cost of 20 becomes "10". Code "3" opens or marks the item without
        // deducting. Other codes do nothing.
        if (type == 1) {
            if ("0".equals(res.getCode())) {
                historyMakeList.get(consumePosition).setAlreadyGold(1);
                historyMakeProductAdapter.notifyDataSetChanged();
                // The cached balance is reduced locally, and other subscribers learn of the change
                // through the posted event.
                SpUtils.putString("QYGoldNumber", "" + (Integer.valueOf(SpUtils.getString("QYGoldNumber", "0")) - goldNumber));
                EventBus.getDefault().post(new QYGoldNumberChangeEB());
            } else if ("3".equals(res.getCode())) {
                historyMakeList.get(consumePosition).setAlreadyGold(1);
                historyMakeProductAdapter.notifyDataSetChanged();
            }
        } else if (type == 2) {
            if ("0".equals(res.getCode())) {
                historyInvestmentList.get(consumePosition).setAlreadyGold(1);
                historyInvestmentAdapter.notifyDataSetChanged();
                SpUtils.putString("QYGoldNumber", "" + (Integer.valueOf(SpUtils.getString("QYGoldNumber", "0")) - goldNumber));
                EventBus.getDefault().post(new QYGoldNumberChangeEB());
                Bundle b =new Bundle();
                b.putInt("companyId",centralCompanyId);
                b.putString("companyName",historyInvestmentList.get(consumePosition).getInvestmentCompanyName());
                startNewActivity(SelectHistoryInvestmentProductActivity.class,b);
            } else if ("3".equals(res.getCode())){
                historyInvestmentList.get(consumePosition).setAlreadyGold(1);
                historyInvestmentAdapter.notifyDataSetChanged();
                Bundle b =new Bundle();
                b.putInt("companyId",centralCompanyId);
                b.putString("companyName",historyInvestmentList.get(consumePosition).getInvestmentCompanyName());
                startNewActivity(SelectHistoryInvestmentProductActivity.class,b);
            }
        } else if (type == 3) {
            if ("0".equals(res.getCode())) {
                SpUtils.putString("QYGoldNumber", "" + (Integer.valueOf(SpUtils.getString("QYGoldNumber", "0")) - goldNumber));
                EventBus.getDefault().post(new QYGoldNumberChangeEB());

                Bundle b = new Bundle();
                b.putInt("companyId", centralCompanyId);
                startNewActivity(CentralReportActivity.class, b);
            } else if ("3".equals(res.getCode())){
                Bundle b = new Bundle();
                b.putInt("companyId", centralCompanyId);
                startNewActivity(CentralReportActivity.class, b);
            }
        }

    }

    /**
     * Confirming with unchanged boxes just closes the dialog. Any change updates the flags and
     * sends "1", "2", "1,2" or "" (both unticked). The dialog stays open until subscriptionAddEnd
     * dismisses it.
     */
    private class ManagerSubscriptionClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.bt_cancel:
                    if (subscriptionDialog != null) {
                        subscriptionDialog.dismiss();
                    }
                    break;

                case R.id.bt_confirm:
                    if (subscriptionDialog != null) {
                        if (subscribeProject == subscriptionDialog.getCb_project().isChecked()
                            && subscribeTendering == subscriptionDialog.getCb_tendering().isChecked()) {
                            subscriptionDialog.dismiss();
                        } else {
                            //状态改变
                            subscribeProject = subscriptionDialog.getCb_project().isChecked();
                            subscribeTendering = subscriptionDialog.getCb_tendering().isChecked();
                            // Stays "" when both boxes are unticked, which subscriptionAddEnd
                            // reports as cancelling the subscription.
                            String str = "";
                            if (subscribeProject && !subscribeTendering) {
                                str = "1";
                            } else if (!subscribeProject && subscribeTendering) {
                                str = "2";
                            } else if (subscribeProject && subscribeTendering) {
                                str = "1,2";
                            }
                            presenter.subscriptionAdd(userId, centralCompanyId, str);
                        }
                    }
                    break;
            }
        }
    }
}
