/*
 * Drives a home tab that shows the user's watched categories, bid-notice subscriptions, watched
 * enterprises and a three-page pager of child lists, with pull-to-refresh and a search box.
 * Loading runs as a chain: showLoading plus presenter.loadSurveyTableClass(userId) fills the
 * category tags in showSelectSurveyTable, which then asks for bid notices, and showBidsNoticeEnd
 * hides the loading view. Every reload entry point (first setup, the error view, FlashEB, a login
 * change) restarts that chain with the current userId. EventBus registration made in initData is
 * undone in onDestroy. Child pages get a back reference to this fragment, and a refresh is
 * delegated to whichever page is showing.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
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
import com.renlelin.www.qyhmobile.adapter.home.tabs.WatchfulEnterpriseAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.home.HomeWatchfulContract;
import com.renlelin.www.qyhmobile.entity.BidsNoticeItemBean;
import com.renlelin.www.qyhmobile.entity.FlashEB;
import com.renlelin.www.qyhmobile.entity.LogInResultEB;
import com.renlelin.www.qyhmobile.entity.SearchHomeWatchfulEvent;
import com.renlelin.www.qyhmobile.entity.SurveyTableClassItemBean;
import com.renlelin.www.qyhmobile.entity.WatchfulEnterpriseItemBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.HomeWatchfulPresenter;
import com.renlelin.www.qyhmobile.ui.activity.OneKeyLoginActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.BidsSubscriptionClassActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.SearchActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.SurveyTableClassActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.WatchfulSelectActivity;
import com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs.HomeWatchfulBidsSubscriptionFragment;
import com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs.HomeWatchfulNeedFragment;
import com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs.HomeWatchfulProductFragment;
import com.renlelin.www.qyhmobile.ui.widgets.ShowAllListView;
import com.renlelin.www.qyhmobile.ui.widgets.VSwipeToRefresh;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeWatchfulFragment extends BaseMVPCompatFragment<HomeWatchfulContract.HomeWatchfulPresenter> implements SwipeRefreshLayout.OnRefreshListener, HomeWatchfulContract.IHomeWatchfulView {

    @BindView(R.id.swipe_container)
    VSwipeToRefresh mSwipeLayout;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_network_error)
    View vNetworkError;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.vp_fragment)
    ViewPager vpFragment;
    @BindView(R.id.tl_tabs)
    SlidingTabLayout tlTabs;
    @BindView(R.id.tfl_watchful)
    TagFlowLayout tflWatchful;
    @BindView(R.id.tfl_bids_notice)
    TagFlowLayout tflBidsNotice;
    @BindView(R.id.fl_watchful_enterprise)
    FrameLayout flWatchfulEnterprise;
    @BindView(R.id.salv_watchful_enterprise)
    ShowAllListView salvWatchfulEnterprise;

    /**
     * Set when a refresh starts and cleared only by endRefreshTag, so further pulls are ignored
     * until that call arrives.
     */
    private boolean refreshing = false; //是否正在刷新

    private String[] tabTitles;

    /**
     * Created empty in onAttach and filled in initUI; its order (product, need, bids) must match
     * tabTitles and the page indexes in onRefresh.
     */
    private List<Fragment> fragments;// Tab页面列表
    private HomeWatchfulProductFragment productFragment; //项目fragment
    private HomeWatchfulNeedFragment needFragment; //need fragment
    private HomeWatchfulBidsSubscriptionFragment bidsSubscriptionFragment;//招标订阅

    private WatchfulEnterpriseAdapter enterpriseAdapter;


    /**
     * 0 is the value used when no login is recorded; it is passed to every presenter load.
     */
    private int userId = 0;//登录账号的id


    public static HomeWatchfulFragment newInstance() {

        Bundle args = new Bundle();

        HomeWatchfulFragment fragment = new HomeWatchfulFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_watchful;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragments = new ArrayList<>();

    }


    @Override
    public void initData() {
        super.initData();
        // EventBus rejects a second registration of the same subscriber, so the check lets
        // initData run more than once safely.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Titles are matched to pager pages by index, so this order must follow the fragments
        // list.
        tabTitles = new String[]{"项目", "需求", "招标公告"};

        // The stored userId is read only when the login flag is set, otherwise it stays 0.
        boolean isLogin = SpUtils.getBoolean(context, "isLogin", false);
        if (isLogin) {
            userId = SpUtils.getInt("userId", 0);
        }

        productFragment = HomeWatchfulProductFragment.newInstance();
        // Each child keeps a reference to this fragment, which the children can use to reach its
        // public methods such as getSearchStr and endRefreshTag.
        productFragment.setHomeWatchfulFragment(this);

        needFragment = HomeWatchfulNeedFragment.newInstance();
        needFragment.setHomeWatchfulFragment(this);

        bidsSubscriptionFragment = HomeWatchfulBidsSubscriptionFragment.newInstance();
        bidsSubscriptionFragment.setHomeWatchfulFragment(this);
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {

        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // AppBarLayout reports 0 when fully expanded and a negative offset while
                // collapsing, so pull-to-refresh works only with the bar fully open and does not
                // fight the bar's scrolling.
                if (i >= 0) {
                    mSwipeLayout.setEnabled(true);
                } else {
                    mSwipeLayout.setEnabled(false);
                }
            }
        });

        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // The user must pull 200 pixels before a refresh fires.
        mSwipeLayout.setDistanceToTriggerSync(200);
        mSwipeLayout.setSize(1);



        // Clearing first keeps the list at exactly three pages if initUI runs again on the same
        // instance.
        fragments.clear();
        fragments.add(productFragment);
        fragments.add(needFragment);
        fragments.add(bidsSubscriptionFragment);

        // With three pages, a limit of 2 keeps all three alive from any position, for example from
        // page 0 both pages 1 and 2 stay loaded.
        vpFragment.setOffscreenPageLimit(2);
        vpFragment.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragments));
        vpFragment.setCurrentItem(0);
        tlTabs.setViewPager(vpFragment, tabTitles);
        tlTabs.setVerticalScrollbarPosition(0);

        salvWatchfulEnterprise.setSelector(new ColorDrawable(Color.TRANSPARENT));//去除item的悬停背景颜色

        showLoading();
        // Starts the load chain; the loading view stays until showBidsNoticeEnd or
        // showNetworkError replaces it.
        mPresenter.loadSurveyTableClass(userId);
    }


    /**
     * Public so the refresh can be ended by code outside this fragment; it resets both the guard
     * flag and the spinner.
     */
    public void endRefreshTag() {
        refreshing = false;
        mSwipeLayout.setRefreshing(false);
    }


    @Override
    public void onRefresh() {
        // A pull while a refresh is in progress is dropped, without starting a second load.
        if (refreshing) {
            return;
        }
        refreshing = true;
        // The current page index picks which child reloads, for example index 2 reloads the
        // bid-subscription page only.
        switch (vpFragment.getCurrentItem()) {
            case 0:
                productFragment.loadProject();
                break;
            case 1:
                needFragment.loadProject();
                break;
            case 2:
                bidsSubscriptionFragment.loadProject();
                break;
        }
    }

    /**
     * Hides the error view first so the two never show together.
     */
    private void showLoading() {
        vNetworkError.setVisibility(View.GONE);
        vLoading.setVisibility(View.VISIBLE);
    }

    /*显示网络错误*/
    @Override
    public void showNetworkError() {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.VISIBLE);
    }


    /**
     * Tapping the error view retries the whole chain with the current userId.
     */
    @OnClick(R.id.v_network_error)
    public void reload() {
        showLoading();
        mPresenter.loadSurveyTableClass(userId);
    }

    @OnClick(R.id.tv_search)
    public void searchHis() {
        // SearchActivity gets the source page tag and the current trimmed text so it can start
        // from what is already shown.
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("fromPage", "watchful");
        intent.putExtra("fromSearchStr", tvSearch.getText().toString().trim());
        startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);
    }

    /*获取搜索框的内容*/
    public String getSearchStr() {
        return tvSearch.getText().toString().trim();
    }

    /*接收搜索框搜索记录*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchHisRecode(SearchHomeWatchfulEvent event) {
        // The chosen search text is shown in the box, which children can read back through
        // getSearchStr.
        String searchRecode = event.getSearchRecode();
        tvSearch.setText(searchRecode);
        // This fragment also subscribes to FlashEB, so a new search reloads this page as well as
        // any other FlashEB subscriber.
        EventBus.getDefault().post(new FlashEB());//通知刷新
    }

    /*接收更新通知*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void flashPage(FlashEB eb) {
        showLoading();
        mPresenter.loadSurveyTableClass(userId);
    }


    /**
     * Sticky, so a login result posted before registration is still delivered when register runs.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void isLoginOrLogout(LogInResultEB eb) {
        try {
            // Code 1 means logged in and reloads the stored userId; any other code falls back to
            // 0.
            if (eb.getCode() == 1) {//登录
                userId = SpUtils.getInt("userId", 0);
            } else {//未登录
                userId = 0;
            }
            showLoading();
            mPresenter.loadSurveyTableClass(userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the watched-category tags, wires their clicks, then asks the presenter for bid
     * notices as the next step of the load chain.
     */
    @Override
    public void showSelectSurveyTable(List<SurveyTableClassItemBean> demandClass) {
        final List<SurveyTableClassItemBean> tags = new ArrayList<>();
        // A fixed "＋管理" entry always sits at index 0, so real categories start at position 1.
        SurveyTableClassItemBean bean = new SurveyTableClassItemBean();
        bean.setDemandName("＋管理");
        bean.setWhetherSelect(1);
        tags.add(bean);
        // Only entries with whetherSelect == 1 are shown; for three entries flagged 1, 0, 1 the
        // tag list holds the manage tag plus the first and third.
        if (demandClass != null) {
            for (int i = 0; i < demandClass.size(); i++) {
                if (demandClass.get(i).getWhetherSelect() == 1)
                    tags.add(demandClass.get(i));
            }
        }
        tflWatchful.setAdapter(new TagAdapter<SurveyTableClassItemBean>(tags) {

            @Override
            public View getView(FlowLayout parent, int position, SurveyTableClassItemBean surveyTableClassBeanSelect) {
                TextView tv = (TextView) LayoutInflater.from(activity).inflate(R.layout.tv_watchful, null, false);
                // Styling is chosen by the displayed name, so the manage tag gets the filled look
                // and all others the bordered look.
                if ("＋管理".equals(surveyTableClassBeanSelect.getDemandName())) {
                    tv.setBackgroundResource(R.drawable.watchfulbg_noborder);
                    tv.setTextColor(ResourcesUtils.getColor(R.color.white));
                } else {
                    tv.setBackgroundResource(R.drawable.whitebg_border_gray);
                    tv.setTextColor(ResourcesUtils.getColor(R.color.qyh_red));
                }
                tv.setText(surveyTableClassBeanSelect.getDemandName());
                return tv;
            }
        });
        tflWatchful.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The manage tag is recognised by the text of the clicked view, not by position.
                String tagText = ((TextView) view.findViewById(R.id.tv)).getText().toString();
                if ("＋管理".equals(tagText)) {
                    boolean isLogin = SpUtils.getBoolean(context, "isLogin", false);
                    if (isLogin) {
                        // Managing categories needs a login; without one the login screen opens
                        // instead.
                        startNewActivity(SurveyTableClassActivity.class);

                    } else {
                        startNewActivity(OneKeyLoginActivity.class);
                        return false;
                    }
                } else {
                    Intent intent = new Intent(activity, WatchfulSelectActivity.class);
                    // position indexes the local tags list, which includes the manage tag, so it
                    // lines up with the view that was clicked.
                    intent.putExtra("title", tags.get(position).getDemandName());
                    intent.putExtra("demandMainId", tags.get(position).getId());
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);
                }
                return false;
            }
        });
        //接着请求招标公告
        mPresenter.loadBidsNotice(userId);
    }

    @Override
    public void showBidsNoticeEnd(final List<BidsNoticeItemBean> bidsNotices) {
        // Last step of the load chain, so both the loading and the error views are hidden here.
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);


        // Same pattern as the category tags: a "＋管理" entry first, then only entries whose
        // isChecked is true.
        List<BidsNoticeItemBean> tags = new ArrayList<>();
        BidsNoticeItemBean bean = new BidsNoticeItemBean();
        bean.setDesc("＋管理");
        bean.setChecked(true);
        tags.add(bean);
        if (bidsNotices != null && bidsNotices.size() > 0) {
            for (int i = 0; i < bidsNotices.size(); i++) {
                if (bidsNotices.get(i).isChecked())
                    tags.add(bidsNotices.get(i));
            }
        }
        tflBidsNotice.setAdapter(new TagAdapter<BidsNoticeItemBean>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, BidsNoticeItemBean bidsNoticeItemBean) {
                TextView tv = (TextView) LayoutInflater.from(activity).inflate(R.layout.tv_watchful, null, false);
                if ("＋管理".equals(bidsNoticeItemBean.getDesc())) {
                    tv.setBackgroundResource(R.drawable.watchfulbg_noborder);
                    tv.setTextColor(ResourcesUtils.getColor(R.color.white));
                } else {
                    tv.setBackgroundResource(R.drawable.whitebg_border_gray);
                    tv.setTextColor(ResourcesUtils.getColor(R.color.qyh_red));
                }
                tv.setText(bidsNoticeItemBean.getDesc());
                return tv;
            }
        });

        tflBidsNotice.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Any tag, not just the manage tag, leads to the subscription screen when logged
                // in.
                boolean isLogin = SpUtils.getBoolean(context, "isLogin", false);
                if (isLogin) {
                    Bundle bundle = new Bundle();
                    // The full list from the presenter is passed, including unchecked entries, so
                    // the next screen can show every option.
                    bundle.putParcelableArrayList("bidsSubscriptionList", (ArrayList<? extends Parcelable>) bidsNotices);
                    startNewActivity(BidsSubscriptionClassActivity.class,bundle);

                } else {
                    startNewActivity(OneKeyLoginActivity.class);
                    return false;
                }
                return false;
            }
        });

    }


    @Override
    public void showEnterpriseEnd(List<WatchfulEnterpriseItemBean> enterpriseDatas) {
        // A null or empty list hides both the frame and the list, so no empty section is shown.
        if (enterpriseDatas != null && enterpriseDatas.size() > 0) {
            enterpriseAdapter = new WatchfulEnterpriseAdapter(getContext(), enterpriseDatas);
            salvWatchfulEnterprise.setAdapter(enterpriseAdapter);
            flWatchfulEnterprise.setVisibility(View.VISIBLE);
            salvWatchfulEnterprise.setVisibility(View.VISIBLE);
        } else {
            flWatchfulEnterprise.setVisibility(View.GONE);
            salvWatchfulEnterprise.setVisibility(View.GONE);
        }
    }


    @NonNull
    @Override
    public BasePresenter initPresenter() {
        // Supplies the presenter that the base class uses as mPresenter.
        return HomeWatchfulPresenter.newInstance();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so no events reach a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

}
