/*
 * The button either reports that an application is still under review or moves the user on to
 * PartnerEnterActivity. Whether the button is shown depends on the hideApply intent extra. Its
 * label comes from the cached partnerShipStatus, and the click handler branches on that same label
 * text.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseCompatActivity;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;

/**
 * description：合伙人入口启动页
 */
public class PartnerSplashActivity extends BaseCompatActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.bt_next)
    Button btNext;


    @OnClick(R.id.bt_next)
    public void partnerApplyNext() {
        // Decides by the label that initView copied from partnerShipStatus. Only the
        // pending-review status stops navigation; an empty or any other status proceeds.
        if ("正在审核".equals(btNext.getText().toString())) {
            ToastUtils.showToast("您的申请正在审核,请耐心等待.");
        } else {
            Intent intent = new Intent(this, PartnerEnterActivity.class);
            intent.putExtra("isNewPartner", true);
            startActivity(intent);
            // Finishing removes this screen from the back stack, so going back from the enter
            // screen skips it. The transition override follows finish.
            finish();
            overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);
        }
    }

    /**
     * Stays 0 when the intent has no extras or lacks the key.
     */
    private int hideApply;//隐藏按钮标识 0：显示（默认） 1：隐藏

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            hideApply = bundle.getInt("hideApply", 0);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.qyh_red));
        StatusBarUtils.setStatusBarTextColor(this, false);
        initToolbar(toolbar, "", false);
        // Only exactly 1 hides the button; any other value shows it.
        if (hideApply == 1) {
            btNext.setVisibility(View.GONE);
        } else {
            btNext.setVisibility(View.VISIBLE);
        }
        btNext.setText(SpUtils.getString("partnerShipStatus", ""));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_partner_splash;
    }


}
