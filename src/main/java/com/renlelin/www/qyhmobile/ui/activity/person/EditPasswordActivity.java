/*
 * Hosts the change-password screen by styling the status bar, turning on swipe-back and loading
 * EditPwdFragment as the root fragment of fl_container in activity_edit_password; that fragment
 * supplies all of the page content.
 */
package com.renlelin.www.qyhmobile.ui.activity.person;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseCompatActivity;
import com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs.EditPwdFragment;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;

public class EditPasswordActivity extends BaseCompatActivity {

    @BindView(R.id.ll_admin)
    LinearLayout llAdmin;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Turns on the base class's swipe-to-close for this screen.
        setSwipeBackEnable(true);

        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        // 设置状态栏文字颜色等
        StatusBarUtils.setStatusBarTextColor(this, true);

        //设置Fragment的切换动画
        setFragmentAnimator(new DefaultHorizontalAnimator());
        //装载顶部Fragment
        loadRootFragment(R.id.fl_container, EditPwdFragment.newInstance());
    }

    @Override
    public void onBackPressedSupport() {
        // Back finishes the activity at once instead of using the default back handling, so the
        // whole screen closes in one step.
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_password;
    }
}
