/*
 * Shows the profile page of the enterprise linked to the signed-in user: registration details,
 * current, historical and completed projects, subordinate companies, investment partners, three
 * pie charts and a monthly bar chart. On start it asks the presenter for the enterprise by user
 * id. When that answer arrives in showMyEnterprise, it stores the bean in a shared field and fires
 * eight more presenter requests; each of the nine callbacks bumps a shared counter, and the ninth
 * clears the loading overlay. A tab strip and a nested scroll view are kept in step through
 * section offsets measured on layout, and the app bar is collapsed before any tab-driven scroll. A
 * slide-in panel lists contact people who can be dialled, and dialogs handle subscription
 * management and WeChat sharing through ShareSDK.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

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
import com.renlelin.www.qyhmobile.contract.home.tabs.MyEnterpriseContract;
import com.renlelin.www.qyhmobile.entity.CentralPersonalBean;
import com.renlelin.www.qyhmobile.entity.CentralProductBean;
import com.renlelin.www.qyhmobile.entity.EnterpriseBean;
import com.renlelin.www.qyhmobile.entity.EnterpriseDataBean;
import com.renlelin.www.qyhmobile.entity.FlashEB;
import com.renlelin.www.qyhmobile.entity.HangOutClassesBean;
import com.renlelin.www.qyhmobile.entity.HangOutClassesItemBean;
import com.renlelin.www.qyhmobile.entity.HistoryInvestmentBean;
import com.renlelin.www.qyhmobile.entity.SubordinateProportionBean;
import com.renlelin.www.qyhmobile.entity.TabEntity;
import com.renlelin.www.qyhmobile.listener.AppBarStateChangeListener;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.MyEnterprisePresenter;
import com.renlelin.www.qyhmobile.ui.activity.LandscapeWebViewActivity;
import com.renlelin.www.qyhmobile.ui.activity.OneKeyLoginActivity;
import com.renlelin.www.qyhmobile.ui.activity.ResultsSecondActivity;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;
import com.renlelin.www.qyhmobile.ui.activity.central.EnterpriseDescriptionActivity;
import com.renlelin.www.qyhmobile.ui.activity.central.HistoryInvestmentListActivity;
import com.renlelin.www.qyhmobile.ui.activity.central.SelectHistoryInvestmentProductActivity;
import com.renlelin.www.qyhmobile.ui.fragment.need.childs.CentralReportActivity;
import com.renlelin.www.qyhmobile.ui.widgets.ChangeHeightTagFlowLayout;
import com.renlelin.www.qyhmobile.ui.widgets.MyFlowLayout;
import com.renlelin.www.qyhmobile.ui.widgets.MyTagAdapter;
import com.renlelin.www.qyhmobile.ui.widgets.ShowAllListView;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.Effectstype;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.ManagerSubscriptionDialogBuilder;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.NoteDialogBuilder;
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

/**
 * Acts as the view half of an MVP pair: the presenter created in initPresenter calls back into the
 * show and get methods declared by the contract. The activity is also its own click listener,
 * which in the shown code is used only by the invite dialog's buttons; the share dialog uses a
 * separate inner listener.
 */
