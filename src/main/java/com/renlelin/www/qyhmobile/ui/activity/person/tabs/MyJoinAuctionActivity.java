/*
 * Hosts MyJoinAuctionFragment in a swipe-back screen with a colored status bar and an empty-title
 * toolbar, loading the fragment as root into fl_container.
 */
package com.renlelin.www.qyhmobile.ui.activity.person.tabs;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseCompatActivity;
import com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs.MyJoinAuctionFragment;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;

public class MyJoinAuctionActivity extends BaseCompatActivity {
  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @Override
  protected void initView(Bundle savedInstanceState) {
    setSwipeBackEnable(true);
    // Uses colorPrimary for the status bar, where the agency-product and collect screens use
    // qyh_red.
    StatusBarUtils.setColor(this, getResources().getColor(R.color.colorPrimary));
    StatusBarUtils.setStatusBarTextColor(this, false);
    initToolbar(toolbar, "", false);

    // The fragment supplies all of the screen's content below the toolbar.
    loadRootFragment(R.id.fl_container, MyJoinAuctionFragment.newInstance());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_my_join_auction;
  }
}
