/*
 * Hosts two swipeable tabs, a manual entry form and a one-key entry form, that are set up for
 * either rentals or sales. newInstance stores the mode and the entry origin as arguments. onAttach
 * creates the page list, and initData reads the arguments, picks the tab titles and creates both
 * child fragments. initUI relies on that state: it adds the children to the list, wires the pager
 * to the tab strip and keeps the selected tab bold at size 15 and the others normal at size 13.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.FragmentAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseCompatFragment;
import com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs.OneKeyPropertyInformationInputFragment;
import com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs.PropertyInformationInputFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 包含自主录入界面和一键录入界面的Fragment
 */

public class PropertyInformationRootFragment extends BaseCompatFragment {

    /**
     * These views are bound from the layout, so the layout must provide these ids along with
     * iv_back.
     */
    @BindView(R.id.tl_tabs)
    SlidingTabLayout tlTabs;
    @BindView(R.id.vp_fragment)
    ViewPager vpFragment;
    @BindView(R.id.toolbar)
    Toolbar toolBar;

    private PropertyInformationInputFragment inputFragment; //自主录入的Fragment
    private OneKeyPropertyInformationInputFragment oneKeyInputFragment; //一键录入的Fragment

    private List<Fragment> fragments; //标签页包含的Fragment
    private String[] tabTitles; //标签页的标题

    private int fromInfo = 1; //1=出租，其余=出售
    private boolean isStartList; // 是否从列表页跳转进来

    @Override
    public int getLayoutId() {
        return R.layout.fragment_information_root_;
    }


    /**
     * 初始化Fragment对象
     *
     * @param fromInfo    1=出租，其余=出售
     * @param isStartList 是否从列表页跳转进来
     * @return 新的PropertyInformationRootFragment实例
     */
    public static PropertyInformationRootFragment newInstance(int fromInfo, boolean isStartList) {
        PropertyInformationRootFragment fragment = new PropertyInformationRootFragment();
        // Values travel in the arguments bundle rather than constructor fields, so they are still
        // present when the system recreates the fragment.
        Bundle bundle = new Bundle();
        bundle.putInt("fromInfo", fromInfo);
        bundle.putBoolean("isStartList", isStartList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A fresh list on each attach; initUI appends the two children to it, so the adapter sees
        // exactly two pages.
        fragments = new ArrayList<>();
    }

    @OnClick(R.id.iv_back)
    public void finishPager() {
        // Ends the whole hosting activity rather than only popping this fragment.
        activity.finish();
    }

    /**
     * 获取传入的数据，初始化两个Fragment的对象
     */
    @Override
    public void initData() {
        super.initData();
        // Expects arguments set by newInstance; the defaults 1 and false apply only when a key is
        // missing from the bundle.
        Bundle bundle = getArguments();
        fromInfo = bundle.getInt("fromInfo", 1);
        isStartList = bundle.getBoolean("isStartList", false);
        // Any value other than 1 selects the sale titles, so for example fromInfo 2 gives the two
        // titles ending in 出售.
        if (fromInfo == 1) {
            tabTitles = new String[]{"自主录入出租", "一键录入出租"};
        } else {
            tabTitles = new String[]{"自主录入出售", "一键录入出售"};
        }
        // Both children get the same mode and origin flag; the two zeros are passed to each
        // unchanged.
        inputFragment = PropertyInformationInputFragment.newInstance(fromInfo, 0, 0, isStartList);
        oneKeyInputFragment = OneKeyPropertyInformationInputFragment.newInstance(fromInfo, 0, 0, isStartList);
    }


    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {

        //传入要显示的Fragment对象
        fragments.add(inputFragment);
        fragments.add(oneKeyInputFragment);

        // The child fragment manager nests the pages inside this fragment, so their lifecycle
        // follows this fragment.
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragments);
        vpFragment.setAdapter(fragmentAdapter);
        vpFragment.setCurrentItem(0);
        // tabTitles must have one entry per page, which is two here.
        tlTabs.setViewPager(vpFragment, tabTitles);
        //设置默认选中第一项
        tlTabs.getTitleView(0).setTypeface(Typeface.DEFAULT_BOLD); //加粗
        // The first tab is styled by hand because no page-selected callback fires for the initial
        // page.
        tlTabs.getTitleView(0).setTextSize(15);

        vpFragment.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every tab is restyled on each selection: selecting page 1 makes tab 1 bold at
                // size 15 and resets tab 0 to normal at size 13.
                for (int i = 0; i < tlTabs.getTabCount(); i++) {
                    if (position == i) {
                        tlTabs.getTitleView(i).setTypeface(Typeface.DEFAULT_BOLD); //选中
                        tlTabs.getTitleView(position).setTextSize(15);
                    } else {
                        tlTabs.getTitleView(i).setTypeface(Typeface.DEFAULT); //普通
                        tlTabs.getTitleView(i).setTextSize(13);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

}
