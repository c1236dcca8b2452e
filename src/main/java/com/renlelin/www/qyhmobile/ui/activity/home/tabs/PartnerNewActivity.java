package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.PartnerNeedAdapter;
import com.renlelin.www.qyhmobile.adapter.home.tabs.PartnerProjectAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.home.tabs.PartnerNewContract;
import com.renlelin.www.qyhmobile.entity.PartnerNeedItemBean;
import com.renlelin.www.qyhmobile.entity.PartnerNewBean;
import com.renlelin.www.qyhmobile.entity.PartnerProjectItemBean;
import com.renlelin.www.qyhmobile.entity.RefreshPageEvent;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.SelUserInfoBean;
import com.renlelin.www.qyhmobile.entity.UnChatRoomMsgEB;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.PartnerNewPresenter;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.NameCardActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.PartnerClientActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.PartnerListActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.PartnerPersonActivity;
import com.renlelin.www.qyhmobile.ui.widgets.ShowAllListView;
import com.renlelin.www.qyhmobile.ui.widgets.VSwipeToRefresh;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.Effectstype;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.NiftyDialogBuilder;
import com.renlelin.www.qyhmobile.utils.DisplayUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 合伙人入口（新）
 */

public class PartnerNewActivity extends BaseMVPCompatActivity<PartnerNewContract.PartnerNewPresenter> implements SwipeRefreshLayout.OnRefreshListener, PartnerNewContract.IPartnerNewView {

