/*
 * Shows partner details as three fixed tabs over a pager: project details, file list and signed
 * files. initData fills the titles, and initUI builds the matching three pages and links the
 * sliding tab bar to the pager. initUI reads the titles that initData sets.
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

public class PartnerDetailsFragment extends BaseCompatFragment {

    @BindView(R.id.tl_tabs)
    SlidingTabLayout tlTabs;
    @BindView(R.id.vp_fragment)
    ViewPager vpFragment;

    /**
     * Fixed titles; their order must match the order of the pages added in initUI.
     */
    private String[] tabTitles;
    private List<Fragment> tabFragments;


    public static PartnerDetailsFragment newInstance() {
        Bundle args = new Bundle();
        PartnerDetailsFragment fragment = new PartnerDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        tabFragments = new ArrayList<>();
    }

    @Override
    public void initData() {
        super.initData();
        tabTitles = new String[]{"项目详情", "文件列表", "签约文件"};
    }

    @Override
    public void initUI(View rootView, @Nullable Bundle savedInstanceState) {

        // The pages are added in the same order as tabTitles: details, files, signed files.
        tabFragments.add(PartnerPNDetailsFragment.newInstance());
        tabFragments.add(PartnerFileFragment.newInstance());
        tabFragments.add(PartnerSignMoreFragment.newInstance());

        // The pages are child fragments of this one, so they are managed with its lifecycle.
        vpFragment.setAdapter(new FragmentAdapter(this.getChildFragmentManager(), tabFragments));
        vpFragment.setCurrentItem(0);

        tlTabs.setViewPager(vpFragment, tabTitles);
        tlTabs.setVerticalScrollbarPosition(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_partner_details;
    }

}
