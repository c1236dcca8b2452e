/*
 * Shows the investment-seeking screen by hosting LookingForInvestmentFragment under a toolbar:
 * getLayoutId names the layout, and initView styles the status bar and toolbar before it loads the
 * fragment.
 */
package com.renlelin.www.qyhmobile.ui.activity.need;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseCompatActivity;
import com.renlelin.www.qyhmobile.ui.fragment.need.childs.tabs.LookingForInvestmentFragment;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;

/**
 * 寻求投资
 */
public class LookingForInvestmentActivity extends BaseCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_looking_for_investment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, this.getResources().getColor(R.color.white));
        StatusBarUtils.setStatusBarTextColor(this, true);
        initToolbar(toolbar, "", true);
        // The fragment goes into R.id.fl_container, so activity_looking_for_investment must
        // contain a view with that id.
        loadRootFragment(R.id.fl_container, LookingForInvestmentFragment.newInstance());

    }
}
