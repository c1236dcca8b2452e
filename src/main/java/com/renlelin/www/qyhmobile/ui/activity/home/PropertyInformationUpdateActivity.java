/*
 * Opens an existing rental or sale record for editing. initData reads the record type, id, input
 * mode and business status from the launch extras. initView styles the white status bar and
 * toolbar, and picks the title from fromInfo. It then loads one of two input fragments, chosen by
 * oneKeyInput. Both fragments get the same three values plus a trailing false.
 */
package com.renlelin.www.qyhmobile.ui.activity.home;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseCompatActivity;
import com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs.OneKeyPropertyInformationInputFragment;
import com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs.PropertyInformationInputFragment;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;

public class PropertyInformationUpdateActivity extends BaseCompatActivity {

    /**
     * 要操作信息的类型，1：出租房屋信息
     */
    private int fromInfo;
    /**
     * 要修改的信息的id
     */
    private int infoId;
    /**
     * 是否要走一键录入
     */
    private boolean oneKeyInput;
    /**
     * This is never read here; it is only forwarded to whichever input fragment is loaded.
     */
    private int businessStatus;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fromInfo = bundle.getInt("fromInfo", 1);
            // An id of 0 means the extras carried no id key.
            infoId = bundle.getInt("id", 0);
            oneKeyInput = bundle.getBoolean("oneKeyInput", false);
            businessStatus = bundle.getInt("businessStatus", 0);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, this.getResources().getColor(R.color.white));
        StatusBarUtils.setStatusBarTextColor(this, true);
        initToolbar(toolbar, "", true);

        // Any value other than 1 gets the sale title, including 0 when no extras were supplied.
        if (fromInfo == 1)
            tvTitle.setText("出租修改");
        else
            tvTitle.setText("出售修改");

        // With oneKeyInput true, the one-key entry fragment is used; otherwise the regular input
        // fragment.
        if (oneKeyInput) {
            loadRootFragment(R.id.fl_container, OneKeyPropertyInformationInputFragment.newInstance(fromInfo, infoId, businessStatus, false));
        } else
            loadRootFragment(R.id.fl_container, PropertyInformationInputFragment.newInstance(fromInfo, infoId, businessStatus, false));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_information_update_root;
    }
}
