/*
 * Hosts MyCollectFragment in a screen set up with swipe-back, a qyh_red status bar and a toolbar
 * with an empty title.
 */
package com.renlelin.www.qyhmobile.ui.activity.person.tabs;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseCompatActivity;
import com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs.MyCollectFragment;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;

public class MyCollectActivity extends BaseCompatActivity {
  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @Override
  protected void initView(Bundle savedInstanceState) {
    setSwipeBackEnable(true);
    StatusBarUtils.setColor(this, getResources().getColor(R.color.qyh_red));
    StatusBarUtils.setStatusBarTextColor(this, false);
    initToolbar(toolbar, "", false);

    // All list content comes from this fragment, loaded as root into fl_container; the activity
    // adds only the frame around it.
    loadRootFragment(R.id.fl_container, MyCollectFragment.newInstance());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_my_collect;
  }
}
