/*
 * Shows a page with two child fragments, a trade-statistics page and a company list, in a
 * ViewPager under a sliding tab strip. Above them sits a row of category tabs that decides which
 * group of companies both children show. The chosen category code is kept in selectedCentral. Each
 * category click, each popup selection and each pull-to-refresh passes that code to both children
 * through their onRefresh methods. initUI gives the pager the fragments list that initData fills,
 * so initData must have run first. An app bar offset listener turns the swipe layout on only while
 * the bar is fully expanded.
 */
package com.renlelin.www.qyhmobile.ui.fragment.central;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.FragmentAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseCompatFragment;
import com.renlelin.www.qyhmobile.constant.CentralConstant;
import com.renlelin.www.qyhmobile.listener.ICentralTypeSelectedListener;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.SearchActivity;
import com.renlelin.www.qyhmobile.ui.fragment.central.childs.tabs.CentralFragment;
import com.renlelin.www.qyhmobile.ui.fragment.central.childs.tabs.CentralTradeStatisticsFragment;
import com.renlelin.www.qyhmobile.ui.widgets.VSwipeToRefresh;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.CentralPopupWindowBuilder;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 央企
 * <p>
 */
public class CentralRootFragment extends BaseCompatFragment implements
        SwipeRefreshLayout.OnRefreshListener, ICentralTypeSelectedListener {

    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.vp_fragment)
    ViewPager vpFragment;
    @BindView(R.id.tl_tabs)
    SlidingTabLayout tlTabs;
    /**
     * Titles for the two pager pages, in the same order as fragments; the tab strip matches titles
     * to pages by index.
     */
    private String[] tabTitles;
    /**
     * Created empty in onAttach, filled in initData, and handed to the pager adapter in initUI.
     */
    private List<Fragment> fragments;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * Set through newInstance and kept in the arguments bundle. A value of 1 gives a white
     * title, a visible back arrow and a red toolbar in initUI. Any other value keeps the layout's
     * default look.
     */
    private int fragmentType = 0;

    @BindView(R.id.swipe_container)
    VSwipeToRefresh mSwipeLayout;
    /**
     * Guard for pull-to-refresh: it is set when a reload starts and cleared only by endRefreshTag,
     * so further pulls are ignored until then.
     */
    private boolean refreshing = false;
    /**
     * Posts status-bar work to the thread that created the fragment, holding the fragment only
     * through a weak reference.
     */
    private MHandler handler = new MHandler(this);
    /**
     * Message code the handler answers by setting the status bar to white.
     */
    private static final int MSG_STATUS_BAR_COLOR = 2000;

    @BindView(R.id.iv_jump_top)
    ImageView ivJumpTop;


    @BindView(R.id.tv_central_company)
    TextView tvCentralCompany;
    @BindView(R.id.tv_state_owned_company)
    TextView tvStateOwnedCompany;
    @BindView(R.id.tv_state_owned_enterprises)
    TextView tvStateOwnedEnterprises;
    @BindView(R.id.tv_fund_countries_company)
    TextView tvFundCountriesCompany;
    @BindView(R.id.rl_city_company)
    RelativeLayout rlCityCompany;
    @BindView(R.id.tv_city_company)
    TextView tvCityCompany;
    /**
     * Current category code, passed unchanged to both child fragments on every reload. It starts
     * at the central-company category. It can also hold one city code, or the two city codes
     * joined by a comma; the category handlers test for these forms.
     */
    private String selectedCentral = CentralConstant.CENTRAL_COMPANY;

    /**
     * City popup anchored to the city tab; built in initUI, which also passes this fragment to it
     * through setRvAdapter.
     */
    private CentralPopupWindowBuilder popupWindowBuilder;

    /**
     * 交易统计
     */
    private CentralTradeStatisticsFragment tradeStatisticsFragment;

    /**
     * 央企列表
     */
    private CentralFragment centralFragment;

    /**
     * Selects the central-company category. A click on the tab that is already selected does
     * nothing. Otherwise the popup's selection is cleared if a city was chosen, all tabs go back
     * to the outline style, this tab is filled red, and both children reload with the new code.
     */
    @OnClick(R.id.tv_central_company)
    public void centralCompany() {
        if (selectedCentral.equals(CentralConstant.CENTRAL_COMPANY)) {
            return;
        }
        // A single city code or both codes joined by a comma means the current choice came from
        // the popup, so its selection is cleared with allUnSelected before switching away.
        if (selectedCentral.equals(CentralConstant.CITY_STATE_OWNED_BEIJING +
                "," + CentralConstant.CITY_STATE_OWNED_SHANGHAI) ||
                selectedCentral.equals(CentralConstant.CITY_STATE_OWNED_BEIJING) ||
                selectedCentral.equals(CentralConstant.CITY_STATE_OWNED_SHANGHAI)) {
            popupWindowBuilder.allUnSelected();
        }
        // The reset must come before the highlight, otherwise the previously chosen tab would stay
        // red beside the new one.
        resetTabStyles();
        tvCentralCompany.setBackgroundResource(R.drawable.qyhredbg_noborder);
        tvCentralCompany.setTextColor(ResourcesUtils.getColor(R.color.white));
        selectedCentral = CentralConstant.CENTRAL_COMPANY;

        // Passes true here, whereas a pull-to-refresh passes false in the same call.
        tradeStatisticsFragment.onRefresh(selectedCentral, true);
        centralFragment.onRefresh(selectedCentral);
    }

    /**
     * Same steps as centralCompany, applied to the state-owned-company tab and code.
     */
    @OnClick(R.id.tv_state_owned_company)
    public void stateOwnedCompany() {
        if (selectedCentral.equals(CentralConstant.STATE_OWNED_COMPANY)) {
            return;
        }
        if (selectedCentral.equals(CentralConstant.CITY_STATE_OWNED_BEIJING +
                "," + CentralConstant.CITY_STATE_OWNED_SHANGHAI) ||
                selectedCentral.equals(CentralConstant.CITY_STATE_OWNED_BEIJING) ||
                selectedCentral.equals(CentralConstant.CITY_STATE_OWNED_SHANGHAI)) {
            popupWindowBuilder.allUnSelected();
        }
        resetTabStyles();
        tvStateOwnedCompany.setBackgroundResource(R.drawable.qyhredbg_noborder);
        tvStateOwnedCompany.setTextColor(ResourcesUtils.getColor(R.color.white));
        selectedCentral = CentralConstant.STATE_OWNED_COMPANY;

        tradeStatisticsFragment.onRefresh(selectedCentral, true);
        centralFragment.onRefresh(selectedCentral);
    }

    /**
     * Same steps as centralCompany, applied to the ministries and commissions tab and code.
     */
    @OnClick(R.id.tv_state_owned_enterprises)
    public void stateOwnedEnterprises() {
        if (selectedCentral.equals(CentralConstant.STATE_OWNED_ENTERPRISES_MINISTRIES_COMMISSIONS)) {
            return;
        }
        if (selectedCentral.equals(CentralConstant.CITY_STATE_OWNED_BEIJING +
                "," + CentralConstant.CITY_STATE_OWNED_SHANGHAI) ||
                selectedCentral.equals(CentralConstant.CITY_STATE_OWNED_BEIJING) ||
                selectedCentral.equals(CentralConstant.CITY_STATE_OWNED_SHANGHAI)) {
            popupWindowBuilder.allUnSelected();
        }
        resetTabStyles();
        tvStateOwnedEnterprises.setBackgroundResource(R.drawable.qyhredbg_noborder);
        tvStateOwnedEnterprises.setTextColor(ResourcesUtils.getColor(R.color.white));
        selectedCentral = CentralConstant.STATE_OWNED_ENTERPRISES_MINISTRIES_COMMISSIONS;

        tradeStatisticsFragment.onRefresh(selectedCentral, true);
        centralFragment.onRefresh(selectedCentral);
    }

    /**
     * Same steps as centralCompany, applied to the fund tab and code.
     */
    @OnClick(R.id.tv_fund_countries_company)
    public void fundCountriesCompany() {
        if (selectedCentral.equals(CentralConstant.FUND_COUNTRIES_COMPANY_LIST)) {
            return;
        }
        if (selectedCentral.equals(CentralConstant.CITY_STATE_OWNED_BEIJING +
                "," + CentralConstant.CITY_STATE_OWNED_SHANGHAI) ||
                selectedCentral.equals(CentralConstant.CITY_STATE_OWNED_BEIJING) ||
                selectedCentral.equals(CentralConstant.CITY_STATE_OWNED_SHANGHAI)) {
            popupWindowBuilder.allUnSelected();
        }
        resetTabStyles();
        tvFundCountriesCompany.setBackgroundResource(R.drawable.qyhredbg_noborder);
        tvFundCountriesCompany.setTextColor(ResourcesUtils.getColor(R.color.white));
        selectedCentral = CentralConstant.FUND_COUNTRIES_COMPANY_LIST;

        tradeStatisticsFragment.onRefresh(selectedCentral, true);
        centralFragment.onRefresh(selectedCentral);
    }

    /**
     * Only opens the city popup and leaves selectedCentral unchanged; the null check covers a
     * click before initUI has built the popup.
     */
    @OnClick(R.id.rl_city_company)
    public void cityCompany() {
        if (popupWindowBuilder != null) {
            popupWindowBuilder.show();
        }
    }

    /**
     * Closes the host activity; initUI shows this arrow only when fragmentType is 1.
     */
    @OnClick(R.id.iv_back)
    public void back() {
        activity.finish();
    }

    /**
     * The type is written into the field and kept in the arguments bundle.
     */
    public static CentralRootFragment newInstance(int fragmentType) {
        // initUI reads the bundle copy back, so the type is kept even when the system recreates
        // the fragment from its arguments and the field starts at 0 again.
        Bundle bundle = new Bundle();
        bundle.putInt("fragmentType", fragmentType);
        CentralRootFragment fragment = new CentralRootFragment();
        fragment.fragmentType = fragmentType;
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Each time the fragment is shown again after being hidden, a message is posted so the handler
     * sets the status bar back to white.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            handler.sendEmptyMessage(MSG_STATUS_BAR_COLOR);
        }
    }

    /**
     * A new empty list is built on every attach, so the pages initData adds are not appended to an
     * older list.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragments = new ArrayList<>();
    }

    /**
     * Creates both child pages and gives each a reference back to this fragment. Index 0 is
     * statistics and index 1 is the list, matching tabTitles.
     */
    @Override
    public void initData() {
        super.initData();
        tabTitles = new String[]{"交易统计", "企业列表"};
        tradeStatisticsFragment = CentralTradeStatisticsFragment.newInstance();
        tradeStatisticsFragment.setmCentralRootFragment(this);
        fragments.add(tradeStatisticsFragment);
        centralFragment = CentralFragment.newInstance();
        centralFragment.setmCentralRootFragment(this);
        fragments.add(centralFragment);
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // A value in the arguments overrides the field; the field's value is used only when the
        // key is missing.
        if (getArguments() != null) {
            fragmentType = getArguments().getInt("fragmentType", fragmentType);
        }
        if (fragmentType == 1) {
            tvTitle.setTextColor(ResourcesUtils.getColor(R.color.white));
            ivBack.setVisibility(View.VISIBLE);
            toolbar.setBackgroundColor(ResourcesUtils.getColor(R.color.qyh_red));
        }
        //滑动和刷新冲突解决
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the app bar is fully expanded and negative while it
                // collapses. For example, -120 after scrolling up 120 px turns the swipe off, so
                // the gesture scrolls the content instead of starting a reload.
                if (verticalOffset >= 0) {
                    mSwipeLayout.setEnabled(true);
                } else {
                    mSwipeLayout.setEnabled(false);
                }
            }
        });
        //设置下拉刷新监听
        mSwipeLayout.setOnRefreshListener(this);
        // 设置下拉刷新的按钮的颜色
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // 设置手指在屏幕下拉多少距离会触发下拉刷新
        mSwipeLayout.setDistanceToTriggerSync(200);
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);

        // The builder gets the city tab's layout as its anchor, plus this fragment as the object
        // it reports selections to.
        popupWindowBuilder = CentralPopupWindowBuilder.getInstance(context, rlCityCompany)
                .isCancelableOnTouchOutside(true)
                .setRvAdapter(this);

        //fragmentAdpter
        vpFragment.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragments));
        // Opens on the statistics page. The tab strip is linked afterwards and takes its titles
        // from tabTitles by index.
        vpFragment.setCurrentItem(0);
        tlTabs.setViewPager(vpFragment, tabTitles);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 结束刷新
     */
    public void endRefreshTag() {
        // Clears the guard and stops the spinner so the next pull can start a reload; the swipe
        // view must still be bound when this runs.
        refreshing = false;
        mSwipeLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // A pull made while a reload is still running is ignored, and the spinner stays until
        // endRefreshTag.
        if (!refreshing) {
            refreshing = true;
            tradeStatisticsFragment.onRefresh(selectedCentral, false);
            centralFragment.onRefresh(selectedCentral);
        }
    }

    /**
     * 还原tab样式
     */
    private void resetTabStyles() {
        // Puts every category tab, the city tab included, back to a white background with red
        // text.
        tvCentralCompany.setBackgroundResource(R.drawable.whitebg_border_redqyh);
        tvCentralCompany.setTextColor(ResourcesUtils.getColor(R.color.qyh_red));

        tvStateOwnedCompany.setBackgroundResource(R.drawable.whitebg_border_redqyh);
        tvStateOwnedCompany.setTextColor(ResourcesUtils.getColor(R.color.qyh_red));

        tvStateOwnedEnterprises.setBackgroundResource(R.drawable.whitebg_border_redqyh);
        tvStateOwnedEnterprises.setTextColor(ResourcesUtils.getColor(R.color.qyh_red));

        tvFundCountriesCompany.setBackgroundResource(R.drawable.whitebg_border_redqyh);
        tvFundCountriesCompany.setTextColor(ResourcesUtils.getColor(R.color.qyh_red));

        rlCityCompany.setBackgroundResource(R.drawable.whitebg_border_redqyh);
        tvCityCompany.setTextColor(ResourcesUtils.getColor(R.color.qyh_red));
    }

    /**
     * 获取tvCentralCompany对象
     *
     * @return
     */
    public TextView getTvCentralCompany() {
        // Returns the bound view, which is null before binding and after unbind; the same holds
        // for the getters below.
        return tvCentralCompany;
    }

    /**
     * 获取TvStateOwnedCompany对象
     *
     * @return
     */
    public TextView getTvStateOwnedCompany() {
        return tvStateOwnedCompany;
    }

    /**
     * 获取TvStateOwnedEnterprises对象
     *
     * @return
     */
    public TextView getTvStateOwnedEnterprises() {
        return tvStateOwnedEnterprises;
    }

    /**
     * 获取TvFundCountriesCompany对象
     *
     * @return
     */
    public TextView getTvFundCountriesCompany() {
        return tvFundCountriesCompany;
    }


    /**
     * 获取TvCityCompany对象
     *
     * @return
     */
    public TextView getTvCityCompany() {
        return tvCityCompany;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_central_;
    }

    /**
     * Static, so it keeps no hidden reference to the fragment; the weak reference lets the
     * fragment be collected while messages are still queued.
     */
    private static class MHandler extends Handler {
        private WeakReference<CentralRootFragment> fragmentRef;

        public MHandler(CentralRootFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            CentralRootFragment fragment = fragmentRef.get();
            switch (msg.what) {
                case MSG_STATUS_BAR_COLOR:
                    StatusBarUtils.setColor(fragment.activity, fragment.getResources().getColor(R.color.white));
                    break;
            }
        }
    }

    /**
     * 央企列表和交易统计 央企选项回调
     *
     * @param centralCode
     */
    @Override
    public void centralSelected(String centralCode) {
        // Restyles the tab row so that only the city tab appears selected.
        if (!selectedCentral.equals(CentralConstant.CITY_STATE_OWNED_BEIJING +
                "," + CentralConstant.CITY_STATE_OWNED_SHANGHAI) ||
                !selectedCentral.equals(CentralConstant.CITY_STATE_OWNED_BEIJING) ||
                !selectedCentral.equals(CentralConstant.CITY_STATE_OWNED_SHANGHAI)) {
            resetTabStyles();
            rlCityCompany.setBackgroundResource(R.drawable.qyhredbg_noborder);
            tvCityCompany.setTextColor(ResourcesUtils.getColor(R.color.white));
        }
        // The code is stored exactly as the popup sends it, either one city code or two joined by
        // a comma, which is the form the tab handlers check for later.
        selectedCentral = centralCode;

        // Both children reload with the new code, the same as after a tab click.
        tradeStatisticsFragment.onRefresh(selectedCentral, true);
        centralFragment.onRefresh(selectedCentral);
    }

    /**
     * Opens the search screen with fromPage set to central, then applies the custom enter
     * animation, which must come right after startActivity to take effect.
     */
    @OnClick(R.id.tv_search)
    public void searchHis() {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("fromPage", "central");
        startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);
    }
}
