/*
 * Offers a choice between card and email verification for joining an enterprise, and passes the
 * extras it was launched with on to whichever screen is chosen. It registers with the default
 * EventBus in initData and unregisters in onDestroy. While it is registered, an
 * EnterpriseApplyEvent posted anywhere closes this screen, so it does not stay behind the
 * verification flow once the application ends.
 */
package com.renlelin.www.qyhmobile.ui.activity.central;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseCompatActivity;
import com.renlelin.www.qyhmobile.entity.EnterpriseApplyEvent;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JoinEnterpriseAuthActivity extends BaseCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Launch extras, kept unchanged and copied into each follow-up intent.
     */
    private Bundle extras;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_join_enterprise_auth;
    }

    @Override
    protected void initData() {
        super.initData();
        // The isRegistered check avoids EventBus's error on registering the same subscriber twice
        // if initData runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        extras = getIntent().getExtras();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);//设置可滑动返回
        StatusBarUtils.setColor(this, getResources().getColor(R.color.qyh_red));
        StatusBarUtils.setStatusBarTextColor(this, false);
        initToolbar(toolbar, "", false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed activity and releases the bus's
        // reference to it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick(R.id.tv_card_commit)
    public void cardAuth() {
        // putExtras copies all launch extras, so the card screen receives the same keys this
        // screen got.
        Intent intent = new Intent(this, JoinEnterpriseAuthCardActivity.class);
        intent.putExtras(extras);
        startActivity(intent);
        // The custom transition is applied right after startActivity so that it affects this
        // launch.
        overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);
    }

    @OnClick(R.id.tv_email_commit)
    public void emailAuth() {
        Intent intent = new Intent(this, JoinEnterpriseAuthEmailActivity.class);
        intent.putExtras(extras);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void applyEnd(EnterpriseApplyEvent event) {
        finish();
    }

}
