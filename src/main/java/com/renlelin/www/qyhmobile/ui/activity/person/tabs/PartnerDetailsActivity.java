/*
 * Shows a partner's new project or new requirement. A header holds the title, code, date and
 * publisher taken from the launching intent, and PartnerDetailsFragment is hosted in the container
 * below. When the intent asks for it, the presenter is told the item was read. Its readEnd
 * callback then lowers the stored unread counter for the item's type and posts a PartnerNewBean on
 * EventBus. The getters expose the intent values to other code.
 */
package com.renlelin.www.qyhmobile.ui.activity.person.tabs;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.person.tabs.ReadNewContract;
import com.renlelin.www.qyhmobile.entity.PartnerNewBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.person.tabs.ReadNewPresenter;
import com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs.PartnerDetailsFragment;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;

import org.greenrobot.eventbus.EventBus;

/**
 * 点击合作伙伴查看新项目和新需求后跳转的activity
 */

public class PartnerDetailsActivity extends BaseMVPCompatActivity<ReadNewContract.ReadNewPresenter> implements ReadNewContract.IReadNewView {

    @BindView(R.id.toolbar)
    Toolbar                    toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_partner_release_name)
    TextView tvPartnerReleaseName;
    @BindView(R.id.ll_admin)
    LinearLayout               llAdmin;

    /**
     * 1项目 2需求
     * */
    private int type;
    /**
     * 标题名称
     * */
    private String             title;
    /**
     * id
     * */
    private int id;
    /**
     * 编号
     * */
    private String code;
    /**
     * 日期
     * */
    private String date;
    /**
     * 发布人
     * */
    private String releaseName;
    /**
     * 由谁跳过来的
     * */
    private String fromActivity;

    @Override
    protected void initData() {
        super.initData();
        // Without extras, every field keeps its default of 0 or null and no read request is sent.
        Bundle bundle = this.getIntent().getExtras();
        if(bundle!=null){
            type = bundle.getInt("type");
            id = bundle.getInt("id");
            title = bundle.getString("title");
            code = bundle.getString("code");
            date = bundle.getString("date");
            releaseName = bundle.getString("releaseName");
            fromActivity = bundle.getString("fromActivity");
            // Only a true readNew flag marks the item read, using the stored userId (0 if absent)
            // and the type.
            boolean readNew = bundle.getBoolean("readNew");
            if(readNew){
                mPresenter.readPartner(id, SpUtils.getInt("userId",0),type);
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.qyh_red));
        StatusBarUtils.setStatusBarTextColor(this, false);

        initToolbar(toolbar,"",false);
        tvTitle.setText(title);
        setFragmentAnimator(new DefaultHorizontalAnimator());
        // The fragment is loaded as the root of fl_container, with horizontal transition
        // animations set just before.
        loadRootFragment(R.id.fl_container, PartnerDetailsFragment.newInstance());

        tvName.setText(title);
        tvCode.setText("编号："+code);
        tvDate.setText("日期："+date);
        tvPartnerReleaseName.setText("发布人："+releaseName);
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return ReadNewPresenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_partner_details;
    }

    @Override
    public void onBackPressedSupport() {
        // Finishes the activity directly rather than sending the back press through fragment
        // handling.
        finish();
    }

    @Override
    public void readEnd() {

        // Type 1 lowers projectNewNum and type 2 lowers needNewNum by one, so a stored 3 becomes
        // 2. Any other type changes no counter, but the event below is still posted.
        switch (type){
            case 1:
                SpUtils.putInt("projectNewNum",SpUtils.getInt("projectNewNum",0)-1);
                break;
            case 2:
                SpUtils.putInt("needNewNum",SpUtils.getInt("needNewNum",0)-1);
                break;
            default:
                break;
        }
        EventBus.getDefault().post(new PartnerNewBean());
    }

    /*------------------对外提供方法------------------------*/
    public int getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the title, the same value that is shown in tvName.
     */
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
