/*
 * Shows a business-card screen with a sliding tab bar over a pager of send pages. When showTabList
 * receives titles, it builds one page per title and sets the pager adapter. It then hands the
 * pager and the titles to the tab bar, which from then on keeps tab and page selection in step.
 * The page list is created in onAttach, before any titles can arrive.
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
import com.renlelin.www.qyhmobile.contract.person.tabs.NameCardContract;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.person.tabs.NameCardPresenter;
import com.flyco.tablayout.SlidingTabLayout;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 *  名片页面
 */
public class NameCardFragment extends BaseMVPCompatFragment<NameCardContract.NameCardPresenter> implements NameCardContract.INameCardView {

    @BindView(R.id.tl_tabs)
    SlidingTabLayout tlTabs;
    @BindView(R.id.vp_fragment)
    ViewPager vpFragment;

    /**
     * Holds one page per received title, in title order.
     */
    private List<Fragment> tabFragments;

    public static NameCardFragment newInstance() {
        Bundle args = new Bundle();
        NameCardFragment fragment = new NameCardFragment();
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
        return NameCardPresenter.newInstance();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void showTabList(String[] tabList) {

        Logger.w(Arrays.toString(tabList));

        // Index 0 gets a product page, index 1 an investment page, and every later index another
        // product page, so three titles give product, investment, product.
        for (int i = 0; i < tabList.length; i++) {
            switch(i) {
                case 0:
                    tabFragments.add(SendProductFragment.newInstance());
                    break;
                case 1:
                    tabFragments.add(SendInvestmentFragment.newInstance());
                    break;
                default:
                    tabFragments.add(SendProductFragment.newInstance());
                    break;
            }
        }

        vpFragment.setAdapter(new FragmentAdapter(getChildFragmentManager(), tabFragments));

        vpFragment.setCurrentItem(0);

        // The tab bar is linked only after the adapter is set, so it can read the page count. The
        // list holds one page per title, which keeps the tab count and the page count equal.
        tlTabs.setViewPager(vpFragment, tabList);
        tlTabs.setVerticalScrollbarPosition(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_name_card;
    }

    @Override
    public void initUI(View rootView, @Nullable Bundle savedInstanceState) {
    }

}
