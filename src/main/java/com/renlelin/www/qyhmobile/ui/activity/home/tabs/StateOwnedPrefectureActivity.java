/*
 * Runs the state-owned enterprise section screen: a rotating two-line news ticker, lists of new
 * policies, reform projects and classic cases, and a row of shortcuts to other screens, several of
 * which first send a logged-out user to one-key login. initView shows the loading view and asks
 * the presenter for news, classic cases and user info. The presenter answers through the view
 * callbacks below, and loadStateOwnedNewsEnd goes on to call getStateOwnedPrefecture. Opening an
 * unpaid policy is a two-step exchange: consumeResult, then goldChange, both tagged with request
 * code 12. The tapped row is kept in selectedPosition and selectedPolicyId between those
 * asynchronous replies. getUserInfoEnd caches profile flags in SpUtils, and the click handlers
 * later read them to choose a destination.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.ClassicCaseAdapter;
import com.renlelin.www.qyhmobile.adapter.home.tabs.ExpertThreeVideoAdapter;
import com.renlelin.www.qyhmobile.adapter.home.tabs.ReformProjectAdapter;
import com.renlelin.www.qyhmobile.adapter.home.tabs.StateOwnedBrowserNewPolicyAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.home.tabs.StateOwnedPrefectureContract;
import com.renlelin.www.qyhmobile.entity.ClassicCaseItemBean;
import com.renlelin.www.qyhmobile.entity.ExpertItemBean;
import com.renlelin.www.qyhmobile.entity.LogInResultEB;
import com.renlelin.www.qyhmobile.entity.QYGoldNumberChangeEB;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.SelUserInfoBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserNewPolicyItemBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedNewBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedProjectItemBean;
import com.renlelin.www.qyhmobile.entity.VideoItemBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.StateOwnedPrefecturePresenter;
import com.renlelin.www.qyhmobile.ui.activity.OneKeyLoginActivity;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;
import com.renlelin.www.qyhmobile.ui.activity.central.CentralEnterpriseActivity;
import com.renlelin.www.qyhmobile.ui.activity.central.CentralEnterpriseSecondActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.QYGoldMissionActivity;
import com.renlelin.www.qyhmobile.ui.widgets.ShowAllListView;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.Effectstype;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.NoteDialogBuilder;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.QYGoldConsumeDialogBuilder;
import com.renlelin.www.qyhmobile.utils.MemberDialogUtils;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description :  国资专区
 */
