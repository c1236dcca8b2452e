/*
 * Hosts a two-tab pager for the state-owned details screen: the first tab holds
 * StateOwnedPNDetailsFragment and the second holds StateOwnedFileFragment. fragmentList is created
 * in onAttach and the titles are set in initData. initUI then fills the list and wires the
 * ViewPager and SlidingTabLayout together, so it needs both earlier steps to have run.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.FragmentAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseCompatFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 国企承接
 * 详情页面
 */

public class StateOwnedDetailsFragment extends BaseCompatFragment {
    private String[] tabTitles;
    private List<Fragment> fragmentList;

    @BindView(R.id.vp_fragment)
    ViewPager vpFragment;

    @BindView(R.id.tl_tabs)
    SlidingTabLayout tlTabs;

    public static StateOwnedDetailsFragment newInstance() {
        Bundle args = new Bundle();
        StateOwnedDetailsFragment fragment = new StateOwnedDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Recreated on every attach, so a reattached fragment starts from an empty list instead of
        // adding tabs to an old one.
        fragmentList = new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_partner_details;
    }

    @Override
    public void initData() {
        super.initData();
        // The order matches fragmentList in initUI: index 0 is the details page and index 1 is the
        // file list.
        tabTitles = new String[]{"项目详情", "文件列表"};
    }

    @Override
    public void initUI(View v, @Nullable Bundle savedInstanceState) {
        fragmentList.add(StateOwnedPNDetailsFragment.newInstance());
        fragmentList.add(StateOwnedFileFragment.newInstance());

        // The child fragment manager makes the tab pages belong to this fragment rather than to
        // the activity.
        vpFragment.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragmentList));
        vpFragment.setCurrentItem(0);
        tlTabs.setViewPager(vpFragment, tabTitles);
        tlTabs.setVerticalScrollbarPosition(0);
    }
}
