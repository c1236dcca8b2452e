/*
 * Shows two tabs of released partner entries, each a PartnerReleaseListFragment: type 1 for
 * partner projects and type 2 for partner investment needs. The page list is created on attach and
 * the tab titles in initData. initUI then builds the pages, gives them to a pager adapter backed
 * by the child fragment manager, and links the sliding tab strip to the pager using those titles.
 */
package com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs;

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

public class PartnerReleaseFragment extends BaseCompatFragment {
    @BindView(R.id.tl_tabs)
    SlidingTabLayout tlTabs;
    @BindView(R.id.vp_fragment)
    ViewPager vpFragment;

    private String[] tabTitles;
    private List<Fragment> fragments;

    public static PartnerReleaseFragment newInstance() {
        Bundle args = new Bundle();
        PartnerReleaseFragment fragment = new PartnerReleaseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A new list is created on every attach, so pages added during an earlier view lifetime
        // are dropped.
        fragments = new ArrayList<>();
    }

    @Override
    public void initData() {
        super.initData();
        tabTitles = new String[]{"合伙人项目", "合伙人投资需求"};
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // Titles and pages are matched by index, so the add order must follow tabTitles.
        fragments.add(PartnerReleaseListFragment.newInstance(1));//1---合伙人项目  2---合伙人投资需求
        fragments.add(PartnerReleaseListFragment.newInstance(2));
        vpFragment.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragments));
        vpFragment.setCurrentItem(0);
        tlTabs.setViewPager(vpFragment, tabTitles);
        tlTabs.setVerticalScrollbarPosition(0);
    }

    @Override
    public int getLayoutId() {
        // Uses the fragment_my_message layout, which must contain tl_tabs and vp_fragment for
        // binding to succeed.
        return R.layout.fragment_my_message;
    }
}