public class StateOwnedPrefectureActivity extends BaseMVPCompatActivity<StateOwnedPrefectureContract.StateOwnedPrefecturePresenter> implements SwipeRefreshLayout.OnRefreshListener, StateOwnedPrefectureContract.IStateOwnedPrefectureView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeLayout;
    /**
     * Each adapter is created anew every time the presenter delivers the matching list, and is
     * then bound to its ShowAllListView.
     */
    private ExpertThreeVideoAdapter expertVideoAdapter;
    private ReformProjectAdapter reformProjectAdapter;
    private ClassicCaseAdapter classicCaseAdapter;
    private StateOwnedBrowserNewPolicyAdapter newPolicyAdapter;

    @BindView(R.id.salv_new_policy)
    ShowAllListView salvNewPolicy;
    @BindView(R.id.salv_three_video)
    ShowAllListView salvProject;
    @BindView(R.id.salv_case)
    ShowAllListView salvCase;
    @BindView(R.id.marquee_view)
    ViewFlipper marqueeView;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_network_error)
    View vNetworkError;
    @BindView(R.id.iv_vip)
    ImageView ivVIP;
    @BindView(R.id.iv_apply_state_owned)
    ImageView ivApplyStateOwned;

    /**
     * Price of opening one unpaid policy. It is compared against the cached balance string
     * "QYGoldNumber" and subtracted from it after a successful charge.
     */
    private int consumeAmount =  10;
    /**
     * Index of the policy row that was tapped, saved before the asynchronous consume check. The
     * callbacks use it to mark that row as paid. A second tap before the reply arrives overwrites
     * it.
     */
    private int selectedPosition;
    private Effectstype effectType;
    /**
     * Guards pull-to-refresh so that repeated swipes send only one request. getUserInfoEnd or
     * showNetworkError clears it and stops the spinner.
     */
    private boolean refreshing = false;
    /**
     * The dialogs are built on first use and reused afterwards, so later taps only refresh their
     * contents and show them again.
     */
    private NoteDialogBuilder noteDialog, applyNoteDialog;
    private QYGoldConsumeDialogBuilder goldConsumeDialog;
    private MemberDialogUtils memberDialog;
    //用户id
    private int userId;
    /**
     * Id of the policy tapped last. It is passed to goldChange and put into the catalog screen's
     * bundle under "id".
     */
    private int selectedPolicyId;
    /**
     * The same list object that backs newPolicyAdapter. The consume callbacks set alreadyGold on
     * its entries and then call notifyDataSetChanged, so the row shows as paid.
     */
    private List<StateOwnedBrowserNewPolicyItemBean> newPolicyList;

    @Override
    public void watchfulCentral() {
    }

    @OnClick(R.id.tv_case_detail)
    public void caseMore() {
        startNewActivity(ClassicCaseListActivity.class);
    }

    /**
     * The news image and its label both open the news list, using the same slide-in transition as
     * the other shortcuts.
     */
    @OnClick({R.id.img_news, R.id.tv_news_state_owned})
    public void stateOwnedNews() {
        startActivity(new Intent(this, StateOwnedNewsActivity.class));
        overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);
    }

    /**
     * Sends a logged-out user to one-key login. The icon itself switches between the logged-in and
     * logged-out drawables in initView and in isLoginOrLogout.
     */
    @OnClick(R.id.iv_apply_state_owned)
    public void applyStateOwnedUser() {
        if (!SpUtils.getBoolean(context,"isLogin",false)){
            startNewActivity(OneKeyLoginActivity.class);
        }
    }

    /**
     * Retry from the error view: the loading view comes back and only the news request is sent
     * again. Its completion in loadStateOwnedNewsEnd then requests the section data again.
     */
    @OnClick(R.id.v_network_error)
    public void reloadPrefecture() {
        vLoading.setVisibility(View.VISIBLE);
        vNetworkError.setVisibility(View.GONE);
        presenter.loadStateOwnedNews(0);
    }

    @OnClick(R.id.tv_member_apply)
    public void memberApply() {
        if (!SpUtils.getBoolean(context,"isLogin",false)){
            startNewActivity(OneKeyLoginActivity.class);
        }else{
            // 1 会员  2 审核中  3 非会员

            switch (SpUtils.getInt("whetherMembers",3)){
                // whetherMembers is written by getUserInfoEnd; if it was never cached, the default
                // 3 sends the user to the application screen. Cases 1 and 2 show the same dialog
                // with a different note, and any other value does nothing.
                case 1 :
                    memberDialog.setNote(MemberDialogUtils.NOTE_MEMBER);
                    memberDialog.showDialog();
                    break;
                case 2 :
                    memberDialog.setNote(MemberDialogUtils.NOTE_UNDER_REVIEW);
                    memberDialog.showDialog();
                    break;
                case 3 :
                    startNewActivity(MemberApplyActivity.class);
                    break;
            }
        }
    }


    @OnClick(R.id.tv_certified_expert)
    public void stateOwnedQuestion() {
        startActivity(new Intent(this, StateOwnedQuestionActivity.class));
        overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);
    }

    /**
     * The same login gate repeats in the handlers below: while the "isLogin" flag is false, a tap
     * opens one-key login instead of the target screen.
     */
    @OnClick(R.id.tv_choice_policy)
    public void stateOwnedBrowser() {
        if (!SpUtils.getBoolean(context,"isLogin",false)){
            startNewActivity(OneKeyLoginActivity.class);
        }else{
            startActivity(new Intent(this, StateOwnedBrowserActivity.class));
            overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);
        }
    }

    @OnClick(R.id.tv_expert_library)
    public void expertLibrary() {
        startActivity(new Intent(this, RightsEncyclopediaActivity.class));
        overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);
    }

    @OnClick(R.id.tv_certified_video)
    public void stateOwnedVideo() {
        if (!SpUtils.getBoolean(context,"isLogin",false)){
            startNewActivity(OneKeyLoginActivity.class);
        }else{
            startActivity(new Intent(this, StateOwnedVideoActivity.class));
            overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);
        }
    }


    @OnClick(R.id.tv_apply_state_owned)
    public void myEnterprise() {

        if (!SpUtils.getBoolean(context,"isLogin",false)){
            startNewActivity(OneKeyLoginActivity.class);
        }else{

            // whetherApply comes from the cached user info. A value of 3 opens the user's own
            // enterprise page, and 2 opens the central enterprise page with the cached companyId
            // (0 if none was stored). Any other value, including the default 1, shows the apply
            // prompt.
            if (SpUtils.getInt("whetherApply",1)==3){
                startActivity(new Intent(this, MyEnterpriseActivity.class));
                overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);

            }else if (SpUtils.getInt("whetherApply",1)==2) {
                Bundle bundle = new Bundle();
                bundle.putInt("companyId",SpUtils.getInt("companyId",0));
                startNewActivity(CentralEnterpriseActivity.class,bundle);


            }else{
                // Builds the prompt once and wires its confirm button to
                // ApplyEnterpriseOnClickListener. On later taps the dialog is just shown again.
                if (applyNoteDialog==null){
                    ApplyEnterpriseOnClickListener applyEnterpriseOnClickListener = new ApplyEnterpriseOnClickListener();
                    applyNoteDialog = NoteDialogBuilder.getInstance(this);
                    applyNoteDialog.getIvScaleImg().setBackgroundResource(R.color.white);
                    applyNoteDialog.getIvScaleImg().setBackgroundResource(R.drawable.icon_apply_status_note);
                    applyNoteDialog.getTvInformation().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                    applyNoteDialog.getTvInformation().setText("您尚未申请加入任何企业,是否现在申请?");
                    applyNoteDialog.getBtConfirm().setVisibility(View.VISIBLE);
                    applyNoteDialog.getBtConfirm().setOnClickListener(applyEnterpriseOnClickListener);
                    applyNoteDialog.isCancelableOnTouchOutside(true).withEffect(effectType).show();
                }else{
                    applyNoteDialog.show();
                }
            }
        }
    }

    /**
     * Handles the apply prompt's buttons. Either cancel id closes the dialog; confirm opens the
     * enterprise application screen first and then closes the dialog.
     */
    class ApplyEnterpriseOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.bt_cancel:
                case R.id.bt_cancelbt:
                    applyNoteDialog.dismiss();
                    break;
                case R.id.bt_confirm:

                    startNewActivity(CentralEnterpriseSecondActivity.class);
                    applyNoteDialog.dismiss();
                    break;
            }
        }
    }


    @OnClick(R.id.tv_in_mixed)
    public void inMixed() {
        startActivity(new Intent(this, ReformColumnActivity.class));
        overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);
    }

    @OnClick(R.id.tv_send_state_owned_product)
    public void sendStateOwnedProduct() {
        if (!SpUtils.getBoolean(context, "isLogin", false)){
            startNewActivity(OneKeyLoginActivity.class);
        } else{
            // Opens the same list screen as sendNeed, but with "type" 1 instead of 2; the bundle
            // value tells that screen which kind of list to show.
            Bundle bundle = new Bundle();
            bundle.putInt("type",1);
            startNewActivity(StateOwnedListActivity.class,bundle);
        }
    }


    @OnClick(R.id.tv_send_need)
    public void sendNeed() {
        if (!SpUtils.getBoolean(context,"isLogin",false)) {
            startNewActivity(OneKeyLoginActivity.class);
        }else{
            Bundle bundle = new Bundle();
            bundle.putInt("type",2);
            startNewActivity(StateOwnedListActivity.class,bundle);
        }
    }


    @OnClick(R.id.tv_find_browser)
    public void findBrowser() {
        if (!SpUtils.getBoolean(context, "isLogin", false)){
            startNewActivity(OneKeyLoginActivity.class);
        }else{
            startNewActivity(StateOwnedBrowserActivity.class);
        }
    }


    @OnClick(R.id.tv_find_expert)
    public void findExpert() {
        if (!SpUtils.getBoolean(context, "isLogin", false)){
            startNewActivity(OneKeyLoginActivity.class);
        }else{
            startNewActivity(ExpertLibraryActivity.class);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_state_owned_prefecture;
    }

    /**
     * Registration is checked first because EventBus refuses a second register call for the same
     * subscriber. userId falls back to 0 when nothing is stored, and effectType sets the slide
     * animation used by every dialog here.
     */
    @Override
    protected void initData() {
        super.initData();
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        effectType = Effectstype.SlideBottom;
        userId = SpUtils.getInt("userId",0);
        memberDialog = new MemberDialogUtils(this);
    }

    /**
     * Unregistering here stops events from reaching the destroyed activity and its views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The ticker runs only while the screen is in the foreground; it starts here and stops in
     * onPause and onStop.
     */
    @Override
    protected void onResume() {
        super.onResume();
        marqueeView.startFlipping();
    }

    @Override
    protected void onPause() {
        super.onPause();
        marqueeView.stopFlipping();
    }

    @Override
    protected void onStop() {
        super.onStop();
        marqueeView.stopFlipping();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.qyh_red));
        StatusBarUtils.setStatusBarTextColor(this, false);
        initToolbar(toolbar, "", false);
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        mSwipeLayout.setDistanceToTriggerSync(200);// 设置手指在屏幕下拉多少距离会触发下拉刷新
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);
        // Sets the apply icon from the stored login flag at start-up. A later login event updates
        // it through isLoginOrLogout.
        if (SpUtils.getBoolean(context,"isLogin",false)){
            ivApplyStateOwned.setImageDrawable(ResourcesUtils.getDrawable(R.drawable.apply_state_owned_user));
        }else{
            ivApplyStateOwned.setImageDrawable(ResourcesUtils.getDrawable(R.drawable.apply_state_owned_user_note_login));
        }
        // All three requests are sent together. Every list callback hides the loading view, so the
        // first list to arrive clears it.
        showLoading();
        presenter.loadStateOwnedNews(0);
        presenter.loadClassicCase();
        presenter.getUserInfoByUserId(userId);
    }


    /**
     * Because the subscription is sticky, a LogInResultEB posted before this activity registered
     * is still delivered when it registers. Only code 1 changes the icon. Any exception is printed
     * and swallowed, so it cannot crash the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void isLoginOrLogout(LogInResultEB logInResultEB) {
        try {
            if (logInResultEB.getCode() == 1) {
                ivApplyStateOwned.setImageDrawable(ResourcesUtils.getDrawable(R.drawable.apply_state_owned_user));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return StateOwnedPrefecturePresenter.newInstance();
    }

    @Override
    public void setStateOwnedExpert(List<ExpertItemBean> expertList) {
    }

    @Override
    public void setStateOwnedVideo(List<VideoItemBean> videoList) {
    }

    /**
     * Binds the reform project list. The click listener uses the projectList from this call and
     * opens the project's web page, with the tapped item's id in the URL, in WebViewChildActivity.
     */
    @Override
    public void setStateOwnedReform(List<StateOwnedProjectItemBean> projectList) {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        reformProjectAdapter = new ReformProjectAdapter(this, projectList);
        salvProject.setAdapter(reformProjectAdapter);
        salvProject.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://app.portal.example/app/project/project/findById.htm?id=" + projectList.get(i).getId() + "&facilityType=0&show=2");
                startNewActivity(WebViewChildActivity.class, bundle);
            }
        });
    }

    /**
     * Binds the policy list and stores it in the field, so the consume callbacks can later mark
     * entries as paid.
     */
    @Override
    public void setStateOwnedNewPolicy(List<StateOwnedBrowserNewPolicyItemBean> newPolicyList) {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        this.newPolicyList = newPolicyList;
        newPolicyAdapter = new StateOwnedBrowserNewPolicyAdapter(this, newPolicyList);
        salvNewPolicy.setAdapter(newPolicyAdapter);
        salvNewPolicy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (!SpUtils.getBoolean(context,"isLogin",false)){
                    startNewActivity(OneKeyLoginActivity.class);
                }else{
                    // An alreadyGold value of 1 means this user has already paid for the policy,
                    // so its catalog opens at once with the policy id.
                    if (newPolicyList.get(i).getAlreadyGold() == 1) {
                        //已消耗过
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", newPolicyList.get(i).getId());
                        startNewActivity(StateOwnedBrowserCatalogActivity.class, bundle);

                    }else {

                        // The row and id are stored before the request because the reply arrives
                        // later, in consumeResultEnd. The final argument, 12, is the request code
                        // that both callbacks check before acting.
                        selectedPolicyId = newPolicyList.get(i).getId();
                        selectedPosition = i;
                        presenter.consumeResult(userId, 2, 10, consumeAmount, selectedPolicyId, 12);

                    }
                }
            }
        });

    }

    /**
     * Binds the classic case list. A tap opens the case's web page, with the tapped item's id in
     * the URL, in WebViewChildActivity.
     */
    @Override
    public void setClassicCase(List<ClassicCaseItemBean> caseList) {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        classicCaseAdapter = new ClassicCaseAdapter(this, caseList);
        salvCase.setAdapter(classicCaseAdapter);
        salvCase.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://app.portal.example/app/caseLook.htm?id=" + caseList.get(i).getId());
                startNewActivity(WebViewChildActivity.class, bundle);
            }
        });
    }

    /**
     * A pull only reloads user info. While a reload is pending, further pulls are ignored until
     * getUserInfoEnd or showNetworkError resets the flag.
     */
    @Override
    public void onRefresh() {
        if (!refreshing) {
            refreshing = true;
            presenter.getUserInfoByUserId(userId);
        }
    }

    private void showLoading() {
        vLoading.setVisibility(View.VISIBLE);
        vNetworkError.setVisibility(View.GONE);
    }

    /**
     * Stops the refresh spinner if a pull started this request, then swaps the loading view for
     * the error view, which calls reloadPrefecture when tapped.
     */
    @Override
    public void showNetworkError() {
        if (refreshing) {
            refreshing = false;
            mSwipeLayout.setRefreshing(false);
        }
        vNetworkError.setVisibility(View.VISIBLE);
        vLoading.setVisibility(View.GONE);
    }

    @Override
    public void loadStateOwnedNewsEnd(StateOwnedNewBean bean) {

        // Packs two article titles into each ticker page. For example, five articles give i = 0, 2
        // and 4, which makes pages (0,1), (2,3) and (4). On the last page the second line stays
        // empty and iv_point is hidden. An empty list adds no pages.
        for (int i = 0; i < bean.getArticlePOs().size(); i += 2) {
            View view = View.inflate(this, R.layout.noticelayout_double, null);
            TextView tv = (TextView) view.findViewById(R.id.tv_notice);
            TextView tv1 = (TextView) view.findViewById(R.id.tv_notice_sec);

            if (i < bean.getArticlePOs().size()) {
                tv.setText(bean.getArticlePOs().get(i).getTitle());
                // Each line gets its own listener that holds its article id, so a tap opens the
                // matching article.
                tv.setOnClickListener(new NewsOnClickListener(bean.getArticlePOs().get(i).getId()));
            }

            if (i + 1 < bean.getArticlePOs().size()) {
                tv1.setText(bean.getArticlePOs().get(i + 1).getTitle());
                tv1.setOnClickListener(new NewsOnClickListener(bean.getArticlePOs().get(i + 1).getId()));
            } else {
                view.findViewById(R.id.iv_point).setVisibility(View.GONE);
            }
            marqueeView.addView(view);
        }

        // The section data is requested only after the news reply has arrived, so a failed news
        // load never gets this far.
        presenter.getStateOwnedPrefecture();


    }

    /**
     * Stops the refresh spinner, then caches the user's profile and status flags in SpUtils. Among
     * them, whetherMembers, whetherApply and companyId are read by this screen's click handlers.
     */
    @Override
    public void getUserInfoEnd(SelUserInfoBean selUserInfoBean) {
        if (refreshing) {
            refreshing = false;
            mSwipeLayout.setRefreshing(false);
        }
        // Normalises the avatar path. A value starting with "http" is stored unchanged, a
        // non-empty relative path is prefixed with the files base URL, and an empty path is stored
        // as an empty string.
        if (selUserInfoBean.getUser().getAvatarPath().startsWith("http") || selUserInfoBean.getUser().getAvatarPath().startsWith("https")){
            SpUtils.putString(this, "userHeadImg", selUserInfoBean.getUser().getAvatarPath());
        }else if (!StringUtils.isEmpty(selUserInfoBean.getUser().getAvatarPath())){
            SpUtils.putString(this, "userHeadImg", "http://app.portal.example/files/" + selUserInfoBean.getUser().getAvatarPath());
        }else{
            SpUtils.putString(this, "userHeadImg","");
        }
        SpUtils.putString(this, "account", selUserInfoBean.getUser().getAccount());
        SpUtils.putString(this, "companyName", selUserInfoBean.getUser().getDepartmentName());
        SpUtils.putString(this, "userName", selUserInfoBean.getUser().getUserName());
        SpUtils.putString(this, "mobilePhone", selUserInfoBean.getUser().getMobilePhone());
        SpUtils.putString(this, "telephone", selUserInfoBean.getUser().getTelephone());
        SpUtils.putString(this, "email", selUserInfoBean.getUser().getEmail());
        SpUtils.putString(this, "duty", selUserInfoBean.getUser().getTitle());
        SpUtils.putInt("sex",selUserInfoBean.getUser().getGender());
        SpUtils.putInt("approveStatus", selUserInfoBean.getUser().getApproveStatus());
        SpUtils.putInt("partnerStatus",selUserInfoBean.getUser().getWhetherIsPartner());
        SpUtils.putString("partnerShipStatus",selUserInfoBean.getPartnershipStatus());
        SpUtils.putInt("stateOwnedStatus",selUserInfoBean.getUser().getWhetherIsStateOwned());
        SpUtils.putString("stateOwnedShipStatus",selUserInfoBean.getStateOwnedApplyStatus());
        SpUtils.putInt("companyId",selUserInfoBean.getCompanyId());
        SpUtils.putInt("whetherApply",selUserInfoBean.getWhetherApply());
        SpUtils.putString("centralCompanyName",selUserInfoBean.getCompanyName());
        SpUtils.putInt("companyAuditWay",selUserInfoBean.getCompanyAuditWay());
        SpUtils.putString("emailAuth",selUserInfoBean.getEmail());

        SpUtils.putInt("tankMembers",selUserInfoBean.getTankMembers());
        SpUtils.putInt("whetherSuppliers",selUserInfoBean.getWhetherSuppliers());
        SpUtils.putInt("suppliersStatue",selUserInfoBean.getSuppliersStatue());

        SpUtils.putInt("whetherMembers",selUserInfoBean.getWhetherMembers());



        // 1 会员  2 审核中  3 非会员

        // 得到当前的 VIP 标志
        switch (SpUtils.getInt("whetherMembers",3)){
            case 1 :
                ivVIP.setImageResource(R.drawable.icon_vip_yes);
                break;

            case 2 :
                ivVIP.setImageResource(R.drawable.icon_vip_no);
                break;

            case 3 :
                ivVIP.setImageResource(R.drawable.icon_vip_no);
                break;

        }

    }



    @Override
    public void consumeResultEnd(ResultCodeBean bean, int requestCode) {
        // Only request code 12, the policy consume check, is handled here. A reply code of "1"
        // means the user must pay and triggers the payment dialog. Any other code is taken as
        // already paid: the row is marked and the catalog opens.
        if (requestCode == 12) {
            if (("1").equals(bean.getCode())) {
                //需要消耗权易豆才能查看
                if (goldConsumeDialog == null) {
                    goldConsumeDialog = QYGoldConsumeDialogBuilder.getInstance(StateOwnedPrefectureActivity.this)
                            .isCancelableOnTouchOutside(true)
                            .isCancelable(true)
                            .setTitle("查看政策法规")
                            .setDesc("查看政策法规,需要消耗" + consumeAmount + "个权易豆")
                            .setCurrent("当前权易豆余额：" + SpUtils.getString("QYGoldNumber", "0"))
                            .withEffect(effectType);

                    // The button label depends on price versus cached balance. With a balance of
                    // "8" and a price of 10, the button offers to earn gold; with "10" it reads as
                    // view. The balance string is parsed with Integer.valueOf, so a non-numeric
                    // value throws.
                    if (consumeAmount > Integer.valueOf(SpUtils.getString("QYGoldNumber", "0"))) {
                        goldConsumeDialog.setConfirmText("免费获得权易豆");
                    } else {
                        goldConsumeDialog.setConfirmText("查看");
                    }
                    goldConsumeDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The click branches on the button's current text, so this literal
                            // must match the label set above exactly.
                            if("免费获得权易豆".equals(goldConsumeDialog.getTvConfirm().getText().toString())){
                                startNewActivity(QYGoldMissionActivity.class);
                                overridePendingTransition(R.anim.activity_start_trans_up, R.anim.activity_start_trans_down);
                                goldConsumeDialog.dismiss();
                            }else{
                                // Spends the gold through the presenter; the reply comes back in
                                // goldChangeEnd with the same request code.
                                presenter.goldChange(userId, 2, 10, consumeAmount, selectedPolicyId, requestCode);
                                goldConsumeDialog.dismiss();
                            }


                        }
                    });
                    goldConsumeDialog.show();
                } else {

                    // On reuse, the label, listener and balance line are all set again, because
                    // the cached balance may have changed since the dialog was built.
                    if (consumeAmount > Integer.valueOf(SpUtils.getString("QYGoldNumber", "0"))) {
                        goldConsumeDialog.setConfirmText("免费获得权易豆");
                    } else {
                        goldConsumeDialog.setConfirmText("查看");
                    }
                    goldConsumeDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if("免费获得权易豆".equals(goldConsumeDialog.getTvConfirm().getText().toString())){
                                startNewActivity(QYGoldMissionActivity.class);
                                overridePendingTransition(R.anim.activity_start_trans_up, R.anim.activity_start_trans_down);
                                goldConsumeDialog.dismiss();
                            }else{
                                presenter.goldChange(userId, 2, 10, consumeAmount, selectedPolicyId, requestCode);
                                goldConsumeDialog.dismiss();
                            }
                        }
                    });
                    goldConsumeDialog.setCurrent("当前权易豆余额：" + SpUtils.getString("QYGoldNumber", "0"));
                    goldConsumeDialog.show();
                }

            } else {
                // The server reports the policy as already paid, so the row is marked locally and
                // the catalog opens without a charge.
                newPolicyList.get(selectedPosition).setAlreadyGold(1);
                newPolicyAdapter.notifyDataSetChanged();
                //权益已经被消耗了
                Bundle bundle = new Bundle();
                bundle.putInt("id", selectedPolicyId);
                startNewActivity(StateOwnedBrowserCatalogActivity.class, bundle);
            }

        }
    }

    @Override
    public void goldChangeEnd(ResultCodeBean bean, int requestCode) {
        // A reply code of "0" means the charge succeeded: the row is marked, the local balance is
        // lowered, QYGoldNumberChangeEB is posted so other subscribers can refresh, and the
        // catalog opens. Code "3" opens the catalog without touching the balance. Any other code
        // does nothing.
        if (requestCode == 12) {
            if (("0").equals(bean.getCode())) {
                newPolicyList.get(selectedPosition).setAlreadyGold(1);
                newPolicyAdapter.notifyDataSetChanged();
                //消耗权易豆成功,更新本地余额
                SpUtils.putString("QYGoldNumber", (Integer.valueOf(SpUtils.getString("QYGoldNumber", "0"))-consumeAmount) + "");
                EventBus.getDefault().post(new QYGoldNumberChangeEB());

                Bundle bundle = new Bundle();
                bundle.putInt("id", selectedPolicyId);
                startNewActivity(StateOwnedBrowserCatalogActivity.class, bundle);

            } else if (("3").equals(bean.getCode())) {
                newPolicyList.get(selectedPosition).setAlreadyGold(1);
                newPolicyAdapter.notifyDataSetChanged();
                Bundle bundle = new Bundle();
                bundle.putInt("id", selectedPolicyId);
                startNewActivity(StateOwnedBrowserCatalogActivity.class, bundle);
            }
        }
    }

    /**
     * Keeps one ticker line's article id. A tap opens that article's web page, with the id and a
     * projectColumn type in the URL, in WebViewChildActivity.
     */
    private class NewsOnClickListener implements View.OnClickListener {
        private int newsId;

        public NewsOnClickListener(int newsId) {
            this.newsId = newsId;
        }

        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            bundle.putString("url", "http://app.portal.example/app/articlelook.htm?id=" + newsId+"&type=projectColumn");
            startNewActivity(WebViewChildActivity.class, bundle);

        }
    }
}
