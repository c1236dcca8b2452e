/*
 * Drives the app's home tab: it builds a fixed shortcut grid and five child tab pages, then asks
 * the presenter for hot enterprises, home content, an optional update note and the sign-in state,
 * and fills the views when the presenter calls back. showHomeInfo stores the latest NewHomeBean in
 * homeData, which banner adapters, click listeners and roadshowSelect read later at load or click
 * time. topColorRes and hidden are shared between the top banner's page listener, changeTopColor
 * and MHandler, which applies show and hide effects. Pull-to-refresh is guarded by the refreshing
 * flag, which stays set until endRefreshTag runs. Login-gated actions check the "isLogin" value
 * kept in SpUtils.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.FragmentAdapter;
import com.renlelin.www.qyhmobile.adapter.central.CentralHotAdapter;
import com.renlelin.www.qyhmobile.adapter.home.tabs.NewHomeIconAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.constant.ProjectConstant;
import com.renlelin.www.qyhmobile.contract.home.NewHomeContract;
import com.renlelin.www.qyhmobile.entity.CentralHotItemBean;
import com.renlelin.www.qyhmobile.entity.LogInResultEB;
import com.renlelin.www.qyhmobile.entity.NewHomeBean;
import com.renlelin.www.qyhmobile.entity.NewHomeIconItemBean;
import com.renlelin.www.qyhmobile.entity.PopUpdateNoteBean;
import com.renlelin.www.qyhmobile.entity.QYGoldNumberChangeFlashEB;
import com.renlelin.www.qyhmobile.entity.QYGoldSignBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.SearchHomeInsertEvent;
import com.renlelin.www.qyhmobile.entity.SearchProjectLibInsertEvent;
import com.renlelin.www.qyhmobile.entity.UnChatRoomMsgEB;
import com.renlelin.www.qyhmobile.listener.ButtomMenuSelectedListener;
import com.renlelin.www.qyhmobile.listener.ChangeTopColorListener;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.NewHomePresenter;
import com.renlelin.www.qyhmobile.ui.MainActivity;
import com.renlelin.www.qyhmobile.ui.activity.OneKeyLoginActivity;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;
import com.renlelin.www.qyhmobile.ui.activity.central.CentralEnterpriseActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.PropertyRentalRootActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.ConferenceActActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.ConferenceActDetailsActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.ExpertLibraryActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.GoverningResearchActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.MyEnterpriseActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.PartnerNewActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.ProjectRoadshowActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.ProjectRoadshowPlayerActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.QYExpressActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.ReformColumnActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.SearchActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.StateOwnedBrowserActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.StateOwnedPrefectureActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.TenderingGuideActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.TenderingListActivity;
import com.renlelin.www.qyhmobile.ui.activity.need.LookingForInvestmentActivity;
import com.renlelin.www.qyhmobile.ui.activity.projectlib.ProjectLibActivity;
import com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs.HomeProductFragment;
import com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs.HomeRecommendFragment;
import com.renlelin.www.qyhmobile.ui.widgets.ArcView;
import com.renlelin.www.qyhmobile.ui.widgets.GlideRoundTransform;
import com.renlelin.www.qyhmobile.ui.widgets.ShowAlllGridView;
import com.renlelin.www.qyhmobile.ui.widgets.VSwipeToRefresh;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.Effectstype;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.HomePrivacyDialogBuilder;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.HomeUpdateNoteDialogBuilder;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.NotificationNoteDialogBuilder;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.SignInfoDialogBuilder;
import com.renlelin.www.qyhmobile.utils.AppUtils;
import com.renlelin.www.qyhmobile.utils.DisplayUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName NewHomeFragment
 * @Description 首页
 */

