/*
 * Shows the confirmation screen after a certificate approval request is submitted. It turns on
 * swipe-back, sets a white status bar with dark text and passes the toolbar to initToolbar with an
 * empty title. It loads no data and has no actions of its own.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseCompatActivity;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;

/**
 * 提交证书审批申请成功页
 */
public class ApprovalCertificateSuccessActivity extends BaseCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_approval_certificate_success_acativity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //设置支持滑动返回
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        final boolean dark = true;
        StatusBarUtils.setStatusBarTextColor(this, dark);
        initToolbar(toolbar, "", true);
    }
}
