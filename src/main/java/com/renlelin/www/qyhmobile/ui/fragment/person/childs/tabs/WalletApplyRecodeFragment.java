/*
 * Hosts the wallet apply record tabs. After lazy initialisation it asks the presenter for tab
 * titles, and showTabList builds one WalletApplyDetailsListFragment per title inside a ViewPager.
 * The tab strip and the pager are linked both ways: tapping a tab moves the pager, and changing
 * the page selects the matching tab. The fragments list is created in onAttach and filled only by
 * showTabList.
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

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.FragmentAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.person.tabs.WalletApplyRecodeContract;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.person.tabs.WalletApplyRecodePresenter;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WalletApplyRecodeFragment extends BaseMVPCompatFragment<WalletApplyRecodeContract.WalletApplyRecodePresenter>
        implements WalletApplyRecodeContract.IWalletApplyRecodeView {


    @BindView(R.id.tl_tabs)
    SegmentTabLayout tlTabs;
    @BindView(R.id.vp_fragment)
    ViewPager vpFragment;
    private List<Fragment> fragments;



    public static WalletApplyRecodeFragment newInstance() {
        Bundle args = new Bundle();
        WalletApplyRecodeFragment fragment = new WalletApplyRecodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wallet_apply_recode;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created afresh on each attach, so the pages built by showTabList start from an empty
        // list.
        fragments = new ArrayList<>();
    }
    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return WalletApplyRecodePresenter.newInstance();
    }
    @Override
    public void initUI(View rootView, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // initUI does nothing, so the tab titles are requested only here, once the fragment is
        // lazily initialised.
        mPresenter.getTabList();
    }

    @Override
    public void showTabList(String[] tabs) {
        Logger.w(Arrays.toString(tabs));
        tlTabs.setTabData(tabs);
        // The index picks the list type: 0 for the first tab, 1 for the second and 0 for any later
        // one, so three titles give types 0, 1, 0. Adding one page per title keeps each page
        // position equal to its tab position.
        for (int i=0; i< tabs.length;i++){
            switch (i){
                case 0:
                    fragments.add(WalletApplyDetailsListFragment.newInstance(0));
                    break;
                case 1:
                    fragments.add(WalletApplyDetailsListFragment.newInstance(1));
                    break;
                default:
                    fragments.add(WalletApplyDetailsListFragment.newInstance(0));
                    break;
            }


        }
        // The child fragment manager ties the pages' lifecycle to this fragment.
        vpFragment.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragments));
        vpFragment.setCurrentItem(0);
        tlTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab tap moves the pager to the page at the same position.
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
                // A page change, such as one from a swipe, selects the matching tab so the two
                // stay in step.
                tlTabs.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tlTabs.setVerticalScrollbarPosition(0);
    }

}
