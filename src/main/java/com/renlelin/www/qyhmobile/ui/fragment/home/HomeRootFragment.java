package com.renlelin.www.qyhmobile.ui.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.FragmentAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseCompatFragment;
import com.renlelin.www.qyhmobile.entity.LogInResultEB;
import com.renlelin.www.qyhmobile.entity.UnNoticeMsgEB;
import com.renlelin.www.qyhmobile.entity.UnReadMsgNumBean;
import com.renlelin.www.qyhmobile.listener.ChangeTopColorListener;
import com.renlelin.www.qyhmobile.ui.activity.OneKeyLoginActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.MyMessageActivity;
import com.renlelin.www.qyhmobile.ui.fragment.home.childs.HomeWatchfulFragment;
import com.renlelin.www.qyhmobile.ui.fragment.home.childs.NewHomeFragment;
import com.renlelin.www.qyhmobile.ui.widgets.DisableGesturesSlidingViewPager;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeRootFragment extends BaseCompatFragment implements ChangeTopColorListener {
    @BindView(R.id.tl_tabs)
    SlidingTabLayout tlTabs;
    @BindView(R.id.toolbar)
    Toolbar toolBar;
    @BindView(R.id.vp_fragment)
    DisableGesturesSlidingViewPager vpFragment;
    @BindView(R.id.count)
    TextView tvCount;

    private int currentTab = 0;
    private NewHomeFragment homeFragment; // 首页
    private HomeWatchfulFragment watchfulFragment;//关注页

    private String[] tabTitles;
    private List<Fragment> fragments;

    public static HomeRootFragment newInstance() {
        Bundle args = new Bundle();
        HomeRootFragment fragment = new HomeRootFragment();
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

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        tabTitles = new String[]{"首页", "关注"};
        homeFragment = NewHomeFragment.newInstance();
        homeFragment.setmChangeTopColorListener(this);
        watchfulFragment = HomeWatchfulFragment.newInstance();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void isLoginOrLogout(LogInResultEB logInResultEB) {
        try {
            if (logInResultEB.getCode() != 1) {
                tvCount.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void unReadMsgNum(UnReadMsgNumBean unReadMsgNumBean) {
        if (unReadMsgNumBean.getNoticeNumber() > 0) {
            tvCount.setVisibility(View.VISIBLE);

            if (unReadMsgNumBean.getNoticeNumber() > 99) {
                tvCount.setText("99");
            } else {
                tvCount.setText(unReadMsgNumBean.getNoticeNumber() + "");
            }

        } else {
            tvCount.setVisibility(View.GONE);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void unReadMsgSelfNum(UnNoticeMsgEB unNoticeMsgEB) {
        if (unNoticeMsgEB.getUnNoticeMsgNum() > 0) {
            tvCount.setVisibility(View.VISIBLE);

            if (unNoticeMsgEB.getUnNoticeMsgNum() > 99) {
                tvCount.setText("99");
            } else {
                tvCount.setText(unNoticeMsgEB.getUnNoticeMsgNum() + "");
            }

        } else {
            tvCount.setVisibility(View.GONE);
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 若为隐藏，则为不可见时，同 onPause()
        // 若为显示，则为可见时，同 onResume()
        if (currentTab == 0) {
            homeFragment.onHiddenChanged(hidden);
        } else {
            homeFragment.changeTopColor(R.color.qyh_red, false);
        }
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {

        fragments.add(homeFragment);
        fragments.add(watchfulFragment);

        vpFragment.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragments));

        vpFragment.setCurrentItem(0);
        tlTabs.setViewPager(vpFragment, tabTitles);
        tlTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    currentTab = 0;
                    homeFragment.onHiddenChanged(false);
                } else {
                    currentTab = 1;
                    homeFragment.onHiddenChanged(true);
                    homeFragment.changeTopColor(R.color.qyh_red, false);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        tlTabs.getTitleView(0).setTypeface(Typeface.DEFAULT_BOLD);
        tlTabs.getTitleView(0).setTextSize(15);
        vpFragment.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < tlTabs.getTabCount(); i++) {
                    if (position == i) {
                        tlTabs.getTitleView(i).setTypeface(Typeface.DEFAULT_BOLD);
                        tlTabs.getTitleView(position).setTextSize(15);
                    } else {
                        tlTabs.getTitleView(i).setTypeface(Typeface.DEFAULT);
                        tlTabs.getTitleView(i).setTextSize(13);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_;
    }

    @Override
    public void changeTopColor(int color) {
        toolBar.setBackgroundResource(color);
        StatusBarUtils.setColor(activity, getResources().getColor(color));
    }

    /***
     * 设置消息图标上的数字
     * @param count
     */
    public void setMessageCount(int count){
        if (count == 0) {
            tvCount.setVisibility(View.GONE);
        } else {
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText(""+count);
        }
    }

    @OnClick(R.id.fl_root_message)
    public void systemMessage() {
        if (SpUtils.getBoolean(context, "isLogin", false)) {
            startActivity(new Intent(activity, MyMessageActivity.class));
            activity.overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);
        } else {
            startActivity(new Intent(activity, OneKeyLoginActivity.class));
            activity.overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);
        }
    }
}
