/*
 * Hosts two tabs of released items in a ViewPager driven by a SlidingTabLayout. Tab 0 lists
 * released projects and tab 1 lists released needs, each a StateOwnedReleaseListFragment created
 * with type 1 or 2. The page list is created in onAttach and filled in initUI, and the titles set
 * in initData must be non-null when initUI passes them to the tab layout.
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
 * Function : 发布的项目/需求列表
 */
public class StateOwnedReleaseFragment extends BaseCompatFragment {
    @BindView(R.id.vp_fragment)
    ViewPager vpFragment;
    @BindView(R.id.tl_tabs)
    SlidingTabLayout tlTabs;

    /**
     * Titles match the pages by index: titles[0] labels the type 1 page, titles[1] the type 2
     * page.
     */
    private String[] titles;
    private List<Fragment> fragments;

    public static StateOwnedReleaseFragment newInstance() {
        Bundle args = new Bundle();
        StateOwnedReleaseFragment fragment = new StateOwnedReleaseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A fresh list on every attach means a re-attached fragment starts without pages left over
        // from an earlier attach.
        fragments = new ArrayList<>();
    }

    @Override
    public void initData() {
        super.initData();
        titles = new String[]{"发布的项目", "发布的需求"};
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // The order here fixes the tab order, so swapping these lines would put each page under
        // the other's title.
        fragments.add(StateOwnedReleaseListFragment.newInstance(1));
        fragments.add(StateOwnedReleaseListFragment.newInstance(2));
        // The child fragment manager makes the two pages belong to this fragment rather than to
        // the activity.
        vpFragment.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragments));
        vpFragment.setCurrentItem(0);
        tlTabs.setViewPager(vpFragment, titles);
        tlTabs.setVerticalScrollbarPosition(0);
    }

    @Override
    public int getLayoutId() {
        // Reuses a layout that supplies the tl_tabs and vp_fragment ids bound to this fragment.
        return R.layout.fragment_my_message;
    }
}
