/*
 * Shows the property rental and sale home screen: a row of shortcut buttons, a two-page pager of
 * common questions and cases, and six tabbed list fragments below. initData registers on EventBus
 * and creates the six list fragments and the page lists, which initUI needs, so initData must run
 * first. initUI inflates the question and case pages, wires both pagers, the tab strip and the
 * swipe layout, shows the loading view and starts three presenter loads. The callbacks
 * showQuestion, showCase and loadPropertyRentalSendEnd share one counter, and the loading overlay
 * is hidden when it reaches 3. The status bean saved from the status load decides which activity
 * each "my" shortcut opens.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.FragmentAdapter;
import com.renlelin.www.qyhmobile.adapter.home.tabs.PropertyRentalViewPagerAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.home.tabs.PropertyRentalContract;
import com.renlelin.www.qyhmobile.entity.ApprovalCertificateFlashEB;
import com.renlelin.www.qyhmobile.entity.FlashPageJumpAuditEB;
import com.renlelin.www.qyhmobile.entity.PropertyCaseItemBean;
import com.renlelin.www.qyhmobile.entity.PropertyQuestionItemBean;
import com.renlelin.www.qyhmobile.entity.PropertyRentalSendBean;
import com.renlelin.www.qyhmobile.listener.IPropertyRentalListener;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.PropertyRentalPresenter;
import com.renlelin.www.qyhmobile.ui.activity.OneKeyLoginActivity;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;
import com.renlelin.www.qyhmobile.ui.activity.customservice.tabs.CustomerServiceHelpActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.MyPropertyAskRentalRootActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.MyPropertyRentalRootActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.PropertyInformationRootActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.ApprovalCertificateActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.ApprovalCertificateListActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.PropertyAskInformationInputActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.PropertyRentalQuestionCaseActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.PropertyRentalSearchActivity;
import com.renlelin.www.qyhmobile.ui.widgets.GlideRoundTransform;
import com.renlelin.www.qyhmobile.ui.widgets.VSwipeToRefresh;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description 房产租售主页
 */

public class PropertyRentalFragment extends BaseMVPCompatFragment<PropertyRentalContract.PropertyRentalPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, PropertyRentalContract.IPropertyRentalView, IPropertyRentalListener {

