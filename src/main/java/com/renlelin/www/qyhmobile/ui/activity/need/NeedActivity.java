/*
 * Shows the need list screen by loading NeedRootFragment into fl_container of activity_need, with
 * swipe-back enabled; unlike the investment screen, it sets no status bar colour or toolbar.
 */
package com.renlelin.www.qyhmobile.ui.activity.need;

import android.os.Bundle;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseCompatActivity;
import com.renlelin.www.qyhmobile.ui.fragment.need.NeedRootFragment;

/**
 * 需求列表
 */
public class NeedActivity extends BaseCompatActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_need;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        loadRootFragment(R.id.fl_container, NeedRootFragment.newInstance());

    }
}
