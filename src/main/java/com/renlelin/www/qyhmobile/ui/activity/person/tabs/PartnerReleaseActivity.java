/*
 * Shows one partner's content in a single fragment, under a toolbar titled with the partner's
 * name. initData reads the partner's id and name from the launch Intent's extras. initView puts
 * the name in the title and loads PartnerReleaseFragment into fl_container. The fragment is
 * created without arguments, and getPartnerUserId exposes the stored id.
 */
package com.renlelin.www.qyhmobile.ui.activity.person.tabs;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseCompatActivity;
import com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs.PartnerReleaseFragment;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;

/**
 * 类描述：好友活跃的activity
 * 项目名称：qyhmobile
 * 类名称：PartnerReleaseActivity
 */
public class PartnerReleaseActivity extends BaseCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Stays 0 when there are no extras or no partnerUserId key, since Bundle.getInt defaults to 0.
     */
    private int partnerUserId;
    private String partnerName;

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            partnerUserId = bundle.getInt("partnerUserId");//好友的userId
            partnerName = bundle.getString("partnerName");//好友的名称
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_partner_release;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);//可以滑动
        StatusBarUtils.setColor(this, getResources().getColor(R.color.qyh_red));
        StatusBarUtils.setStatusBarTextColor(this, false);
        initToolbar(toolbar, "", false);
        // partnerName is null when the extras are absent, and TextView shows null as empty text.
        tvTitle.setText(partnerName);
        loadRootFragment(R.id.fl_container, PartnerReleaseFragment.newInstance());
    }


    /**
     * Returns the id read in initData, or 0 when it was not supplied.
     */
    public int getPartnerUserId() {
        return partnerUserId;
    }
}
