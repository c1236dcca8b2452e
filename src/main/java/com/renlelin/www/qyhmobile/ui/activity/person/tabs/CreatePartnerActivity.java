/*
 * Lets the user create a partner entry whose kind comes from the launching intent's "type" extra;
 * values 1 and 2 choose the title and the success message. initData reads that extra and the
 * stored user id, and builds the twelve category labels. initView then sets the title and fills
 * the spinner, whose listener keeps partnerTypeCode in step with the chosen label. The create
 * button checks the name and remark fields and passes them to the presenter. When the presenter
 * reports back through createPartnerEnd, the result is posted on the default EventBus and the
 * screen closes.
 */
package com.renlelin.www.qyhmobile.ui.activity.person.tabs;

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
import com.renlelin.www.qyhmobile.contract.person.tabs.CreatePartnerContract;
import com.renlelin.www.qyhmobile.entity.CreatePartnerBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.person.tabs.CreatePartnerPresenter;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;
import org.greenrobot.eventbus.EventBus;

public class CreatePartnerActivity extends BaseMVPCompatActivity<CreatePartnerContract.CreatePartnerPresenter> implements CreatePartnerContract.ICreatePartnerView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.et_partner_name)
    EditText etPartnerName;
    @BindView(R.id.ns_partner_type)
    NiceSpinner nsPartnerType;
    @BindView(R.id.et_partner_remark)
    EditText etPartnerRemark;

    /**
     * Kind of entry being created, read from the "type" extra. A value of 1 or 2 picks the title
     * and the success toast; any other value, including the default 0, leaves both unset but is
     * still sent to the presenter.
     */
    private int createType;
    private List<String> partnerTypes;
    /**
     * Category code sent to the presenter: the selected spinner index plus 10. It starts at 10 to
     * match the first entry, which initView preselects, before any selection event arrives.
     */
    private int partnerTypeCode = 10;
    /**
     * Read from SpUtils only when the intent has extras; otherwise it stays 0 and 0 is sent.
     */
    private int userId;

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return CreatePartnerPresenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_partner;
    }

    @Override
    protected void initData() {
        super.initData();

        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            createType = bundle.getInt("type", 0);

            // Order matters here: the listener in initView maps each position to a code, so
            // inserting or reordering labels shifts the code of every label after the change.
            partnerTypes = new ArrayList<>();
            partnerTypes.add("股权");
            partnerTypes.add("债权");
            partnerTypes.add("房地产");
            partnerTypes.add("物业租赁");
            partnerTypes.add("融资");
            partnerTypes.add("矿业权");
            partnerTypes.add("林权");
            partnerTypes.add("知识产权");
            partnerTypes.add("工美藏品");
            partnerTypes.add("机器设备");
            partnerTypes.add("交通工具");
            partnerTypes.add("其他");

            userId = SpUtils.getInt("userId", 0);
        }

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        setSwipeBackEnable(true);

        StatusBarUtils.setColor(CreatePartnerActivity.this, getResources().getColor(R.color.qyh_red));
        StatusBarUtils.setStatusBarTextColor(CreatePartnerActivity.this, false);

        initToolbar(toolbar, "", false);

        switch (createType) {
            case 1:
                tvTitle.setText("创建合伙人项目");
                break;
            case 2:
                tvTitle.setText("创建合伙人投资需求");
                break;
            default:
                break;
        }

        // partnerTypes is filled in initData, so this step relies on initData having run before
        // initView.
        nsPartnerType.attachDataSource(partnerTypes);
        nsPartnerType.setBackgroundResource(R.drawable.whitebg_border_black);
        nsPartnerType.setTextColor(ResourcesUtils.getColor(R.color.txt_black));
        nsPartnerType.setTextSize(14);
        nsPartnerType.setSelectedIndex(0);
        nsPartnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each position maps to position plus 10; for example, index 3 gives 13 and index
                // 11 gives 21. A position outside 0 to 11 keeps the previous code.
                switch (position) {
                    case 0:
                        partnerTypeCode = 10;
                        break;
                    case 1:
                        partnerTypeCode = 11;
                        break;
                    case 2:
                        partnerTypeCode = 12;
                        break;
                    case 3:
                        partnerTypeCode = 13;
                        break;
                    case 4:
                        partnerTypeCode = 14;
                        break;
                    case 5:
                        partnerTypeCode = 15;
                        break;
                    case 6:
                        partnerTypeCode = 16;
                        break;
                    case 7:
                        partnerTypeCode = 17;
                        break;
                    case 8:
                        partnerTypeCode = 18;
                        break;
                    case 9:
                        partnerTypeCode = 19;
                        break;
                    case 10:
                        partnerTypeCode = 20;
                        break;
                    case 11:
                        partnerTypeCode = 21;
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    @OnClick({R.id.bt_create_partner})
    public void createPartner() {

        String name = etPartnerName.getText().toString().trim();
        String remark = etPartnerRemark.getText().toString().trim();

        // Both fields were trimmed above, so input made only of spaces counts as empty and nothing
        // is sent.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(remark)) {
            ToastUtils.showToast("请输入名称及简介.");
        } else {
            // Arguments go in the presenter's order: type code, user id, remark, name, then
            // createType.
            presenter.createPartnerExe(partnerTypeCode, userId, remark, name, createType);
        }

    }

    @Override
    public void createPartnerEnd(CreatePartnerBean result) {

        switch (createType) {
            case 1:
                ToastUtils.showToast("项目创建成功!");
                break;
            case 2:
                ToastUtils.showToast("资金创建成功!");
                break;
            default:
                break;
        }

        // Posting the bean lets subscribers on the default bus react to the new entry before this
        // screen finishes.
        EventBus.getDefault().post(result);
        finish();

    }

}
