/*
 * Sets up a tender search screen with a bound toolbar and search field. During data setup it reads
 * the stored user id; during view setup it enables swipe-back, paints the status bar white and
 * installs the toolbar with an empty title. The layout and a TenderingListSearchPresenter reach
 * the base activity through getLayoutId and initPresenter.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.TenderingListSearchPresenter;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;

/**
 * 招标搜索
 */
public class TenderingListSearchActivity extends BaseMVPCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_search)
    EditText etSearch;

    /**
     * Read through SpUtils under the key "userId", with 0 passed as the default.
     */
    private int userId;

    @Override
    protected void initData() {
        super.initData();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            extras.getInt("newNumber");
        }
        userId = SpUtils.getInt("userId", 0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        StatusBarUtils.setStatusBarTextColor(this, true);
        initToolbar(toolbar, "", true);
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return TenderingListSearchPresenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tendering_list_search;
    }
}
