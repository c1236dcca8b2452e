/*
 * Hosts two child fragments, the partner project and partner need collection lists, in a ViewPager
 * under a two-segment tab bar. Selecting a tab moves the pager and swiping the pager moves the tab
 * highlight, keeping both on the same index.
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
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class MyPartnerCollectFragment extends BaseCompatFragment {

    @BindView(R.id.tl_tabs)
    SegmentTabLayout tlTabs;
    @BindView(R.id.vp_fragment)
    ViewPager vpFragment;

    private String[] tabTitles;
    private List<Fragment> fragments;

    public static MyPartnerCollectFragment newInstance() {
        Bundle args = new Bundle();
        MyPartnerCollectFragment fragment = new MyPartnerCollectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_partner_collect;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created here, before initUI fills it with the two pages that the pager adapter reads.
        fragments = new ArrayList<>();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

    }

    @Override
    public void initData() {
        super.initData();
        // Order must match the fragments added in initUI: index 0 is the project page and index 1
        // the need page. initData must run before initUI, which hands these titles to the tab bar.
        tabTitles = new String[]{"合伙人项目", "合伙人需求"};
    }

    @Override
    public void initUI(View rootView, @Nullable Bundle savedInstanceState) {
        tlTabs.setTabData(tabTitles);
        fragments.add(MyPartnerCollectProjectFragment.newInstance());
        fragments.add(MyPartnerCollectNeedFragment.newInstance());
        vpFragment.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragments));
        vpFragment.setCurrentItem(0);
        tlTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab index and page index are the same number because titles and fragments share
                // one order.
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
                // Keeps the tab highlight in step when the user swipes instead of tapping.
                tlTabs.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tlTabs.setVerticalScrollbarPosition(View.SCROLLBAR_POSITION_DEFAULT);
    }
}
