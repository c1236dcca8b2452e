/*
 * Shows the list of exclusive projects. initView turns on swipe-to-close, colours the status bar
 * with qyh_red, sets up an untitled toolbar, and loads PartnerExclusiveProjectTabFragment into
 * fl_container. getLayoutId names the layout that must provide both the toolbar and fl_container.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseCompatActivity;
import com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs.PartnerExclusiveProjectTabFragment;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;

/**
 * “专属项目”列表
 */
public class PartnerExclusiveProjectListActivity extends BaseCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void initView(Bundle savedInstanceState) {
        //设置可以滑动关闭
        setSwipeBackEnable(true);
        //沉浸代码
        StatusBarUtils.setColor(this, getResources().getColor(R.color.qyh_red));
        StatusBarUtils.setStatusBarTextColor(this, false);

        initToolbar(toolbar, "", false);
        // A new root fragment instance is created each time initView runs.
        loadRootFragment(R.id.fl_container, PartnerExclusiveProjectTabFragment.newInstance());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_partner_exclusive_project;
    }
}
