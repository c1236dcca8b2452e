/*
 * Shows the list of exclusive needs. initView turns on swipe-to-close, colours the status bar with
 * qyh_red, sets up the toolbar with an empty title, and loads PartnerExclusiveNeedTabFragment into
 * fl_container. getLayoutId supplies the layout, which must contain both the toolbar and
 * fl_container.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseCompatActivity;
import com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs.PartnerExclusiveNeedTabFragment;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;

public class PartnerExclusiveNeedListActivity extends BaseCompatActivity {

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
        // A new fragment instance is loaded as the root of fl_container each time initView runs.
        loadRootFragment(R.id.fl_container, PartnerExclusiveNeedTabFragment.newInstance());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_partner_exclusive_need;
    }
}
