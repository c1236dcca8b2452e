/*
 * Builds a row of tabbed list pages whose titles come from a presenter instead of being fixed in
 * the code. onAttach creates the page list, and onLazyInitView asks the presenter for the tabs.
 * showTabList receives the titles, sets the segments, creates one list page per title, attaches
 * the adapter and links tabs and pager in both directions. initUI does nothing, so the pager stays
 * empty until showTabList runs.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs;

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
import com.renlelin.www.qyhmobile.contract.home.tabs.QYExpressContract;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.QYExpressPresenter;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QYExpressFragment extends BaseMVPCompatFragment<QYExpressContract.QYExpressPresenter> implements QYExpressContract.IQYExpressView {

    @BindView(R.id.tl_tabs)
    SegmentTabLayout tlTabs;
    @BindView(R.id.vp_fragment)
    ViewPager vpFragment;
    /**
     * Created in onAttach and filled only in showTabList.
     */
    private List<Fragment> fragments;

    public static QYExpressFragment newInstance() {
        Bundle bundle = new Bundle();
        QYExpressFragment fragment = new QYExpressFragment();
        fragment.setArguments(bundle);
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
        return QYExpressPresenter.newInstance();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Tabs are requested when the fragment is lazily first shown, not in initUI; showTabList
        // is the view callback that receives them.
        mPresenter.getTabList();
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void showTabList(String[] data) {
        Logger.w(Arrays.toString(data));
        tlTabs.setTabData(data);
        // Creates one page per title: index 0 gets "newsInformation", index 1 gets "announcement",
        // and any later index falls back to "newsInformation". For example, three titles give
        // news, announcement, news.
        for (int i = 0; i < data.length; i++) {
            switch (i){
                case 0:
                    fragments.add(QYExpressListFragment.newInstance("newsInformation"));
                    break;
                case 1:
                    fragments.add(QYExpressListFragment.newInstance("announcement"));
                    break;
                default:
                    fragments.add(QYExpressListFragment.newInstance("newsInformation"));
                    break;
            }


        }
        // The adapter is attached only after the loop, so it receives every page created for the
        // titles.
        vpFragment.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragments));
        vpFragment.setCurrentItem(0);
        // A tap on a segment moves the pager; tapping the current segment does nothing.
        tlTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpFragment.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // A swipe to a page highlights the matching segment, completing the two-way link.
        vpFragment.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                tlTabs.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tlTabs.setVerticalScrollbarPosition(0);
    }

    /**
     * 绑定布局
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_qyexpress;
    }
}
