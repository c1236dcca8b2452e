/*
 * Runs the forgot-password screen: the user enters a phone number, requests an SMS code, then
 * submits the number, a new password and the code. Button handlers check the input locally and
 * pass valid requests to the presenter. The presenter reports back through sendSmsCodeEnd and
 * forgetPasswordSuccess. A 60-second CodeCountDownTimer, created in initData and cancelled in
 * onDestroy or onDetach, locks the resend label after a code is sent. The pageActive flag stops
 * the timer from writing to views once the user has moved on to the success page.
 */
package com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.person.tabs.ForgetPwdStepOContract;
import com.renlelin.www.qyhmobile.entity.HandleSuccessEB;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.person.tabs.ForgetPwdStepOPresenter;
import com.renlelin.www.qyhmobile.ui.activity.person.RegisterActivity;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 *@description :忘记密码
 */
public class ForgetPwdFragment extends BaseMVPCompatFragment<ForgetPwdStepOContract.ForgetPwdStepOPresenter> implements ForgetPwdStepOContract.IForgetPwdStepOView {

    @BindView(R.id.et_username)
    EditText etUserNale;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_error_note)
    TextView tvErrorNote;
    @BindView(R.id.tv_get_smscode)
    TextView tvGetSmsCode;
    @BindView(R.id.iv_showpwd)
    ImageView ivShowPWD;

    /**
     * Created in initData and set back to null on destroy or detach. getSmsCode checks it for
     * null, so taps outside that window do nothing.
     */
    private CodeCountDownTimer countDownTimer;
    /**
     * Cleared in forgetPasswordSuccess so that timer callbacks still pending after navigation
     * leave tvGetSmsCode alone.
     */
    private boolean pageActive = true;
    /**
     * Starts false, so the first tap on the eye icon shows the password in plain text. Each tap
     * then flips the flag.
     */
    private boolean passwordHidden = false;
    private String mobile;

    @OnClick(R.id.iv_back)
    public void ivBack(){
        mActivity.finish();
    }

    /**
     * 展示/隐藏密码
     */
    @OnClick(R.id.iv_showpwd)
    public void showPWd(){
        if (!passwordHidden){
            ivShowPWD.setImageResource(R.drawable.icon_open_eays);
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示密码

        }else {
            ivShowPWD.setImageResource(R.drawable.icon_close_eays);
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏密码
        }
        passwordHidden = !passwordHidden;
        // Forces a redraw so the new transformation shows straight away.
        etPassword.postInvalidate();
        //切换后将EditText光标置于末尾
        CharSequence charSequence = etPassword.getText();
        // The cast is only done when the text is Spannable, because Selection.setSelection needs a
        // Spannable.
        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }

    }

    @OnClick(R.id.ll_register_user)
    public void registerUser(){
        startNewActivity(RegisterActivity.class);
    }

    /**
     * 获取短信验证码
     */
    @OnClick(R.id.tv_get_smscode)
    public void getSmsCode() {
        // A null timer means initData has not run yet or the fragment has been torn down; in both
        // cases the tap is ignored.
        if (null != countDownTimer) {
            mobile = etUserNale.getText().toString().trim();
            // Clears any earlier message, so a stale error is not left showing after a valid
            // number.
            tvErrorNote.setText("");
            if (!StringUtils.isMobileNO(mobile)) {
                ToastUtils.showToast("请输入有效的手机号码");
                tvErrorNote.setText("请输入有效的手机号码");
                return;
            }

            // The result comes back asynchronously through sendSmsCodeEnd, which starts the
            // countdown only on success.
            mPresenter.sendSMSCode(mobile);
        }
    }

    /**
     * 确认忘记密码
     */
    @OnClick(R.id.bt_confirm)
    public void confirmForgetPwd(){
        // The checks run in order (phone, password, SMS code). The first failure shows a toast and
        // the inline note, then returns without calling the presenter.
        mobile = etUserNale.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        String smsCode = etSmsCode.getText().toString().trim();
        if (!StringUtils.isMobileNO(mobile)) {
            ToastUtils.showToast("请输入有效的手机号码");
            tvErrorNote.setText("请输入有效的手机号码");
            return;
        }
        if (!StringUtils.passwordCheck(password)) {
            ToastUtils.showToast("请输入6位以上密码");
            tvErrorNote.setText("请输入6位以上密码");
            return;
        }
        if (StringUtils.isEmpty(smsCode)) {
            ToastUtils.showToast("请输入短信验证码");
            tvErrorNote.setText("请输入短信验证码");
            return;
        }

        mPresenter.forgetPassword(mobile,password,smsCode);

    }


    /**
     * Attaches an empty Bundle because this screen needs no arguments.
     */
    public static ForgetPwdFragment newInstance() {
        Bundle args = new Bundle();
        ForgetPwdFragment fragment = new ForgetPwdFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 初始化Presenter
     *
     * @return 相应的Presenter
     */
    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return ForgetPwdStepOPresenter.newInstance();
    }

    /**
     * 获取布局文件
     *
     * @return 布局文件ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_forgetpwd_step_o;
    }

    /**
     * Left empty because the bound views need no setup beyond the XML layout.
     */
    @Override
    public void initUI(View parentView, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        super.initData();
        // Total of 60 * 1000 = 60000 ms with one tick per 1000 ms. The label counts down from
        // about 59 seconds to the "重新获取" text shown in onFinish.
        countDownTimer = new CodeCountDownTimer(60 * 1000, 1000);
    }

    @Override
    public void sendSmsCodeEnd(String error_code) {
        // "S" starts the countdown and "N" means the user is not found. Any other code, including
        // null (which "S".equals handles without error), gets the generic failure toast.
        if ("S".equals(error_code)) {
            ToastUtils.showToast("短信验证码已发送到您的手机，请尽快输入");
            countDownTimer.start();
        } else if ("N".equals(error_code)) {
            ToastUtils.showToast("该用户不存在");
        } else {
            ToastUtils.showToast("短信验证码获取失败,请稍后重试");
        }
    }

    @Override
    public void forgetPasswordSuccess() {
        // Clears the stored "fingerPermission" value once the password has been reset.
        SpUtils.putString("fingerPermission","");
        HandleSuccessEB handleSuccessEB = new HandleSuccessEB();
        handleSuccessEB.setNote("尊敬的用户 您好，恭喜您已经成功找回密码！");
        // Posted as a sticky event so PersonSuccessFragment can still read the note after it is
        // created.
        EventBus.getDefault().postSticky(handleSuccessEB);
        pageActive = false;
        // Replaces this fragment with the success page instead of stacking on top of it.
        startWithPop(PersonSuccessFragment.newInstance());

    }

    /**
     * 60s倒计时
     */
    private class CodeCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    表示以毫秒为单位 倒计时的总数
         *                          <p>
         *                          例如 millisInFuture=1000 表示1秒
         * @param countDownInterval 表示 间隔 多少毫秒 调用一次 onTick 方法
         *                          <p>
         *                          例如: countDownInterval =1000 ; 表示每1秒 调用一次 onTick()
         */
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Disables clicks on the label on every tick and shows whole seconds left. Integer
            // division truncates, so 58500 ms is shown as 58.
            if (pageActive) {
                tvGetSmsCode.setClickable(false);
                tvGetSmsCode.setText(millisUntilFinished / 1000 + "秒后重新获取");
            }
        }

        @Override
        public void onFinish() {
            // Makes the label clickable again so the user can ask for another code.
            if (pageActive) {
                tvGetSmsCode.setText("重新获取");
                tvGetSmsCode.setClickable(true);
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both onDestroy and onDetach cancel the timer. The null check makes the second call do
        // nothing.
        if (null != countDownTimer){
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (null != countDownTimer){
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
