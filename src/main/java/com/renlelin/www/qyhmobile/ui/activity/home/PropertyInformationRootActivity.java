/*
 * Shows the property-information root screen. initData copies the fromInfo and isStartList launch
 * extras into fields, and initView enables swipe-back and loads PropertyInformationRootFragment
 * with those two values into fl_container.
 */
package com.renlelin.www.qyhmobile.ui.activity.home;

import android.os.Bundle;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseCompatActivity;
import com.renlelin.www.qyhmobile.ui.fragment.home.childs.PropertyInformationRootFragment;

public class PropertyInformationRootActivity extends BaseCompatActivity {

    private int fromInfo;
    private boolean isStartList;

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The defaults of 1 and false apply only when extras exist but lack the key. With no
            // extras at all, fromInfo keeps its field default of 0.
            fromInfo = bundle.getInt("fromInfo", 1);
            isStartList = bundle.getBoolean("isStartList", false);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);

        // 加载根Fragment
        loadRootFragment(R.id.fl_container, PropertyInformationRootFragment.newInstance(fromInfo, isStartList));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_information_root;
    }
}
