/*
 * Hosts two child pages, a question list and a case list, in a ViewPager under a two-segment tab
 * bar, and keeps the two controls in step. onAttach creates the empty page list, initData sets the
 * tab titles, and initUI fills the list, attaches the adapter and opens the page given by the host
 * activity's getShowType. Tapping a tab moves the pager and swiping the pager moves the
 * highlighted tab. The back icon finishes the activity held by the base class.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.FragmentAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseCompatFragment;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.PropertyRentalQuestionCaseActivity;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 租售问答-案例
 */
public class PropertyRentalQuestionCaseFragment extends BaseCompatFragment {
    @BindView(R.id.tl_tabs)
    SegmentTabLayout tlTabs;
    @BindView(R.id.vp_fragment)
    ViewPager vpFragment;
    private String[] tabTitles;
    /**
     * Created in onAttach and filled in initUI; its order must match tabTitles, with index 0 the
     * question page and index 1 the case page.
     */
    private List<Fragment> fragments;
    /**
     * Supplies the starting tab. It must be set through setQuestionCaseActivity
     * before initUI runs.
     */
    private PropertyRentalQuestionCaseActivity questionCaseActivity;

    @OnClick(R.id.iv_back)
    public void finishPage() {
        // Finishes the base class's activity, so the back icon closes the whole screen instead of
        // switching tabs.
        activity.finish();
    }

    public void setQuestionCaseActivity(PropertyRentalQuestionCaseActivity questionCaseActivity) {
        this.questionCaseActivity = questionCaseActivity;
    }


    public static PropertyRentalQuestionCaseFragment newInstance() {
        Bundle bundle = new Bundle();
        PropertyRentalQuestionCaseFragment fragment = new PropertyRentalQuestionCaseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragments = new ArrayList<>();

    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

    }

    @Override
    public void initData() {
        super.initData();
        // Two titles for two pages; each title's index must match the page added at the same index
        // in initUI.
        tabTitles = new String[]{"问答", "案例"};
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {

        tlTabs.setTabData(tabTitles);

        fragments.add(PropertyQuestionFragment.newInstance());
        fragments.add(PropertyCaseFragment.newInstance());

        vpFragment.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragments));
        // getShowType is used directly as a page index, so it must be 0 or 1; the tab is set to
        // the same value so tab bar and pager open on the same page.
        vpFragment.setCurrentItem(questionCaseActivity.getShowType());
        tlTabs.setCurrentTab(questionCaseActivity.getShowType());
        // A tap on a tab moves the pager to that index; tapping the already selected tab does
        // nothing.
        tlTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpFragment.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Only onPageSelected is used: when the user swipes to a page, the matching segment is
        // highlighted.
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

    }

    /**
     * 绑定布局
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_property_rental_question_case;
    }


}
