/*
 * Hosts the collection screen: a sliding tab strip over a ViewPager of child lists. After lazy
 * init it asks the presenter for the tab titles. showTabList then builds one child fragment per
 * title, gives them to the pager and links the strip to it. The fragments list is shared: onAttach
 * creates it and showTabList fills it.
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
import com.renlelin.www.qyhmobile.contract.person.tabs.MyCollectContract;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.person.tabs.MyCollectPresenter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyCollectFragment extends BaseMVPCompatFragment<MyCollectContract.MyCollectPresenter> implements MyCollectContract.IMyCollectView {

    /**
     * Pages in tab order; recreated empty on each attach.
     */
    private List<Fragment> fragments;

    @BindView(R.id.tl_tabs)
    SlidingTabLayout tlTabs;
    @BindView(R.id.vp_fragment)
    ViewPager vpFragment;


    public static MyCollectFragment newInstance() {
        Bundle args = new Bundle();

        MyCollectFragment fragment = new MyCollectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created on attach so it already exists when the presenter calls showTabList.
        fragments = new ArrayList<>();
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return MyCollectPresenter.newInstance();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Tab titles are requested here and not in initUI, which is empty, so the pages are built
        // only when this lazy-init hook runs.
        mPresenter.getTabList();
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void showTabList(String[] tab) {
        // The page kind is chosen by position, not by title: position 0 gets
        // CollectProductFragment, 1 CollectInvestmentFragment, 2 CollectNameCardFragment, 3
        // CollectVideoFragment and 4 CollectReportFragment. Any later position gets another
        // CollectProductFragment, so seven titles still give seven pages.
        for (int i = 0; i < tab.length; i++) {
            switch (i) {
                case 0: {
                    fragments.add(CollectProductFragment.newInstance());
                    break;
                }
                case 1: {
                    fragments.add(CollectInvestmentFragment.newInstance());
                    break;
                }
                case 2: {
                    fragments.add(CollectNameCardFragment.newInstance());
                    break;
                }
                case 3: {
                    fragments.add(CollectVideoFragment.newInstance());
                    break;
                }
                case 4: {
                    fragments.add(CollectReportFragment.newInstance());
                    break;
                }
                default: {
                    fragments.add(CollectProductFragment.newInstance());
                    break;
                }
            }
        }

        // Pager and strip get the same count, and page i is labelled with tab[i].
        vpFragment.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragments));
        tlTabs.setViewPager(vpFragment, tab);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_collect;
    }
}
