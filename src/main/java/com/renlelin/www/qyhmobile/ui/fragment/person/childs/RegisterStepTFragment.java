/*
 * Handles the second registration step, collecting real name, email, company name, position,
 * company phone and ID number. It sends them with the stored user id to the presenter's
 * furtherInformation. Name and company name are required, and email is checked only when filled
 * in. On success it posts a sticky event carrying a greeting with the typed name, then replaces
 * itself with the success screen. The back arrow and system back both finish the whole activity
 * instead of returning to the previous step.
 */
package com.renlelin.www.qyhmobile.ui.fragment.person.childs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.person.tabs.RegisterContract;
import com.renlelin.www.qyhmobile.entity.HandleSuccessEB;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.person.tabs.RegisterPresenter;
import com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs.PersonSuccessFragment;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * TAG RegisterStepTFragment
 * Content 注册 fragment
 */
public class RegisterStepTFragment extends BaseMVPCompatFragment<RegisterContract.RegisterPresenter>
        implements RegisterContract.IRegisterView {

    @BindView(R.id.et_username)
    EditText etUserName; //real name

    @BindView(R.id.et_email)
    EditText etEmail; //email

    @BindView(R.id.et_company_name)
    EditText etCompanyName; //company name

    @BindView(R.id.et_duty)
    EditText etDuty; //company position

    @BindView(R.id.et_company_phone)
    EditText etCompanyPhone; //company phone

    @BindView(R.id.et_idcard)
    EditText etIdcard; //id card number

    @BindView(R.id.tv_error_note)
    TextView etErrorNote;

    /**
     * Read from preferences in initData; it is 0 when nothing was saved and is passed to
     * furtherInformation as is.
     */
    private int userId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_register_step_t;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is handed to attachToSwipeBack, and whatever that returns becomes the
        // fragment's view.
        View view = inflater.inflate(getLayoutId(), container, false);
        return attachToSwipeBack(view);
    }

    @Override
    public void initData() {
        super.initData();
        userId = SpUtils.getInt("userId", 0);
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {

    }

    @OnClick(R.id.iv_back)
    public void ivBack(){
        activity.finish();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true marks back as handled, so it is not passed on.
        activity.finish();
        return true;
    }

    @OnClick(R.id.bt_confirm)
    public void nextStep(){
        etErrorNote.setText("");
        // Checks stop at the first failure, which shows its message as a toast and in etErrorNote.
        if (StringUtils.isEmpty(etUserName.getText().toString().trim())){
            ToastUtils.showToast("请输入真实姓名");
            etErrorNote.setText("请输入真实姓名");
            return;
        }

        if (StringUtils.isEmpty(etCompanyName.getText().toString().trim())){
            ToastUtils.showToast("请输入公司名称");
            etErrorNote.setText("请输入公司名称");
            return;
        }

        // An empty email passes, and a filled-in one must pass isEmail. Position, company phone
        // and ID number are not checked at all.
        if (!(StringUtils.isEmpty(etEmail.getText().toString().trim())) &&
                !(StringUtils.isEmail(etEmail.getText().toString().trim()))){
            ToastUtils.showToast("请输入正确的邮箱地址");
            etErrorNote.setText("请输入正确的邮箱地址");
            return;
        }

        // Each value is read from its field and trimmed again here.
        mPresenter.furtherInformation(userId,
                etUserName.getText().toString().trim(),
                etEmail.getText().toString().trim(),
                etCompanyName.getText().toString().trim(),
                etDuty.getText().toString().trim(),
                etCompanyPhone.getText().toString().trim(),
                etIdcard.getText().toString().trim());

    }

    /**
     * newInstance
     *
     * @return RegisterStepTFragment
     */
    public static RegisterStepTFragment newInstance() {
        Bundle args = new Bundle();
        RegisterStepTFragment fragment = new RegisterStepTFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return RegisterPresenter.newInstance();
    }//初始化

    @Override
    public void registerSuccess() {
        HandleSuccessEB handleSuccessEB = new HandleSuccessEB();
        // The name is read when success is reported, so the greeting uses whatever the field holds
        // at that moment.
        String note = "尊敬的用户 " + etUserName.getText().toString().trim() +
                ", 您好，恭喜您已经成为示例平台的注册用户.";
        handleSuccessEB.setNote(note);
        // Posted as sticky, so a subscriber that registers after this post still receives the
        // event.
        EventBus.getDefault().postSticky(handleSuccessEB);

        startWithPop(PersonSuccessFragment.newInstance());
    }

    /**
     * Required by the shared view contract. This step never requests an SMS code or a random
     * value, so both callbacks do nothing.
     */
    @Override
    public void sendSmsCodeEnd(String code) {
    }

    @Override
    public void getRandomNumEnd(String code) {
    }
}