public class MyEnterpriseActivity extends BaseMVPCompatActivity<MyEnterpriseContract.MyEnterprisePresenter> implements
        View.OnClickListener, MyEnterpriseContract.IMyEnterpriseView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_enterprise_logo)
    CircleImageView ivEnterpriseLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_show_num)
    TextView tvShowNum;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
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
    @BindView(R.id.tv_person_num)
    TextView tvPersonNum;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_register_code)
    TextView tvRegisterCode;
    @BindView(R.id.tv_industry_involved)
    TextView tvIndustryInvolved;
    @BindView(R.id.tv_business_scope)
    TextView tvBusinessScope;
    @BindView(R.id.tv_pay_num)
    TextView tvPayNum;
    @BindView(R.id.tv_organization_num)
    TextView tvOrganizationNum;
    @BindView(R.id.salv_in_personnel)
    ShowAllListView salvInPersonnel;
    @BindView(R.id.tv_curr_num)
    TextView tvCurrNum;
    @BindView(R.id.salv_curr_project)
    ShowAllListView salvCurrProject;
    @BindView(R.id.tv_history_num)
    TextView tvHistoryNum;
    @BindView(R.id.salv_history_project)
    ShowAllListView salvHistoryProject;
    @BindView(R.id.salv_institutional_framework)
    ShowAllListView salvInstitutionalFramework;
    @BindView(R.id.tv_institutional_framework)
    TextView tvInstututionalFramework;
    @BindView(R.id.tv_history_make_num)
    TextView tvHistoryMakeNum;
    @BindView(R.id.salv_history_make_num)
    ShowAllListView salvHistoryMakeNum;
    @BindView(R.id.tv_history_make_num_no_data)
    TextView tvHistoryMakeNumNoData;

    @BindView(R.id.tv_bargain_ratio_note)
    TextView tvBargainRatioNote;
    @BindView(R.id.pc_bargain_ratio)
    MyPieChart pcBargainRatio;
    @BindView(R.id.tv_hang_out_note)
    TextView tvHangOutNote;
    @BindView(R.id.bc_hang_out)
    BarChart bcHangOut;
    @BindView(R.id.tv_history_num_no_data)
    TextView tvHistoryNumNoData;
    @BindView(R.id.tv_curr_num_no_data)
    TextView tvCurrNumNoData;
    private OrganizationAdapter organizationAdapter;
    private InPersonnelAdapter inPersonnelAdapter;
    private HistoryMakeProductAdapter historyMakeProductAdapter;
    private CurrProductAdapter currProductAdapter;
    private HistoryProductAdapter historyProductAdapter;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.v_network_error)
    View vNetworkError;
    @BindView(R.id.rl_hang_out)
    RelativeLayout rlHangOut;
    @BindView(R.id.fl_person)
    FrameLayout flPerson;
    @BindView(R.id.iv_open)
    ImageView ivOpen;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rl_tag_1)
    RelativeLayout rlTag1;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_select_more)
    TextView tvSelectMore;
    @BindView(R.id.tfl_watchful)
    TagFlowLayout tflWatchful;
    @BindView(R.id.tfl_watchful_sp)
    ChangeHeightTagFlowLayout tflWatchfulSp;
    @BindView(R.id.tv_select_sp)
    TextView tvSelectSP;
    @BindView(R.id.pc_subordinate_proportion)
    MyPieChart pcSubordinateProportion;
    @BindView(R.id.ll_right_2)
    LinearLayout llRight2;
    @BindView(R.id.ll_bottom_but)
    LinearLayout llBottomBut;
    @BindView(R.id.rl_curr)
    RelativeLayout rlCurr;
    @BindView(R.id.rl_history)
    RelativeLayout rlHistory;
    @BindView(R.id.tl_tabs)
    CommonTabLayout tabName;
    @BindView(R.id.sv_domain)
    NestedScrollView svDomain;
    @BindView(R.id.rv_person)
    RecyclerView rvPerson;
    @BindView(R.id.rl_central_person)
    RelativeLayout rlCentralPerson;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.ll_level_1)
    LinearLayout llLevel1;
    @BindView(R.id.ll_level_2)
    LinearLayout llLevel2;
    @BindView(R.id.ll_level_3)
    LinearLayout llLevel3;
    @BindView(R.id.ll_level_4)
    LinearLayout llLevel4;
    @BindView(R.id.tfl_watchful_hang_out)
    TagFlowLayout tflWatchfulHangOut;
    @BindView(R.id.pc_hang_out_ratio)
    MyPieChart pcHangOutRatio;
    @BindView(R.id.tv_in_personnel)
    TextView tvInPersonnel;
    @BindView(R.id.rl_bargain_ratio)
    RelativeLayout rlBargainRatio;
    @BindView(R.id.rl_history_make)
    RelativeLayout rlHistoryMake;
    @BindView(R.id.rl_history_investment)
    RelativeLayout rlHistoryInvestment;
    @BindView(R.id.salv_history_investment)
    ShowAllListView salvHistoryInvestment;
    @BindView(R.id.tv_history_investment_no_data)
    TextView tvHistoryInvestmentNoData;
    private HistoryInvestmentAdapter historyInvestmentAdapter;
    private MemberDialogUtils memberDialogUtils;

    /**
     * Read from SpUtils in initData, defaulting to 0 when nothing is stored. It is sent with the
     * first enterprise request, the enterprise-data request and the subscription request, and is
     * embedded in every share link.
     */
    private int userId;
    /**
     * Created on first use and then reused for every later slide; both animators move flPerson's
     * translationX between 0 and the screen width in opposite directions.
     */
    private ObjectAnimator showPanelAnimator;
    private ObjectAnimator hidePanelAnimator;
    /**
     * Captured once in initData. The drag listener edits its topMargin and reapplies it to move
     * the contact panel up or down.
     */
    private ViewGroup.MarginLayoutParams centralPersonLayoutParams;
    /**
     * Set by the drag listener: true once a gesture ends after moving more than 10 px, so that the
     * release is reported as consumed rather than passed on as a tap.
     */
    private boolean touchConsumed;
    /**
     * Built on the first showMyEnterprise call and kept afterwards; until then it is null and the
     * subscription button does nothing.
     */
    private ManagerSubscriptionDialogBuilder subscriptionDialog;
    private NoteDialogBuilder noteDialog;
    /**
     * Set in showMyEnterprise. Almost every click handler, chart listener and share link reads the
     * company id or name from this bean.
     */
    private EnterpriseBean enterprise;
    private Effectstype dialogEffect;
    /**
     * Raised while the scroll listener moves the tab indicator, so that onTabSelect skips
     * scrolling for that change.
     */
    private boolean ignoreTabSelect = false;
    private String userName;
    /**
     * Top positions of the four sections llLevel1 to llLevel4, refreshed on every global layout
     * pass. They map scroll positions to tabs and tabs to scroll targets, and all four are 0 until
     * the first pass.
     */
    private int level1Offset;
    private int level2Offset;
    private int level3Offset;
    private int level4Offset;
    /**
     * Order matches the level sections: tab index i scrolls to levelNOffset with N = i + 1.
     */
    private String[] tabTitles = new String[]{"基本信息", "挂牌项目", "成交项目", "下属企业"};
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Last state reported by the app bar listener. It starts as EXPANDED, so the first tab tap
     * collapses the bar before scrolling.
     */
    private AppBarStateChangeListener.State appBarState = AppBarStateChangeListener.State.EXPANDED;
    /**
     * Holds a tab tapped while the bar was expanded or idle; the app bar listener scrolls to
     * pendingTabIndex once the bar reports COLLAPSED and then clears this flag.
     */
    private boolean pendingScroll = false;
    private int pendingTabIndex;
    /**
     * Counts the presenter callbacks that have arrived. The overlay is cleared at exactly 9, which
     * is showMyEnterprise plus the eight requests it starts; nothing in this class resets the
     * counter.
     */
    private int loadedCount = 0;
    /**
     * Written by callPhoneNum just before dialPhone reads it.
     */
    private String phoneNumber = "";
    /**
     * Current subscription choices. They are first copied from the enterprise bean and then
     * replaced when the dialog is confirmed with a change.
     */
    private boolean subscribeProject = false;
    private boolean subscribeTendering = false;
    /**
     * True from the start to the end of either panel animation. showPanel and hidePanel do nothing
     * while it is set, so taps during a slide are dropped.
     */
    private boolean panelAnimating = false;
    /**
     * There are 21 colours, shared by the three pies and their tag legends. With one holo blue
     * added, slice i and tag i take the same colour, cycling past the end.
     */
    public int[] JOYFUL_COLORS = {
            Color.rgb(75, 64, 188), Color.rgb(237, 146, 71), Color.rgb(151, 180, 89),
            Color.rgb(122, 96, 154), Color.rgb(198, 82, 97), Color.rgb(148, 42, 157), Color.rgb(238, 0, 238),
            Color.rgb(123, 104, 238), Color.rgb(127, 255, 170), Color.rgb(155, 155, 10), Color.rgb(175, 238, 238),
            Color.rgb(95, 158, 160), Color.rgb(159, 40, 119), Color.rgb(130, 220, 150), Color.rgb(149, 26, 73),
            Color.rgb(129, 144, 119), Color.rgb(230, 230, 50), Color.rgb(19, 156, 166), Color.rgb(199, 60, 129),
            Color.rgb(130, 210, 175), Color.rgb(139, 96, 123)
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_enterprise;
    }

    /**
     * Toggles the subordinate-company tag area between a collapsed 75 dp and the full height
     * measured after its first layout in showSubordinateProportion, switching the button label to
     * match the new state.
     */
    @OnClick(R.id.tv_select_sp)
    public void showSp() {
        if (tflWatchfulSp.isOpen()) {
            tvSelectSP.setText("查看更多");
            tflWatchfulSp.changeHeight(DisplayUtils.dp2px(75f));
        } else {
            tvSelectSP.setText("收起");
            tflWatchfulSp.changeHeight(tflWatchfulSp.getMaxHeight());
        }
    }

    /**
     * Tapping the contact strip slides the people panel in and the close icon slides it out;
     * either tap is ignored while a slide is still running.
     */
    @OnClick(R.id.rl_central_person)
    public void showPerson() {
        showPanel();
    }

    @OnClick(R.id.iv_close)
    public void hidePerson() {
        hidePanel();
    }

    /**
     * Opens the full investment history list for the loaded company. Like the other handlers that
     * read enterprise, it relies on showMyEnterprise having already run.
     */
    @OnClick(R.id.tv_select_history_investment_more)
    public void selectHistoryInvestmentMore() {
        Bundle bundle = new Bundle();
        bundle.putInt("companyId", enterprise.getCompany().getId());
        startNewActivity(HistoryInvestmentListActivity.class, bundle);
    }

    @OnClick(R.id.tv_manager_subscription)
    public void managerSubscription() {
        showSubscriptionDialog();
    }

    @OnClick(R.id.tv_select_report)
    public void selectReport() {
        Bundle bundle = new Bundle();
        bundle.putInt("companyId", enterprise.getCompany().getId());
        startNewActivity(CentralReportActivity.class, bundle);
    }

    /**
     * Opens the equity structure page in the landscape web view, with the company id appended to
     * the page address. A user not marked as logged in through SpUtils is sent to one-key login
     * instead, and nothing else happens.
     */
    @OnClick(R.id.bt_d3)
    public void centralEnterpriseD3() {
        boolean isLogin = SpUtils.getBoolean(context, "isLogin", false);
        if (!isLogin) {
            startNewActivity(OneKeyLoginActivity.class);
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putBoolean("centralImg", true);

        bundle.putString("landscapeUrl", "http://app.portal.example/app/company/equityStructurePage.htm?companyId=" + enterprise.getCompany().getId());

        startNewActivity(LandscapeWebViewActivity.class, bundle);
    }

    @OnClick(R.id.iv_share)
    public void shared() {
        showShareDialog();
    }

    /**
     * rlTag1's visibility serves as the toggle state: the extra info rows and the second
     * right-hand column are shown or hidden together, and the label flips with them.
     */
    @OnClick(R.id.tv_select_more)
    public void selectInfoMore() {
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
     * This handler and sendNeed both open StateOwnedListActivity and differ only in the type
     * value, 1 here and 2 there. All four entries in this group send a logged-out user to one-key
     * login first.
     */
    @OnClick(R.id.rl_state_owned)
    public void sendStateOwnedProduct() {
        boolean isLogin = SpUtils.getBoolean(context, "isLogin", false);
        if (!isLogin) {
            startNewActivity(OneKeyLoginActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        startNewActivity(StateOwnedListActivity.class, bundle);
    }

    @OnClick(R.id.rl_need)
    public void sendNeed() {
        boolean isLogin = SpUtils.getBoolean(context, "isLogin", false);
        if (!isLogin) {
            startNewActivity(OneKeyLoginActivity.class);
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        startNewActivity(StateOwnedListActivity.class, bundle);
    }

    @OnClick(R.id.rl_find_browser)
    public void findBrowser() {
        boolean isLogin = SpUtils.getBoolean(context, "isLogin", false);
        if (!isLogin) {
            startNewActivity(OneKeyLoginActivity.class);
            return;
        }
        startNewActivity(StateOwnedBrowserActivity.class);
    }

    @OnClick(R.id.rl_find_expert)
    public void findExpert() {
        boolean isLogin = SpUtils.getBoolean(context, "isLogin", false);
        if (!isLogin) {
            startNewActivity(OneKeyLoginActivity.class);
            return;
        }
        startNewActivity(ExpertLibraryActivity.class);
    }

    /**
     * currMore, historyMore and selectMore open the same results screen for this company and tell
     * the three requests apart only by type: 0, 1 and -1.
     */
    @OnClick(R.id.rl_curr)
    public void currMore() {
        Bundle bundle = new Bundle();
        bundle.putInt("companyId", enterprise.getCompany().getId());
        bundle.putInt("type", 0);
        startNewActivity(ResultsSecondActivity.class, bundle);
    }

    /**
     * Passes the same company id under both companyId and oneCompanyId. The item clicks in
     * showOrganization pass a child company as companyId and keep this company as oneCompanyId.
     */
    @OnClick(R.id.rl_organization)
    public void organizationMore() {
        Bundle bundle = new Bundle();
        bundle.putInt("companyId", enterprise.getCompany().getId());
        bundle.putInt("oneCompanyId", enterprise.getCompany().getId());
        startNewActivity(CentralOrganizationActivity.class, bundle);
    }

    @OnClick(R.id.rl_history)
    public void historyMore() {
        Bundle bundle = new Bundle();
        bundle.putInt("companyId", enterprise.getCompany().getId());
        bundle.putInt("type", 1);
        startNewActivity(ResultsSecondActivity.class, bundle);
    }

    @OnClick(R.id.tv_invite_register)
    public void inviteRegister() {
        showInviteDialog();
    }

    @OnClick(R.id.bt_select_more)
    public void selectMore() {
        Bundle bundle = new Bundle();
        bundle.putInt("companyId", enterprise.getCompany().getId());
        bundle.putInt("type", -1);
        startNewActivity(ResultsSecondActivity.class, bundle);
    }

    /**
     * Hands the full profile, logo, name and organization chart to the description screen; the
     * header itself shows only the short excerpt built in showMyEnterprise.
     */
    @OnClick(R.id.tv_desc)
    public void showDesc() {
        Bundle bundle = new Bundle();
        bundle.putString("title", enterprise.getCompany().getCompanyName());
        bundle.putString("companyLogo", enterprise.getCompany().getCompanyLogo());
        bundle.putString("desc", enterprise.getCompany().getCompanyProfile());
        bundle.putString("organizationChart", enterprise.getCompany().getOrganizationChart());
        startNewActivity(EnterpriseDescriptionActivity.class, bundle);
    }

    /**
     * Loads the stored user name and id, which are empty and 0 when absent, and captures the
     * contact panel's layout params for the drag listener to edit in place.
     */
    @Override
    protected void initData() {
        super.initData();
        dialogEffect = Effectstype.SlideBottom;
        userName = SpUtils.getString("userName", "");
        userId = SpUtils.getInt("userId", 0);
        memberDialogUtils = new MemberDialogUtils(this);
        centralPersonLayoutParams = (ViewGroup.MarginLayoutParams) rlCentralPerson.getLayoutParams();
    }

    /**
     * Styles the status bar and toolbar, parks the people panel off-screen, sets the no-data text
     * for every chart and wires the drag listeners. It then shows the loading overlay and sends
     * the first request.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.qyh_red));
        StatusBarUtils.setStatusBarTextColor(this, false);
        initToolbar(toolbar, "", false);

        // A zero-duration animation sets flPerson's translationX to the screen width, so the panel
        // starts hidden to the right and showPanel can slide it from there to 0.
        ObjectAnimator objectAnimator = new ObjectAnimator();
        objectAnimator = ObjectAnimator.ofFloat(flPerson, "translationX", new float[]{0F, DisplayUtils.getScreenWidthPixels(this)});
        objectAnimator.setDuration(0);
        objectAnimator.start();
        initListeners();
        salvInstitutionalFramework.setSelector(new ColorDrawable(Color.TRANSPARENT));
        pcBargainRatio.setNoDataText("暂无数据");  //没有数据时显示的文字
        bcHangOut.setNoDataText("暂无数据");
        pcSubordinateProportion.setNoDataText("暂无数据");
        pcHangOutRatio.setNoDataText("暂无数据");

        // Both arrow icons get their own instance, so each keeps its own startY while dragging the
        // same panel.
        ivOpen.setOnTouchListener(new OpenContractListener());
        ivClose.setOnTouchListener(new OpenContractListener());

        // The overlay stays up until loadedCount reaches 9, or until showNetworkError or
        // showNoData replaces it.
        showLoading();
        presenter.loadMyEnterprise(userId);
    }

    /**
     * Builds the four tabs and links them to the scroll view in both directions: scrolling moves
     * the highlighted tab, and tapping a tab scrolls to its section, collapsing the app bar first
     * when it is not already collapsed.
     */
    private void initListeners() {
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i], 0, 0));
        }
        tabName.setTabData(tabEntities);

        // A deferred tab scroll runs once the bar reports COLLAPSED, and the pending flag is
        // cleared first so it fires only once per tap.
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                appBarState = state;
                if (pendingScroll && appBarState == State.COLLAPSED) {
                    pendingScroll = false;
                    switch (pendingTabIndex) {
                        case 0:
                            svDomain.scrollTo(0, level1Offset);
                            break;
                        case 1:
                            svDomain.scrollTo(0, level2Offset);
                            break;
                        case 2:
                            svDomain.scrollTo(0, level3Offset);
                            break;
                        case 3:
                            svDomain.scrollTo(0, level4Offset);
                            break;
                    }
                }
            }
        });

        // Maps the scroll position to a tab: below level2Offset is tab 0, then tab 1 up to
        // level3Offset, tab 2 up to level4Offset, and tab 3 beyond that. Example: with offsets
        // 800, 1500 and 2200, scrollY 1000 selects tab 1 and scrollY 2500 selects tab 3.
        svDomain.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // If setCurrentTab reports the change as a selection, this flag makes onTabSelect
                // return early, so moving the indicator does not scroll the view a second time.
                ignoreTabSelect = true;
                if (scrollY < level2Offset) {
                    tabName.setCurrentTab(0);
                } else if (scrollY >= level2Offset && scrollY < level3Offset) {
                    tabName.setCurrentTab(1);
                } else if (scrollY >= level3Offset && scrollY < level4Offset) {
                    tabName.setCurrentTab(2);
                } else {
                    tabName.setCurrentTab(3);
                }
                ignoreTabSelect = false;
            }
        });
        tabName.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (ignoreTabSelect) return;
                // IDLE is treated like EXPANDED: the bar collapses with animation and the scroll
                // is left to the app bar listener. Only a bar that is already collapsed scrolls at
                // once.
                if (appBarState == AppBarStateChangeListener.State.EXPANDED || appBarState == AppBarStateChangeListener.State.IDLE) {
                    appBar.setExpanded(false, true);
                    pendingScroll = true;
                    pendingTabIndex = position;
                } else {
                    // Immediate scroll to the stored top offset of the tapped section.
                    if (position == 0) {
                        svDomain.scrollTo(0, level1Offset);
                    } else if (position == 1) {
                        svDomain.scrollTo(1, level2Offset);
                    } else if (position == 2) {
                        svDomain.scrollTo(2, level3Offset);
                    } else {
                        svDomain.scrollTo(3, level4Offset);
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        // Re-reads each section's top on every layout pass and is never removed, so the offsets
        // follow the page as the nine callbacks fill it with content.
        svDomain.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                level1Offset = llLevel1.getTop();
                level2Offset = llLevel2.getTop();
                level3Offset = llLevel3.getTop();
                level4Offset = llLevel4.getTop();
            }
        });
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return MyEnterprisePresenter.newInstance();
    }

    /**
     * Fills the header and basic-info block from the enterprise bean, stores the bean for the
     * click handlers, builds the subscription dialog once, and then starts the eight follow-up
     * requests.
     */
    @Override
    public void showMyEnterprise(EnterpriseBean enterprise) {
        // This is one of nine callbacks sharing the counter. Whichever arrives ninth clears the
        // overlay, whatever the order of arrival.
        loadedCount++;
        if (loadedCount == 9) {
            doneLoading();
        }
        // Every follow-up callback and click handler takes the company id from this field.
        this.enterprise = enterprise;
        // Glide loads the logo from the files path plus the stored file name, skips the memory
        // cache and falls back to an error image.
        Glide.with(context).load("http://app.portal.example/files/" + enterprise.getCompany().getCompanyLogo()).skipMemoryCache(true).error(R.drawable.error_img).into(ivEnterpriseLogo);
        if (StringUtils.isEmpty(enterprise.getCompany().getCompanyName())) {
            tvName.setText("---");
        } else {
            tvName.setText(enterprise.getCompany().getCompanyName());
        }
        tvShowNum.setText("浏览：" + enterprise.getBrowseNumber());
        if (!StringUtils.isEmpty(enterprise.getCompany().getCompanyProfile())) {
            // Shows at most the first 45 characters of the profile, then an ellipsis and a
            // coloured link word, parsed as HTML. Example: a 100-character profile shows
            // characters 0 to 44; a 20-character profile shows all 20 and still gets the ellipsis.
            tvDesc.setText(Html.fromHtml("简介：" + enterprise.getCompany().getCompanyProfile().substring(0, Math.min(45, enterprise.getCompany().getCompanyProfile().length())) + "......" + "<font color='#C43C56'>更多</font>"));
        } else {
            tvDesc.setText("------");
        }
        if (!StringUtils.isEmpty(enterprise.getCompany().getLegalRepresentative())) {
            tvCentralName.setText(enterprise.getCompany().getLegalRepresentative());
        } else {
            tvCentralName.setText("---");
        }
        if (enterprise.getCompany().getFoundDate() != null) {
            // foundDate is formatted from its millisecond time as year-month-day.
            tvCreateTime.setText(DateUtils.getDateToString(enterprise.getCompany().getFoundDate().getTime(), "yyyy-MM-dd"));
        } else {
            tvCreateTime.setText("---");
        }
        if (!StringUtils.isEmpty(enterprise.getCompany().getRegisterCapital())) {
            tvRegisterMoney.setText(enterprise.getCompany().getRegisterCapital());
        } else {
            tvRegisterMoney.setText("---");
        }
        if (!StringUtils.isEmpty(enterprise.getCompany().getCompanyType())) {
            tvType.setText(enterprise.getCompany().getCompanyType());
        } else {
            tvType.setText("---");
        }
        tvStatus.setText(CentralConstant.getOpenStatus(enterprise.getCompany().getOpenStatus()));
        // A count of zero or less shows dashes; a positive count is shown as the number followed
        // by a suffix.
        if (enterprise.getCompany().getInsuredPersons() > 0) {
            tvPersonNum.setText(enterprise.getCompany().getInsuredPersons() + "人以上");
        } else {
            tvPersonNum.setText("---");
        }
        if (!StringUtils.isEmpty(enterprise.getCompany().getCreditCode())) {
            tvCode.setText(enterprise.getCompany().getCreditCode());
        } else {
            tvCode.setText("---");
        }
        if (!StringUtils.isEmpty(enterprise.getCompany().getRegistrationNo())) {
            tvRegisterCode.setText(enterprise.getCompany().getRegistrationNo());
        } else {
            tvRegisterCode.setText("---");
        }
        if (!StringUtils.isEmpty(enterprise.getCompany().getIndustryName())) {
            tvIndustryInvolved.setText(enterprise.getCompany().getIndustryName());
        } else {
            tvIndustryInvolved.setText("---");
        }
        if (!StringUtils.isEmpty(enterprise.getCompany().getBussinessRange())) {
            tvBusinessScope.setText(enterprise.getCompany().getBussinessRange());
        } else {
            tvBusinessScope.setText("------");
        }
        if (!StringUtils.isEmpty(enterprise.getCompany().getTaxNo())) {
            tvPayNum.setText(enterprise.getCompany().getTaxNo());
        } else {
            tvPayNum.setText("---");
        }
        if (!StringUtils.isEmpty(enterprise.getCompany().getOrganizationCode())) {
            tvOrganizationNum.setText(enterprise.getCompany().getOrganizationCode());
        } else {
            tvOrganizationNum.setText("---");
        }
        // A null or empty user list hides the personnel list. Otherwise the heading is shown, and
        // each row opens that entry's business card page in the web view, keyed by the entry's id.
        if (enterprise.getUserCompanys() == null || enterprise.getUserCompanys() == null || enterprise.getUserCompanys().size() == 0) {
            salvInPersonnel.setVisibility(View.GONE);
        } else {
            tvInPersonnel.setVisibility(View.VISIBLE);
            inPersonnelAdapter = new InPersonnelAdapter(this, enterprise.getUserCompanys());
            salvInPersonnel.setAdapter(inPersonnelAdapter);
            salvInPersonnel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Bundle bundle = new Bundle();
                    String url = "http://app.portal.example/app/businessCard/look.htm?id=" + enterprise.getUserCompanys().get(position).getId();
                    bundle.putString("url", url);
                    startNewActivity(WebViewChildActivity.class, bundle);
                }
            });
        }
        // These flags are refreshed on every call, but the dialog below is created only once, so
        // its checkboxes keep the values from the first load.
        subscribeProject = this.enterprise.getGuanzhuProject();
        subscribeTendering = this.enterprise.getGuanzhuTendering();
        // Both dialog buttons share one listener, which tells them apart by view id.
        if (subscriptionDialog == null) {
            ManagerSubscriptionClickListener listener = new ManagerSubscriptionClickListener();
            subscriptionDialog = ManagerSubscriptionDialogBuilder.getInstance(this);
            subscriptionDialog.getBtCancel().setOnClickListener(listener);
            subscriptionDialog.getBtConfirm().setOnClickListener(listener);
            subscriptionDialog.getCb_project().setChecked(subscribeProject);
            subscriptionDialog.getCb_tendering().setChecked(subscribeTendering);
            subscriptionDialog
                    .isCancelableOnTouchOutside(true)
                    .withEffect(dialogEffect);
        }

        // Eight requests go out together, and each result lands in its own callback and counts
        // toward the nine. loadEnterpriseData is keyed by the user id and the other seven by the
        // company id.
        presenter.loadEnterpriseData(userId, 0);
        presenter.loadCurrProduct(enterprise.getCompany().getId());
        presenter.loadHistoryProduct(enterprise.getCompany().getId());
        presenter.loadOrganization(enterprise.getCompany().getId());
        presenter.getHistoryInvestmentList(enterprise.getCompany().getId());
        presenter.centralPersonal(enterprise.getCompany().getId());
        presenter.subordinateProportion(enterprise.getCompany().getId());
        presenter.getHangOutClassesData(enterprise.getCompany().getId());
    }

    /**
     * Hides the deal-label pie and the monthly bar chart, each with its heading, when its list is
     * null or empty. It also fills the completed-deals list and puts the server's total in the
     * heading.
     */
    @Override
    public void showEnterpriseData(EnterpriseDataBean enterpriseData) {
        loadedCount++;
        if (loadedCount == 9) {
            doneLoading();
        }
        if (enterpriseData.getBreadList() == null || enterpriseData.getBreadList().size() == 0) {
            tvBargainRatioNote.setVisibility(View.GONE);
            rlBargainRatio.setVisibility(View.GONE);
        } else {
            showBargainRatioChart(enterpriseData.getBreadList());
        }

        if (enterpriseData.getHangtagList() == null || enterpriseData.getHangtagList().size() == 0) {
            tvHangOutNote.setVisibility(View.GONE);
            rlHangOut.setVisibility(View.GONE);
        } else {
            showHangOutChart(enterpriseData.getHangtagList());
        }

        // Without current-project data the heading drops the count and the no-data note shows;
        // otherwise the note is hidden and the list is bound.
        if (enterpriseData.getCurrentProject() == null || enterpriseData.getCurrentProject().getData().size() == 0) {
            tvHistoryMakeNum.setText("成交动态");
            tvHistoryMakeNumNoData.setVisibility(View.VISIBLE);
        } else {
            tvHistoryMakeNumNoData.setVisibility(View.GONE);
            tvHistoryMakeNum.setText("成交动态（" + enterpriseData.getCurrentProject().getNumber() + "个）");
            showHistoryMakeProducts(enterpriseData.getCurrentProject().getData());
        }
    }

    /**
     * Lists current projects. Each row opens the project detail page in the web view, built from
     * the project id, this company's id, the project's orderSource and fixed source parameters.
     */
    @Override
    public void showCurrProduct(CentralProductBean currProduct) {
        loadedCount++;
        if (loadedCount == 9) {
            doneLoading();
        }
        // A null project block, null data or an empty list all count as no data.
        if (currProduct.getCurrentProject() == null || currProduct.getCurrentProject().getData() == null || currProduct.getCurrentProject().getData().size() == 0) {
            tvCurrNum.setText("当前项目");
            tvCurrNumNoData.setVisibility(View.VISIBLE);
        } else {
            tvCurrNumNoData.setVisibility(View.GONE);
            rlCurr.setVisibility(View.VISIBLE);
            tvCurrNum.setText("当前项目（" + currProduct.getCurrentProject().getNumber() + "个）");
            currProductAdapter = new CurrProductAdapter(this, currProduct.getCurrentProject().getData());
            salvCurrProject.setAdapter(currProductAdapter);
            salvCurrProject.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Bundle bundle = new Bundle();
                    String url = "http://app.portal.example/app/company/project/findById.htm?id=" + currProduct.getCurrentProject().getData().get(position).getId() +
                            "&oneCompanyId=" + enterprise.getCompany().getId() + "&orderSource=" + currProduct.getCurrentProject().getData().get(position).getOrderSource() +
                            "&flowSource=android&facilityType=0&visitSoucre=android";
                    bundle.putString("url", url);
                    startNewActivity(WebViewChildActivity.class, bundle);
                }
            });
        }
    }

    /**
     * Same pattern as showCurrProduct, applied to the historical project block and its own
     * heading, note and list.
     */
    @Override
    public void showHistoryProduct(CentralProductBean historyProduct) {
        loadedCount++;
        if (loadedCount == 9) {
            doneLoading();
        }
        if (historyProduct.getHistoryProject() == null || historyProduct.getHistoryProject().getData() == null || historyProduct.getHistoryProject().getData().size() == 0) {
            tvHistoryNum.setText("历史项目");
            tvHistoryNumNoData.setVisibility(View.VISIBLE);
        } else {
            tvHistoryNumNoData.setVisibility(View.GONE);
            rlHistory.setVisibility(View.VISIBLE);
            tvHistoryNum.setText("历史项目（" + historyProduct.getHistoryProject().getNumber() + "个）");
            historyProductAdapter = new HistoryProductAdapter(this, historyProduct.getHistoryProject().getData());
            salvHistoryProject.setAdapter(historyProductAdapter);
            salvHistoryProject.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Bundle bundle = new Bundle();
                    String url = "http://app.portal.example/app/company/project/findById.htm?id=" + historyProduct.getHistoryProject().getData().get(position).getId() +
                            "&oneCompanyId=" + enterprise.getCompany().getId() + "&orderSource=" + historyProduct.getHistoryProject().getData().get(position).getOrderSource() +
                            "&flowSource=android&facilityType=0&visitSoucre=android";
                    bundle.putString("url", url);
                    startNewActivity(WebViewChildActivity.class, bundle);
                }
            });
        }
    }

    /**
     * Lists subordinate organizations. Tapping one opens the results screen with type 4, the child
     * company's id and name, and this company as oneCompanyId; a null or empty list hides the
     * heading.
     */
    @Override
    public void showOrganization(CentralProductBean organization) {
        loadedCount++;
        if (loadedCount == 9) {
            doneLoading();
        }
        if (organization.getOrganizationNumber() == null || organization.getOrganizationNumber() == null || organization.getOrganizationNumber().size() == 0) {
            tvInstututionalFramework.setVisibility(View.GONE);
        } else {
            tvInstututionalFramework.setVisibility(View.VISIBLE);
            organizationAdapter = new OrganizationAdapter(this, organization.getOrganizationNumber());
            salvInstitutionalFramework.setAdapter(organizationAdapter);
            salvInstitutionalFramework.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("companyId", organization.getOrganizationNumber().get(position).getCompanyId());
                    bundle.putString("companyName", organization.getOrganizationNumber().get(position).getCompanyName());
                    bundle.putInt("oneCompanyId", enterprise.getCompany().getId());
                    bundle.putInt("type", 4);
                    startNewActivity(ResultsSecondActivity.class, bundle);
                }
            });
        }
    }

    /**
     * Binds the completed-deals list. Clicks build the same project-detail link as the current and
     * historical lists, reading id and orderSource from the tapped item in the passed list.
     */
    private void showHistoryMakeProducts(final List<EnterpriseDataBean.CurrentProjectBean.DataBean> list) {
        historyMakeProductAdapter = new HistoryMakeProductAdapter(this, list, null);
        salvHistoryMakeNum.setAdapter(historyMakeProductAdapter);
        salvHistoryMakeNum.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                String url = "http://app.portal.example/app/company/project/findById.htm?id=" + list.get(position).getId() +
                        "&oneCompanyId=" + enterprise.getCompany().getId() + "&orderSource=" + list.get(position).getOrderSource() +
                        "&flowSource=android&facilityType=0&visitSoucre=android";
                bundle.putString("url", url);
                startNewActivity(WebViewChildActivity.class, bundle);
            }
        });
    }

    /**
     * Shows investment partners, or the no-data note for a null or empty list. Tapping a partner
     * opens the product picker with this company's id and that partner's name.
     */
    @Override
    public void showHistoryInvestmentList(List<HistoryInvestmentBean.DealProjectBean.InvestmentCompanysBean> list) {
        loadedCount++;
        if (loadedCount == 9) {
            doneLoading();
        }
        if (list == null || list.size() == 0) {
            tvHistoryInvestmentNoData.setVisibility(View.VISIBLE);
        } else {
            tvHistoryInvestmentNoData.setVisibility(View.GONE);
            historyInvestmentAdapter = new HistoryInvestmentAdapter(this, list, enterprise.getCompany().getId());
            salvHistoryInvestment.setAdapter(historyInvestmentAdapter);
            salvHistoryInvestment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("companyId", enterprise.getCompany().getId());
                    bundle.putString("companyName", list.get(position).getInvestmentCompanyName());
                    startNewActivity(SelectHistoryInvestmentProductActivity.class, bundle);
                }
            });
        }
    }

    /**
     * Draws listings per month as a bar chart on x positions 1 to 24, labelled from xValues, and
     * turns a bar tap into a results query for that year and month.
     */
    private void showHangOutChart(final List<EnterpriseDataBean.HangtagListBean> hangtagList) {
        // The 24 labels cover two calendar years, so positions 13 to 24 read again as months 1 to
        // 12.
        final String[] xValues = new String[]{"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月", "1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月"};
        bcHangOut.getDescription().setEnabled(false);
        bcHangOut.setMaxVisibleValueCount(10);
        bcHangOut.setScaleYEnabled(false);
        bcHangOut.setScaleXEnabled(false);
        bcHangOut.setDrawBarShadow(false);
        bcHangOut.setDrawGridBackground(false);
        bcHangOut.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Folds a shifted position back to its month, so x 14 becomes 2. It then opens the
                // results screen for the first list entry with that month, passing its year and
                // month with type 2.
                int month = (int) e.getX();
                if (month > 12) {
                    month = month - 12;
                }
                for (int i = 0; i < hangtagList.size(); i++) {
                    if (month == hangtagList.get(i).getYue()) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("companyId", enterprise.getCompany().getId());
                        bundle.putInt("year", hangtagList.get(i).getNian());
                        bundle.putInt("month", hangtagList.get(i).getYue());
                        bundle.putInt("type", 2);
                        startNewActivity(ResultsSecondActivity.class, bundle);
                        return;
                    }
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });

        XAxis xAxis = bcHangOut.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps one label per integer position, matching one bar per month.
        xAxis.setGranularity(1f);
        xAxis.setAxisLineWidth(2f);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineColor(ResourcesUtils.getColor(R.color.color_ba1b39));

        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Position p shows xValues[p - 1], so position 1 shows the first label and
                // position 13 the thirteenth.
                return xValues[(int) value - 1];
            }
        });

        YAxis rightAxis = bcHangOut.getAxisRight();
        rightAxis.setEnabled(false);
        rightAxis.setDrawGridLines(false);

        YAxis leftAxis = bcHangOut.getAxisLeft();
        leftAxis.setAxisLineWidth(2f);
        leftAxis.setAxisLineColor(ResourcesUtils.getColor(R.color.color_ba1b39));
        leftAxis.setDrawGridLines(false);
        // The y axis starts at 0 so that bar heights stay proportional to the counts.
        leftAxis.setAxisMinimum(0f);

        bcHangOut.animateY(1000);

        bcHangOut.getLegend().setEnabled(false);

        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        // 首个月份不是 1 月时，早于首个月份的次年月份排在 13 之后的位置
        boolean wrapsYear = false;
        // The bar positions run from 1 to 24 so that a span crossing a year boundary can be drawn
        // in order. The wrapsYear flag is decided only by the first entry and then holds for the
        // whole loop. Example: the list starts at 7, so July through December sit at 7 to 12, and
        // a following January and February sit at 13 and 14. Only months earlier than the first
        // entry's month are shifted, so they sort after it.
        for (int i = 0; i < hangtagList.size(); i++) {
            if (i == 0 && hangtagList.get(i).getYue() != 1) {
                wrapsYear = true;
            }
            // Every branch of this switch places month m at m + 12. For example, a June entry
            // after a July start sits at 18.
            if (wrapsYear && hangtagList.get(i).getYue() < hangtagList.get(0).getYue()) {
                switch (hangtagList.get(i).getYue()) {
                    case 1:
                        yVals1.add(new BarEntry(13, hangtagList.get(i).getCount()));
                        break;
                    case 2:
                        yVals1.add(new BarEntry(14, hangtagList.get(i).getCount()));
                        break;
                    case 3:
                        yVals1.add(new BarEntry(15, hangtagList.get(i).getCount()));
                        break;
                    case 4:
                        yVals1.add(new BarEntry(16, hangtagList.get(i).getCount()));
                        break;
                    case 5:
                        yVals1.add(new BarEntry(17, hangtagList.get(i).getCount()));
                        break;
                    default:
                        yVals1.add(new BarEntry(hangtagList.get(i).getYue() + 12, hangtagList.get(i).getCount()));
                        break;
                }
            } else {
                // Months not earlier than the first entry's month stay at their own number, so
                // with a January start every month stays in 1 to 12.
                yVals1.add(new BarEntry(hangtagList.get(i).getYue(), hangtagList.get(i).getCount()));
            }
        }
        BarDataSet set1 = new BarDataSet(yVals1, "data");
        set1.setColors(new int[]{ResourcesUtils.getColor(R.color.color_ba1b39)});
        set1.setDrawValues(true);
        set1.setValueTextSize(13f);

        set1.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Bar labels drop any fraction, so 3.0 prints as 3.
                return "" + ((int) value);
            }
        });

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        BarData data = new BarData(dataSets);
        // A bar width of 0.3 of the one-unit spacing leaves gaps between months, and setFitBars
        // pads the axis so the outer bars are not cut off.
        data.setBarWidth(0.3f);

        bcHangOut.setData(data);

        bcHangOut.setFitBars(true);
        bcHangOut.invalidate();
    }

    /**
     * Draws the share of completed deals per label as a full pie with no hole, with a tag legend
     * beneath it. Tapping a slice or a tag opens the results screen with type 3 and that label's
     * id.
     */
    private void showBargainRatioChart(final List<EnterpriseDataBean.BreadListBean> breadList) {
        pcBargainRatio.getDescription().setEnabled(false);
        pcBargainRatio.setExtraOffsets(5, 10, 5, 5);
        pcBargainRatio.setDragDecelerationFrictionCoef(0.95f);
        pcBargainRatio.setDrawHoleEnabled(false);
        pcBargainRatio.setTransparentCircleColor(Color.WHITE);
        pcBargainRatio.setTransparentCircleAlpha(110);
        pcBargainRatio.setHoleRadius(0f);
        pcBargainRatio.setTransparentCircleRadius(61f);
        pcBargainRatio.setRotationAngle(0);
        pcBargainRatio.setRotationEnabled(true);
        pcBargainRatio.setHighlightPerTapEnabled(true);
        pcBargainRatio.animateY(1000);
        pcBargainRatio.setDrawEntryLabels(false);
        pcBargainRatio.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Slices are matched back to list items by label text, so the first item with an
                // equal name wins.
                PieEntry pieEntry = (PieEntry) e;
                for (int i = 0; i < breadList.size(); i++) {
                    if (pieEntry.getLabel().equals(breadList.get(i).getName())) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("companyId", enterprise.getCompany().getId());
                        bundle.putInt("labelId", breadList.get(i).getLabelId());
                        bundle.putInt("type", 3);
                        startNewActivity(ResultsSecondActivity.class, bundle);
                        return;
                    }
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
        pcBargainRatio.setUsePercentValues(false);
        pcBargainRatio.getLegend().setEnabled(false);
        ArrayList<PieEntry> entries = new ArrayList<>();
        // The total is summed before any count changes. Each count is then overwritten in the list
        // itself with its share times 100, and the slices are built from those overwritten values.
        int num = 0;
        for (int i = 0; i < breadList.size(); i++) {
            num += breadList.get(i).getCount();
        }
        for (int i = 0; i < breadList.size(); i++) {
            breadList.get(i).setCount((breadList.get(i).getCount() / num) * 100);
        }
        for (int i = 0; i < breadList.size(); i++) {
            entries.add(new PieEntry(breadList.get(i).getCount(), breadList.get(i).getName()));
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawIcons(false);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);
        // This is JOYFUL_COLORS plus one holo blue, 22 colours in all. The pie cycles through
        // them, and the legend tags below take the same colours.
        ArrayList<Integer> colors = new ArrayList<>();
        for (int c : JOYFUL_COLORS) colors.add(c);
        colors.add(ColorTemplate.getHoloBlue());
        dataSet.setColors(colors);
        dataSet.setSliceSpace(1f);
        dataSet.setValueLinePart1OffsetPercentage(100f);
        dataSet.setValueLinePart1Length(0.6f);
        dataSet.setValueLinePart2Length(0.2f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setValueLineColor(Color.BLACK);
        PieData data = new PieData(dataSet);
        // Percent mode is off, so PercentFormatter only appends a percent sign to the values
        // already stored in the slices.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setHighlightEnabled(true);
        pcBargainRatio.setData(data);
        // Clears any highlight left over from earlier data.
        pcBargainRatio.highlightValues(null);
        pcBargainRatio.invalidate();

        // Tag i is given the colour the pie cycles to for slice i, so each legend tag matches its
        // slice.
        for(int i = 0; i < breadList.size(); i++){
            breadList.get(i).setColor(colors.get(i % colors.size()));
        }
        // Each tag reads its colour and name from the same list position as its slice.
        tflWatchful.setAdapter(new TagAdapter<EnterpriseDataBean.BreadListBean>(breadList) {
            @Override
            public View getView(FlowLayout parent, int position, EnterpriseDataBean.BreadListBean breadListBean) {
                View view = LayoutInflater.from(context).inflate(R.layout.adapter_bargain_ratio, null, false);
                ImageView iv = view.findViewById(R.id.iv);
                iv.setBackgroundColor(breadList.get(position).getColor());
                TextView tv = view.findViewById(R.id.tv);
                tv.setText(breadList.get(position).getName());
                return view;
            }
        });

        tflWatchful.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Bundle bundle = new Bundle();
                bundle.putInt("companyId", enterprise.getCompany().getId());
                bundle.putInt("labelId", breadList.get(position).getLabelId());
                bundle.putInt("type", 3);
                startNewActivity(ResultsSecondActivity.class, bundle);
                return false;
            }
        });
    }

    private void showSubscriptionDialog() {
        if (subscriptionDialog != null) subscriptionDialog.show();
    }

    /**
     * Reveals the bottom buttons and the share icon, which are made visible only here, and hides
     * all three overlays.
     */
    public void doneLoading() {
        llBottomBut.setVisibility(View.VISIBLE);
        ivShare.setVisibility(View.VISIBLE);
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    /**
     * The loading, empty and network-error overlays are mutually exclusive: each of these methods
     * shows one of them and hides the other two.
     */
    public void showLoading() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    @Override
    public void showNetworkError() {
        vNetworkError.setVisibility(View.VISIBLE);
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
    }

    @Override
    public void showNoData() {
        vEmpty.setVisibility(View.VISIBLE);
        vNetworkError.setVisibility(View.GONE);
        vLoading.setVisibility(View.GONE);
    }

    /**
     * Runs after the subscription request completes. It closes the dialog, shows a toast chosen by
     * the flags set at confirm time, and posts a FlashEB event on the default EventBus.
     */
    @Override
    public void subscriptionAddEnd() {
        if (subscriptionDialog != null) subscriptionDialog.dismiss();

        if (!subscribeProject && !subscribeTendering) {
            ToastUtils.showToast("已取消订阅.", 1);
        } else {
            ToastUtils.showToast("订阅成功.", 1);
        }
        EventBus.getDefault().post(new FlashEB());
    }

    /**
     * Handles the dialog's cancel and confirm buttons by view id; any other id is ignored.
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
                        // A request goes out only when a checkbox differs from the stored flags;
                        // an unchanged confirm just closes the dialog. The flags are updated
                        // before the request is sent, and subscriptionAddEnd closes the dialog
                        // afterwards.
                        if (subscribeProject != subscriptionDialog.getCb_project().isChecked() || subscribeTendering != subscriptionDialog.getCb_tendering().isChecked()) {
                            subscribeProject = subscriptionDialog.getCb_project().isChecked();
                            subscribeTendering = subscriptionDialog.getCb_tendering().isChecked();

                            // The checkbox pair maps to type: project only gives 1, tendering only
                            // gives 2, and both give 1,2. With neither checked, type keeps its
                            // initial value and subscriptionAddEnd reports a cancellation.
                            String type = "";
                            if (subscribeProject && !subscribeTendering) {
                                type = "1";
                            } else if (!subscribeProject && subscribeTendering) {
                                type = "2";
                            } else if (subscribeProject && subscribeTendering) {
                                type = "1,2";
                            }
                            presenter.subscriptionAdd(userId, enterprise.getCompany().getId(), type);
                        } else {
                            subscriptionDialog.dismiss();
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Opens the bottom share sheet for the company page. The WeChat icon shares to a chat and the
     * Moments icon to the timeline, both through CompanySharedOnClickListener.
     */
    private void showShareDialog() {
        CompanySharedOnClickListener listener = new CompanySharedOnClickListener();
        final Dialog dialog = DialogUtils.getBottomDialog(this, R.layout.dialog_share);
        ImageView qq = (ImageView) dialog.findViewById(R.id.qq);
        qq.setOnClickListener(listener);
        ImageView weixin = (ImageView) dialog.findViewById(R.id.weixin);
        weixin.setOnClickListener(listener);
        ImageView wechar_friend = (ImageView) dialog.findViewById(R.id.wechar_friend);
        wechar_friend.setOnClickListener(listener);
    }

    /**
     * Lets the user drag the contact panel vertically by an arrow icon, keeping at least 100 dp
     * clear above and below it.
     */
    private class OpenContractListener implements View.OnTouchListener {
        private int startY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int y = (int) event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Each gesture starts unconsumed, so a plain tap can still reach the click
                    // handler.
                    touchConsumed = false;
                    startY = y;
                    break;

                case MotionEvent.ACTION_MOVE:
                    // offsetY is measured from the down position, in the touched view's own
                    // coordinates.
                    int offsetY = y - startY;
                    // Moves the panel only when the new top is at least 100 dp and its bottom
                    // stays more than 100 dp above the screen bottom. Example: top 300 with offset
                    // 40 gives 340, applied if 340 plus the panel height plus 100 dp is under the
                    // screen height.
                    if (rlCentralPerson.getTop() + offsetY >= DisplayUtils.dp2px(100f) && rlCentralPerson.getTop() + offsetY + rlCentralPerson.getHeight() + DisplayUtils.dp2px(100f) < DisplayUtils.getScreenHeight(MyEnterpriseActivity.this)) {
                        centralPersonLayoutParams.topMargin = rlCentralPerson.getTop() + offsetY;
                        rlCentralPerson.setLayoutParams(centralPersonLayoutParams);
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    int offsetY2 = (int) event.getY() - startY;
                    // More than 10 px of total movement marks the gesture as a drag; a release 8
                    // px from the start is still treated as a tap.
                    if (Math.abs(offsetY2) > 10) {
                        touchConsumed = true;
                    } else {
                        touchConsumed = false;
                    }
                    break;

                default:
                    break;
            }
            return touchConsumed;
        }
    }

    /**
     * Receives clicks from the invite dialog. The WeChat icon shares an invitation page that names
     * the user and the company, with a link carrying twoCompanyId, the company id and the user id.
     */
    @Override
    public void onClick(View v) {
        Platform.ShareParams sp = new Platform.ShareParams();
        switch (v.getId()) {
            case R.id.weixin:
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setTitle("【示例平台-入驻邀请】" + userName + "邀请您入驻" +  enterprise.getCompany().getCompanyName());
                sp.setText("示例平台是专注成为服务于央国企、大中型民企的O2O综合性投融资平台");
                sp.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                String url = "http://www.portal.example/jsp/weChat/company_oauth.jsp?twoCompanyId=" + enterprise.getTwoCompanyId() + "&" + "oneCompanyId=" + enterprise.getCompany().getId() + "&" + "userId=" + userId;
                sp.setUrl(url);
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                wechat.setPlatformActionListener(shareListener);
                wechat.share(sp);
                break;
        }
    }


    /**
     * Shares the company page to a WeChat chat or to Moments with the same link. Chat shares also
     * carry the profile text, and both fall back to the launcher icon when no logo file name is
     * stored.
     */
    private class CompanySharedOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            String url = "";
            Platform.ShareParams sp = new Platform.ShareParams();
            switch (v.getId()) {
                case R.id.weixin:
                    sp.setShareType(Platform.SHARE_WEBPAGE);
                    sp.setTitle("示例平台-企业分享");
                    sp.setText(enterprise.getCompany().getCompanyProfile());
                    if (StringUtils.isEmpty(enterprise.getCompany().getCompanyLogo())) {
                        sp.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                    } else {
                        sp.setImageUrl("http://app.portal.example/files/" + enterprise.getCompany().getCompanyLogo());
                    }
                    url = "http://www.portal.example/jsp/weChat/companyDetails_oauth.jsp?userId=" + userId + "&" + "companyId=" + enterprise.getCompany().getId();
                    sp.setUrl(url);
                    Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                    wechat.setPlatformActionListener(shareListener);
                    wechat.share(sp);
                    break;

                case R.id.wechar_friend:
                    sp.setShareType(Platform.SHARE_WEBPAGE);
                    sp.setTitle("示例平台分享-" + enterprise.getCompany().getCompanyName());
                    if (StringUtils.isEmpty(enterprise.getCompany().getCompanyLogo())) {
                        sp.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                    } else {
                        sp.setImageUrl("http://app.portal.example/files/" + enterprise.getCompany().getCompanyLogo());
                    }
                    url = "http://www.portal.example/jsp/weChat/companyDetails_oauth.jsp?userId=" + userId + "&" + "companyId=" + enterprise.getCompany().getId();
                    sp.setUrl(url);
                    Platform moment = ShareSDK.getPlatform(WechatMoments.NAME);
                    moment.setPlatformActionListener(shareListener);
                    moment.share(sp);
                    break;
            }

        }
    }

    /**
     * Shared by every share action. It shows a toast on completion or cancellation, and on error
     * the toast shows the throwable's text.
     */
    private PlatformActionListener shareListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            ToastUtils.showToast("分享成功");
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            ToastUtils.showToast(throwable.toString());
        }

        @Override
        public void onCancel(Platform platform, int i) {
            ToastUtils.showToast("取消分享");
        }
    };

    /**
     * Reuses the share layout for invitations, routing the icon clicks to this activity's onClick
     * and hiding the Moments row.
     */
    private void showInviteDialog() {
        final Dialog dialog = DialogUtils.getBottomDialog(this, R.layout.dialog_share);
        ImageView qq = (ImageView) dialog.findViewById(R.id.qq);
        qq.setOnClickListener(this);
        ImageView weixin = (ImageView) dialog.findViewById(R.id.weixin);
        weixin.setOnClickListener(this);
        RelativeLayout wechar_friend = (RelativeLayout) dialog.findViewById(R.id.rl_wechar_friend);
        wechar_friend.setVisibility(View.GONE);
    }

    /**
     * Fills the people panel with a horizontal list, and tapping a person opens the dialer with
     * that person's mobile number. A null bean or an empty user list hides the whole contact
     * strip.
     */
    @Override
    public void getCentralPersonal(CentralPersonalBean centralPersonal) {
        loadedCount++;
        if (loadedCount == 9) {
            doneLoading();
        }
        if (centralPersonal == null || centralPersonal.getUsers().size() <= 0) {
            rlCentralPerson.setVisibility(View.GONE);
        } else {
            CentralPersonalAdapter adapter = new CentralPersonalAdapter(R.layout.adapter_central_personal, centralPersonal.getUsers());

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    callPhoneNum(centralPersonal.getUsers().get(position).getMobilePhone());
                }
            });
            LinearLayoutManager llm = new LinearLayoutManager(context);
            llm.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvPerson.setLayoutManager(llm);
            rvPerson.setAdapter(adapter);
        }
    }

    /**
     * Draws a ring pie of subordinate companies by industry, whose centre text names the tapped
     * slice with its company count, and a tag legend that can expand.
     */
    @Override
    public void showSubordinateProportion(final SubordinateProportionBean subordinateProportion) {
        loadedCount++;
        if (loadedCount == 9) {
            doneLoading();
        }
        if (subordinateProportion == null || subordinateProportion.getHangyezhanbi() == null || subordinateProportion.getHangyezhanbi().size() == 0) {
            // Returns after counting toward the nine, leaving the chart with its no-data text.
            return;
        }
        pcSubordinateProportion.getDescription().setEnabled(false);
        pcSubordinateProportion.setExtraOffsets(5, 10, 5, 5);
        pcSubordinateProportion.setDragDecelerationFrictionCoef(0.95f);
        pcSubordinateProportion.setDrawHoleEnabled(true);
        pcSubordinateProportion.setHoleColor(Color.WHITE);
        pcSubordinateProportion.setTransparentCircleColor(Color.WHITE);
        pcSubordinateProportion.setTransparentCircleAlpha(110);
        pcSubordinateProportion.setHoleRadius(58f);
        pcSubordinateProportion.setTransparentCircleRadius(61f);
        pcSubordinateProportion.setDrawEntryLabels(false);
        pcSubordinateProportion.setDrawCenterText(true);
        pcSubordinateProportion.setRotationAngle(0);
        pcSubordinateProportion.setRotationEnabled(true);
        pcSubordinateProportion.setHighlightPerTapEnabled(true);
        pcSubordinateProportion.animateY(1000);
        pcSubordinateProportion.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                PieEntry pieEntry = (PieEntry) e;
                for (int i = 0; i < subordinateProportion.getHangyezhanbi().size(); i++) {
                    if (pieEntry.getLabel().equals(subordinateProportion.getHangyezhanbi().get(i).getName())) {
                        // The centre text shows the label and the raw count truncated to an int;
                        // this method never overwrites the counts.
                        pcSubordinateProportion.setCenterText(pieEntry.getLabel() + "\n企业个数（" + (int) subordinateProportion.getHangyezhanbi().get(i).getCount() + "）");
                        return;
                    }
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
        pcSubordinateProportion.setUsePercentValues(false);
        pcSubordinateProportion.getLegend().setEnabled(false);
        ArrayList<PieEntry> entries = new ArrayList<>();
        int num = 0;
        for (int i = 0; i < subordinateProportion.getHangyezhanbi().size(); i++) {
            num += subordinateProportion.getHangyezhanbi().get(i).getCount();
        }
        // Unlike the other two pies, the share times 100 goes only into the slice, and the list
        // keeps its counts for the centre text and tag labels.
        for (int i = 0; i < subordinateProportion.getHangyezhanbi().size(); i++) {
            entries.add(new PieEntry((subordinateProportion.getHangyezhanbi().get(i).getCount()/num) * 100, subordinateProportion.getHangyezhanbi().get(i).getName()));
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawIcons(false);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);
        ArrayList<Integer> colors = new ArrayList<>();
        for (int c : JOYFUL_COLORS) colors.add(c);
        colors.add(ColorTemplate.getHoloBlue());
        dataSet.setColors(colors);
        dataSet.setSliceSpace(1f);
        dataSet.setValueLinePart1OffsetPercentage(100f);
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

        // The colour index here follows the slice index, as it does for the bargain pie. Each tag
        // takes the colour the pie cycles to for its slice.
        for(int i = 0; i < subordinateProportion.getHangyezhanbi().size(); i++){
            subordinateProportion.getHangyezhanbi().get(i).setColor(colors.get(i % colors.size()));
        }
        tflWatchfulSp.setAdapter(new MyTagAdapter<SubordinateProportionBean.HangyezhanbiBean>(subordinateProportion.getHangyezhanbi()) {
            @Override
            public View getView(MyFlowLayout parent, int position, SubordinateProportionBean.HangyezhanbiBean hangyezhanbiBean) {
                View view = LayoutInflater.from(context).inflate(R.layout.adapter_bargain_ratio, null, false);
                ImageView iv = view.findViewById(R.id.iv);
                iv.setBackgroundColor(subordinateProportion.getHangyezhanbi().get(position).getColor());
                TextView tv = view.findViewById(R.id.tv);
                tv.setText(subordinateProportion.getHangyezhanbi().get(position).getName() + " " + "企业个数（" + (int) subordinateProportion.getHangyezhanbi().get(position).getCount() + "）");
                return view;
            }
        });

        // After the first layout, the full height is set to 25 dp per tag line plus 20 dp, so 3
        // lines give 95 dp. The listener then removes itself, so the height is measured only once.
        tflWatchfulSp.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tflWatchfulSp.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                tflWatchfulSp.setMaxHeight(DisplayUtils.dp2px(tflWatchfulSp.getLineNum() * 25 + 20));
            }
        });

    }

    /**
     * Draws listings by label as a full pie with a tag legend. A slice or a tag opens the results
     * screen with type 5 and the label id; a null or empty list leaves the chart untouched.
     */
    @Override
    public void showHangOutClasses(final HangOutClassesBean hangOutClasses) {
        loadedCount++;
        if (loadedCount == 9) {
            doneLoading();
        }
        if (hangOutClasses == null || hangOutClasses.getDataStatisticsList() == null || hangOutClasses.getDataStatisticsList().size() == 0) {
            return;
        }
        pcHangOutRatio.getDescription().setEnabled(false);
        pcHangOutRatio.setExtraOffsets(5, 10, 5, 5);
        pcHangOutRatio.setDragDecelerationFrictionCoef(0.95f);
        pcHangOutRatio.setDrawHoleEnabled(false);
        pcHangOutRatio.setTransparentCircleColor(Color.WHITE);
        pcHangOutRatio.setTransparentCircleAlpha(110);
        pcHangOutRatio.setHoleRadius(0f);
        pcHangOutRatio.setTransparentCircleRadius(61f);
        pcHangOutRatio.setRotationAngle(0);
        pcHangOutRatio.setRotationEnabled(true);
        pcHangOutRatio.setHighlightPerTapEnabled(true);
        pcHangOutRatio.animateY(1000);
        pcHangOutRatio.setDrawEntryLabels(false);
        pcHangOutRatio.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                PieEntry pieEntry = (PieEntry) e;
                for (int i = 0; i < hangOutClasses.getDataStatisticsList().size(); i++) {
                    if (pieEntry.getLabel().equals(hangOutClasses.getDataStatisticsList().get(i).getName())) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("companyId", enterprise.getCompany().getId());
                        bundle.putInt("labelId", hangOutClasses.getDataStatisticsList().get(i).getLabelId());
                        bundle.putInt("type", 5);
                        startNewActivity(ResultsSecondActivity.class, bundle);
                        return;
                    }
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
        pcHangOutRatio.setUsePercentValues(false);
        pcHangOutRatio.getLegend().setEnabled(false);
        ArrayList<PieEntry> entries = new ArrayList<>();
        int num = 0;
        for (int i = 0; i < hangOutClasses.getDataStatisticsList().size(); i++) {
            num += hangOutClasses.getDataStatisticsList().get(i).getCount();
        }
        for (int i = 0; i < hangOutClasses.getDataStatisticsList().size(); i++) {
            // As in showBargainRatioChart, each count is overwritten with its share times 100
            // after the total is taken.
            hangOutClasses.getDataStatisticsList().get(i).setCount((hangOutClasses.getDataStatisticsList().get(i).getCount()/num) * 100);
        }
        for (int i = 0; i < hangOutClasses.getDataStatisticsList().size(); i++) {
            entries.add(new PieEntry(hangOutClasses.getDataStatisticsList().get(i).getCount(), hangOutClasses.getDataStatisticsList().get(i).getName()));
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawIcons(false);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);
        ArrayList<Integer> colors = new ArrayList<>();
        for (int c : JOYFUL_COLORS) colors.add(c);
        colors.add(ColorTemplate.getHoloBlue());
        dataSet.setColors(colors);
        dataSet.setSliceSpace(1f);
        dataSet.setValueLinePart1OffsetPercentage(100f);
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

        // Tag colour index i matches pie slice i.
        for(int i = 0; i < hangOutClasses.getDataStatisticsList().size(); i++){
            hangOutClasses.getDataStatisticsList().get(i).setColor(colors.get(i % colors.size()));
        }
        tflWatchfulHangOut.setAdapter(new TagAdapter<HangOutClassesItemBean>(hangOutClasses.getDataStatisticsList()) {
            @Override
            public View getView(FlowLayout parent, int position, HangOutClassesItemBean hangOutClassesItemBean) {
                View view = LayoutInflater.from(context).inflate(R.layout.adapter_bargain_ratio, null, false);
                ImageView iv = view.findViewById(R.id.iv);
                // Colour and name come from the item passed in rather than a list lookup; both
                // refer to the same position.
                iv.setBackgroundColor(hangOutClassesItemBean.getColor());
                TextView tv = view.findViewById(R.id.tv);
                tv.setText(hangOutClassesItemBean.getName());
                return view;
            }
        });

        tflWatchfulHangOut.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Bundle bundle = new Bundle();
                bundle.putInt("companyId", enterprise.getCompany().getId());
                bundle.putInt("labelId", hangOutClasses.getDataStatisticsList().get(position).getLabelId());
                bundle.putInt("type", 5);
                startNewActivity(ResultsSecondActivity.class, bundle);
                return false;
            }
        });
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to the
     * user. An empty number shows a toast instead.
     */
    private void dialPhone() {
        if (StringUtils.isEmpty(phoneNumber)) {
            ToastUtils.showToast("电话号码不能为空.");
            return;
        }

        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }

    /**
     * Stores the number in the field that dialPhone reads, then dials.
     */
    public void callPhoneNum(final String phoneNumber) {
        MyEnterpriseActivity.this.phoneNumber = phoneNumber;
        dialPhone();
    }

    /**
     * Slides the people panel in from the right over 700 ms and swaps the arrow icons; the
     * animator is built on first use and replayed on later calls.
     */
    private void showPanel() {
        if (!panelAnimating) {
            ivOpen.setVisibility(View.INVISIBLE);
            ivClose.setVisibility(View.VISIBLE);
            if (showPanelAnimator == null) {
                showPanelAnimator = new ObjectAnimator();
                showPanelAnimator = ObjectAnimator.ofFloat(flPerson, "translationX", new float[]{DisplayUtils.getScreenWidthPixels(this), 0F});
                showPanelAnimator.setDuration(700);
                showPanelAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        panelAnimating = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        panelAnimating = false;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                showPanelAnimator.start();
            } else {
                showPanelAnimator.start();
            }
        }
    }

    /**
     * Counterpart of showPanel: slides the panel from 0 back out to the screen width over 700 ms
     * and restores the open icon.
     */
    private void hidePanel() {
        if (!panelAnimating) {
            ivClose.setVisibility(View.INVISIBLE);
            ivOpen.setVisibility(View.VISIBLE);
            if (hidePanelAnimator == null) {
                hidePanelAnimator = new ObjectAnimator();
                hidePanelAnimator = ObjectAnimator.ofFloat(flPerson, "translationX", new float[]{0F, DisplayUtils.getScreenWidthPixels(this)});
                hidePanelAnimator.setDuration(700);
                hidePanelAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        panelAnimating = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        panelAnimating = false;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                hidePanelAnimator.start();
            } else {
                hidePanelAnimator.start();
            }
        }
    }
}
