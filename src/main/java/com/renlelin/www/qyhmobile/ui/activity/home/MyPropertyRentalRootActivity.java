/*
 * Hosts the screen for posting a let-out or for-sale listing. initData reads the optional fromInfo
 * extra into fromInfoType. initView sets a white status bar with dark text, chooses the title by
 * that type and loads MyPropertyRentalFragment with the same type into fl_container.
 */
package com.renlelin.www.qyhmobile.ui.activity.home;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseCompatActivity;
import com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs.MyPropertyRentalFragment;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;

public class MyPropertyRentalRootActivity extends BaseCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * 1 selects the let-out title and 2 the for-sale title. It keeps the value 1 when there are no
     * extras or no fromInfo key.
     */
    private int fromInfoType = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_property_rent_out_;
    }

    @Override
    protected void initData() {
        super.initData();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fromInfoType = bundle.getInt("fromInfo", 1);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);

        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));

        StatusBarUtils.setStatusBarTextColor(this, true);

        initToolbar(toolbar, "", true);

        // Other values leave tvTitle with whatever text the layout gives it, while the fragment
        // still receives the value.
        switch (fromInfoType) {
            case 1:
                tvTitle.setText("我要出租");
                break;
            case 2:
                tvTitle.setText("我要出售");
                break;
        }

        // The fragment gets the same type, so the title and the fragment's content follow one
        // value.
        loadRootFragment(R.id.fl_container, MyPropertyRentalFragment.newInstance(fromInfoType));

    }

}
