/*
 * Hosts a single InvestmentThoughtFragment that shows the text passed in the launching intent's
 * "desc" extra. initData reads that extra before initView builds the screen. initView styles the
 * status bar and toolbar, sets a horizontal fragment animation, and loads the fragment into
 * fl_container with the description. A back press closes the activity directly.
 */
package com.renlelin.www.qyhmobile.ui.activity.person.tabs;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseCompatActivity;
import com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs.InvestmentThoughtFragment;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;

public class InvestmentThoughtActivity extends BaseCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private String description;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_investment_thought;
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // Stays null when there are no extras or no "desc" key, and that null is passed on to
            // the fragment.
            description = bundle.getString("desc");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        setSwipeBackEnable(true);

        StatusBarUtils.setColor(InvestmentThoughtActivity.this, getResources().getColor(R.color.qyh_red));
        StatusBarUtils.setStatusBarTextColor(InvestmentThoughtActivity.this, false);

        initToolbar(toolbar, "", false);

        //默认动画
        setFragmentAnimator(new DefaultHorizontalAnimator());

        loadRootFragment(R.id.fl_container, InvestmentThoughtFragment.newInstance(description));

    }

    @Override
    public void onBackPressedSupport() {
        // Finishing here means back leaves the whole screen instead of popping fragments.
        finish();
    }

}
