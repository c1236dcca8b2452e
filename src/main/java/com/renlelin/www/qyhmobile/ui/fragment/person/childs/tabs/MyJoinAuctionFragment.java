/*
 * Hosts two auction lists behind a segmented tab strip and a search box. initData creates an all
 * list (action 0) and a my list (action 1). After lazy init, the presenter returns the tab titles,
 * and showTabList places those lists in a ViewPager and keeps strip and pager in step both ways. A
 * search, from the icon or the keyboard's search action, goes to the list the pager shows, tracked
 * in currentIndex, and then clears the box.
 */
package com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.FragmentAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.person.tabs.MyJoinAuctionContract;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.person.tabs.MyJoinAuctionPresenter;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyJoinAuctionFragment extends BaseMVPCompatFragment<MyJoinAuctionContract.MyJoinAuctionPresenter> implements MyJoinAuctionContract.IMyJoinAuctionView {

    private List<Fragment> fragments;

    @BindView(R.id.et_search_txt)
    EditText etSearchTxt;
    @BindView(R.id.tl_tabs)
    SegmentTabLayout tlTabs;
    @BindView(R.id.vp_fragment)
    ViewPager vpFragment;

    /**
     * Created once in initData and reused as pages, so search can call the very instances the
     * pager shows.
     */
    private JoinAuctionListFragment allTabFragment;
    private JoinAuctionListFragment myTabFragment;

    /**
     * Pager position of the visible page, set by the page-change listener; 0 until the user
     * switches pages.
     */
    private int currentIndex = 0;

    @OnClick({R.id.iv_search})
    public void searchProject() {
        performSearch();
    }

    public static MyJoinAuctionFragment newInstance() {
        Bundle args = new Bundle();

        MyJoinAuctionFragment fragment = new MyJoinAuctionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragments = new ArrayList<>();
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return MyJoinAuctionPresenter.newInstance();
    }

    @Override
    public void initData() {
        super.initData();
        allTabFragment = JoinAuctionListFragment.newInstance(0);
        myTabFragment = JoinAuctionListFragment.newInstance(1);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mPresenter.getTabList();
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        etSearchTxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; returning true consumes it,
                // and other actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Example: on the second page with " lamp " typed, myTabFragment.search("lamp") runs. An empty
     * box sends an empty keyword. Positions other than 0 and 1 send nothing, yet the box is
     * emptied in every case.
     */
    private void performSearch() {
        switch (currentIndex) {
            case 0: {
                allTabFragment.search(etSearchTxt.getText().toString().trim());
                break;
            }
            case 1: {
                myTabFragment.search(etSearchTxt.getText().toString().trim());
                break;
            }
        }
        etSearchTxt.setText("");
    }

    @Override
    public void showTabList(String[] tab) {
        // Logs the received titles as a warning-level message.
        Logger.w(Arrays.toString(tab));
        tlTabs.setTabData(tab);
        // Position 0 gets allTabFragment, 1 gets myTabFragment, and any later position gets
        // allTabFragment again.
        for (int i = 0; i < tab.length; i++) {
            switch (i) {
                case 0: {
                    fragments.add(allTabFragment);
                    break;
                }
                case 1: {
                    fragments.add(myTabFragment);
                    break;
                }
                default: {
                    fragments.add(allTabFragment);
                    break;
                }
            }
        }

        vpFragment.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragments));

        vpFragment.setCurrentItem(0);
        // A tab tap moves the pager, and the page listener below moves the strip, so a swipe and a
        // tap end on the same index.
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
                // Updating currentIndex here is what makes performSearch target the visible list.
                currentIndex = position;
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
        return R.layout.fragment_my_join_auction;
    }
}
