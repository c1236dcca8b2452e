/*
 * Hosts the payment-application record screen. It enables swipe-back, colors the status bar with
 * the primary color and sets up a toolbar with an empty title. It then loads a new
 * WalletApplyRecodeFragment into the fl_container view of its layout.
 */
package com.renlelin.www.qyhmobile.ui.activity.person.tabs;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseCompatActivity;
import com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs.WalletApplyRecodeFragment;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;

/**
 * 货款申请记录
 */
public class WalletApplyRecodeActivity extends BaseCompatActivity {

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @Override
  protected void initView(Bundle savedInstanceState) {
    setSwipeBackEnable(true);
    StatusBarUtils.setColor(this,getResources().getColor(R.color.colorPrimary));
    StatusBarUtils.setStatusBarTextColor(this, false);
    initToolbar(toolbar,"",false);
    // The fl_container id must exist in the layout returned by getLayoutId, or there is nowhere to
    // place the fragment.
    loadRootFragment(R.id.fl_container, WalletApplyRecodeFragment.newInstance());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_wallet_apply_recode;
  }
}
