/*
 * Hosts the message screen. On setup it enables swipe-back, paints the status bar qyh_red with
 * light text, sets up an untitled toolbar and loads a MyMessageFragment into fl_container.
 * Pressing back also opens MainActivity.
 */
package com.renlelin.www.qyhmobile.ui.activity.person.tabs;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseCompatActivity;
import com.renlelin.www.qyhmobile.ui.MainActivity;
import com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs.MyMessageFragment;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;

public class MyMessageActivity extends BaseCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, this.getResources().getColor(R.color.qyh_red));
        StatusBarUtils.setStatusBarTextColor(this, false);
        initToolbar(toolbar, "", false);
        // loadRootFragment puts the fragment into fl_container, so the activity_my_message layout
        // must contain that id.
        loadRootFragment(R.id.fl_container, MyMessageFragment.newInstance());
    }

    @Override
    public void onBackPressedSupport() {
        // MainActivity is started first and the normal back handling runs after, so leaving this
        // screen also brings up the main screen.
        startActivity(MainActivity.class);
        super.onBackPressedSupport();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_message;
    }
}
