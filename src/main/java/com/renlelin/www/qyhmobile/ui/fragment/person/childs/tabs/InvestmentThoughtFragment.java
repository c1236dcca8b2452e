/*
 * Shows the investment-interest form, where the user leaves a name, phone number and request text.
 * When the user is logged in, name and phone are filled in from shared preferences. When a project
 * description was passed in, the request text is filled in from it. On submit, all three fields
 * are checked for non-empty values before the presenter is called. When the presenter reports
 * success through investmentThoughtEnd, a sticky success note is posted and the success page is
 * opened.
 */
package com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.person.tabs.InvestmentThoughtContract;
import com.renlelin.www.qyhmobile.entity.HandleSuccessEB;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.person.tabs.InvestmentThoughtPresenter;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 *@description :投资意向
 */
public class InvestmentThoughtFragment extends BaseMVPCompatFragment<InvestmentThoughtContract.InvestmentThoughtPresenter> implements InvestmentThoughtContract.IInvestmentThoughtView {
    @BindView(R.id.et_thought_name)
    EditText etThoughtName;
    @BindView(R.id.tv_thought_name_note)
    TextView tvThoughtNameNote;
    @BindView(R.id.et_thought_phone)
    EditText etThoughtPhone;
    @BindView(R.id.tv_thought_phone_note)
    TextView tvThoughtPhoneNote;
    @BindView(R.id.et_thought_content)
    EditText etThoughtContent;
    @BindView(R.id.tv_thought_content_note)
    TextView tvThoughtContentNote;

    /**
     * Read from the "desc" argument in initData and used only to build the prefilled request text
     * in initUI.
     */
    private String projectDesc;


    /**
     * 初始化Presenter
     *
     * @return 相应的Presenter
     */
    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return InvestmentThoughtPresenter.newInstance();
    }

    /**
     * 获取布局文件
     *
     * @return 布局文件ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_investment_thought;
    }

    @Override
    public void initUI(View parentView, @Nullable Bundle savedInstanceState) {
        // Prefills only when the "isLogin" flag is true; otherwise name and phone start empty.
        if (SpUtils.getBoolean(mContext,"isLogin",false)){
            etThoughtName.setText(SpUtils.getString(mContext,"userName",""));
            etThoughtPhone.setText(SpUtils.getString(mContext,"mobilePhone",""));
        }
        // Relies on initData having set projectDesc first. For a description "A" the text becomes
        // "我对当前项目【A】感兴趣，请联系我！".
        if (!StringUtils.isEmpty(projectDesc)){
            etThoughtContent.setText("我对当前项目【"+projectDesc+"】感兴趣，请联系我！");
        }
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        // getArguments returns null when no Bundle was set, so this relies on the fragment being
        // created through newInstance.
        projectDesc = bundle.getString("desc");

    }

    /**
     * 提交投资意向
     */
    @OnClick(R.id.bt_confirm)
    public void sendInvestment(){
        String userName = etThoughtName.getText().toString().trim();
        String phone = etThoughtPhone.getText().toString().trim();
        String content = etThoughtContent.getText().toString().trim();
        // All three notes are cleared first, so only the field that fails this time shows a
        // message.
        tvThoughtNameNote.setText("");
        tvThoughtPhoneNote.setText("");
        tvThoughtContentNote.setText("");
        if (StringUtils.isEmpty(userName)){
            ToastUtils.showToast("请输入您的姓名");
            tvThoughtNameNote.setText("请输入您的姓名");
            return;
        }

        // The phone is only checked for being non-empty here, not for a valid mobile format.
        if (StringUtils.isEmpty(phone)){
            ToastUtils.showToast("请填写您的手机号");
            tvThoughtPhoneNote.setText("请填写您的手机号");
            return;
        }

        if (StringUtils.isEmpty(content)){
            ToastUtils.showToast("请填写您的投资需求");
            tvThoughtContentNote.setText("请填写您的投资需求");
            return;
        }

        // The result arrives asynchronously in investmentThoughtEnd.
        mPresenter.sendInvestmentThought(userName,phone,content);

    }

    @Override
    public void investmentThoughtEnd() {
        HandleSuccessEB handleSuccessEB = new HandleSuccessEB();
        handleSuccessEB.setNote("您已提交成功，稍后平台客服人员会给您致电，您也可以选择“在线客服”直接进行沟通。");
        // Sticky, so PersonSuccessFragment can read the note after it is created.
        EventBus.getDefault().postSticky(handleSuccessEB);
        // Uses start rather than startWithPop, unlike ForgetPwdFragment.
        start(PersonSuccessFragment.newInstance());
    }



    /**
     * Stores desc under the "desc" key that initData reads back.
     */
    public static InvestmentThoughtFragment newInstance(String desc) {
        Bundle args = new Bundle();
        args.putString("desc",desc);
        InvestmentThoughtFragment fragment = new InvestmentThoughtFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
