/*
 * Lists the results of a rental-property filter. initData reads the searchInfo extra, and initView
 * sets up the white status bar and the toolbar. It then hands that string to
 * PropertyRentalResultFragment inside fl_container.
 */
package com.renlelin.www.qyhmobile.ui.activity.home;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseCompatActivity;
import com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs.PropertyRentalResultFragment;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;

/**
 * 出租房源筛选结果界面
 */
public class PropertyRentalResultActivity extends BaseCompatActivity {

    /**
     * Starting at "" means the fragment receives an empty string, never null, when the activity
     * starts without extras.
     */
    private String searchInfo = "";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The "" default also covers extras that lack the searchInfo key.
            searchInfo = bundle.getString("searchInfo", "");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, this.getResources().getColor(R.color.white));
        StatusBarUtils.setStatusBarTextColor(this, true);
        initToolbar(toolbar, "", true);
        loadRootFragment(R.id.fl_container, PropertyRentalResultFragment.newInstance(searchInfo));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_property_rental_result_;
    }
}
