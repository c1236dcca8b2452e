/*
 * Entry screen for membership. At view setup it reads the stored "tankMembers" flag and shows
 * either an apply label guarded by an agreement checkbox or a member label. It registers with the
 * default EventBus in initData and unregisters in onDestroy. While it sits in the back stack, the
 * ApplyTankMembersEB posted by TankMembersApplyActivity switches it to the member state without
 * rebuilding it.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseCompatActivity;
import com.renlelin.www.qyhmobile.entity.ApplyTankMembersEB;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TankMembersSplashActivity extends BaseCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_apply_tank_members)
    TextView tvApplyTankMembers;
    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tank_members_splash;
    }

    @Override
    protected void initData() {
        super.initData();

        // Guarded because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(TankMembersSplashActivity.this))
            EventBus.getDefault().register(TankMembersSplashActivity.this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);   //设置是否可滑动关闭
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        StatusBarUtils.setStatusBarTextColor(this, true);
        initToolbar(toolbar, "", true);

        // With the default 1, an unknown state counts as not a member; only the value 2 written by
        // TankMembersApplyActivity shows the member state.
        if(SpUtils.getInt("tankMembers", 1) == 2)
        {
            cbAgreement.setVisibility(View.INVISIBLE);
            tvApplyTankMembers.setText("您已是智库会员");
        }
        else
        {
            cbAgreement.setVisibility(View.VISIBLE);
            tvApplyTankMembers.setText("立即申请");
        }
    }

    @OnClick(R.id.tv_apply_tank_members)
    public void appTankMembers()
    {
        // The branch is chosen by the label text, so this string must match the one set in
        // initView exactly; with the member label shown, a tap does nothing.
        if("立即申请".equals(tvApplyTankMembers.getText().toString()))
        {
            // An unchecked agreement box shows a long toast and blocks navigation to the form.
            if(!cbAgreement.isChecked())
            {
                ToastUtils.showToast("请勾选\"同时申请中国企业改革与发展研究会会员\"", Toast.LENGTH_LONG);
                return;
            }
            Intent intent = new Intent(this, TankMembersApplyActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.activity_start_trans_in,R.anim.activity_start_trans_out);
        }
    }

    /**
     * Delivered on the main thread because it changes views; it sets the same state initView shows
     * for a stored value of 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void applyTankMembers(ApplyTankMembersEB event)
    {
        cbAgreement.setVisibility(View.INVISIBLE);
        tvApplyTankMembers.setText("您已是智库会员");
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // Checked first, because unregistering a subscriber that is not registered only logs a
        // warning in EventBus.
        if (EventBus.getDefault().isRegistered(TankMembersSplashActivity.this))
            EventBus.getDefault().unregister(TankMembersSplashActivity.this);
    }
}
