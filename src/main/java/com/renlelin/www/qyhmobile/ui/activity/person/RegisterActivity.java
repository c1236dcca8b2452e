/*
 * Hosts the registration screen: it sets swipe-back and a white status bar, then loads
 * RegisterFragment as the root fragment of fl_container, which provides all of the form.
 */
package com.renlelin.www.qyhmobile.ui.activity.person;

import android.os.Bundle;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseCompatActivity;
import com.renlelin.www.qyhmobile.ui.fragment.person.childs.RegisterFragment;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;

public class RegisterActivity extends BaseCompatActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);

        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        // 设置状态栏文字颜色等
        StatusBarUtils.setStatusBarTextColor(this, true);

        //设置Fragment的切换动画
        setFragmentAnimator(new DefaultHorizontalAnimator());
        //装载顶部Fragment
        loadRootFragment(R.id.fl_container, RegisterFragment.newInstance());
    }

    @Override
    public void onBackPressedSupport() {
        // Back finishes the activity in one step rather than using the default back handling.
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }
}
