/*
 * Hosts QYExpressFragment. initView turns on swipe-back, colours the status bar qyh_red, sets an
 * untitled toolbar and loads a new fragment instance into fl_container from layout
 * activity_qyexpress, which must contain both toolbar and fl_container.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseCompatActivity;
import com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs.QYExpressFragment;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;

/**
 * 超值速递
 */
public class QYExpressActivity extends BaseCompatActivity {

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @Override
  protected void initView(Bundle savedInstanceState) {
    setSwipeBackEnable(true);
    StatusBarUtils.setColor(this, getResources().getColor(R.color.qyh_red));
    StatusBarUtils.setStatusBarTextColor(this, false);
    initToolbar(toolbar, "", false);
    loadRootFragment(R.id.fl_container, QYExpressFragment.newInstance());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_qyexpress;
  }
}
