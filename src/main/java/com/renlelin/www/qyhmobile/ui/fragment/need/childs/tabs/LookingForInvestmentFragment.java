/*
 * Hosts the investment screen: a banner carousel with indicator dots, a grid of hot companies, and
 * five tabbed child list fragments in a ViewPager, all under one swipe-to-refresh. The first load
 * runs as a chain. initUI shows the loading view and asks for banners, showBanner then asks for
 * hot companies, and showHotCompany hides the loading view. A swipe refresh reloads banners and
 * hot companies and tells only the visible child to reload. The refreshing flag blocks further
 * swipes until that child calls endRefreshTag, and swiping is enabled only while the app bar is
 * fully expanded.
 */
package com.renlelin.www.qyhmobile.ui.fragment.need.childs.tabs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.renlelin.www.qyhmobile.adapter.need.tabs.InvestmentHotCompanyAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.need.LookingForInvestmentContract;
import com.renlelin.www.qyhmobile.entity.InvestmentBannerBean;
import com.renlelin.www.qyhmobile.entity.InvestmentHotCompanyBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.need.LookingForInvestmentPresenter;
import com.renlelin.www.qyhmobile.ui.activity.OneKeyLoginActivity;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;
import com.renlelin.www.qyhmobile.ui.activity.need.NeedActivity;
import com.renlelin.www.qyhmobile.ui.activity.need.tabs.InvestmentEnterpriseDetailsActivity;
import com.renlelin.www.qyhmobile.ui.activity.need.tabs.InvestmentEnterpriseListActivity;
import com.renlelin.www.qyhmobile.ui.widgets.ShowAlllGridView;
import com.renlelin.www.qyhmobile.ui.widgets.VSwipeToRefresh;
import com.renlelin.www.qyhmobile.utils.DisplayUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

