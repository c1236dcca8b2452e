/*
 * Hosts four status tabs of MyPropertyRentalListFragment in a ViewPager titled by a
 * SlidingTabLayout, for rentals when fromInfo is 1 and for sales otherwise. initData reads
 * fromInfo, registers with EventBus, picks the titles and creates the four pages. initUI must then
 * add the pages in the same order as the titles. The release button opens
 * PropertyInformationRootActivity with fromInfo. Two EventBus events jump to the audit or
 * cancelled tab and reload both of those tabs; the registration is dropped in onDestroy.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.FragmentAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseCompatFragment;
import com.renlelin.www.qyhmobile.entity.FlashPageJumpAuditEB;
import com.renlelin.www.qyhmobile.entity.FlashPageJumpCancelEB;
import com.renlelin.www.qyhmobile.ui.activity.home.PropertyInformationRootActivity;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的租赁页面 ==> （租赁或者物业）
 */
public class MyPropertyRentalFragment extends BaseCompatFragment {

    /**
     * 初始化视图的全部数据内容
     */
    @BindView(R.id.vp_fragment)
    ViewPager vpFragment;
    @BindView(R.id.tl_tabs)
    SlidingTabLayout tlTabs;
    @BindView(R.id.bt_release)
    Button btRelease;

    /**
     * 1为我的租赁，2为我的物业
     */
    private int fromInfo= 1;

    /**
     * 点击发布按钮触发的响应方法
     */
    @OnClick(R.id.bt_release)
    public void releaseProperty() {
        Bundle bundle = new Bundle();
        bundle.putInt("fromInfo", fromInfo);
        // Passes the same fromInfo so the opened screen knows whether to publish a rental or a
        // sale.
        startNewActivity(PropertyInformationRootActivity.class, bundle);
    }





    /*==========================================Fragment的集合、要用到的列表==========================================*/
    /**
     * 声明所有需要使用到的Fragment的集合
     */
    private List<Fragment> fragments;

    /**
     * 设置TabLayout的title
     */
    private String[] tabTitles;

    /**
     * 我的租赁页面下的子Fragment
     */
    private MyPropertyRentalListFragment ongoingFragment, completedFragment, auditFragment, cancelledFragment;

    /**
     * 得到我的租赁或我的物业页面的Fragment
     *
     * @param fromInfo 1为我的租赁，2为我的物业
     */
    public static MyPropertyRentalFragment newInstance(int fromInfo) {
        Bundle bundle = new Bundle();
        bundle.putInt("fromInfo", fromInfo);
        MyPropertyRentalFragment fragment = new MyPropertyRentalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        // The check avoids a second registration if initData runs again, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        fragments = new ArrayList<>();
        Bundle bundle = getArguments();
        // The value is 0 when the key is missing, and any value other than 1 gets the sale titles.
        fromInfo = bundle.getInt("fromInfo");
        if (fromInfo == 1) {
            tabTitles = new String[]{"正在出租", "已完成", "审核中", "已取消"};
        } else {
            tabTitles = new String[]{"正在出售", "已完成", "审核中", "已取消"};
        }
        // The status codes 3, 5, 2 and 1 follow the tab order ongoing, completed, audit,
        // cancelled. So the audit page is index 2 and the cancelled page is index 3.
        ongoingFragment = MyPropertyRentalListFragment.newInstance(fromInfo, 3);
        completedFragment = MyPropertyRentalListFragment.newInstance(fromInfo, 5);
        auditFragment = MyPropertyRentalListFragment.newInstance(fromInfo, 2);
        cancelledFragment = MyPropertyRentalListFragment.newInstance(fromInfo, 1);
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // Only 1 and 2 change the button text; any other value keeps the layout's text.
        switch (fromInfo) {
            case 1:
                btRelease.setText("发布出租信息");
                break;
            case 2:
                btRelease.setText("发布出售信息");
                break;
            default:
                break;
        }
        // The add order must match tabTitles, or tabs would show under the wrong titles.
        fragments.add(ongoingFragment);
        fragments.add(completedFragment);
        fragments.add(auditFragment);
        fragments.add(cancelledFragment);

        //为其设置要展示哪些Fragment
        vpFragment.setOffscreenPageLimit(fragments.size());
        // A limit equal to the page count, 4, keeps every page alive while it is off screen.
        vpFragment.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragments));
        vpFragment.setCurrentItem(0);
        //为TabLayout设置与其绑定的ViewPager
        tlTabs.setViewPager(vpFragment, tabTitles);
        tlTabs.setVerticalScrollbarPosition(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_property_rental;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * 响应EventBus的返回需要刷新审核中Fragment的跳转
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void flashPagerJumpAudit(FlashPageJumpAuditEB eb) {
        // Index 2 is the audit tab, given the order used in initUI.
        tlTabs.setCurrentTab(2);
        cancelledFragment.flashPager();
        auditFragment.flashPager();
    }


    /**
     * 响应EventBus的返回需要刷新已取消Fragment的跳转
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void flashPagerJumpCancel(FlashPageJumpCancelEB eb) {
        // Index 3 is the cancelled tab. Both handlers reload the same two tabs and differ only in
        // which tab is selected.
        tlTabs.setCurrentTab(3);
        cancelledFragment.flashPager();
        auditFragment.flashPager();
    }


}
