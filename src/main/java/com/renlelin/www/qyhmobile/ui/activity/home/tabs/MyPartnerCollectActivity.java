/*
 * Shows MyPartnerCollectFragment in the fl_container area of its own layout, under a toolbar with
 * an empty title. It also enables swipe-back and colours the status bar with qyh_red.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseCompatActivity;
import com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs.MyPartnerCollectFragment;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;

public class MyPartnerCollectActivity extends BaseCompatActivity {

    /**
     * Filled by the matching binding class below before initToolbar uses it.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_partner_collect;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, this.getResources().getColor(R.color.qyh_red));
        StatusBarUtils.setStatusBarTextColor(this, false);
        initToolbar(toolbar, "", false);
        // A new fragment instance is created on every initView call.
        loadRootFragment(R.id.fl_container, MyPartnerCollectFragment.newInstance());
    }
}