    /**
     * The arguments bundle stays empty, so the fragment takes no parameters; all of its state is
     * built in initData and initUI.
     */
    public static PropertyRentalFragment newInstance() {
        Bundle args = new Bundle();
        PropertyRentalFragment fragment = new PropertyRentalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.swipe_container)
    VSwipeToRefresh mSwipeLayout;
    @BindView(R.id.vp_fragment)
    ViewPager vpFragment;
    @BindView(R.id.vp_question_case)
    ViewPager vpQuestionCase;
    @BindView(R.id.tl_tabs)
    SlidingTabLayout tlTabs;

    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.tv_case)
    TextView tvCase;

    private List<View> pageViews;   // 问题/案例的内容
    private List<Fragment> pageFragments;   // 在租/出售/求租/求购/法拍房/团购新房的内容
    /**
     * Titles are paired with pageFragments by index when tlTabs.setViewPager runs, so this order
     * must match the order in which initUI adds the six fragments.
     */
    private String[] tabTitles = new String[]{"在租", "在售", "求租", "求购", "法拍房", "团购新房",};

    /**
     * 在租
     **/
    private PropertyRentalListFragment rentOutListFragment;
    /**
     * 出售
     **/
    private PropertyRentalListFragment sellListFragment;
    /**
     * 求租
     **/
    private PropertyAskRentalListFragment askRentListFragment;
    /**
     * 求购
     **/
    private PropertyAskRentalListFragment askBuyListFragment;
    /**
     * 法拍
     **/
    private PropertyRentalListFragment auctionListFragment;

    private TextView questionOneTitle;                  // 常见问题1
    private TextView questionOneAnswer;                 // 常见问题1答案
    private TextView questionTwoTitle;                  // 常见问题2
    private TextView questionTwoAnswer;                 // 常见问题2答案

    /**
     * refreshing blocks a second pull from starting new loads while one is running, and stays true
     * until refreshEnd runs; loadedCount is compared to 3 for the three initial loads.
     */
    private boolean refreshing = false;         // 是否在刷新中
    private int loadedCount = 0;                // 初始加载完成个数

    @BindView(R.id.v_loading)        // 加载布局
            View vLoading;
    @BindView(R.id.v_empty)          // 空布局
            View vEmpty;
    @BindView(R.id.v_network_error)  // 网络错误布局
            View vNetworkError;

    // 用户id
    private int userId;

    // 租售状态
    private PropertyRentalSendBean propertyRentalSend;

    // 案例域（布局）
    private LinearLayout caseDomainLayout;
    // 案例标题
    private TextView caseTitleView;
    // 案例图片
    private ImageView caseImageView;
    // 案例时间
    private TextView caseTimeView;
    // 案例描述
    private TextView caseDescView;
    /**
     * 团购新房
     **/
    private PropertyRentalListFragment groupBuyListFragment;

    // 我的出租
    @OnClick(R.id.tv_my_rental)
    public void myRentOut() {
        // fromInfo 1 marks the rental side, and mySell passes 2 to the same two activities;
        // isStartList is only added when the rent flag is 1.
        if (propertyRentalSend != null && propertyRentalSend.getRent() == 1) {                  // 如果申请中，进入到申请中的页面
            Bundle bundle = new Bundle();
            bundle.putInt("fromInfo", 1);
            bundle.putBoolean("isStartList", true);
            startNewActivity(PropertyInformationRootActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("fromInfo", 1);
            startNewActivity(MyPropertyRentalRootActivity.class, bundle);
        }
    }

    // 我的出售
    @OnClick(R.id.tv_my_sell)
    public void mySell() {

        if (propertyRentalSend != null && propertyRentalSend.getSell() == 1) {                  // 如果申请中，进入到申请中的页面
            Bundle bundle = new Bundle();
            bundle.putInt("fromInfo", 2);
            bundle.putBoolean("isStartList", true);
            startNewActivity(PropertyInformationRootActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("fromInfo", 2);
            startNewActivity(MyPropertyRentalRootActivity.class, bundle);
        }
    }
    // 我的求租
    @OnClick(R.id.tv_my_rental_ask)
    public void MyRental() {

        // Same routing as the rental shortcuts, but on the soliciting flag and with the ask input
        // and ask list activities; myBuy reuses this with the sale flag and fromInfo 2.
        if (propertyRentalSend != null && propertyRentalSend.getSoliciting() == 1) {                  // 如果求房申请中，进入到申请中的页面
            Bundle bundle = new Bundle();
            bundle.putInt("fromInfo", 1);
            bundle.putBoolean("isStartList", true);
            startNewActivity(PropertyAskInformationInputActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("fromInfo", 1);
            startNewActivity(MyPropertyAskRentalRootActivity.class, bundle);
        }
    }

    // 我的求购
    @OnClick(R.id.tv_my_buy_ask)
    public void myBuy() {
        if (propertyRentalSend != null && propertyRentalSend.getSale() == 1) {                  // 如果求房申请中，进入到申请中的页面
            Bundle bundle = new Bundle();
            bundle.putInt("fromInfo", 2);
            bundle.putBoolean("isStartList", true);
            startNewActivity(PropertyAskInformationInputActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("fromInfo", 2);
            startNewActivity(MyPropertyAskRentalRootActivity.class, bundle);
        }

    }

    @OnClick(R.id.tv_approval_certificate_list)
    public void approvalCertificateList() {              // 跳转到审批证list
        // Among the shortcuts here, only this one checks the stored login flag first; the others
        // open their activities whether or not the user is logged in.
        if (!SpUtils.getBoolean(context, "isLogin", false)) {      // 未登录
            startNewActivity(OneKeyLoginActivity.class);
        } else {
            // A certificate flag of 1 opens the single certificate screen, and any other value or
            // a null status opens the certificate list.
            if (propertyRentalSend != null && propertyRentalSend.getCertificate() == 1) {                  // 如果审批证申请中，进入到申请中的页面
                startNewActivity(ApprovalCertificateActivity.class);
            } else {
                startNewActivity(ApprovalCertificateListActivity.class);
            }
        }
    }

    @OnClick(R.id.v_property_rental_search)
    public void searchHistory() {
        Bundle bundle = new Bundle();
        bundle.putInt("fromPage", 1);           // 1表示租售页面
        startNewActivity(PropertyRentalSearchActivity.class, bundle);
    }

    // 问题click
    @OnClick(R.id.fl_question)
    public void questionClick() {
        // Styling first gives feedback even when the pager is already on page 0, where
        // setCurrentItem fires no page-selected callback; otherwise onPageSelected restyles the
        // tabs again.
        selectQuestionTab();
        if (vpQuestionCase != null) {
            vpQuestionCase.setCurrentItem(0);
        }
    }

    // 案例click
    @OnClick(R.id.fl_case)
    public void caseClick() {
        selectCaseTab();
        if (vpQuestionCase != null) {
            vpQuestionCase.setCurrentItem(1);
        }
    }

    @Override
    public void initData() {
        super.initData();

        // The isRegistered guard matters because EventBus throws when the same subscriber
        // registers twice, which would happen if initData ran again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // 判断是否登录
        if (SpUtils.getBoolean(context, "isLogin", false)) {
            userId = SpUtils.getInt("userId", 0);
        }

        pageViews = new ArrayList<>();
        pageFragments = new ArrayList<>();

        // Each list gets this fragment as its IPropertyRentalListener. The first four tabs get
        // distinct numeric arguments, and the auction and group-buy tabs are both created with -1.
        rentOutListFragment = PropertyRentalListFragment.newInstance(682, "");
        rentOutListFragment.setListener(this);
        sellListFragment = PropertyRentalListFragment.newInstance(683, "");
        sellListFragment.setListener(this);
        askRentListFragment = PropertyAskRentalListFragment.newInstance(684, "");
        askRentListFragment.setListener(this);
        askBuyListFragment = PropertyAskRentalListFragment.newInstance(685, "");
        askBuyListFragment.setListener(this);
        auctionListFragment = PropertyRentalListFragment.newInstance(-1, "");
        auctionListFragment.setListener(this);
        groupBuyListFragment = PropertyRentalListFragment.newInstance(-1, "");
        groupBuyListFragment.setListener(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so the two subscriber methods stop getting
        // events once the fragment is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * EventBus picks between these two overloads by event type. Both re-fetch the status on the
     * main thread so the shortcut routing follows status changes made in other screens. Each
     * result also passes through loadPropertyRentalSendEnd and raises loadedCount again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void flashPagerSendStatus(FlashPageJumpAuditEB flashPageJumpAuditEB) {
        mPresenter.loadPropertyRentalSend(userId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void flashPagerSendStatus(ApprovalCertificateFlashEB eb) {
        mPresenter.loadPropertyRentalSend(userId);
    }

    @Override
    public void initUI(View inflateView, @Nullable Bundle savedInstanceState) {

        // This fragment receives the pull gesture in onRefresh; the four colors are cycled by the
        // spinner.
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        mSwipeLayout.setDistanceToTriggerSync(200);
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);

        // 查看更多问题/案例click
        PropertyRentalQuestionCaseOnClick propertyRentalQuestionCaseOnClick = new PropertyRentalQuestionCaseOnClick();

        // The question page's views are kept in fields so showQuestion can fill them once data
        // arrives; one shared listener serves both "more" links and tells them apart by view id.
        View propertyRentalQuestion = getLayoutInflater().inflate(R.layout.adapter_property_rental_question, null);
        View moreQuestion = propertyRentalQuestion.findViewById(R.id.tv_question_more);
        moreQuestion.setOnClickListener(propertyRentalQuestionCaseOnClick);
        questionOneTitle = (TextView) propertyRentalQuestion.findViewById(R.id.tv_question_one_title);
        questionOneAnswer = (TextView) propertyRentalQuestion.findViewById(R.id.tv_question_one_answer);
        questionTwoTitle = (TextView) propertyRentalQuestion.findViewById(R.id.tv_question_two_title);
        questionTwoAnswer = (TextView) propertyRentalQuestion.findViewById(R.id.tv_question_two_answer);
        // The question page goes in at index 0 and the case page at index 1; questionClick,
        // caseClick and onPageSelected all depend on that order.
        pageViews.add(propertyRentalQuestion);

        // 案例
        View propertyRentalCase = getLayoutInflater().inflate(R.layout.adapter_property_rental_case, null);
        View moreCase = propertyRentalCase.findViewById(R.id.tv_case_more);
        moreCase.setOnClickListener(propertyRentalQuestionCaseOnClick);
        caseDomainLayout = (LinearLayout) propertyRentalCase.findViewById(R.id.ll_case_domain);
        caseTitleView = (TextView) propertyRentalCase.findViewById(R.id.tv_title);
        caseImageView = (ImageView) propertyRentalCase.findViewById(R.id.iv_scale);
        caseTimeView = (TextView) propertyRentalCase.findViewById(R.id.tv_time);
        caseDescView = (TextView) propertyRentalCase.findViewById(R.id.tv_desc);
        pageViews.add(propertyRentalCase);

        // 问题案例适配器
        PropertyRentalViewPagerAdapter questionCaseAdapter = new PropertyRentalViewPagerAdapter(context, pageViews);
        vpQuestionCase.setAdapter(questionCaseAdapter);
        vpQuestionCase.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 selects the question tab and any other position the case tab, which
                // keeps the two header labels in step with swipes as well as taps.
                resetTabStyles();
                if (position == 0) {
                    selectQuestionTab();          // 选中问题
                } else {
                    selectCaseTab();              // 选中案例
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // appBar滑动监听
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Pull-to-refresh is allowed only when the app bar is fully expanded (offset 0).
                // An offset of, say, -120 after scrolling up disables it, so a downward drag
                // scrolls the content back instead of starting a refresh.
                if (verticalOffset >= 0) {
                    mSwipeLayout.setEnabled(true);
                } else {
                    mSwipeLayout.setEnabled(false);
                }
            }
        });

        pageFragments.add(rentOutListFragment);
        pageFragments.add(sellListFragment);
        pageFragments.add(askRentListFragment);
        pageFragments.add(askBuyListFragment);
        pageFragments.add(auctionListFragment);
        pageFragments.add(groupBuyListFragment);

        // Setting the limit to the page count (6) keeps every tab's page alive offscreen instead
        // of destroying and recreating it while swiping.
        vpFragment.setOffscreenPageLimit(pageFragments.size());
        vpFragment.setAdapter(new FragmentAdapter(getChildFragmentManager(), pageFragments));
        vpFragment.setCurrentItem(0);
        tlTabs.setViewPager(vpFragment, tabTitles);
        tlTabs.setVerticalScrollbarPosition(0);

        // The overlay shown here stays until all three of these loads have reported back through
        // their callbacks.
        showLoading();
        mPresenter.loadPropertyRentalSend(userId);          // 加载租售情况
        mPresenter.loadQuestion();                          // 加载问题
        mPresenter.loadCase();                              // 加载案例

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_property_rental;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return PropertyRentalPresenter.newInstance();
    }

    /**
     * 重置tab样式
     */
    private void resetTabStyles() {
        tvQuestion.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvQuestion.setTextColor(ResourcesUtils.getColor(R.color.txt_gray));
        tvCase.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvCase.setTextColor(ResourcesUtils.getColor(R.color.txt_gray));
    }

    /**
     * 选中常见问题
     */
    private void selectQuestionTab() {
        resetTabStyles();
        tvQuestion.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvQuestion.setTextColor(ResourcesUtils.getColor(R.color.color_d43131));
    }

    /**
     * 选中常见案例
     */
    private void selectCaseTab() {
        resetTabStyles();
        tvCase.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvCase.setTextColor(ResourcesUtils.getColor(R.color.color_d43131));
    }

    @Override
    public void refreshEnd() {
        refreshing = false;
        mSwipeLayout.setRefreshing(false);
    }

    @Override
    public AppBarLayout getAppBar() {
        return appBar;
    }

    // 展示问题
    @Override
    public void showQuestion(List<PropertyQuestionItemBean> questions) {
        // The counter goes up before the empty check, so an empty or null list still counts toward
        // hiding the loading overlay.
        loadedCount++;
        if (loadedCount == 3) {        // 加载完毕
            hideStatusViews();
        }

        if (questions == null || questions.isEmpty()) {
            return;
        }

        // Up to two questions are shown; the second is filled only when the list holds two items.
        questionOneTitle.setText(questions.get(0).getQuestionName());
        // 取出标签
        String answer = questions.get(0).getIntroduction().replaceAll("<[^>]+>", "");
        // Together with the tag-stripping regex above, this turns stored HTML into plain text:
        // "<p>A&nbsp;B</p>" becomes "A B". Other entities are left as they are.
        answer = answer.replaceAll("&nbsp;", " ");
        questionOneAnswer.setText(answer);
        // A single listener holds the whole list and picks the index from the clicked view's id,
        // so both rows can share it.
        PropertyQuestionOnClick propertyQuestionOnClick = new PropertyQuestionOnClick(questions);
        questionOneTitle.setOnClickListener(propertyQuestionOnClick);                // 第一个问题点击问题和答案都跳转
        questionOneAnswer.setOnClickListener(propertyQuestionOnClick);

        // With only one item, the method returns before the second row is touched, so that row
        // keeps whatever text and listener it had before.
        if (questions.size() < 2) {
            return;
        }
        questionTwoTitle.setText(questions.get(1).getQuestionName());
        // 取出标签
        String answer2 = questions.get(1).getIntroduction().replaceAll("<[^>]+>", "");
        answer2 = answer2.replaceAll("&nbsp;", " ");
        questionTwoAnswer.setText(answer2);
        questionTwoTitle.setOnClickListener(propertyQuestionOnClick);
        questionTwoAnswer.setOnClickListener(propertyQuestionOnClick);

    }

    // 常见问题
    private class PropertyQuestionOnClick implements View.OnClickListener {

        /**
         * The list passed in here is the one from the showQuestion call that attached the
         * listener, so clicks open the question ids from that load.
         */
        private List<PropertyQuestionItemBean> questions;

        public PropertyQuestionOnClick(List<PropertyQuestionItemBean> questions) {
            this.questions = questions;
        }

        @Override
        public void onClick(View view) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "常见问题");
            switch (view.getId()) {
                case R.id.tv_question_one_title:
                case R.id.tv_question_one_answer:
                    // Row one always maps to index 0. Row two's listeners are only attached when
                    // the list has at least two items, so index 1 exists when those views are
                    // clicked.
                    bundle.putInt("id", questions.get(0).getId());
                    break;
                case R.id.tv_question_two_title:
                case R.id.tv_question_two_answer:
                    bundle.putInt("id", questions.get(1).getId());
                    break;
            }
            startNewActivity(CustomerServiceHelpActivity.class, bundle);
        }

    }

    // 显示案例
    @Override
    public void showCase(List<PropertyCaseItemBean> caseList) {
        // Shares loadedCount with the other two callbacks; it is raised even when the case list
        // comes back empty.
        loadedCount++;
        if (loadedCount == 3) {        // 加载完毕
            hideStatusViews();
        }

        if (caseList == null || caseList.isEmpty()) {
            return;
        }

        // Only the first case is shown. Tapping it opens a web view on the case page, whose
        // address is a fixed base with the case id appended.
        caseDomainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://app.rental.example/app/caseLook.htm?id=" + caseList.get(0).getId());
                startNewActivity(WebViewChildActivity.class, bundle);
            }
        });

        // The image path is appended to a fixed file base address. skipMemoryCache makes Glide
        // skip its memory cache for this request, and the crop runs before the round transform.
        // error_img is both the placeholder and the error image.
        Glide.with(context)
                .load("http://app.rental.example/files/" + caseList.get(0).getCaseFigurePath())
                .skipMemoryCache(true)
                .transform(new CenterCrop(context), new GlideRoundTransform(context))
                .placeholder(R.drawable.error_img)
                .error(R.drawable.error_img)
                .into(caseImageView);
        caseTitleView.setText(caseList.get(0).getCaseName());
        // The date is written only for a non-null time with nonzero milliseconds, formatted as
        // year-month-day; otherwise the time view keeps its previous text.
        if (caseList.get(0).getCaseTime() != null && caseList.get(0).getCaseTime().getTime() != 0) {
            caseTimeView.setText(DateUtils.getDateToString(caseList.get(0).getCaseTime().getTime(), "yyyy-MM-dd"));
        }
        // The fixed label is joined to the description by string concatenation, so a null
        // description shows as the text "null" after the label.
        caseDescView.setText("内容介绍：" + caseList.get(0).getCaseDescription());

    }

    // 查看更多问题/案例
    private class PropertyRentalQuestionCaseOnClick implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            Bundle bundle = new Bundle();
            switch (view.getId()) {
                // showType 0 opens the question and case activity on questions and 1 on cases,
                // matching the pager's page indexes.
                case R.id.tv_question_more:
                    bundle.putInt("showType", 0);
                    break;
                case R.id.tv_case_more:
                    bundle.putInt("showType", 1);
                    break;
            }
            startNewActivity(PropertyRentalQuestionCaseActivity.class, bundle);
        }

    }

    // 抛错
    @Override
    public void showNetworkError() {
        // Replaces the loading overlay with the error view; loadedCount is left as it is, so later
        // callbacks may still hide the status views when the count reaches 3.
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.VISIBLE);
    }

    // 加载租售情况结束
    @Override
    public void loadPropertyRentalSendEnd(PropertyRentalSendBean propertyRentalSend) {
        // The status load runs again after each EventBus event and each refresh, so this can be
        // called many times; the overlay check only fires on the call that makes the count exactly
        // 3.
        loadedCount++;
        if (loadedCount == 3) {        // 加载完毕
            hideStatusViews();
        }
        this.propertyRentalSend = propertyRentalSend;
    }

    /**
     * Shows the loading view and hides the empty and error views, so only one status view is
     * visible.
     */
    protected void showLoading() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    /**
     * Hides all three status views so the loaded content shows through.
     */
    protected void hideStatusViews() {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {

        // While refreshing is true, further pulls are ignored; the flag is cleared only in
        // refreshEnd, which also stops the spinner.
        if (!refreshing) {

            refreshing = true;

            mPresenter.loadPropertyRentalSend(userId);            // 加载租售情况

            // Only the visible tab's list is refreshed. The cases follow the pageFragments order,
            // so tab 4 refreshes the auction list, and an index outside 0–5 refreshes no list.
            switch (vpFragment.getCurrentItem()) {
                case 0:
                    // 在租
                    rentOutListFragment.onRefresh();
                    break;
                case 1:
                    // 在售
                    sellListFragment.onRefresh();
                    break;
                case 2:
                    // 求租
                    askRentListFragment.onRefresh();
                    break;
                case 3:
                    // 求购
                    askBuyListFragment.onRefresh();
                    break;
                case 4:
                    // 法拍
                    auctionListFragment.onRefresh();
                    break;
                case 5:
                    // 团购新房
                    groupBuyListFragment.onRefresh();
                    break;
            }
        }
    }
}
