/*
 * Hosts one StateOwnedHotClassFragment in fl_container, with a red status bar, an empty toolbar
 * title and swipe-back enabled. It also keeps the classify label and hot class list from the
 * launching intent's extras, which other code reads through the two getters.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseCompatActivity;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserHotClassItemBean;
import com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs.StateOwnedHotClassFragment;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;

import java.util.List;

public class StateOwnedHotClassActivity extends BaseCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    int classifyLabel = 0;
    private List<StateOwnedBrowserHotClassItemBean> hotClassList;

    @Override
    protected void initView(Bundle savedInstanceState) {

        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.qyh_red));
        StatusBarUtils.setStatusBarTextColor(this, false);
        initToolbar(toolbar, "", false);

        // Only the fragment from newInstance is loaded here, so the screen's content comes
        // entirely from it.
        loadRootFragment(R.id.fl_container, StateOwnedHotClassFragment.newInstance());
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // The extras keys must match the sender's exactly, including the "classifyLableList"
        // spelling; a missing int key reads as 0.
        classifyLabel = bundle.getInt("classifyLabel");
        hotClassList = bundle.getParcelableArrayList("classifyLableList");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_state_owned_hot_class;
    }

    /**
     * Both getters return defaults, 0 and null, until initData has assigned the fields.
     */
    public int getClassifLabel() {
        return classifyLabel;
    }

    public List<StateOwnedBrowserHotClassItemBean> getStateOwnedBrowserHotClassList() {
        return hotClassList;
    }
}
