/*
 * Shows the authentication screen by loading AuthenticationFragment as the root fragment of
 * fl_container under a primary-coloured status bar; the screen closes when iv_back is tapped or
 * the user swipes back.
 */
package com.renlelin.www.qyhmobile.ui.activity.person.tabs;

import android.os.Bundle;

import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseCompatActivity;
import com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs.AuthenticationFragment;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;

public class AuthenticationActivity extends BaseCompatActivity {

    @OnClick(R.id.iv_back)
    public void finishAct() {
        // Closes the whole activity, together with the fragment it hosts.
        finish();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        // 设置状态栏文字颜色等
        StatusBarUtils.setStatusBarTextColor(this, false);
        // 设置状态栏颜色
        StatusBarUtils.setColor(this, getResources().getColor(R.color.colorPrimary));

        //装载顶部Fragment
        loadRootFragment(R.id.fl_container, AuthenticationFragment.newInstance());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authentication;
    }

}
