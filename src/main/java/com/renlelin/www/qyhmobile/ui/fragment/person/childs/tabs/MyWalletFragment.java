/*
 * Shows a wallet screen whose segmented tab bar and swipeable pages are driven by the presenter.
 * When the fragment first becomes visible, onLazyInitView asks the presenter for the tab titles.
 * The reply arrives in showTabList, which fills the tab bar, builds one detail list page per title
 * and keeps tab taps and page swipes in step in both directions. Two rows open the recharge and
 * deposit screens. The page list is created in onAttach, so it exists before any titles can
 * arrive.
 */
package com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.FragmentAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.person.tabs.MyWalletContract;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.person.tabs.MyWalletPresenter;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 *  我的资金资产页面
 */
public class MyWalletFragment extends BaseMVPCompatFragment<MyWalletContract.MyWalletPresenter> implements MyWalletContract.IMyWalletView {

    @BindView(R.id.tl_tabs)
    SegmentTabLayout tlTabs;
    @BindView(R.id.vp_fragment)
    ViewPager vpFragment;

    /**
     * Pages for the pager, one per tab title and in tab order; created in onAttach and filled only
     * by showTabList.
     */
    private List<Fragment> tabFragments;

    /**
     * Bound to the recharge row; each tap pushes a new recharge fragment through the base
     * fragment's start.
     */
    @OnClick(R.id.ll_wallet_recharge)
    public void walletRecharge() {
        this.start(WalletRechargeFragment.newInstance());
    }

    @OnClick(R.id.ll_wallet_deposit)
    public void walletDeposit() {
        this.start(WalletDepositFragment.newInstance());
    }


    public static MyWalletFragment newInstance() {
        Bundle args = new Bundle();
        MyWalletFragment fragment = new MyWalletFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        tabFragments = new ArrayList<>();
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return MyWalletPresenter.newInstance();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // The tab titles are not known until the presenter replies, and that reply comes back as
        // showTabList.
        mPresenter.getTabList();


    }

    @Override
    public void showTabList(String[] tabList) {

        Logger.w(Arrays.toString(tabList));

        // The titles go to the tab bar first, and the loop below builds exactly one page per
        // title, so the segment count matches the page count.
        tlTabs.setTabData(tabList);

        // Indexes 0 to 3 pass their own index to the detail list, and any later index falls back
        // to 0, so five titles give pages built with 0, 1, 2, 3, 0.
        for (int i = 0; i < tabList.length; i++) {
            switch(i) {
                case 0:
                    tabFragments.add(WalletDetailsListFragment.newInstance(0));
                    break;
                case 1:
                    tabFragments.add(WalletDetailsListFragment.newInstance(1));
                    break;
                case 2:
                    tabFragments.add(WalletDetailsListFragment.newInstance(2));
                    break;
                case 3:
                    tabFragments.add(WalletDetailsListFragment.newInstance(3));
                    break;
                default:
                    tabFragments.add(WalletDetailsListFragment.newInstance(0));
                    break;
            }
        }

        vpFragment.setAdapter(new FragmentAdapter(this.getChildFragmentManager(), tabFragments));

        vpFragment.setCurrentItem(0);

        // This tab bar is not linked to the pager here, so both listeners are needed: tab taps
        // move the pager, and the page listener below moves the tab bar after swipes.
        tlTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpFragment.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        vpFragment.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tlTabs.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tlTabs.setVerticalScrollbarPosition(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_wallet;
    }

    @Override
    public void initUI(View rootView, @Nullable Bundle savedInstanceState) {
    }
}
