/*
 * Full-screen host that shows CentralRootFragment, built with the argument 1, inside fl_container
 * of activity_central_second, with a red status bar, light status text and swipe-back enabled.
 */
package com.renlelin.www.qyhmobile.ui.activity.central;

import android.os.Bundle;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseCompatActivity;
import com.renlelin.www.qyhmobile.ui.fragment.central.CentralRootFragment;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;

public class CentralEnterpriseSecondActivity extends BaseCompatActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.qyh_red));
        StatusBarUtils.setStatusBarTextColor(this, false);

        loadRootFragment(R.id.fl_container, CentralRootFragment.newInstance(1));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_central_second;
    }

}
