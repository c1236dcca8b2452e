/*
 * Hosts the app's four root fragments under a bottom bar and swaps them by showing the chosen one
 * and hiding the current one. initView first builds the fragments, or picks up the ones the
 * fragment manager restored, and marks the home tab as selected. For a logged-in user it then asks
 * the presenter for the unread count and the user info, and sends the device token. Last, it acts
 * on any jump extras in the launch intent. The presenter answers through the IMainView callbacks,
 * which update the badge, post the count on EventBus and write flags to SpUtils for other pages to
 * read.
 */
package com.renlelin.www.qyhmobile.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.MainContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.SelUserInfoBean;
import com.renlelin.www.qyhmobile.entity.UnReadMsgNumBean;
import com.renlelin.www.qyhmobile.listener.ButtomMenuSelectedListener;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.MainPresenter;
import com.renlelin.www.qyhmobile.ui.activity.OneKeyLoginActivity;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;
import com.renlelin.www.qyhmobile.ui.activity.auction.AuctionDetailActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.PartnerMessageActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.QYExpressActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.SearchActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.StateOwnedDetailsActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.StateOwnedListActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.StateOwnedMessageActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.StateOwnedPrefectureActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.TenderingListActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.MyMessageActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.PartnerDetailsActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.PartnerListActivity;
import com.renlelin.www.qyhmobile.ui.fragment.central.CentralRootFragment;
import com.renlelin.www.qyhmobile.ui.fragment.customservice.CustomerServiceRootFragment;
import com.renlelin.www.qyhmobile.ui.fragment.home.HomeRootFragment;
import com.renlelin.www.qyhmobile.ui.fragment.person.PersonRootFragment;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 主页面: 底部四个标签(首页、央企、客服、我的)各显示一个根Fragment
 */
