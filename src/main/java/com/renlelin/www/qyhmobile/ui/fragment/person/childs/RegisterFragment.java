/*
 * Drives the first registration screen, where the user enters a phone number, gets an SMS code
 * after a sliding-puzzle check, and submits phone, password and code. Requesting a code takes two
 * rounds with the presenter. getSmsCode asks for a random value, and getRandomNumEnd stores it and
 * opens the puzzle dialog. Only a solved puzzle sends phoneNumber and randomNum back through
 * sendSMSCode. The presenter's reply arrives in sendSmsCodeEnd, which may start the 60-second
 * countdown on the code button. nextStep checks the fields in a fixed order and calls register,
 * and registerSuccess logs an analytics event and replaces this screen with the next one.
 */
package com.renlelin.www.qyhmobile.ui.fragment.person.childs;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.person.tabs.RegisterContract;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.person.tabs.RegisterPresenter;
import com.renlelin.www.qyhmobile.ui.activity.QYHAgreementActivity;
import com.renlelin.www.qyhmobile.ui.fragment.central.childs.tabs.EnterprisesFlowFragment;
import com.renlelin.www.qyhmobile.ui.widgets.SlidingValidationView;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * TAG RegisterFragment
 * Content 注册 fragment
 */
public class RegisterFragment extends BaseMVPCompatFragment<RegisterContract.RegisterPresenter>
        implements RegisterContract.IRegisterView {

    @BindView(R.id.et_username)
    EditText etUserName; //phone number

    @BindView(R.id.et_password)
    EditText etPassword; //user password

    @BindView(R.id.et_sms_code)
    EditText etSmsCode; //sms code

    @BindView(R.id.tv_get_smscode)
    TextView tvGetSmsCode; //get sms code button

    @BindView(R.id.cb_agreen_protocl)
    CheckBox cbAgreenProtocl; //agreen protocal checkbox

    @BindView(R.id.tv_error_note)
    TextView tvErrorNote;

    /**
     * Built in initData and set to null by onDestroy or onDetach. A null timer also keeps the
     * puzzle's onSuccess from sending the code.
     */
    private CodeCountDownTimer countDownTimer;

    @BindView(R.id.iv_showpwd)
    ImageView ivShowPWD;

    /**
     * False means the password is masked. showPWD flips it after it updates the icon and the
     * transformation.
     */
    private boolean passwordVisible = false;

    /**
     * phoneNumber is overwritten by both getSmsCode and nextStep. randomNum holds the presenter's
     * value from getRandomNumEnd until a solved puzzle sends it with the number.
     */
    private String phoneNumber, randomNum;

    /**
     * Cleared by registerSuccess. The countdown keeps running, but from then on it stops writing
     * to the code button.
     */
    private boolean isActive = true;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    public void initData() {
        super.initData();
        // 60000 ms in total with a tick every 1000 ms. The timer is only created here;
        // sendSmsCodeEnd starts it later.
        countDownTimer = new CodeCountDownTimer(60000, 1000);
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {

    }

    @OnClick(R.id.iv_back)
    public void ivBack(){
        activity.finish();
    }
    /**
     * tvConfirmQyh
     */
    @OnClick(R.id.tv_confirm_qyh)
    public void tvConfirmQyh(){
        startNewActivity(QYHAgreementActivity.class);
    }

    @OnClick(R.id.iv_showpwd)
    public void showPWD(){
        if (!passwordVisible){
            ivShowPWD.setImageResource(R.drawable.icon_open_eays);
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }else {
            ivShowPWD.setImageResource(R.drawable.icon_close_eays);
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        // Flipped only after both branches have run, so the next click takes the other branch.
        passwordVisible = !passwordVisible;
        etPassword.postInvalidate();

        // 切换后将 EditText 光标置于末尾
        CharSequence charSequence = etPassword.getText();
        // Only a Spannable text can carry a selection; any other text leaves the cursor where it
        // was.
        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable)charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }
    }

    /**
     * click here to get sms code
     */
    @OnClick(R.id.tv_get_smscode)
    public void getSmsCode() {
        phoneNumber = etUserName.getText().toString().trim();
        tvErrorNote.setText("");
        // An invalid number stops here, so no random value is requested and the puzzle never
        // opens.
        if (!(StringUtils.isMobileNO(phoneNumber))) {
            ToastUtils.showToast("请输入有效的手机号码");
            tvErrorNote.setText("请输入有效的手机号码");
            return;
        }
        // The reply arrives through getRandomNumEnd, which opens the puzzle.
        mPresenter.getRandomNum(phoneNumber);
    }

    private void showSlidingValidation() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_sliding_validation, null);
        SlidingValidationView validationView = dialogView.findViewById(R.id.svv);
        // Math.random() * 10 truncates to 0..9. Values 1 to 9 pick the matching image, and 0 falls
        // to the default. For example, 0.07 gives 0 and shows sliding_1, and 0.53 gives 5 and
        // shows sliding_5.
        switch ((int) (Math.random() * 10)) {
            case 1:
                validationView.setImageResource(R.drawable.sliding_1);
                break;
            case 2:
                validationView.setImageResource(R.drawable.sliding_2);
                break;
            case 3:
                validationView.setImageResource(R.drawable.sliding_3);
                break;
            case 4:
                validationView.setImageResource(R.drawable.sliding_4);
                break;
            case 5:
                validationView.setImageResource(R.drawable.sliding_5);
                break;
            case 6:
                validationView.setImageResource(R.drawable.sliding_6);
                break;
            case 7:
                validationView.setImageResource(R.drawable.sliding_7);
                break;
            case 8:
                validationView.setImageResource(R.drawable.sliding_8);
                break;
            case 9:
                validationView.setImageResource(R.drawable.sliding_9);
                break;
            default:
                validationView.setImageResource(R.drawable.sliding_1);
                break;
        }
        SeekBar seekBar = dialogView.findViewById(R.id.sb);
        final TextView tipText = dialogView.findViewById(R.id.tv);
        dialogBuilder.setView(dialogView);

        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // The piece offset is progress multiplied by the step size that validationView works
            // out from the bar's maximum, so it grows in line with the drag.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                //三个参数依次表示：控件、当前位置、是否用户拖动
                //控制拼图跟着手指移动
                validationView.setUnitMoveDistance(progress * validationView.getAverageDistance(seekBar.getMax()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                //在开始拖动时隐藏文字提示
                tipText.setVisibility(View.GONE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //停止拖动时显示文字提示，开始校验
                tipText.setVisibility(View.VISIBLE);
                // The outcome is reported to the puzzle listener set below, either as onSuccess or
                // as onFail.
                validationView.testPuzzle();
            }
        });
        validationView.setPuzzleListener(new SlidingValidationView.onPuzzleListener() {
            @Override
            public void onSuccess() {
                // The bar and the puzzle are reset before the dialog closes.
                seekBar.setProgress(0);
                validationView.reSet();//重置拼图
                alertDialog.dismiss();

                /**注册SMS验证码**/
                if (countDownTimer!=null){
                    // Sends the number stored at the last getSmsCode, not the field's current
                    // text, together with the stored randomNum. This is skipped once onDestroy or
                    // onDetach has cleared the timer.
                    mPresenter.sendSMSCode(RegisterFragment.this.phoneNumber,
                            randomNum);
                }

            }

            @Override
            public void onFail() {
                // Only the bar goes back to the start. The dialog stays open for another try with
                // the same image.
                tipText.setText("再试一次");
                seekBar.setProgress(0);
            }
        });
    }

    @OnClick(R.id.bt_confirm)
    public void nextStep(){
        // Stored in the field as well, so registerSuccess can log the number that was submitted.
        phoneNumber = etUserName.getText().toString().trim();
        // Not trimmed, unlike the other inputs, so leading and trailing spaces reach passwordCheck
        // and register.
        String password = etPassword.getText().toString();
        String code = etSmsCode.getText().toString().trim();

        tvErrorNote.setText("");

        // Checks run in order: agreement, phone, password, code. The first failure shows its
        // message as a toast and in tvErrorNote, then returns.
        if (!cbAgreenProtocl.isChecked()){
            ToastUtils.showToast("请同意《示例平台用户协议》");
            tvErrorNote.setText("请同意《示例平台用户协议》");
            return;
        }

        if (!(StringUtils.isMobileNO(phoneNumber))){
            ToastUtils.showToast("请输入有效的手机号码");
            tvErrorNote.setText("请输入有效的手机号码");
            return;
        }

        if (!(StringUtils.passwordCheck(password))){
            ToastUtils.showToast("请输入6位以上密码");
            tvErrorNote.setText("请输入6位以上密码");
            return;
        }

        if (StringUtils.isEmpty(code)){
            ToastUtils.showToast("请输入短信验证码");
            tvErrorNote.setText("请输入短信验证码");
            return;
        }

        // The result comes back through registerSuccess.
        mPresenter.register(phoneNumber, password, code);
    }

    /**
     * newInstance
     *
     * @return RegisterFragment
     */
    public static RegisterFragment newInstance() {
        // The Bundle carries no values.
        Bundle args = new Bundle();
        RegisterFragment fragment = new RegisterFragment();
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
        isActive = false;

        Map<String, String> map = new HashMap<>();
        map.put("register_info", phoneNumber);
        // Logs the submitted phone number under the key register_info.
        MobclickAgent.onEvent(context, "register_event_id", map);

        // startWithPop replaces this fragment with the next step instead of stacking on top of it.
        startWithPop(EnterprisesFlowFragment.newInstance());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroy and onDetach both cancel and clear the timer. The null check makes whichever
        // runs second do nothing.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * sendSMSCode对应
     * @param code
     */
    @Override
    public void sendSmsCodeEnd(String code) {
        // "S" shows the already-registered message, and "N" shows the sent message and starts the
        // countdown. Any other value, null included, shows the failure message.
        if ("S".equals(code)){
            ToastUtils.showToast("该手机号码已被注册，请检查手机号");
        }else if ("N".equals(code)){
            ToastUtils.showToast("短信验证码已发送到您的手机，请尽快输入");
            countDownTimer.start();
        }else {
            ToastUtils.showToast("短信验证码获取失败,请稍后重试");
        }
    }

    /**
     * 获取随机数后 逻辑
     * @param code
     */
    @Override
    public void getRandomNumEnd(String code) {
        // Kept until the puzzle's onSuccess sends it. A new code request overwrites it.
        randomNum = code;
        showSlidingValidation();
    }

    /**
     * For Count Down
     */
    private class CodeCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         */
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            // Called from initData with 60000 ms in total and a 1000 ms interval.
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (isActive){
                // The button stays unclickable until onFinish, so no new code can be requested
                // during the count.
                tvGetSmsCode.setClickable(false);
                // Integer division drops the remainder; for example, 45300 ms left shows 45.
                tvGetSmsCode.setText((millisUntilFinished / 1000) + "秒后重新获取");
            }
        }

        @Override
        public void onFinish() {
            // If isActive was cleared, the button keeps its last text and stays unclickable.
            if (isActive){
                tvGetSmsCode.setText("重新获取");
                tvGetSmsCode.setClickable(true);
            }
        }
    }

}
