/*
 * Shows two message lists in a sliding tab strip, with each tab half the screen wide and an unread
 * badge on the first tab. The badge count comes from preferences under "unNoticeMsgNum". It is
 * read in initUI and again whenever the system-message page calls readNoticeMessage, because this
 * fragment passes itself to SystemMessageFragment as the listener. There is no presenter; initData
 * sets fixed titles.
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
import com.renlelin.www.qyhmobile.listener.SystemMessageReadListener;
import com.renlelin.www.qyhmobile.utils.DisplayUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyMessageFragment extends BaseCompatFragment implements SystemMessageReadListener {

    private List<Fragment> fragments;
    private String[] tabTitles;

    @BindView(R.id.tl_tabs)
    SlidingTabLayout tlTabs;
    @BindView(R.id.vp_fragment)
    ViewPager vpFragment;

    public static MyMessageFragment newInstance() {
        Bundle args = new Bundle();
        MyMessageFragment fragment = new MyMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragments = new ArrayList<>();
    }

    @Override
    public void initData() {
        super.initData();
        tabTitles = new String[]{"系统消息","推送消息"};
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // Example: a screen 1080 pixels wide gives 540 px per tab, which is converted with px2dp
        // before being passed to setTabWidth.
        int midSize = DisplayUtils.getScreenWidthPixels(activity)/2;
        int tabWidth = DisplayUtils.px2dp(midSize);

        // Page order must match tabTitles: SystemMessageFragment sits under the first title and
        // carries this fragment as its read listener.
        fragments.add(SystemMessageFragment.newInstance(this));
        fragments.add(PushMessageFragment.newInstance());
        vpFragment.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragments));
        vpFragment.setCurrentItem(0);
        tlTabs.setViewPager(vpFragment, tabTitles);
        tlTabs.setVerticalScrollbarPosition(0);
        tlTabs.setTabWidth(tabWidth);

        // The badge appears only when the stored count is positive; a count of 0, or no stored
        // value, leaves tab 0 without one.
        if(SpUtils.getInt("unNoticeMsgNum",0) > 0){
            tlTabs.showMsg(0, SpUtils.getInt("unNoticeMsgNum",0));
            tlTabs.setMsgMargin(0, -3, 8);
        }
    }

    @Override
    public void readNoticeMessage() {
        // Re-reads the stored count instead of taking it as an argument, so the badge follows
        // whatever is stored now; 0 or less hides it.
        if(SpUtils.getInt("unNoticeMsgNum",0) > 0){
            tlTabs.showMsg(0, SpUtils.getInt("unNoticeMsgNum",0));
            tlTabs.setMsgMargin(0, -3, 8);
        }else{
            tlTabs.hideMsg(0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_message;
    }
}