    @BindView(R.id.swipe_container)
    VSwipeToRefresh mSwipeLayout;
    @BindView(R.id.salv_exclusive_need)
    ShowAllListView salvExclusiveNeed;
    @BindView(R.id.salv_exclusive_project)
    ShowAllListView salvExclusiveProject;
    @BindView(R.id.tv_partner)
    TextView tvPartner;
    @BindView(R.id.tv_msg_count)
    TextView tvMsgCount;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_network_error)
    View vNetworkError;
    @BindView(R.id.iv_partner_new)
    ImageView ivPartnerNew;
    @BindView(R.id.iv_partner_need_new)
    ImageView ivPartnerNeedNew;
    @BindView(R.id.iv_auth)
    ImageView ivAuth;
    private Effectstype effectType;
    private NiftyDialogBuilder dialogBuilder;  //弹框

    private PartnerNewCountDownTimer countDownTimer;    //定中器

    private PartnerProjectAdapter projectAdapter;
    private PartnerNeedAdapter needAdapter;

    /**
     * 0 means no deferred navigation. The constants below are switch case labels, so they must
     * stay final with constant values and stay distinct from each other.
     */
    private int pendingAction = 0;
    private final int personCenterAction = 1;
    private final int nameCardAction = 2;
    private final int sendNeedAction = 3;
    private final int sendProjectAction = 4;
    private final int clientAction = 5;
    private final int collectAction = 6;
    private final int messageAction = 7;
    private final int exclusiveProjectAction = 8;
    private final int exclusiveNeedAction = 9;
    /**
     * This constant is the only deferred action that also needs pendingBundle. The bundle holds
     * the detail URL built at click time.
     */
    private final int webViewAction = 10;
    private int userId;
    private boolean refreshing = false;
    private Bundle pendingBundle;

    @Override
    protected void initData() {
        super.initData();

        // 注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        effectType = Effectstype.SlideBottom;

        // userId is read once here. The timer ticks read it from SpUtils again on every call.
        userId = SpUtils.getInt("userId", 0);
    }

    /**
     * Any RefreshPageEvent reloads both lists for the userId that was read in initData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPage(RefreshPageEvent event) {
        mPresenter.getPartnerData(userId);
    }

    /**
     * The event payload is ignored here. Both badges are redrawn from the counts that were last
     * stored under projectNewNum and needNewNum.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void partnerNew(PartnerNewBean partnerNew) {
        if (SpUtils.getInt("projectNewNum", 0) > 0) {
            ivPartnerNew.setVisibility(View.VISIBLE);
        } else {
            ivPartnerNew.setVisibility(View.GONE);
        }
        if (SpUtils.getInt("needNewNum", 0) > 0) {
            ivPartnerNeedNew.setVisibility(View.VISIBLE);
        } else {
            ivPartnerNeedNew.setVisibility(View.GONE);
        }
    }

    /**
     * This subscriber is sticky, so the last posted count is delivered as soon as the activity
     * registers. Counts above 99 show as "99", and 0 or less hides the badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void unChatRoomReadMsgNum(UnChatRoomMsgEB unChatRoomMsgNumber) {
        if (unChatRoomMsgNumber.getUnChatRoomMsgNum() > 0) {
            if (unChatRoomMsgNumber.getUnChatRoomMsgNum() > 99) {
                tvMsgCount.setText("99");
            } else {
                tvMsgCount.setText(SpUtils.getInt("unChatRoomMsgNum", 0) + "");
            }
            tvMsgCount.setVisibility(View.VISIBLE);
        } else {
            tvMsgCount.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops ticks from calling the presenter after the activity is gone.
        // Unregistering stops EventBus from holding on to the activity.
        super.onDestroy();
        // 停止轮询新消息的计时器
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // 取消注册EventBus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_partner_new;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        // 设置状态栏
        StatusBarUtils.setColor(this, getResources().getColor(R.color.qyh_red));
        StatusBarUtils.setStatusBarTextColor(this, false);
        initToolbar(toolbar, "", false);

        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // This is the drag distance in pixels needed to start a refresh.
        mSwipeLayout.setDistanceToTriggerSync(200);
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);

        applyBigScreenLayout();

        // Status 1 uses INVISIBLE, so tvPartner still takes up its space in the layout. Only
        // status 2 shows it and starts polling for new items.
        if (SpUtils.getInt("partnerStatus", 0) == 1) {
            tvPartner.setVisibility(View.INVISIBLE);
        } else if (SpUtils.getInt("partnerStatus", 0) == 2) {
            tvPartner.setVisibility(View.VISIBLE);
            if (countDownTimer == null) {
                // The timer runs for 24 h (24*60*60*1000 = 86,400,000 ms) and ticks every 5 min
                // (300,000 ms), so the project and need counts are polled about 288 times before
                // it ends. The first tick follows start() right away, so both counts are fetched
                // at once. The else branch polls directly because an existing timer is not
                // restarted.
                countDownTimer = new PartnerNewCountDownTimer(24 * 60 * 60 * 1000, 5 * 60 * 1000);
                countDownTimer.start();
            } else {
                mPresenter.getPartnerProjectNew(SpUtils.getInt("userId", 0));
                mPresenter.getPartnerNeedNew(SpUtils.getInt("userId", 0));
            }
        }

        // The message badge is set only for a nonzero status. It follows the same cap as the
        // sticky handler, for example 150 unread shows "99".
        if (SpUtils.getInt("partnerStatus", 0) != 0) {
            tvMsgCount.setText(SpUtils.getInt("unChatRoomMsgNum", 0) + "");
            if (SpUtils.getInt("unChatRoomMsgNum", 0) > 0 && SpUtils.getInt("unChatRoomMsgNum", 0) <= 99) {
                tvMsgCount.setVisibility(View.VISIBLE);
            } else if (SpUtils.getInt("unChatRoomMsgNum", 0) > 99) {
                tvMsgCount.setText("99");
                tvMsgCount.setVisibility(View.VISIBLE);
            } else {
                tvMsgCount.setVisibility(View.GONE);
            }
        }

        // Statuses 1 and 2 both count as authenticated for the auth image. Any other value,
        // including 0, shows the apply image.
        switch (SpUtils.getInt("partnerStatus", 0)) {
            case 1:
            case 2:
                ivAuth.setImageResource(R.drawable.icon_partner_apply_authed);
                break;
            default:
                ivAuth.setImageResource(R.drawable.icon_partner_apply_auth);
                break;
        }

        // The loading view stays up until a list callback or showNetworkError replaces it.
        showLoading();
        mPresenter.getPartnerData(userId);
    }

    @Override
    public void onRefresh() {
        // This flag blocks a second pull-to-refresh while a refresh chain is running. The chain is
        // getUserInfoByUserId, then getUserInfoEnd, then getPartnerQuestionnaireStatus. The flag
        // is cleared only in getPartnerQuestionnaireStatusEnd.
        if (!refreshing) {
            refreshing = true;
            mPresenter.getUserInfoByUserId(userId);
        }
    }

    @Override
    public void partnerNeedNew(PartnerNewBean partnerNewBean) {
        // The count is saved so that the partnerNew event handler can redraw this badge later
        // without a new request.
        SpUtils.putInt("needNewNum", partnerNewBean.getCount());
        if (partnerNewBean.getCount() > 0) {
            ivPartnerNeedNew.setVisibility(View.VISIBLE);
        } else {
            ivPartnerNeedNew.setVisibility(View.GONE);
        }
    }

    @Override
    public void getUserInfoEnd(SelUserInfoBean user) {
        // Values that already start with "http" are stored as is. This also covers "https", which
        // begins with "http".
        if (user.getUser().getAvatarPath().startsWith("http") || user.getUser().getAvatarPath().startsWith("https")) {
            SpUtils.putString(PartnerNewActivity.this, "userHeadImg", user.getUser().getAvatarPath());
        } else {
            if (!StringUtils.isEmpty(user.getUser().getAvatarPath())) {
                // A non-empty relative path gets the file host prefix, so "a/b.png" becomes that
                // base followed by "a/b.png". An empty path is stored as an empty string.
                SpUtils.putString(PartnerNewActivity.this, "userHeadImg", "http://app.partner-portal.example/files/" + user.getUser().getAvatarPath());
            } else {
                SpUtils.putString(PartnerNewActivity.this, "userHeadImg", "");
            }
        }
        SpUtils.putString(PartnerNewActivity.this, "account", user.getUser().getAccount());
        SpUtils.putString(PartnerNewActivity.this, "companyName", user.getUser().getDepartmentName());
        SpUtils.putString(PartnerNewActivity.this, "userName", user.getUser().getUserName());
        SpUtils.putString(PartnerNewActivity.this, "mobilePhone", user.getUser().getMobilePhone());
        SpUtils.putString(PartnerNewActivity.this, "telephone", user.getUser().getTelephone());
        SpUtils.putString(PartnerNewActivity.this, "email", user.getUser().getEmail());
        SpUtils.putString(PartnerNewActivity.this, "duty", user.getUser().getTitle());
        SpUtils.putInt("sex", user.getUser().getGender());
        SpUtils.putInt("approveStatus", user.getUser().getApproveStatus());
        // Every partnerStatus check on this screen reads this stored value at click time. A
        // refresh therefore changes which branches later taps take.
        SpUtils.putInt("partnerStatus", user.getUser().getWhetherIsPartner());
        SpUtils.putString("partnerShipStatus", user.getPartnershipStatus());
        SpUtils.putInt("stateOwnedStatus", user.getUser().getWhetherIsStateOwned());
        SpUtils.putString("stateOwnedShipStatus", user.getStateOwnedApplyStatus());
        SpUtils.putInt("companyId", user.getCompanyId());
        SpUtils.putInt("whetherApply", user.getWhetherApply());
        SpUtils.putString("centralCompanyName", user.getCompanyName());
        SpUtils.putInt("whetherMembers", user.getWhetherMembers());
        SpUtils.putInt("tankMembers", user.getTankMembers());
        SpUtils.putInt("whetherSuppliers", user.getWhetherSuppliers());
        SpUtils.putInt("suppliersStatue", user.getSuppliersStatue());
        SpUtils.putInt("companyAuditWay", user.getCompanyAuditWay());
        SpUtils.putString("emailAuth", user.getEmail());

        // Questionnaire status is fetched last, after the user fields are saved. Its callback is
        // what ends the refresh.
        mPresenter.getPartnerQuestionnaireStatus(userId);
    }

    @Override
    public void getPartnerQuestionnaireStatusEnd(ResultCodeBean result) {
        // This ends the refresh chain started in onRefresh. It clears the guard flag and stops the
        // spinner.
        refreshing = false;
        mSwipeLayout.setRefreshing(false);
        // The result code must be a decimal string, because Integer.valueOf throws
        // NumberFormatException on anything else. A stored 1 is the only value that lets
        // partnerStatus 1 skip the questionnaire prompt.
        SpUtils.putInt("partnerQuestionStatue", Integer.valueOf(result.getCode()));
    }

    @Override
    public void partnerProjectNew(PartnerNewBean partnerNewBean) {
        // The count is saved so that the partnerNew event handler can redraw this badge later
        // without a new request.
        SpUtils.putInt("projectNewNum", partnerNewBean.getCount());
        if (partnerNewBean.getCount() > 0) {
            ivPartnerNew.setVisibility(View.VISIBLE);
        } else {
            ivPartnerNew.setVisibility(View.GONE);
        }
    }


    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return PartnerNewPresenter.newInstance();
    }

    @Override
    public void updateContentListProject(final List<PartnerProjectItemBean> list) {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        // A new adapter is built on every update. The list is final because the click listener
        // looks up ids by position in it.
        projectAdapter = new PartnerProjectAdapter(PartnerNewActivity.this, list);
        salvExclusiveProject.setAdapter(projectAdapter);
        salvExclusiveProject.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Status 0 opens the partner splash screen. Status 1 shows the questionnaire
                // prompt first unless partnerQuestionStatue is 1, and saves the URL so the cancel
                // button can still open it. Status 2 opens the detail at once. Any other status
                // does nothing.
                switch (SpUtils.getInt("partnerStatus", 0)) {
                    case 0:
                        startNewActivity(PartnerSplashActivity.class);
                        break;
                    case 1:
                        if (SpUtils.getInt("partnerQuestionStatue", 0) != 1) {
                            pendingAction = webViewAction;
                            pendingBundle = new Bundle();
                            pendingBundle.putString("url", "http://app.partner-portal.example/app/recommend/project/findById.htm?id=" + list.get(position).getId() + "&facilityType=0");
                            showQuestionnaireDialog();
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", "http://app.partner-portal.example/app/recommend/project/findById.htm?id=" + list.get(position).getId() + "&facilityType=0");
                            startNewActivity(WebViewChildActivity.class, bundle);
                        }
                        break;
                    case 2:
                        Bundle bundle = new Bundle();
                        bundle.putString("url", "http://app.partner-portal.example/app/recommend/project/findById.htm?id=" + list.get(position).getId() + "&facilityType=0");
                        startNewActivity(WebViewChildActivity.class, bundle);
                        break;
                }
            }
        });
    }

    @Override
    public void updateContentListNeed(final List<PartnerNeedItemBean> list) {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        needAdapter = new PartnerNeedAdapter(PartnerNewActivity.this, list);
        salvExclusiveNeed.setAdapter(needAdapter);
        salvExclusiveNeed.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This follows the same status rules as the project list, but the URL points to
                // the capital detail page.
                switch (SpUtils.getInt("partnerStatus", 0)) {
                    case 0:
                        startNewActivity(PartnerSplashActivity.class);
                        break;
                    case 1:
                        if (SpUtils.getInt("partnerQuestionStatue", 0) != 1) {
                            pendingAction = webViewAction;
                            pendingBundle = new Bundle();
                            pendingBundle.putString("url", "http://app.partner-portal.example/app/recommend/capital/capitalDetails.htm?id=" + list.get(position).getId() + "&facilityType=0");
                            showQuestionnaireDialog();
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", "http://app.partner-portal.example/app/recommend/capital/capitalDetails.htm?id=" + list.get(position).getId() + "&facilityType=0");
                            startNewActivity(WebViewChildActivity.class, bundle);
                        }
                        break;
                    case 2:
                        Bundle bundle = new Bundle();
                        bundle.putString("url", "http://app.partner-portal.example/app/recommend/capital/capitalDetails.htm?id=" + list.get(position).getId() + "&facilityType=0");
                        startNewActivity(WebViewChildActivity.class, bundle);
                        break;
                }
            }
        });
    }

    private void showQuestionnaireDialog() {
        // The dialog is built once and then reused. Its single listener reads pendingAction and
        // pendingBundle when a button is clicked, so the prompt always acts on the latest click.
        if (dialogBuilder == null) {
            QuestionOnClickListener questionOnClickListener = new QuestionOnClickListener();
            dialogBuilder = NiftyDialogBuilder.getInstance(this);
            dialogBuilder
                    .setTitle("温馨提示")
                    .setTitleColor(R.color.qyh_red)
                    .setLLContentListener(questionOnClickListener)
                    .setCancleBtListener(questionOnClickListener)
                    .setBtCancleBtListener(questionOnClickListener)
                    .setBtConfirm(questionOnClickListener)
                    .hideImage(true)
                    .setCancelBtColor(R.drawable.button_gray_radio)
                    .setBtCancleBtText("下次再说")
                    .setBtConfirmBtText("立即填写")
                    .setNoteMsg("为更精准的向您推荐项目及需求，请及时完成合伙人信息表的填写")
                    .isCancelableOnTouchOutside(true)
                    .withEffect(effectType)
                    .show();
        } else {
            dialogBuilder.show();
        }
    }

    private class PartnerNewCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public PartnerNewCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mPresenter.getPartnerProjectNew(SpUtils.getInt("userId", 0));
            mPresenter.getPartnerNeedNew(SpUtils.getInt("userId", 0));
        }

        @Override
        public void onFinish() {

        }
    }

    /**
     * 显示错误布局
     */
    @Override
    public void showNetworkError() {
        vNetworkError.setVisibility(View.VISIBLE);
        vLoading.setVisibility(View.GONE);
    }

    /**
     * 重新加载数据
     */
    @OnClick({R.id.btn_reload_video, R.id.btn_reload_product})
    public void reloadPartnerData() {
        vLoading.setVisibility(View.VISIBLE);
        vNetworkError.setVisibility(View.GONE);
        mPresenter.getPartnerData(userId);
    }

    /**
     * 合伙人认证
     */
    @OnClick(R.id.iv_auth)
    public void authPartner() {
        // This prompt sets no pendingAction, so cancelling it only closes the dialog. Status 2,
        // and status 1 with the questionnaire done, do nothing here.
        if (SpUtils.getInt("partnerStatus", 0) == 0) {
            startNewActivity(PartnerSplashActivity.class);
        } else if (SpUtils.getInt("partnerStatus", 0) == 1) {
            if (SpUtils.getInt("partnerQuestionStatue", 0) != 1) {
                showQuestionnaireDialog();
            }
        }
    }

    /**
     * 合伙人中心
     */
    @OnClick(R.id.rl_partner_person_center)
    public void partnerPersonCenter() {
        // Every entry below follows the same rule. Status 0 opens the splash screen. Status 1
        // defers through the questionnaire prompt until partnerQuestionStatue is 1. Status 2
        // navigates directly. Any other status ignores the tap.
        switch (SpUtils.getInt("partnerStatus", 0)) {
            case 0:
                startNewActivity(PartnerSplashActivity.class);
                break;
            case 1:
                if (SpUtils.getInt("partnerQuestionStatue", 0) != 1) {
                    pendingAction = personCenterAction;
                    showQuestionnaireDialog();
                } else {
                    startNewActivity(PartnerPersonCenterActivity.class);
                }
                break;
            case 2:
                startNewActivity(PartnerPersonCenterActivity.class);
                break;
        }
    }

    /**
     * 查找更多专享项目
     */
    @OnClick(R.id.tv_more_exclusive_project)
    public void moreExclusiveProject() {
        switch (SpUtils.getInt("partnerStatus", 0)) {
            case 0:
                startNewActivity(PartnerSplashActivity.class);
                break;
            case 1:
                if (SpUtils.getInt("partnerQuestionStatue", 0) != 1) {
                    pendingAction = exclusiveProjectAction;
                    showQuestionnaireDialog();
                } else {
                    startNewActivity(PartnerExclusiveProjectListActivity.class);
                }
                break;
            case 2:
                startNewActivity(PartnerExclusiveProjectListActivity.class);
                break;
        }
    }

    /**
     * 查找更多专享需求
     */
    @OnClick(R.id.tv_more_exclusive_need)
    public void moreExclusiveNeed() {
        switch (SpUtils.getInt("partnerStatus", 0)) {
            case 0:
                startNewActivity(PartnerSplashActivity.class);
                break;
            case 1:
                if (SpUtils.getInt("partnerQuestionStatue", 0) != 1) {
                    pendingAction = exclusiveNeedAction;
                    showQuestionnaireDialog();
                } else {
                    startNewActivity(PartnerExclusiveNeedListActivity.class);
                }
                break;
            case 2:
                startNewActivity(PartnerExclusiveNeedListActivity.class);
                break;
        }
    }

    /**
     * 我的名片
     */
    @OnClick(R.id.rl_my_card)
    public void myCard() {
        switch (SpUtils.getInt("partnerStatus", 0)) {
            case 0:
                startNewActivity(PartnerSplashActivity.class);
                break;
            case 1:
                if (SpUtils.getInt("partnerQuestionStatue", 0) != 1) {
                    pendingAction = nameCardAction;
                    showQuestionnaireDialog();
                } else {
                    startNewActivity(NameCardActivity.class);
                }
                break;
            case 2:
                startNewActivity(NameCardActivity.class);
                break;
        }
    }

    /**
     * 发需求
     */
    @OnClick(R.id.rl_send_need)
    public void sendNeed() {
        switch (SpUtils.getInt("partnerStatus", 0)) {
            case 0:
                startNewActivity(PartnerSplashActivity.class);
                break;
            case 1:
                if (SpUtils.getInt("partnerQuestionStatue", 0) != 1) {
                    pendingAction = sendNeedAction;
                    showQuestionnaireDialog();
                } else {
                    Bundle bundle = new Bundle();
                    // Type 2 opens PartnerListActivity for sending a need, and type 1 opens it for
                    // sending a project. The deferred path in the dialog listener uses the same
                    // values.
                    bundle.putInt("type", 2);
                    startNewActivity(PartnerListActivity.class, bundle);
                }
                break;
            case 2:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                startNewActivity(PartnerListActivity.class, bundle);
                break;
        }
    }

    /**
     * 发项目
     */
    @OnClick(R.id.rl_send_project)
    public void sendProject() {
        switch (SpUtils.getInt("partnerStatus", 0)) {
            case 0:
                startNewActivity(PartnerSplashActivity.class);
                break;
            case 1:
                if (SpUtils.getInt("partnerQuestionStatue", 0) != 1) {
                    pendingAction = sendProjectAction;
                    showQuestionnaireDialog();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    startNewActivity(PartnerListActivity.class, bundle);
                }
                break;
            case 2:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                startNewActivity(PartnerListActivity.class, bundle);
                break;
        }
    }

    /**
     * 我的合伙人收藏
     */
    @OnClick(R.id.rl_collect)
    public void myPartnerCollect() {
        switch (SpUtils.getInt("partnerStatus", 0)) {
            case 0:
                startNewActivity(PartnerSplashActivity.class);
                break;
            case 1:
                if (SpUtils.getInt("partnerQuestionStatue", 0) != 1) {
                    pendingAction = collectAction;
                    showQuestionnaireDialog();
                } else {
                    startNewActivity(MyPartnerCollectActivity.class);
                }
                break;
            case 2:
                startNewActivity(MyPartnerCollectActivity.class);
                break;
        }
    }

    /**
     * 我的客户
     */
    @OnClick(R.id.rl_client)
    public void client() {
        switch (SpUtils.getInt("partnerStatus", 0)) {
            case 0:
                startNewActivity(PartnerSplashActivity.class);
                break;
            case 1:
                if (SpUtils.getInt("partnerQuestionStatue", 0) != 1) {
                    pendingAction = clientAction;
                    showQuestionnaireDialog();
                } else {
                    startNewActivity(PartnerClientActivity.class);
                }
                break;
            case 2:
                startNewActivity(PartnerClientActivity.class);
                break;
        }
    }

    /**
     * 合伙人
     */
    @OnClick(R.id.rl_partner)
    public void partner() {
        // Only status 2 reacts to this tap. There is no splash screen or prompt for the other
        // statuses.
        if (SpUtils.getInt("partnerStatus", 0) == 2) {
            startNewActivity(PartnerPersonActivity.class);
        }
    }

    /**
     * 合伙人社区
     */
    @OnClick(R.id.rl_enterprise_chat_room)
    public void message() {
        switch (SpUtils.getInt("partnerStatus", 0)) {
            case 0:
                startNewActivity(PartnerSplashActivity.class);
                break;
            case 1:
                if (SpUtils.getInt("partnerQuestionStatue", 0) != 1) {
                    pendingAction = messageAction;
                    showQuestionnaireDialog();
                } else {
                    startNewActivity(PartnerMessageActivity.class);
                }
                break;
            case 2:
                startNewActivity(PartnerMessageActivity.class);
                break;
        }
    }

    /**
     * 设置loading布局
     */
    private void showLoading() {
        vLoading.setVisibility(View.VISIBLE);
        vNetworkError.setVisibility(View.GONE);
    }

    /**
     * 弹框选择
     */
    private class QuestionOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.bt_confirm:
                    // Confirming opens the questionnaire screen and drops the deferred navigation.
                    Intent intent = new Intent(PartnerNewActivity.this, PartnerEnterActivity.class);
                    intent.putExtra("isNewPartner", false);
                    startActivity(intent);
                    PartnerNewActivity.this.overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);
                    dialogBuilder.dismiss();

                    break;
                case R.id.bt_cancel:
                case R.id.bt_cancelbt:
                    // Cancelling the questionnaire prompt still carries out the navigation that
                    // opened it. pendingAction picks the target and must match one of the
                    // constants set by the click handlers. A value of 0 matches no case, so the
                    // dialog just closes.
                    switch (pendingAction) {
                        case personCenterAction:
                            startNewActivity(PartnerPersonCenterActivity.class);
                            break;
                        case nameCardAction:
                            startNewActivity(NameCardActivity.class);
                            break;
                        case sendNeedAction:
                            Bundle bundle1 = new Bundle();
                            bundle1.putInt("type", 2);
                            startNewActivity(PartnerListActivity.class, bundle1);
                            break;
                        case sendProjectAction:
                            Bundle bundle2 = new Bundle();
                            bundle2.putInt("type", 1);
                            startNewActivity(PartnerListActivity.class, bundle2);
                            break;
                        case clientAction:
                            startNewActivity(PartnerClientActivity.class);
                            break;
                        case collectAction:
                            startNewActivity(MyPartnerCollectActivity.class);
                            break;
                        case messageAction:
                            startNewActivity(PartnerMessageActivity.class);
                            break;
                        case exclusiveProjectAction:
                            startNewActivity(PartnerExclusiveProjectListActivity.class);
                            break;
                        case exclusiveNeedAction:
                            startNewActivity(PartnerExclusiveNeedListActivity.class);
                            break;
                        case webViewAction:
                            startNewActivity(WebViewChildActivity.class, pendingBundle);
                            break;
                    }
                    // This reset is done only on the cancel path. It keeps a later prompt opened
                    // without setting pendingAction, such as from authPartner, from replaying an
                    // old navigation.
                    pendingAction = 0;
                    dialogBuilder.dismiss();
                    break;
            }
        }
    }

    private void applyBigScreenLayout() {
        // On screens flagged as big, the auth image height is raised to 180 dp, converted to
        // pixels for the layout params.
        if (SpUtils.getBoolean(mContext, "isBigScreen", false)) {
            ViewGroup.LayoutParams params = ivAuth.getLayoutParams();
            params.height = DisplayUtils.dp2px(180.0F);
            ivAuth.setLayoutParams(params);
        }
    }
}
