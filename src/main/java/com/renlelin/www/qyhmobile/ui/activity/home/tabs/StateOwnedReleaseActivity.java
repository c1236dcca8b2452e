/*
 * Hosts StateOwnedReleaseFragment under a toolbar titled with a name passed in the starting
 * intent. It keeps the passed user id and exposes it through getPartnerUserId.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseCompatActivity;
import com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs.StateOwnedReleaseFragment;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;

public class StateOwnedReleaseActivity extends BaseCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Filled from the "stateOwnedUserId" extra; it stays 0 when there are no extras or the key is
     * missing.
     */
    private int partnerUserId;
    private String stateOwnedName;

    @Override
    protected void initData() {
        super.initData();
        // With no extras, partnerUserId stays 0 and stateOwnedName stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            this.partnerUserId = bundle.getInt("stateOwnedUserId");
            this.stateOwnedName = bundle.getString("stateOwnedName");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);

        StatusBarUtils.setColor(this, getResources().getColor(R.color.qyh_red));
        StatusBarUtils.setStatusBarTextColor(this, false);
        initToolbar(toolbar, "", false);

        // Shows the name read in initData; with no extras that name is null.
        tvTitle.setText(this.stateOwnedName);

        // The fragment is created with no arguments and placed in fl_container as the root
        // fragment.
        loadRootFragment(R.id.fl_container, StateOwnedReleaseFragment.newInstance());
    }

    public int getPartnerUserId() {
        return partnerUserId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_partner_release;
    }
}