public class MainActivity extends BaseMVPCompatActivity<MainContract.MainPresenter>
        implements MainContract.IMainView, ButtomMenuSelectedListener {

    /**
     * The tab constants are also indexes into fragments and into the icon and title arrays in
     * updateTabs, so their order must match both of those arrays. selectMenuItem turns its 1-based
     * position into one of these by subtracting 1.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_CENTRAL = 1;
    public static final int TAB_THERMODYNAMIC = 2;
    public static final int TAB_PERSON_CENTER = 3;

    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.iv_central)
    ImageView ivCentral;
    @BindView(R.id.tv_central)
    TextView tvCentral;
    @BindView(R.id.iv_thermodynamic_img)
    ImageView ivThermodynamicImg;
    @BindView(R.id.tv_thermodynamic_img)
    TextView tvThermodynamicImg;
    @BindView(R.id.iv_person_center)
    ImageView ivPersonCenter;
    @BindView(R.id.tv_person_center)
    TextView tvPersonCenter;

    /**
     * Holds one root fragment per tab, indexed by the TAB_ constants. initView fills it, and after
     * that showTab only reads it.
     */
    private ISupportFragment[] fragments = new ISupportFragment[4];
    /**
     * Tracks the tab now on screen. Only updateTabs writes it, and showTab compares against it to
     * choose which fragment to hide.
     */
    private int currentTab = TAB_HOME;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return MainPresenter.newInstance();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(false);
        // A non-null result means the activity is being recreated and the fragment manager already
        // restored the root fragments. Creating new instances here would stack duplicates, so the
        // existing ones are looked up by class instead.
        HomeRootFragment homeRootFragment = findFragment(HomeRootFragment.class);
        if (homeRootFragment == null) {
            fragments[TAB_HOME] = HomeRootFragment.newInstance();
            fragments[TAB_CENTRAL] = CentralRootFragment.newInstance(0);
            fragments[TAB_THERMODYNAMIC] = CustomerServiceRootFragment.newInstance();
            fragments[TAB_PERSON_CENTER] = PersonRootFragment.newInstance();
            // Adds all four fragments to the container and shows the one at index TAB_HOME, with
            // the others added but hidden.
            loadMultipleRootFragment(R.id.fl_container, TAB_HOME, fragments);
        } else {
            fragments[TAB_HOME] = homeRootFragment;
            fragments[TAB_CENTRAL] = findFragment(CentralRootFragment.class);
            fragments[TAB_THERMODYNAMIC] = findFragment(CustomerServiceRootFragment.class);
            fragments[TAB_PERSON_CENTER] = findFragment(PersonRootFragment.class);
        }
        // Resets currentTab to home and paints the bar to match, on both the fresh path and the
        // restored path.
        updateTabs(TAB_HOME);

        // Skipped when the isLogin flag, which the login pages set, is false. In that case the
        // badge stays as laid out and no user data is requested.
        if (SpUtils.getBoolean(this, "isLogin", false)) {
            int userId = SpUtils.getInt("userId", 0);
            mPresenter.getUnReadMsgNum(userId);
            mPresenter.getUserInfoByUserId(userId);
            String deviceToken = SpUtils.getString("deviceToken", "");
            // The device token is sent only when one has been stored. An empty or missing value
            // skips the call.
            if (!StringUtils.isEmpty(deviceToken)) {
                mPresenter.sendDeviceToken(userId, deviceToken);
            }
        }
        // Runs last, so the presenter requests are already started before any page is opened on
        // top of this one.
        openJumpTarget(getIntent());
    }

    /**
     * 桌面快捷方式(SplashActivity带cutAction)和推送点击(Public/Auction/PartnerBroadcastReceiveActivity)
     * 带来的跳转: 切到对应的标签, 或在主页之上打开对应的页面。切换标签等首页显示出来以后再做,
     * 首页的子页面那时才建好
     */
    private void openJumpTarget(Intent intent) {
        String cutAction = intent.getStringExtra("cutAction");
        // One Bundle is shared by all branches, and each branch puts only the keys its target page
        // reads.
        Bundle args = new Bundle();
        // Only the first matching branch runs, and cutAction is tested before the boolean extras.
        // For example, an intent with cutAction "cutSearch" and goPerson true opens only the
        // search page.
        if ("cutService".equals(cutAction)) {
            getWindow().getDecorView().post(() -> showTab(TAB_THERMODYNAMIC));
        } else if ("cutQYExpress".equals(cutAction)) {
            startActivity(QYExpressActivity.class);
        } else if ("cutSearch".equals(cutAction)) {
            Intent search = new Intent(this, SearchActivity.class);
            search.putExtra("fromPage", "home");
            search.putExtra("fromSearchStr", "");
            startActivity(search);
        } else if ("cutStateOwned".equals(cutAction)) {
            // A logged-out user is sent to the one-key login page instead of the state-owned area.
            startActivity(SpUtils.getBoolean(this, "isLogin", false)
                    ? StateOwnedPrefectureActivity.class : OneKeyLoginActivity.class);
        } else if (intent.getBooleanExtra("goWebViewChild", false)) {
            args.putString("url", intent.getStringExtra("targetUrl"));
            startActivity(WebViewChildActivity.class, args);
        } else if (intent.getBooleanExtra("goPartnerMessage", false)) {
            startActivity(PartnerMessageActivity.class);
        } else if (intent.getBooleanExtra("goPartnerList", false)) {
            args.putInt("type", number(intent, "partnerType"));
            startActivity(PartnerListActivity.class, args);
        } else if (intent.getBooleanExtra("goPartnerDetails", false)) {
            args.putInt("type", number(intent, "partnerType"));
            args.putInt("id", number(intent, "partnerId"));
            args.putString("title", intent.getStringExtra("partnerName"));
            args.putString("code", intent.getStringExtra("partnerCode"));
            args.putString("date", intent.getStringExtra("partnerDate"));
            args.putString("releaseName", intent.getStringExtra("createUserName"));
            startActivity(PartnerDetailsActivity.class, args);
        } else if (intent.getBooleanExtra("goStateOwnedNewHome", false)) {
            startActivity(StateOwnedPrefectureActivity.class);
        } else if (intent.getBooleanExtra("goStateOwnedDetails", false)) {
            args.putInt("type", number(intent, "stateOwnedType"));
            args.putInt("id", number(intent, "stateOwnedId"));
            args.putString("title", intent.getStringExtra("stateOwnedName"));
            args.putString("code", intent.getStringExtra("stateOwnedCode"));
            args.putString("date", intent.getStringExtra("createDate"));
            args.putString("releaseName", intent.getStringExtra("createUserName"));
            startActivity(StateOwnedDetailsActivity.class, args);
        } else if (intent.getBooleanExtra("goStateOwnedList", false)) {
            args.putInt("type", number(intent, "stateOwnedType"));
            startActivity(StateOwnedListActivity.class, args);
        } else if (intent.getBooleanExtra("goStateOwnedMessage", false)) {
            startActivity(StateOwnedMessageActivity.class);
        } else if (intent.getBooleanExtra("goMessageList", false)) {
            startActivity(MyMessageActivity.class);
        } else if (intent.getBooleanExtra("goTenderingList", false)) {
            args.putString("clikSource", intent.getStringExtra("clikSource"));
            startActivity(TenderingListActivity.class, args);
        } else if (intent.getIntExtra("auctionAction", 0) == 1) {
            args.putInt("projectId", intent.getIntExtra("biddingId", 0));
            startActivity(AuctionDetailActivity.class, args);
        } else if (intent.getBooleanExtra("goPerson", false)) {
            getWindow().getDecorView().post(() -> showTab(TAB_PERSON_CENTER));
        }
    }

    /**
     * 推送里的数字是字符串, 没有或不是数字时为0
     */
    private static int number(Intent intent, String key) {
        // Integer.parseInt also throws NumberFormatException for a null string, so a missing key,
        // "abc" and "12a" all give 0, while "42" gives 42.
        try {
            return Integer.parseInt(intent.getStringExtra(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @OnClick(R.id.rl_home)
    public void showHome() {
        showTab(TAB_HOME);
    }

    @OnClick(R.id.ll_central)
    public void showCentral() {
        showTab(TAB_CENTRAL);
    }

    @OnClick(R.id.ll_thermodynamic_img)
    public void showThermodynamicImg() {
        showTab(TAB_THERMODYNAMIC);
    }

    @OnClick(R.id.ll_person_center)
    public void showPersonCenter() {
        showTab(TAB_PERSON_CENTER);
    }

    /**
     * Tapping the tab already shown does nothing. Otherwise the chosen fragment is shown, the
     * fragment at currentTab is hidden, and only then is currentTab moved.
     */
    private void showTab(int tab) {
        if (tab == currentTab) {
            return;
        }
        showHideFragment(fragments[tab], fragments[currentTab]);
        updateTabs(tab);
    }

    private void updateTabs(int tab) {
        currentTab = tab;
        // The array order must follow the TAB_ constants. For tab 2, the third icon becomes
        // selected and the third title turns qyh_red, while the other three are deselected and set
        // to color_777777.
        ImageView[] icons = {ivHome, ivCentral, ivThermodynamicImg, ivPersonCenter};
        TextView[] titles = {tvHome, tvCentral, tvThermodynamicImg, tvPersonCenter};
        for (int i = 0; i < icons.length; i++) {
            icons[i].setSelected(i == tab);
            titles[i].setTextColor(ResourcesUtils.getColor(i == tab ? R.color.qyh_red : R.color.color_777777));
        }
    }

    /**
     * 其他页面选择底部菜单, position从1开始: 1首页 2央企 3客服 4我的
     */
    @Override
    public void selectMenuItem(int position, String accountType) {
        // Positions outside 1 to 4 are ignored. For example, 3 becomes index 2, the
        // customer-service tab.
        if (position >= 1 && position <= fragments.length) {
            showTab(position - 1);
        }
    }

    @Override
    public void onBackPressedSupport() {
        // 根Fragment不出栈, 返回键把应用退到后台
        moveTaskToBack(true);
    }

    @Override
    public void logoutEnd() {
    }

    @Override
    public void syncEnd() {
    }

    @Override
    public void clearCacheFinish(boolean success) {
    }

    @Override
    public void unReadNum(UnReadMsgNumBean unReadMsgNumBean) {
        // A count of 0 hides the badge, 5 shows "5", and 150 is capped to "99". The bean is then
        // posted as a sticky event, so a subscriber that registers later still receives the latest
        // count.
        int number = unReadMsgNumBean.getNoticeNumber();
        count.setVisibility(number > 0 ? View.VISIBLE : View.GONE);
        count.setText(number > 99 ? "99" : String.valueOf(number));
        EventBus.getDefault().postSticky(unReadMsgNumBean);
    }

    @Override
    public void sendDeviceTokenEnd() {
    }

    @Override
    public void getUserInfoEnd(SelUserInfoBean selUserInfoBean) {
        // Refreshes the same SpUtils keys that the login pages write, so other pages read current
        // status after a fresh start.
        SpUtils.putInt("approveStatus", selUserInfoBean.getUser().getApproveStatus());
        SpUtils.putInt("partnerStatus", selUserInfoBean.getUser().getWhetherIsPartner());
        SpUtils.putInt("companyId", selUserInfoBean.getCompanyId());
        SpUtils.putInt("whetherApply", selUserInfoBean.getWhetherApply());
        SpUtils.putInt("whetherMembers", selUserInfoBean.getWhetherMembers());
        SpUtils.putInt("tankMembers", selUserInfoBean.getTankMembers());
        // Only a user whose partner flag is 1 triggers the questionnaire request. The user id
        // comes from prefs with a default of 0.
        if (selUserInfoBean.getUser().getWhetherIsPartner() == 1) {
            mPresenter.getPartnerQuestionnaireStatus(SpUtils.getInt("userId", 0));
        }
    }

    @Override
    public void getPartnerQuestionnaireStatusEnd(ResultCodeBean resultCodeBean) {
        // The result code arrives as a string and is stored as an int under the
        // partnerQuestionStatue key.
        SpUtils.putInt("partnerQuestionStatue", Integer.valueOf(resultCodeBean.getCode()));
    }
}