public class LookingForInvestmentFragment extends
        BaseMVPCompatFragment<LookingForInvestmentContract.LookingForInvestmentPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, LookingForInvestmentContract.ILookingForInvestmentView {

    @BindView(R.id.ll_investment)
    LinearLayout llInvestment;

    @BindView(R.id.banner_investment)
    XBanner bannerInvestment;

    @BindView(R.id.gv_hot_central)
    ShowAlllGridView gvHotCentral;

    @BindView(R.id.tl_tabs)
    SlidingTabLayout tlTabs;

    @BindView(R.id.vp_fragment)
    ViewPager vpFragment;

    @BindView(R.id.v_loading)
    View vLoading;

    @BindView(R.id.v_network_error)
    View vNetworkError;

    @BindView(R.id.swipe_container)
    VSwipeToRefresh mSwipeLayout;

    @BindView(R.id.app_bar)
    AppBarLayout appBar;

    @BindView(R.id.tv_more_class)
    TextView tvMoreClass;

    /**
     * One dot per banner item, rebuilt on each showBanner; the page listener indexes it by page
     * position, so it must hold one entry per banner item.
     */
    private List<ImageView> pointerViews;

    /**
     * Created in onAttach and filled in initUI; its order sets the tab indices that onRefresh
     * switches on.
     */
    private List<Fragment> fragments;
    private String[] tabTitles;
    /**
     * Each child gets this fragment as its parent, so it can call endRefreshTag.
     */
    private LookingForInvestmentChildsFragment allFragment;
    private LookingForInvestmentChildsFragment equityFragment;
    private LookingForInvestmentChildsFragment debtFragment;
    private LookingForInvestmentChildsFragment realEstateFragment;
    private LookingForInvestmentChildsFragment leasingFragment;
    /**
     * Guards onRefresh against overlapping refreshes. It is set there and cleared by
     * endRefreshTag, which the visible child calls when its refreshed list arrives, is empty or fails.
     */
    private boolean refreshing = false;

    private InvestmentHotCompanyAdapter hotCompanyAdapter;

    /**
     * No arguments are needed; the empty bundle only makes getArguments() non-null.
     */
    public static LookingForInvestmentFragment newInstance() {
        Bundle params = new Bundle();

        LookingForInvestmentFragment fragment = new LookingForInvestmentFragment();
        fragment.setArguments(params);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_looking_for_investment;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return LookingForInvestmentPresenter.newInstance();
    }

    @OnClick(R.id.tv_reload)
    public void reload() {
        showLoading();
        mPresenter.loadBannerData();
    }

    @OnClick(R.id.tv_more_hot_central)
    public void moreHotCentral() {
        startNewActivity(InvestmentEnterpriseListActivity.class);
    }

    @OnClick(R.id.tv_more_class)
    public void moreClass() {
        startNewActivity(NeedActivity.class);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before initData and initUI, so the list exists when initUI fills it.
        fragments = new ArrayList<>();
    }

    @Override
    public void initData() {
        super.initData();
        // Titles must stay in the same order as the fragments added in initUI, because tlTabs
        // pairs them by index.
        tabTitles = new String[]{"全部", "股权", "债权", "房地产", "物业租赁"};
        // The first tab passes an empty projectKind and the other four pass their own codes, which
        // the children forward to the presenter unchanged.
        allFragment = LookingForInvestmentChildsFragment.newInstance("");
        allFragment.setLookingForInvestmentFragment(this);
        equityFragment = LookingForInvestmentChildsFragment.newInstance("10");
        equityFragment.setLookingForInvestmentFragment(this);
        debtFragment = LookingForInvestmentChildsFragment.newInstance("11");
        debtFragment.setLookingForInvestmentFragment(this);
        realEstateFragment = LookingForInvestmentChildsFragment.newInstance("12");
        realEstateFragment.setLookingForInvestmentFragment(this);
        leasingFragment = LookingForInvestmentChildsFragment.newInstance("13");
        leasingFragment.setLookingForInvestmentFragment(this);
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        StatusBarUtils.setColor(mActivity, getResources().getColor(R.color.white));

        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the app bar is fully expanded and negative once it
                // starts to collapse. Disabling the swipe layout then keeps a downward drag from
                // triggering a refresh while the header is scrolled away.
                if (verticalOffset >= 0) {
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
        // SwipeRefreshLayout takes this trigger distance in pixels.
        mSwipeLayout.setDistanceToTriggerSync(200);
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);

        adjustBannerHeight();

        int screenWight = DisplayUtils.getScreenWidthPixels(mActivity);
        // The "more" label takes a sixth of the screen width, for example 180 px on a screen 1080
        // px wide.
        tvMoreClass.setWidth(screenWight / 6);

        // Clearing first keeps the list at five entries if initUI runs again for a recreated view,
        // since the list itself is created only in onAttach.
        fragments.clear();
        fragments.add(allFragment);
        fragments.add(equityFragment);
        fragments.add(debtFragment);
        fragments.add(realEstateFragment);
        fragments.add(leasingFragment);

        vpFragment.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragments));
        vpFragment.setCurrentItem(0);

        // tlTabs takes its page titles from tabTitles, so the array must have one title per
        // fragment in the adapter.
        tlTabs.setViewPager(vpFragment, tabTitles);
        tlTabs.setVerticalScrollbarPosition(View.SCROLLBAR_POSITION_DEFAULT);
        showLoading();
        mPresenter.loadBannerData();
    }

    @Override
    public void showNetworkError() {
        // Only the loading view is swapped for the error view; its reload button then calls
        // reload.
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBanner(final InvestmentBannerBean banner) {
        // Without capital information the banner and dots keep their previous state, but hot
        // companies are still requested below.
        if (banner.getCapitalInformation() != null) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // These are raw pixel values, not dp, so each dot is 18 by 18 px with 8 px on each
            // side.
            layoutParams.leftMargin = 8;
            layoutParams.rightMargin = 8;
            layoutParams.width = 18;
            layoutParams.height = 18;

            pointerViews = new ArrayList<>();
            // Old dots are removed before new ones are added, so a refresh does not add a second
            // set.
            llInvestment.removeAllViews();

            for (int i = 0; i < banner.getCapitalInformation().size(); i++) {
                ImageView view = new ImageView(mContext);
                // The first dot starts selected to match the banner's first page.
                if (i == 0) {
                    view.setImageResource(R.drawable.shape_pointer_selected);
                } else {
                    view.setImageResource(R.drawable.shape_pointer_normal);
                }
                pointerViews.add(view);
                llInvestment.addView(view, layoutParams);
            }

            bannerInvestment.setData(banner.getCapitalInformation(), null);
            bannerInvestment.setmAdapter(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner xBanner, Object model, View view, final int position) {
                    // position indexes the same capital list given to setData. The image path is a
                    // fixed base plus the item's chart file name, and skipMemoryCache keeps Glide
                    // from serving the image from its memory cache.
                    Glide.with(mActivity).load("http://app.example/files/" + banner
                            .getCapitalInformation().get(position).getFundRotationChart())
                            .skipMemoryCache(true).into(((ImageView) view));
                }
            });

            bannerInvestment.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner xBanner, int position) {
                    Bundle bundle = new Bundle();
                    // Opens the item's detail page in a web view, with the item's id carried in
                    // the query string.
                    bundle.putString("url", "http://app.example/app/capital/capitalDetails.htm?id="
                            + banner.getCapitalInformation().get(position).getId() + "&facilityType=0");
                    startNewActivity(WebViewChildActivity.class, bundle);
                }
            });

            bannerInvestment.setOnPageChangeListener(new ViewPager.OnPageChangeListener(){
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Marks only the dot at the selected position; with three items and position
                    // 2, dots 0 and 1 are normal and dot 2 is selected.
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
        }
        // Runs whether or not banner data was present, so the load chain always goes on to hot
        // companies.
        mPresenter.loadHotCompany();
    }

    @Override
    public void showHotCompany(final InvestmentHotCompanyBean hotCompany) {
        // Each response builds a new adapter, replacing the previous grid contents.
        hotCompanyAdapter = new InvestmentHotCompanyAdapter(getContext(),
                hotCompany.getCompanys());

        gvHotCentral.setAdapter(hotCompanyAdapter);

        gvHotCentral.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opening a company needs the stored login flag; without it the login screen opens
                // instead of the details.
                if (SpUtils.getBoolean(mContext, "isLogin", false) == false) {
                    startNewActivity(OneKeyLoginActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    // position indexes the same company list that was given to the adapter.
                    bundle.putInt("companyId", hotCompany.getCompanys().get(position).getId());
                    startNewActivity(InvestmentEnterpriseDetailsActivity.class, bundle);
                }
            }
        });
        // Last step of the load chain; hides both the loading view and the error view.
        showContent();
    }

    private void showLoading() {
        vNetworkError.setVisibility(View.GONE);
        vLoading.setVisibility(View.VISIBLE);
    }

    private void showContent() {
        vNetworkError.setVisibility(View.GONE);
        vLoading.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        // A swipe during a running refresh is ignored; only endRefreshTag clears the flag.
        if (!refreshing) {
            refreshing = true;
            mPresenter.loadBannerData();
            mPresenter.loadHotCompany();

            // The pager index follows the order of fragments set in initUI. Only the visible child
            // reloads, and the other tabs keep their current data.
            switch (vpFragment.getCurrentItem()) {
                case 0:
                    allFragment.loadInvestment();
                    break;
                case 1:
                    equityFragment.loadInvestment();
                    break;
                case 2:
                    debtFragment.loadInvestment();
                    break;
                case 3:
                    realEstateFragment.loadInvestment();
                    break;
                case 4:
                    leasingFragment.loadInvestment();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Called by a child once its refreshed list is shown, or found empty or failed. It stops the
     * spinner and allows the next refresh.
     */
    public void endRefreshTag() {
        // Clearing the flag lets onRefresh accept the next swipe.
        refreshing = false;
        // Stops the spinner that SwipeRefreshLayout shows after the pull gesture.
        mSwipeLayout.setRefreshing(false);
    }

    private void adjustBannerHeight() {
        // The banner grows to 200 dp only when the stored big-screen flag is set; otherwise it
        // keeps the height from the layout.
        if (SpUtils.getBoolean(mContext, "isBigScreen", false)) {
            ViewGroup.LayoutParams bannerInvLayoutParams = bannerInvestment.getLayoutParams();
            bannerInvLayoutParams.height = DisplayUtils.dp2px(200.0F);
            bannerInvestment.setLayoutParams(bannerInvLayoutParams);
        }
    }
}
