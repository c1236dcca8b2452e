/*
 * A form that creates either a state-owned-assets project or a demand, depending on the "type"
 * extra. initData reads type, fills the twelve category labels and loads the user id. initView
 * sets the title for that type and fills the spinner, whose selection sets the numeric
 * partnerType. The create button checks that name and description are filled, then passes them to
 * the presenter with the category, user id and type. On success the result is toasted, posted on
 * the default EventBus, and the page finishes.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.home.tabs.CreateStateOwnedContract;
import com.renlelin.www.qyhmobile.entity.CreateStateOwnedBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.CreateStateOwnedPresenter;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;
import org.greenrobot.eventbus.EventBus;

public class CreateStateOwnedActivity extends BaseMVPCompatActivity<CreateStateOwnedContract.CreateStateOwnedPresenter>
        implements CreateStateOwnedContract.ICreateStateOwnedView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.et_partner_name)
    EditText etPartnerName;

    @BindView(R.id.et_partner_remark)
    EditText etPartnerRemark;

    @BindView(R.id.ns_partner_type)
    NiceSpinner nsPartnerType;

    /**
     * partnerType starts at 10, the code for spinner index 0, so submitting without touching the
     * spinner still matches the first label shown. type and userId stay 0 when there are no
     * extras.
     */
    private int type, partnerType = 10, userId;

    private List<String> typeList;

    @Override
    protected void initData() {
        super.initData();

        Bundle bundle = this.getIntent().getExtras();
        // typeList and userId are set only when extras are present; without extras typeList stays
        // null.
        if (bundle != null) {
            // 1 表示创建项目，2 表示创建需求
            type = bundle.getInt("type", 0);

            // The order matters: onItemSelected maps each label's spinner position to a code, so
            // inserting or reordering labels changes which code is sent.
            typeList = new ArrayList<>();
            typeList.add("股权");
            typeList.add("债权");
            typeList.add("房地产");
            typeList.add("物业租赁");
            typeList.add("融资");
            typeList.add("矿业权");
            typeList.add("林权");
            typeList.add("知识产权");
            typeList.add("工美藏品");
            typeList.add("机器设备");
            typeList.add("交通工具");
            typeList.add("其他");

            userId = SpUtils.getInt("userId", 0);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.qyh_red));
        StatusBarUtils.setStatusBarTextColor(this, false);
        initToolbar(toolbar, "", false);

        // A type other than 1 or 2 leaves the title text as the layout defines it.
        switch (type) {
            case 1:
                tvTitle.setText("创建国资项目");
                break;

            case 2:
                tvTitle.setText("创建国资需求");
                break;
        }

        nsPartnerType.attachDataSource(typeList);
        nsPartnerType.setBackgroundResource(R.drawable.whitebg_border_black);
        nsPartnerType.setTextColor(ResourcesUtils.getColor(R.color.txt_black));
        nsPartnerType.setTextSize(14);
        // Index 0 is selected explicitly so the displayed label agrees with the initial
        // partnerType of 10.
        nsPartnerType.setSelectedIndex(0);
        nsPartnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Maps positions 0 to 11 onto codes 10 to 21, i.e. code = position + 10; for
                // example the fifth label, at position 4, gives 14. Any other position keeps the
                // previous code.
                switch (position) {

                    case 0:
                        partnerType = 10;
                        break;

                    case 1:
                        partnerType = 11;
                        break;

                    case 2:
                        partnerType = 12;
                        break;

                    case 3:
                        partnerType = 13;
                        break;

                    case 4:
                        partnerType = 14;
                        break;

                    case 5:
                        partnerType = 15;
                        break;

                    case 6:
                        partnerType = 16;
                        break;

                    case 7:
                        partnerType = 17;
                        break;

                    case 8:
                        partnerType = 18;
                        break;

                    case 9:
                        partnerType = 19;
                        break;

                    case 10:
                        partnerType = 20;
                        break;

                    case 11:
                        partnerType = 21;
                        break;
                }
            }

            // With nothing selected, partnerType keeps its last value.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void createStateOwnedEnd(CreateStateOwnedBean createStateOwnedBean) {
        // Only types 1 and 2 get a toast; the event is posted and the page closed for every type.
        switch (type) {
            case 1:
                ToastUtils.showToast("项目创建成功!");
                break;

            case 2:
                ToastUtils.showToast("需求创建成功!");
                break;
        }

        // Subscribers on the default bus receive the created bean, so other screens can react
        // before this page finishes.
        EventBus.getDefault().post(createStateOwnedBean);

        finish();
    }

    @OnClick(R.id.bt_create_partner)
    public void createPartner() {
        String partnerName = etPartnerName.getText().toString().trim();
        String partnerRemark = etPartnerRemark.getText().toString().trim();

        // Both fields are trimmed first, so whitespace-only input is rejected with one combined
        // message asking for both name and description.
        if (TextUtils.isEmpty(partnerName) || TextUtils.isEmpty(partnerRemark)) {
            ToastUtils.showToast("请输入名称及简介.");
        } else {
            // The arguments go in this order: category code, user id, description, name, then
            // type.
            mPresenter.createStateOwnedExe(partnerType, userId, partnerRemark, partnerName, type);
        }
    }

    @Override
    @NonNull
    public BasePresenter initPresenter() {
        return CreateStateOwnedPresenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_partner;
    }
}