public class NewHomeFragment extends BaseMVPCompatFragment<NewHomeContract.NewHomePresenter> implements
        SwipeRefreshLayout.OnRefreshListener, NewHomeIconAdapter.OnItemClickListener, NewHomeContract.INewHomeView {
    
    /**
     * Message codes that onHiddenChanged and the top banner's page listener post to MHandler; the
     * two values only need to differ from each other.
     */
    private final static int MSG_SHOWN = 2000;
    private final static int MSG_HIDDEN = 2001;
    
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.swipe_container)
    VSwipeToRefresh mSwipeLayout;
    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.banner_today_recommend)
    XBanner xBannerTodayRecommend;
    @BindView(R.id.ll_today_recommend_point)
    LinearLayout llTodayRecommendPoint;
    @BindView(R.id.marquee_view)
    ViewFlipper marqueeView;
    @BindView(R.id.vp_fragment)
    ViewPager vpFragment;
    @BindView(R.id.tl_tabs)
    SlidingTabLayout tlTabs;
    @BindView(R.id.gv_hot_central)
    ShowAlllGridView gvHotCentral;
    @BindView(R.id.v_network_error)
    View vNetworkError;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.ll_hot_search)
    LinearLayout llHotSearch;
    @BindView(R.id.rv_icon)
    RecyclerView rvIcon;
    @BindView(R.id.main_line)
    View mainLine;
    @BindView(R.id.parent_layout)
    RelativeLayout parentLayout;
    @BindView(R.id.iv_roadshow)
    ImageView ivRoadshow;
    @BindView(R.id.tv_roadshow_desc)
    TextView tvRoadshowDesc;
    @BindView(R.id.tv_more_class)
    TextView tvMoreClass;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.av_bottom_circle)
    ArcView avBottomCircle;
    @BindView(R.id.ll_marquee)
    LinearLayout llMarquee;
    @BindView(R.id.rl_banner_domain)
    RelativeLayout rlBannerDomain;
    
    /**
     * Last result passed to showHomeInfo, or null before the first load; banner adapters and click
     * listeners read it when they run, so a later load changes what they show and open.
     */
    private NewHomeBean homeData;
    private CentralHotAdapter centralHotAdapter;
    /**
     * Optional listener set through setmChangeTopColorListener; changeTopColor skips it while it
     * is null.
     */
    private ChangeTopColorListener topColorListener;
    /**
     * One indicator dot per newest project, where index i matches page i of xBannerTodayRecommend;
     * rebuilt by showHomeInfo whenever the list it receives is non-null.
     */
    private List<ImageView> pointerViews;
    
    /**
     * Order sets the grid layout. onTopicItemClick dispatches on the icon name text, so every name
     * here must match a case label there exactly.
     */
    private ArrayList<NewHomeIconItemBean> iconItems = new ArrayList<>();
    /**
     * Created in onAttach and filled in initUI; its order must match tabTitles and the index
     * switch in onRefresh.
     */
    private List<Fragment> fragments;
    /**
     * Read once in initData and only when logged in, otherwise it stays 0; it is passed to every
     * menuAccess, loadQYGoldSign and signDay call.
     */
    private int userId = 0;
    /**
     * The host MainActivity, set in onAttach and cleared in onDestroy; used to switch the bottom
     * menu.
     */
    private ButtomMenuSelectedListener menuSelectedListener;
    
    private Effectstype dialogEffect;
    private HomePrivacyDialogBuilder privacyDialog;
    private NotificationNoteDialogBuilder notificationDialog;
    private HomeUpdateNoteDialogBuilder updateNoteDialog;
    private SignInfoDialogBuilder signInfoDialog;
    
    private ImageView unreadMsgDot;
    
    /**
     * While true, bannerBottom is re-read from rlBannerDomain on every app bar offset change.
     */
    private boolean measureBannerBottom = true;
    /**
     * Whether the top banner should auto-play for the current scroll position; the offset listener
     * updates it and MSG_SHOWN uses it to decide between starting and stopping auto-play.
     */
    private boolean bannerPlaying = true;
    private int bannerBottom = 0;
    /**
     * Mirrors the fragment's hidden state, set only inside MHandler; the top banner's page
     * listener reads it to decide whether to repaint.
     */
    private boolean hidden = false;
    /**
     * Set by onRefresh and cleared by endRefreshTag; while true, further swipes start no new
     * loads.
     */
    private boolean refreshing = false;
    
    private HomeRecommendFragment recommendFragment;
    private HomeProductFragment productFragment;
    private HomeProductFragment projectFragment;
    private HomeProductFragment reformFragment;
    private HomeProductFragment enterpriseFragment;
    
    /**
     * The last saved top color, starting as red; MSG_SHOWN reapplies it to the views and the
     * status bar.
     */
    private int topColorRes = R.color.qyh_red;
    
    /**
     * Created with the no-argument Handler constructor, so it handles messages on the Looper of
     * the thread that constructs the fragment.
     */
    private MHandler handler = new MHandler(this);
    
    private String[] tabTitles;
    
    /**
     * Static and holding only a WeakReference, so queued messages do not keep the fragment itself
     * reachable; handleMessage turns show and hide messages into color and animation changes.
     */
    private static class MHandler extends Handler {
        private WeakReference<NewHomeFragment> fragmentRef;
        
        public MHandler(NewHomeFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }
        
        @Override
        public void handleMessage(Message msg) {
            NewHomeFragment fragment = fragmentRef.get();
            switch (msg.what) {
                // Shown again: reapply the saved color to the header views and listener, resume
                // the banner only if the scroll position allows it, restart the marquee and
                // recolor the status bar.
                case MSG_SHOWN: {
                    fragment.hidden = false;
                    fragment.changeTopColor(fragment.topColorRes, true);
                    if (fragment.bannerPlaying) {
                        fragment.banner.startAutoPlay();
                    } else {
                        fragment.banner.stopAutoPlay();
                    }
                    fragment.marqueeView.startFlipping();
                    StatusBarUtils.setColor(fragment.activity,
                            fragment.getResources().getColor(fragment.topColorRes));
                    break;
                }
                // Hidden: stop both animations; the color is left alone so it can be restored on
                // MSG_SHOWN.
                case MSG_HIDDEN: {
                    fragment.hidden = true;
                    fragment.banner.stopAutoPlay();
                    fragment.marqueeView.stopFlipping();
                    break;
                }
            }
        }
    }
    
    /**
     * Records access with number 11, the same number the "国资资讯" icon uses, and opens the same
     * QYExpressActivity.
     */
    @OnClick(R.id.ll_candidate_company)
    public void stateOwnedList() {
        mPresenter.menuAccess(userId, 11);
        startNewActivity(QYExpressActivity.class);
    }
    
    @OnClick(R.id.tv_more_class)
    public void moreClassProduct() {
        startNewActivity(ProjectLibActivity.class);
    }
    
    /**
     * Asks MainActivity to select bottom menu item 2 with an empty extra string; this relies on
     * the listener set in onAttach.
     */
    @OnClick(R.id.tv_hot_central_more)
    public void companyHotMore() {
        menuSelectedListener.selectMenuItem(2, "");
    }
    
    /**
     * Opens the player for the first roadshow video that showHomeInfo stored.
     */
    @OnClick({R.id.iv_roadshow, R.id.tv_roadshow_start})
    public void roadshowSelect() {
        Intent intent = new Intent(activity, ProjectRoadshowPlayerActivity.class);
        // This requires showHomeInfo to have stored homeData with at least one roadshow video.
        // Otherwise the click does nothing.
        if (homeData == null || homeData.getRoadshowVideos().isEmpty()) {
            return;
        }
        // The player receives only the id of the first video; the rest of the list is not used
        // here.
        intent.putExtra("id", homeData.getRoadshowVideos().get(0).getId());
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_start_trans_in, R
                .anim.activity_start_trans_out);
    }
    
    /**
     * Logged-in users go to the roadshow list; everyone else goes to OneKeyLoginActivity instead.
     */
    @OnClick(R.id.tv_roadshow_more)
    public void roadshowSelectMore() {
        Intent intent;
        if (SpUtils.getBoolean(context, "isLogin", false)) {
            intent = new Intent(activity, ProjectRoadshowActivity.class);
        } else {
            intent = new Intent(activity, OneKeyLoginActivity.class);
        }
        startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);
    }
    
    /**
     * Opens the project library and then posts a sticky SearchProjectLibInsertEvent with a fixed
     * keyword and showRecommend true. The event is sticky because the new activity starts
     * asynchronously and registers with EventBus after this post. It still receives the latest
     * event of that type on registering. The next four handlers repeat this with other keywords.
     */
    @OnClick(R.id.ll_class_1)
    public void stockEquity() {
        startNewActivity(ProjectLibActivity.class);
        SearchProjectLibInsertEvent insertEvent = new SearchProjectLibInsertEvent("股权");
        insertEvent.setShowRecommend(true);
        EventBus.getDefault().postSticky(insertEvent);
    }
    
    @OnClick(R.id.ll_class_2)
    public void creditorRights() {
        startNewActivity(ProjectLibActivity.class);
        SearchProjectLibInsertEvent insertEvent = new SearchProjectLibInsertEvent("债权");
        insertEvent.setShowRecommend(true);
        EventBus.getDefault().postSticky(insertEvent);
    }
    
    @OnClick(R.id.ll_class_3)
    public void soil() {
        startNewActivity(ProjectLibActivity.class);
        SearchProjectLibInsertEvent insertEvent = new SearchProjectLibInsertEvent("土地");
        insertEvent.setShowRecommend(true);
        EventBus.getDefault().postSticky(insertEvent);
    }
    
    @OnClick(R.id.ll_class_4)
    public void tenement() {
        startNewActivity(ProjectLibActivity.class);
        SearchProjectLibInsertEvent insertEvent = new SearchProjectLibInsertEvent("物业");
        insertEvent.setShowRecommend(true);
        EventBus.getDefault().postSticky(insertEvent);
    }
    
    @OnClick(R.id.ll_class_5)
    public void reform() {
        startNewActivity(ProjectLibActivity.class);
        SearchProjectLibInsertEvent insertEvent = new SearchProjectLibInsertEvent("混改");
        insertEvent.setShowRecommend(true);
        EventBus.getDefault().postSticky(insertEvent);
    }
    
    /**
     * Passes the current search text, trimmed, along with a "home" origin marker so SearchActivity
     * can tell where it was opened from.
     */
    @OnClick(R.id.ll_search_btn)
    public void searchHis() {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("fromPage", "home");
        intent.putExtra("fromSearchStr", tvSearch.getText().toString().trim());
        startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);
    }
    
    /**
     * Retry after a network error: show the spinner, hide the error view and repeat the same two
     * loads initUI starts; showHomeInfo later hides the spinner and showNetworkError shows the
     * error again.
     */
    @OnClick({R.id.bt_reload_home_info})
    public void reloadHomeInfo() {
        vLoading.setVisibility(View.VISIBLE);
        vNetworkError.setVisibility(View.GONE);
        mPresenter.loadHotCentralEnterprises();
        mPresenter.loadHomeInfo();
    }
    
    /**
     * Runs before the view exists, so only non-view state is set up here.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means this fragment can only be hosted by MainActivity; any other host throws
        // ClassCastException at attach.
        this.menuSelectedListener = (MainActivity) context;
        // Created here so initUI can add the child pages to it.
        fragments = new ArrayList<>();
    }
    
    /**
     * Restarts the marquee if it stopped, for example after MSG_HIDDEN stopped it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!marqueeView.isFlipping()) {
            marqueeView.startFlipping();
        }
    }
    
    /**
     * Drops the host reference and undoes the EventBus registration made in initData; the
     * isRegistered check keeps unregister from running when registration did not happen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.menuSelectedListener = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    
    /**
     * Forwards a keyword from the search screen to the project library in the same way the class
     * buttons do: start the activity, then post a sticky event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchHisRecode(SearchHomeInsertEvent insertEvent) {
        startNewActivity(ProjectLibActivity.class);
        String searchRecode = insertEvent.getSearchRecode();
        SearchProjectLibInsertEvent projectLibInsertEvent = new SearchProjectLibInsertEvent(searchRecode);
        projectLibInsertEvent.setShowRecommend(true);
        EventBus.getDefault().postSticky(projectLibInsertEvent);
    }
    
    /**
     * 未读消息
     * @param unChatRoomMsgEB
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void unChatRoomeadMsgNum(UnChatRoomMsgEB unChatRoomMsgEB) {
        if (unreadMsgDot == null) {
            return;
        }
        // A positive unread count shows the dot; zero or a negative count hides it.
        if (unChatRoomMsgEB.getUnChatRoomMsgNum() > 0) {
            unreadMsgDot.setVisibility(View.VISIBLE);
        } else {
            unreadMsgDot.setVisibility(View.GONE);
        }
    }
    
    /**
     * 未登录时隐藏未读消息标记
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void isLoginOrLogout(LogInResultEB logInResultEB) {
        // A code of 1 leaves the dot as it is; any other code hides it. Exceptions thrown while
        // reading the event are printed and ignored.
        try {
            int code = logInResultEB.getCode();
            if (code != 1) {
                if (unreadMsgDot == null) {
                    return;
                }
                unreadMsgDot.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Always attaches an empty arguments Bundle, so the fragment never depends on arguments.
     */
    public static NewHomeFragment newInstance() {
        Bundle args = new Bundle();
        NewHomeFragment fragment = new NewHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_home;
    }
    
    /**
     * Sets up non-view state. The isRegistered guard prevents a second EventBus registration if
     * this method runs again for the same instance.
     */
    @Override
    public void initData() {
        super.initData();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        this.dialogEffect = Effectstype.SlideBottom;
        if (SpUtils.getBoolean(context, "isLogin", false)) {
            this.userId = SpUtils.getInt("userId", 0);
        }
        // Tab titles in page order; this order must match the fragments list filled in initUI.
        tabTitles = new String[]{"推荐", "股权", "不动产", "物业租赁", "混改"};
        // Cleared first so that running initData again rebuilds the list instead of appending
        // duplicate icons.
        iconItems.clear();
        iconItems.add(new NewHomeIconItemBean(R.drawable.icon_home_reform, "国资专区"));
        iconItems.add(new NewHomeIconItemBean(R.drawable.icon_find_product, "找项目"));
        iconItems.add(new NewHomeIconItemBean(R.drawable.icon_home_activity, "国资培训"));
        iconItems.add(new NewHomeIconItemBean(R.drawable.icon_property_leasing, "物业租售"));
        iconItems.add(new NewHomeIconItemBean(R.drawable.icon_find_need, "找投资人"));
        iconItems.add(new NewHomeIconItemBean(R.drawable.icon_boss_reder, "总裁读书会"));
        iconItems.add(new NewHomeIconItemBean(R.drawable.icon_state_owned_colunm, "混改专栏"));
        iconItems.add(new NewHomeIconItemBean(R.drawable.icon_find_browser, "找政策"));
        iconItems.add(new NewHomeIconItemBean(R.drawable.icon_home_partner, "合伙人"));
        iconItems.add(new NewHomeIconItemBean(R.drawable.icon_classic_tendering, "招标公告"));
        iconItems.add(new NewHomeIconItemBean(R.drawable.icon_qy_expressage, "找专家"));
        iconItems.add(new NewHomeIconItemBean(R.drawable.icon_home_governing, "国资研究"));
        iconItems.add(new NewHomeIconItemBean(R.drawable.icon_qy_express, "国资资讯"));
        iconItems.add(new NewHomeIconItemBean(R.drawable.icon_project_roadshow, "路演专区"));
        
        // Each child page gets a filter string, passed through as is, and a back reference to this
        // fragment so it can call back into it.
        recommendFragment = HomeRecommendFragment.newInstance();
        recommendFragment.setmNewHomeFragment(this);
        productFragment = HomeProductFragment.newInstance("1");
        productFragment.setmNewHomeFragment(this);
        projectFragment = HomeProductFragment.newInstance("3,4,73,625");
        projectFragment.setmNewHomeFragment(this);
        enterpriseFragment = HomeProductFragment.newInstance("4");
        enterpriseFragment.setmNewHomeFragment(this);
        reformFragment = HomeProductFragment.newInstance("mixedReform");
        reformFragment.setmNewHomeFragment(this);
    }
    
    /**
     * Builds the view-side pieces, then starts the first loads; by this point the presenter and
     * views must be ready because the first loads begin at the end.
     */
    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        StatusBarUtils.setColor(activity, getResources().getColor(R.color.qyh_red));
        // Pull-to-refresh is enabled only when the app bar is fully expanded (offset 0); any
        // collapse turns it off. The banner stops once the header has scrolled 100 pixels past the
        // banner's bottom. For example, with a bottom of 600, an offset of -700 gives 600 + 100 -
        // 700 = 0, so play stops, while -699 gives 1, so it resumes. The flag prevents repeated
        // start and stop calls.
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset >= 0) {
                    mSwipeLayout.setEnabled(true);
                } else {
                    mSwipeLayout.setEnabled(false);
                }
                if (measureBannerBottom) {
                    bannerBottom = rlBannerDomain.getBottom();
                }
                if (bannerBottom + 100 + verticalOffset <= 0) {
                    if (bannerPlaying) {
                        bannerPlaying = false;
                        banner.stopAutoPlay();
                    }
                } else {
                    if (!bannerPlaying) {
                        bannerPlaying = true;
                        banner.startAutoPlay();
                    }
                }
            }
        });
        // Resizes views for big screens before the rest of the setup uses them.
        adjustBigScreenLayout();
        //下拉刷新控件属性设置
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color
                .holo_green_light, android.R.color.holo_orange_light, android.R.color
                .holo_red_light);
        // The user must pull 200 pixels before a refresh fires.
        mSwipeLayout.setDistanceToTriggerSync(200);
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);
        //系统定义的专题模块
        NewHomeIconAdapter iconAdapter = new NewHomeIconAdapter(context, iconItems, 4);
        iconAdapter.setOnItemClickListener(this);
        rvIcon.setAdapter(iconAdapter);
        // In a horizontal grid the span count is the number of rows, so the 14 icons fill 3 rows
        // over 5 columns (14 / 3 rounded up).
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvIcon.setLayoutManager(layoutManager);
        // Moves mainLine, the indicator, in proportion to how far the icon grid has scrolled.
        rvIcon.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
            
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //获取内容控件的宽度
                int extent = recyclerView.computeHorizontalScrollExtent();
                //获取水平方向上的范围
                int range = recyclerView.computeHorizontalScrollRange();
                //计算比例
                float offset = (float) recyclerView.computeHorizontalScrollOffset() / (range -
                        extent);
                int maxWidth = parentLayout.getWidth() - mainLine.getWidth();
                mainLine.setTranslationX(maxWidth * offset);
            }
        });
        
        // The "more" label takes one sixth of the screen width, for example 180 pixels on a screen
        // 1080 wide.
        int screenWidth = DisplayUtils.getScreenWidthPixels(activity);
        tvMoreClass.setWidth(screenWidth / 6);
        // Adds the pages in tab order; onRefresh picks which child to reload by these same
        // indices.
        fragments.add(recommendFragment);
        fragments.add(productFragment);
        fragments.add(projectFragment);
        fragments.add(enterpriseFragment);
        fragments.add(reformFragment);
        // Uses the child fragment manager so the pages are nested under this fragment.
        vpFragment.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragments));
        vpFragment.setCurrentItem(0);
        tlTabs.setViewPager(vpFragment, tabTitles);
        tlTabs.setVerticalScrollbarPosition(0);
        // The spinner stays visible until showHomeInfo or showNetworkError changes it.
        vLoading.setVisibility(View.VISIBLE);
        mPresenter.loadHotCentralEnterprises();
        mPresenter.loadHomeInfo();
        // The update note is requested only when the version name stored under "serverNewVersion"
        // equals the running app's version name.
        if (SpUtils.getString("serverNewVersion", "").equals(AppUtils.getAppVersionName())) {
            mPresenter.getPopUpdateNote();
        }
        // The sign-in state is fetched only for logged-in users, using the userId read in
        // initData.
        if (SpUtils.getBoolean(context, "isLogin", false)) {
            mPresenter.loadQYGoldSign(userId);
        }
    }
    
    /**
     * Dispatches on the icon's display name. Login-gated entries send logged-out users to
     * OneKeyLoginActivity and return before any access is recorded. The other entries record a
     * per-entry menuAccess number first and then open their screen. A name with no matching case
     * does nothing.
     */
    @Override
    public void onTopicItemClick(NewHomeIconItemBean iconItem) {
        switch (iconItem.getIconName()) {
            case "国资专区": {
                if (!SpUtils.getBoolean(context, "isLogin", false)) {
                    startNewActivity(OneKeyLoginActivity.class);
                    return;
                }
                mPresenter.menuAccess(userId, 1);
                startNewActivity(StateOwnedPrefectureActivity.class);
                break;
            }
            case "找项目": {
                //新增功能访问次数
                mPresenter.menuAccess(userId, 5);
                startNewActivity(ProjectLibActivity.class);
                break;
            }
            case "国资培训": {
                //新增功能访问次数
                mPresenter.menuAccess(userId, 10);
                startNewActivity(ConferenceActActivity.class);
                break;
            }
            case "物业租售": {
                if (!SpUtils.getBoolean(context, "isLogin", false)) {
                    startNewActivity(OneKeyLoginActivity.class);
                    return;
                }
                //新增功能访问次数
                mPresenter.menuAccess(userId, 13);
                startNewActivity(PropertyRentalRootActivity.class);
                break;
            }
            case "找投资人": {
                //新增功能访问次数
                mPresenter.menuAccess(userId, 6);
                startNewActivity(LookingForInvestmentActivity.class);
                break;
            }
            // If WeChat is missing, only a toast is shown and no access is recorded. Otherwise the
            // access is recorded and a WeChat Open SDK mini-program launch request is built and
            // sent.
            case "总裁读书会": {
                if (!AppUtils.isWeixinAvilible(context)) {
                    ToastUtils.showToast("系统检测到您尚未安装微信.", 1);
                } else {
                    //新增功能访问次数
                    mPresenter.menuAccess(userId, 14);
                    IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "YOUR_MINI_PROGRAM_ID";
                    req.path = "pages/index/index?ent_code=YOUR_ENT_CODE";
                    // 可选打开 开发版，体验版和正式版
                    req.miniprogramType = 0;
                    api.sendReq(req);
                }
                break;
            }
            case "混改专栏": {
                //新增功能访问次数
                mPresenter.menuAccess(userId, 4);
                startNewActivity(ReformColumnActivity.class);
                break;
            }
            case "找政策": {
                if (!SpUtils.getBoolean(context, "isLogin", false)) {
                    startNewActivity(OneKeyLoginActivity.class);
                    return;
                }
                //新增功能访问次数
                mPresenter.menuAccess(userId, 7);
                startNewActivity(StateOwnedBrowserActivity.class);
                break;
            }
            case "合伙人": {
                //新增功能访问次数
                if (!SpUtils.getBoolean(context, "isLogin", false)) {
                    startNewActivity(OneKeyLoginActivity.class);
                    return;
                }
                mPresenter.menuAccess(userId, 12);
                startNewActivity(PartnerNewActivity.class);
                break;
            }
            // Access is recorded before choosing the screen. The guide opens until the
            // "showTenderingGuide" flag is true, and after that the list opens.
            case "招标公告": {
                //新增功能访问次数
                mPresenter.menuAccess(userId, 9);
                if (!SpUtils.getBoolean(context, "showTenderingGuide", false)) {
                    startNewActivity(TenderingGuideActivity.class);
                } else {
                    startNewActivity(TenderingListActivity.class);
                }
                break;
            }
            case "找专家": {
                //新增功能访问次数
                if (!SpUtils.getBoolean(context, "isLogin", false)) {
                    startNewActivity(OneKeyLoginActivity.class);
                    return;
                }
                mPresenter.menuAccess(userId, 8);
                startNewActivity(ExpertLibraryActivity.class);
                break;
            }
            case "国资研究": {
                //新增功能访问次数
                mPresenter.menuAccess(userId, 2);
                startNewActivity(GoverningResearchActivity.class);
                break;
            }
            case "国资资讯": {
                //新增功能访问次数
                mPresenter.menuAccess(userId, 11);
                startNewActivity(QYExpressActivity.class);
                break;
            }
            case "路演专区": {
                //新增功能访问次数
                if (!SpUtils.getBoolean(context, "isLogin", false)) {
                    startNewActivity(OneKeyLoginActivity.class);
                    return;
                }
                mPresenter.menuAccess(userId, 3);
                startNewActivity(ProjectRoadshowActivity.class);
                break;
            }
        }
    }
    
    /**
     * Posts a message instead of acting directly, so the color and animation changes run later on
     * the handler's looper through MHandler.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            handler.sendEmptyMessage(MSG_HIDDEN);
        } else {
            handler.sendEmptyMessage(MSG_SHOWN);
        }
    }
    
    /**
     * Ignores swipes while a refresh is running. Otherwise it reloads the hot enterprises and the
     * home info, and asks only the visible tab's child page to reload.
     */
    @Override
    public void onRefresh() {
        if (!refreshing) {
            refreshing = true;
            mPresenter.loadHotCentralEnterprises();
            mPresenter.loadHomeInfo();
            // Index to page: 0 recommend, 1 product, 2 project, 3 enterprise, 4 reform, matching
            // the order in initUI.
            switch (vpFragment.getCurrentItem()) {
                case 0: {
                    recommendFragment.loadProject();
                    break;
                }
                case 1: {
                    productFragment.loadProject();
                    break;
                }
                case 2: {
                    projectFragment.loadProject();
                    break;
                }
                case 3: {
                    enterpriseFragment.loadProject();
                    break;
                }
                case 4: {
                    reformFragment.loadProject();
                    break;
                }
            }
        }
        
    }
    
    /**
     * Public so other code can end the refresh; until it runs, refreshing stays true and onRefresh
     * ignores every swipe.
     */
    public void endRefreshTag() {
        refreshing = false;
        mSwipeLayout.setRefreshing(false);
    }
    
    /**
     * Hides the spinner and shows the error view, whose reload button calls reloadHomeInfo.
     */
    @Override
    public void showNetworkError() {
        vNetworkError.setVisibility(View.VISIBLE);
        vLoading.setVisibility(View.GONE);
    }
    
    /**
     * Fills every home section from one response: the top banner, the daily-recommend banner and
     * its dots, the news marquee and the roadshow card. It then checks whether the privacy and
     * notification dialogs are needed. Runs on every successful load, including refreshes.
     */
    @Override
    public void showHomeInfo(NewHomeBean newHomeBean) {
        vLoading.setVisibility(View.GONE);
        // Stored before anything else because the adapters and listeners set up below read
        // homeData and not the newHomeBean parameter.
        homeData = newHomeBean;
        // The privacy dialog returns on every load until "firstInstall" is stored as true, which
        // only the dialog's accept button does.
        if (!SpUtils.getBoolean(activity, "firstInstall", false)) {
            homePrivacyDialog();
        }
        banner.setData(homeData.getHomeArticles(), null);
        banner.setmAdapter(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Each page loads its article's titleImg, joined to a fixed base path, fitted to
                // the view and then rounded with radius 8.
                Glide.with(activity).load("http://app.example/files/" + homeData.getHomeArticles().get(position).getTitleImg()).transform(new
                        BitmapTransformation[]{new FitCenter
                        (context), new GlideRoundTransform(context, 8)}).into((ImageView) view);
            }
        });
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, int position) {
                // The article with id 1380 opens ConferenceActDetailsActivity with actId 6; every
                // other article opens the web view with its id added to the page address.
                if (homeData.getHomeArticles().get(position).getId() == 1380) {
                    Bundle args = new Bundle();
                    args.putInt("actId", 6);
                    startNewActivity(ConferenceActDetailsActivity.class, args);
                } else {
                    Bundle args = new Bundle();
                    args.putString("url", "http://app.example/app/articlelook.htm?id=" + homeData.getHomeArticles().get
                            (position).getId());
                    startNewActivity(WebViewChildActivity.class, args);
                }
            }
        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            
            // Top colors cycle in threes: pages 0, 3 and 6 use the first color, and page 4 uses
            // the second because 4 % 3 = 1. While hidden, only topColorRes is updated and
            // MSG_HIDDEN is sent again to keep animations stopped, so no view is repainted. While
            // shown, the color is applied and saved at once.
            @Override
            public void onPageSelected(int position) {
                if (hidden) {
                    if (position % 3 == 0) {
                        topColorRes = R.color.banner_first;
                    } else if (position % 3 == 1) {
                        topColorRes = R.color.banner_second;
                    } else if (position % 3 == 2) {
                        topColorRes = R.color.banner_three;
                    }
                    handler.sendEmptyMessage(MSG_HIDDEN);
                } else {
                    if (position % 3 == 0) {
                        changeTopColor(R.color.banner_first, true);
                    } else if (position % 3 == 1) {
                        changeTopColor(R.color.banner_second, true);
                    } else if (position % 3 == 2) {
                        changeTopColor(R.color.banner_three, true);
                    }
                }
            }
            
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        banner.setPageTransformer(Transformer.Default);
        //当日推荐专题样式
        LinearLayout.LayoutParams pointerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                .WRAP_CONTENT);
        pointerParams.leftMargin = 8;
        pointerParams.rightMargin = 8;
        pointerParams.width = 18;
        pointerParams.height = 18;
        // When the list is non-null, the dots are rebuilt from scratch so a refresh does not
        // append more. The first dot starts selected to match page 0.
        if (newHomeBean.getNewestProjects() != null) {
            pointerViews = new ArrayList<>();
            llTodayRecommendPoint.removeAllViews();
            for (int i = 0; i < newHomeBean.getNewestProjects().size(); i++) {
                ImageView pointerView = new ImageView(context);
                if (i == 0) {
                    pointerView.setImageResource(R.drawable.shape_pointer_selected);
                } else {
                    pointerView.setImageResource(R.drawable.shape_pointer_normal);
                }
                pointerViews.add(pointerView);
                llTodayRecommendPoint.addView(pointerView, pointerParams);
            }
        }
        // Each page inflates the item layout given here, and the adapter below fills it.
        xBannerTodayRecommend.setData(R.layout.adapter_today_recommend_product, newHomeBean
                .getNewestProjects(), null);
        xBannerTodayRecommend.setmAdapter(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView ivImg = view.findViewById(R.id.iv_scale_img);
                TextView tvThier = view.findViewById(R.id.tv_their);
                TextView tvTitle = view.findViewById(R.id.tv_title);
                TextView tvPrice = view.findViewById(R.id.tv_addprice);
                TextView tvPriceTag = view.findViewById(R.id.tv_addprice_tag);
                TextView tvAddress = view.findViewById(R.id.tv_address);
                TextView tvClass1 = view.findViewById(R.id.tv_class_1);
                TextView tvClass2 = view.findViewById(R.id.tv_class_2);
                TextView tvClass3 = view.findViewById(R.id.tv_class_3);
                Glide.with(context).load("http://app.example/files/" + homeData.getNewestProjects().get
                        (position).getThumbnailPath()).skipMemoryCache(true).transform(new BitmapTransformation[]{new CenterCrop(context), new
                        GlideRoundTransform(context)}).placeholder(R.drawable.error_img).error(R.drawable.error_img).into(ivImg);
                // Nature 1, 2 and 3 set the ownership tag's text and background; any other value
                // leaves the tag as it was.
                switch (homeData.getNewestProjects().get(position).getProjectNature()) {
                    case 1: {
                        tvThier.setBackgroundResource(R.drawable.qyhredbg_noborder);
                        tvThier.setText("国有");
                        break;
                    }
                    case 2: {
                        tvThier.setBackgroundResource(R.drawable.iconyellowbg_noborder);
                        tvThier.setText("集体");
                        break;
                    }
                    case 3: {
                        tvThier.setBackgroundResource(R.drawable.iconbluebg_noborder);
                        tvThier.setText("民营");
                        break;
                    }
                }
                tvTitle.setText(homeData.getNewestProjects().get(position).getInformationName());
                tvPriceTag.setText(ProjectConstant.getProjectKindType(homeData.getNewestProjects().get
                        (position).getProjectKind()));
                // A positive capitalDown shows the amount with a suffix, for example 500 becomes
                // "500万元起"; zero or a negative amount shows "面议".
                if (homeData.getNewestProjects().get(position).getCapitalDown() > 0) {
                    tvPrice.setText(homeData.getNewestProjects().get(position).getCapitalDown() +
                            "万元起");
                } else {
                    tvPrice.setText("面议");
                }
                // An empty province name shows "不限".
                if (StringUtils.isEmpty(homeData.getNewestProjects().get(position).getProvinceName())) {
                    tvAddress.setText("不限");
                } else {
                    tvAddress.setText(homeData.getNewestProjects().get(position).getProvinceName
                            ());
                }
                // Labels are split on commas and at most three are shown, so "A,B,C,D" shows A, B
                // and C. String.split drops trailing empty parts, so "A," yields one label and
                // ",," yields none, which is the length 0 case.
                if (StringUtils.isEmpty(homeData.getNewestProjects().get(position)
                        .getProjectLabelNames())) {
                    tvClass1.setVisibility(View.GONE);
                    tvClass2.setVisibility(View.GONE);
                    tvClass3.setVisibility(View.GONE);
                } else {
                    String projectLabelNames = homeData.getNewestProjects().get(position)
                            .getProjectLabelNames();
                    String[] splitNames = projectLabelNames.split(",");
                    switch (splitNames.length) {
                        case 0: {
                            tvClass1.setVisibility(View.GONE);
                            tvClass2.setVisibility(View.GONE);
                            tvClass3.setVisibility(View.GONE);
                            break;
                        }
                        case 1: {
                            tvClass1.setText(splitNames[0]);
                            tvClass1.setVisibility(View.VISIBLE);
                            tvClass2.setVisibility(View.GONE);
                            tvClass3.setVisibility(View.GONE);
                            break;
                        }
                        case 2: {
                            tvClass1.setText(splitNames[0]);
                            tvClass2.setText(splitNames[1]);
                            tvClass1.setVisibility(View.VISIBLE);
                            tvClass2.setVisibility(View.VISIBLE);
                            tvClass3.setVisibility(View.GONE);
                            break;
                        }
                        default: {
                            tvClass1.setText(splitNames[0]);
                            tvClass2.setText(splitNames[1]);
                            tvClass3.setText(splitNames[2]);
                            tvClass1.setVisibility(View.VISIBLE);
                            tvClass2.setVisibility(View.VISIBLE);
                            tvClass3.setVisibility(View.VISIBLE);
                            break;
                        }
                    }
                }
            }
        });
        // Opens the project's detail page in the web view, with its id and fixed query parameters
        // added to the address.
        xBannerTodayRecommend.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, int position) {
                Bundle args = new Bundle();
                args.putString("url", "http://app.example/app/project/project/findById.htm?id=" + homeData.getNewestProjects().get
                        (position).getId() + "&facilityType=0&show=2");
                startNewActivity(WebViewChildActivity.class, args);
            }
        });
        xBannerTodayRecommend.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            
            }
            
            @Override
            public void onPageSelected(int position) {
                // Selects the dot whose index equals the page and resets all the others; it relies
                // on pointerViews having been built from the same list.
                for (int i = 0; i < pointerViews.size(); i++) {
                    if (position == i) {
                        pointerViews.get(i).setImageResource(R.drawable.shape_pointer_selected);
                    } else {
                        pointerViews.get(i).setImageResource(R.drawable.shape_pointer_normal);
                    }
                }
            }
            
            @Override
            public void onPageScrollStateChanged(int state) {
            
            }
        });
        //资讯简要播报
        marqueeView.removeAllViews();
        //ViewFlipper组件只能添加view,动态填充加载的item布局
        for (int i = 0; i < homeData.getHomeNewsArticles().size(); i++) {
            //填充加载的item布局
            View _view = View.inflate(activity, R.layout.noticelayout, null);
            //拿到item的控件TextView.
            TextView notice_content = (TextView) _view.findViewById(R.id.tv_notice);
            //将拿到的内容设置给控件.
            notice_content.setText(homeData.getHomeNewsArticles().get(i).getTitle());
            // The article id is stored as the view id so the click handler below can tell which
            // item is showing.
            _view.setId(homeData.getHomeNewsArticles().get(i).getId());
            //将_view对象添加到ViewFlipper中.
            marqueeView.addView(_view);
        }
        // A single listener on the flipper opens whichever item is showing when it is tapped,
        // reading the article id from that item's view id.
        marqueeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, WebViewChildActivity.class);
                intent.putExtra("url", "http://app.example/app/articlelook.htm?id=" + marqueeView.getCurrentView()
                        .getId() + "&type=newsInformation");
                startActivity(intent);
                activity.overridePendingTransition(R.anim.activity_start_trans_in, R
                        .anim.activity_start_trans_out);
            }
        });
        //路演专区
        if (!homeData.getRoadshowVideos().isEmpty()) {
            Glide.with(context).load("http://app.example/files/" + homeData.getRoadshowVideos().get(0)
                    .getThumbnail()).skipMemoryCache(true).transform(new BitmapTransformation[]{new GlideRoundTransform(context)}).placeholder(R.drawable
                    .error_img).error(R.drawable.error_img).into(ivRoadshow);
            // This reads the first roadshow video again.
            tvRoadshowDesc.setText(homeData.getRoadshowVideos().get(0).getVideoDescribe());
        }
        // The notification prompt is checked on every load, so it shows again after each load
        // while notifications stay disabled.
        if (!isNotificationEnabled(context)) {
            showNotificationDialog();
        }
    }
    
    /**
     * The prompt is shown only when its id is greater than the stored "updateNoteId", and the id
     * is then stored, so each prompt appears once. For example, stored 3 and id 4 shows it and
     * stores 4; a second id 4 is skipped.
     */
    @Override
    public void popUpdateNoteEnd(PopUpdateNoteBean popUpdateNoteBean) {
        int id = popUpdateNoteBean.getFunctionUpdatePrompt().getId();
        if (id>SpUtils.getInt("updateNoteId",0)){
            homeUpdateNoteDialog(popUpdateNoteBean.getFunctionUpdatePrompt().getImageUpPath(),
                    popUpdateNoteBean.getFunctionUpdatePrompt().getImageBelowPath(),
                    popUpdateNoteBean.getFunctionUpdatePrompt().getJumpPath());
            SpUtils.putInt("updateNoteId",id);
        }
    }
    
    /**
     * A new adapter is built on each call. A logged-out tap opens the company page. A logged-in
     * tap on the user's own company, when "whetherApply" is 3, opens MyEnterpriseActivity; any
     * other tap opens the company page with its id.
     */
    @Override
    public void showHotCentralEnterprises(List<CentralHotItemBean> centralHotItems) {
        centralHotAdapter = new CentralHotAdapter(getContext(), centralHotItems);
        gvHotCentral.setAdapter(centralHotAdapter);
        gvHotCentral.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (!SpUtils.getBoolean(activity, "isLogin", false)) {
                    Bundle args = new Bundle();
                    args.putInt("companyId", centralHotItems.get(i).getId());
                    startNewActivity(CentralEnterpriseActivity.class, args);
                } else {
                    if (centralHotItems.get(i).getId() == (SpUtils.getInt("companyId", 0)) && SpUtils
                            .getInt("whetherApply", 1) == 3) {
                        Intent intent = new Intent(activity, MyEnterpriseActivity.class);
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.activity_start_trans_in, R
                                .anim.activity_start_trans_out);
                    } else {
                        Bundle args = new Bundle();
                        args.putInt("companyId", centralHotItems.get(i).getId());
                        startNewActivity(CentralEnterpriseActivity.class, args);
                    }
                }
            }
        });
    }
    
    /**
     * Does nothing if the user has already signed in today. Otherwise the dialog title shows 10
     * when the streak is exactly 6 and 5 for any other streak. The dialog then marks days 1
     * through the streak as signed, so a streak of 3 marks days 1 to 3.
     */
    @Override
    public void showQYGoldSign(QYGoldSignBean signBean) {
        if (!signBean.isToday()) {
            int num = 0;
            if (signBean.getConsecutive() == 6) {
                num = 10;
            } else {
                num = 5;
            }
            signInfoDialog = SignInfoDialogBuilder.getInstance(activity);
            signInfoDialog.isCancelable(true).isCancelableOnTouchOutside(true)
                    .withEffect(dialogEffect).setTitleQYGoldNum(num)
                    .setSignDay(signBean.getConsecutive()).show();
            if (signBean.getConsecutive() != 0) {
                for (int i = 1; i <= signBean.getConsecutive(); i++) {
                    signInfoDialog.alreadySignStatus(i);
                }
            }
            // The sign button sends an amount of 5 while the streak is below 6 and 10 otherwise;
            // the result comes back through signDayEnd.
            signInfoDialog.getBtSign().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (signBean.getConsecutive() < 6) {
                        mPresenter.signDay(userId, 1, 1, 5, 0, 0);
                    } else {
                        mPresenter.signDay(userId, 1, 1, 10, 0, 0);
                    }
                }
            });
        }
    }
    
    /**
     * Only the string code "0" counts as success: close the dialog, broadcast
     * QYGoldNumberChangeFlashEB so other subscribers can update the gold count, and show a toast.
     * Any other code does nothing.
     */
    @Override
    public void signDayEnd(ResultCodeBean resultCodeBean) {
        if ("0".equals(resultCodeBean.getCode())) {
            if (signInfoDialog != null) {
                signInfoDialog.dismiss();
            }
            EventBus.getDefault().post(new QYGoldNumberChangeFlashEB());
            ToastUtils.showToast("签到成功");
        }
    }
    
    /**
     * Supplies the presenter that the base class stores as mPresenter.
     */
    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return NewHomePresenter.newInstance();
    }
    
    /**
     * Declining finishes the host activity. Accepting stores "firstInstall" so showHomeInfo stops
     * showing the dialog. Closing only dismisses it, so the dialog returns on the next load.
     */
    private class HomePrivacyOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_no:
                    activity.finish();
                    break;
                case R.id.tv_yes:
                    SpUtils.putBoolean(activity, "firstInstall", true);
                    privacyDialog.dismiss();
                    break;
                case R.id.iv_close:
                    privacyDialog.dismiss();
                    break;
            }
        }
    }
    
    /**
     * Holds the jump address for the update note dialog it is created with.
     */
    private class HomeUpdateNoteOnClickListener implements View.OnClickListener {
        
        private String jumpUrl;
    
        public HomeUpdateNoteOnClickListener(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }
        
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_conference_img_bottom:
                case R.id.iv_conference_img: {
                    // Tapping either image opens the address in the web view only when it begins
                    // with "http"; otherwise the tap just closes the dialog.
                    if (jumpUrl.startsWith("http") || jumpUrl.startsWith("https")) {
                        Bundle args = new Bundle();
                        args.putString("url", jumpUrl);
                        startNewActivity(WebViewChildActivity.class, args);
                    }
                    updateNoteDialog.dismiss();
                    break;
                }
                case R.id.iv_close: {
                    updateNoteDialog.dismiss();
                    break;
                }
            }
        }
    }
    
    /**
     * The open button launches the system notification settings before closing the dialog; the
     * close icon only closes it.
     */
    private class NotificationOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_open_notification: {
                    openNotificationSettings();
                    notificationDialog.dismiss();
                    break;
                }
                case R.id.iv_close: {
                    notificationDialog.dismiss();
                    break;
                }
            }
        }
    }
    
    /**
     * With isSave false the color is applied but not remembered, so the next MSG_SHOWN brings back
     * the saved topColorRes. The color goes to the listener, both search backgrounds and the arc.
     */
    public void changeTopColor(int res, boolean isSave) {
        if (isSave) {
            topColorRes = res;
        }
        if (topColorListener != null) {
            topColorListener.changeTopColor(res);
        }
        llSearch.setBackgroundResource(res);
        llHotSearch.setBackgroundResource(res);
        avBottomCircle.setImageResource(res);
    }
    
    public void setmChangeTopColorListener(ChangeTopColorListener mChangeTopColorListener) {
        this.topColorListener = mChangeTopColorListener;
    }
    
    public interface OnOpenDrawerLayoutListener {
        public void onOpen();
    }
    
    /**
     * Cannot be dismissed by back press or an outside touch, so only the three buttons handled by
     * HomePrivacyOnClickListener close it.
     */
    public void homePrivacyDialog() {
        HomePrivacyOnClickListener mClickListener = new HomePrivacyOnClickListener();
        privacyDialog = HomePrivacyDialogBuilder.getInstance(activity);
        privacyDialog.isCancelable(false).setCloseListener(mClickListener).setNoListener
                (mClickListener)
                .setYesListener(mClickListener)
                .isCancelableOnTouchOutside(false).withEffect
                (dialogEffect).show();
    }
    
    /**
     * With a lower image, both images are set and clickable; with an empty one, only the top image
     * is shown. Both forms can only be closed through the listener.
     */
    public void homeUpdateNoteDialog(String upImageUrl,String belowImageUrl, String jumpUrl) {
        HomeUpdateNoteOnClickListener mClickListener = new HomeUpdateNoteOnClickListener(jumpUrl);
        updateNoteDialog = HomeUpdateNoteDialogBuilder.getInstance(activity);
        if (!StringUtils.isEmpty(belowImageUrl)){
            updateNoteDialog.isCancelable(false).setCloseListener(mClickListener)
                    .setImgTop(upImageUrl)
                    .setImgListener(mClickListener)
                    .setImgBottom(belowImageUrl)
                    .setImgBottomListener(mClickListener)
                    .isCancelableOnTouchOutside(false)
                    .withEffect(dialogEffect)
                    .show();
        } else {
            updateNoteDialog.isCancelable(false).setCloseListener(mClickListener)
                    .setImgListener(mClickListener)
                    .setImgTop(upImageUrl)
                    .isCancelableOnTouchOutside(false)
                    .withEffect(dialogEffect).show();
        }
    }
    
    /**
     * 适配大屏手机
     */
    private void adjustBigScreenLayout() {
        if (SpUtils.getBoolean(context, "isBigScreen", false)) {
            ViewGroup.LayoutParams roundParams = avBottomCircle.getLayoutParams();
            roundParams.height = DisplayUtils.dp2px(150.0F);
            avBottomCircle.setLayoutParams(roundParams);
            ViewGroup.LayoutParams bannerParams = banner.getLayoutParams();
            bannerParams.height = DisplayUtils.dp2px(200.0F);
            banner.setLayoutParams(bannerParams);
            ViewGroup.LayoutParams marqueeViewParams = llMarquee.getLayoutParams();
            marqueeViewParams.height = DisplayUtils.dp2px(80.0F);
            llMarquee.setLayoutParams(marqueeViewParams);
            marqueeView.setLayoutParams(marqueeViewParams);
            ViewGroup.LayoutParams roadshowParams = ivRoadshow.getLayoutParams();
            roadshowParams.height = DisplayUtils.dp2px(300.0F);
            ivRoadshow.setLayoutParams(roadshowParams);
        }
    }
    
    /**
     * Any exception while asking the system counts as disabled, which makes showHomeInfo show the
     * prompt.
     */
    private boolean isNotificationEnabled(Context context) {
        boolean enable = false;
        try {
            enable = NotificationManagerCompat.from(context).areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
            enable = false;
        }
        return enable;
    }
    
    /**
     * The dialog is built on the first call and reused after that, so later calls only show it
     * again.
     */
    private void showNotificationDialog() {
        if (notificationDialog == null) {
            NotificationOnClickListener mClickListener = new NotificationOnClickListener();
            notificationDialog = NotificationNoteDialogBuilder.getInstance(activity);
            notificationDialog.isCancelable(true).setCloseListener(mClickListener).setOpenListener
                    (mClickListener)
                    .isCancelableOnTouchOutside(true).withEffect
                    (dialogEffect).show();
        } else {
            notificationDialog.show();
        }
    }
    
    /**
     * Chooses the settings screen by API level. Android 8.0 and later pass EXTRA_APP_PACKAGE, 5.0
     * to 7.x pass the "app_package" and "app_uid" extras, and older versions open the app details
     * page.
     */
    private void openNotificationSettings() {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //android 8.0引导
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //android 5.0-7.0
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        } else {
            //其他
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        // NEW_TASK flag set before starting the settings screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
