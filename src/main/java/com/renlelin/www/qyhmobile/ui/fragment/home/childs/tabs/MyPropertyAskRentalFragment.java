/*
 * Hosts four tabbed list pages of the user's rent or purchase requests, choosing tab titles and
 * button text from the fromInfo argument. initData reads the argument and creates the four pages,
 * and initUI then puts them into the ViewPager and tab strip, so initData must run first. EventBus
 * events posted elsewhere switch the visible tab and refresh the under-review and cancelled pages.
 * The fragment stays registered for them from initData until onDestroy.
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
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.PropertyAskInformationInputActivity;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc   : 【我的】 我发布的数据
 */
public class MyPropertyAskRentalFragment extends BaseCompatFragment {
  @BindView(R.id.vp_fragment)
  ViewPager vpFragment;

  @BindView(R.id.tl_tabs)
  SlidingTabLayout tlTabs;

  @BindView(R.id.bt_release)
  Button btRelease;

  /**
   * 1 means rental and any other value means purchase. The value is also sent as fromInfo when the
   * release screen opens.
   */
  private int fromType = 1;

  private List<Fragment> fragments;
  private String[] tabTitles;
  private MyPropertyAskRentalListFragment firstTabFragment;
  private MyPropertyAskRentalListFragment secondTabFragment;
  private MyPropertyAskRentalListFragment thirdTabFragment;
  private MyPropertyAskRentalListFragment fourthTabFragment;

  @OnClick(R.id.bt_release)
  public void releaseProperty() {
    Bundle bundle = new Bundle();
    bundle.putInt("fromInfo", fromType);
    startNewActivity(PropertyAskInformationInputActivity.class, bundle);
  }

  public static MyPropertyAskRentalFragment newInstance(int fromInfo) {
    Bundle args = new Bundle();
    args.putInt("fromInfo", fromInfo);
    MyPropertyAskRentalFragment fragment = new MyPropertyAskRentalFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void initData() {
    super.initData();
    // 订阅EventBus事件
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    fragments = new ArrayList<>();
    // getArguments returns null when the fragment was not created through newInstance, and this
    // line then throws.
    fromType = getArguments().getInt("fromInfo");
    if (fromType == 1) {
      tabTitles = new String[]{"正在求租", "已完成", "审核中", "已取消"};
    } else {
      tabTitles = new String[]{"正在求购", "已完成", "审核中", "已取消"};
    }
    // The second argument differs per page and lines up with tabTitles at the same index; for
    // example, index 2 gets 2 and the third title.
    firstTabFragment = MyPropertyAskRentalListFragment.newInstance(fromType, 3);
    secondTabFragment = MyPropertyAskRentalListFragment.newInstance(fromType, 5);
    thirdTabFragment = MyPropertyAskRentalListFragment.newInstance(fromType, 2);
    fourthTabFragment = MyPropertyAskRentalListFragment.newInstance(fromType, 1);
  }

  @Override
  public void initUI(View view, @Nullable Bundle savedInstanceState) {
    // Values other than 1 and 2 leave the button with the text set in the layout.
    switch (fromType) {
      case 1:
        btRelease.setText("发布求租信息");
        break;
      case 2:
        btRelease.setText("发布求购信息");
        break;
    }
    fragments.add(firstTabFragment);
    fragments.add(secondTabFragment);
    fragments.add(thirdTabFragment);
    fragments.add(fourthTabFragment);

    // A limit equal to the page count, 4, keeps every page alive instead of letting the pager
    // destroy pages that are out of view.
    vpFragment.setOffscreenPageLimit(fragments.size());// 预加载
    vpFragment.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragments));// 适配器
    vpFragment.setCurrentItem(0);

    tlTabs.setViewPager(vpFragment, tabTitles);
    tlTabs.setVerticalScrollbarPosition(0);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // 注销EventBus事件
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  /**
   * 功能描述：刷新页面
   * 跳到第三-审核中tab项
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void flashPagerJumpAudit(FlashPageJumpAuditEB eb) {
    // Index 2 is the third tab, the under-review one. The cancelled and under-review pages are
    // then refreshed whichever tab was showing before.
    tlTabs.setCurrentTab(2);
    // 刷新已取消页
    fourthTabFragment.flashPager();
    // 刷新审核中页
    thirdTabFragment.flashPager();
  }

  /**
   * 功能描述：刷新页面
   * 跳到已取消tab项
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void flashPagerJumpCancel(FlashPageJumpCancelEB eb) {
    // Makes the same refresh pair as flashPagerJumpAudit, but selects index 3, the cancelled tab.
    tlTabs.setCurrentTab(3);
    // 刷新已取消页
    fourthTabFragment.flashPager();
    // 刷新审核中页
    thirdTabFragment.flashPager();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_my_property_ask_rental;
  }
}
