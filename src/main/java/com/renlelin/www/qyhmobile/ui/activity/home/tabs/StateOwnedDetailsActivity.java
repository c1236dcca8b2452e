/*
 * Shows the header of one state-owned project or demand and hosts StateOwnedDetailsFragment
 * beneath it. All values arrive as intent extras in initData, are kept in fields, written into the
 * header by initView and handed out through the public getters. When the extras carry readNew, the
 * presenter is asked once to report the item as read, and readEnd is its callback. initView reads
 * fields that initData fills, so it depends on initData having run first.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.person.tabs.ReadNewStateOwnedContract;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.ReadNewStateOwnedPresenter;
import com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs.StateOwnedDetailsFragment;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;

/**
 * 国资项目/需求 详情: 头部显示名称、编号、日期和发布人, 下方的 StateOwnedDetailsFragment 分为项目详情与文件列表。
 * 由列表进入且该条未读(readNew)时, 告知服务器已读。
 */
public class StateOwnedDetailsActivity extends BaseMVPCompatActivity<ReadNewStateOwnedContract.ReadNewStateOwnedPresenter>
        implements ReadNewStateOwnedContract.IReadNewView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_release_name)
    TextView tvReleaseName;

    /**
     * 1项目 2需求
     */
    private int type;
    /**
     * Item id from the extras; it is sent together with type in the read report.
     */
    private int id;
    private String title;
    private String code;
    private String date;
    private String releaseName;
    /**
     * 由谁跳过来的
     */
    private String fromActivity;

    @Override
    protected void initData() {
        super.initData();
        // Without an extras bundle every field keeps its default: type 0 (shown as 项目详情), id 0 and
        // null strings.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type");
            id = bundle.getInt("id");
            title = bundle.getString("title");
            code = bundle.getString("code");
            date = bundle.getString("date");
            releaseName = bundle.getString("releaseName");
            fromActivity = bundle.getString("fromActivity");
            // The read report is sent only when the caller set readNew to true; an absent key
            // reads as false, so nothing is sent. mPresenter is used directly here, so it must
            // already exist when initData runs.
            if (bundle.getBoolean("readNew")) {
                // The presenter hands its arguments to the model as (item id, user id, type).
                mPresenter.readStateOwnedNew(id, SpUtils.getInt("userId", 0), type);
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.qyh_red));
        StatusBarUtils.setStatusBarTextColor(this, false);
        initToolbar(toolbar, "", true);
        // Only type 2 gets the demand title; 1, 0 or any other value shows the project title.
        tvTitle.setText(type == 2 ? "需求详情" : "项目详情");
        setFragmentAnimator(new DefaultHorizontalAnimator());
        // After recreation the restored fragment is found again, so the root fragment is loaded
        // only once instead of a second copy being stacked in fl_container.
        if (findFragment(StateOwnedDetailsFragment.class) == null) {
            loadRootFragment(R.id.fl_container, StateOwnedDetailsFragment.newInstance());
        }

        tvName.setText(title);
        // String concatenation turns a missing extra into the literal text null after the label,
        // e.g. "编号：null".
        tvCode.setText("编号：" + code);
        tvDate.setText("日期：" + date);
        tvReleaseName.setText("发布人：" + releaseName);
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return ReadNewStateOwnedPresenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_state_owned_details;
    }

    @Override
    public void onBackPressedSupport() {
        finish();
    }

    @Override
    public void readEnd() {
        // The list row was already shown as read when it was tapped; nothing else waits on this.
    }

    /*------------------对外提供方法------------------------*/
    public int getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return title;
    }

    public String getCode() {
        return code;
    }

    public String getDate() {
        return date;
    }

    public String getFromActivity() {
        return fromActivity;
    }
}
