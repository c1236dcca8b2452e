/*
 * Lets a user who arrived through a WeChat login bind a phone number and finish logging in.
 * Tapping the SMS button checks the number and asks the presenter for a random number. That reply
 * opens a sliding-puzzle dialog, and solving the puzzle sends the SMS request with the stored
 * mobile and random number. A successful SMS reply starts a 60-second countdown on the button.
 * Confirming sends the number, code, device token and WeChat data to the presenter, which calls
 * back into saveLoginInfo or bindSuccess to store the profile, post events and close the page.
 */
package com.renlelin.www.qyhmobile.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.WxBindUserInfoContract;
import com.renlelin.www.qyhmobile.entity.ClosePageEB;
import com.renlelin.www.qyhmobile.entity.LogInResultEB;
import com.renlelin.www.qyhmobile.entity.UserInfoBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.WxBindUserInfoPresenter;
import com.renlelin.www.qyhmobile.ui.widgets.SlidingValidationView;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信账号绑定手机号界面
 */
public class WXBindUserInfoActivity extends BaseMVPCompatActivity<WxBindUserInfoContract.WxBindUserInfoPresenter> implements WxBindUserInfoContract.IWxBindUserInfoView {

    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_wx_name)
    TextView tvWxName;
    @BindView(R.id.et_username)
    EditText etUserName;
    @BindView(R.id.tv_get_smscode)
    TextView tvGetSmsCode;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.tv_error_note)
    TextView tvErrorNote;

    /**
     * Set from the input on each tap of either button. The puzzle's success callback sends the SMS
     * to this stored value, not to the field's current text.
     */
    private String mobile;
    /**
     * Returned by the presenter in getRandomNumEnd and sent back with the mobile number in
     * sendSMSCode.
     */
    private String randomNum;

    /**
     * Created in initData and set to null in onDestroy. The puzzle success callback checks it, so
     * no SMS is requested once the page is destroyed.
     */
    private CodeCountDownTimer countDownTimer;  //验证码倒计时计数器

    /**
     * Read from the intent extras. They stay null when there are no extras and are passed
     * unchanged to bindingPhone.
     */
    private String wxUid, wxIcon, wxName;

    /**
     * saveLoginInfo sets this to false before finishing, and from then on the timer callbacks
     * leave the button alone.
     */
    private boolean isPageActive = true;

    @OnClick(R.id.iv_back)
    public void ivBack() {
        finish();
    }

    /**
     * Clears any old error note first, so only the current problem is shown. Only a number that
     * passes isMobileNO reaches the presenter, whose answer comes back through getRandomNumEnd.
     */
    @OnClick(R.id.tv_get_smscode)
    public void getSmsCode() {
        mobile = etUserName.getText().toString().trim();
        tvErrorNote.setText("");
        if (!StringUtils.isMobileNO(mobile)) {
            ToastUtils.showToast("请输入有效的手机号码");
            tvErrorNote.setText("请输入有效的手机号码");
            return;
        }
        mPresenter.getRandomNum(mobile);
    }

    /**
     * Checks the phone number before the SMS code, so only one error shows at a time. The device
     * token is read from preferences and defaults to "" when it is missing.
     */
    @OnClick(R.id.bt_confirm)
    public void nextStep() {
        mobile = etUserName.getText().toString().trim();
        String smsCode = etSmsCode.getText().toString().trim();
        tvErrorNote.setText("");
        if (!(StringUtils.isMobileNO(mobile))) {
            ToastUtils.showToast("请输入有效的手机号码");
            tvErrorNote.setText("请输入有效的手机号码");
            return;
        }
        if (StringUtils.isEmpty(smsCode)) {
            ToastUtils.showToast("请输入短信验证码");
            tvErrorNote.setText("请输入短信验证码");
            return;
        }
        mPresenter.bindingPhone(mobile, SpUtils.getString("deviceToken", ""), smsCode, wxUid, wxIcon, wxName);
    }

    @Override
    protected void initData() {
        super.initData();
        //验证码获取时间60秒，获取验证码以1秒为单位开始倒计时
        countDownTimer = new CodeCountDownTimer(60000, 1000);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            wxUid = bundle.getString("wxUId");
            wxIcon = bundle.getString("wxIcon");
            wxName = bundle.getString("wxName");
            tvWxName.setText(wxName);
            // skipMemoryCache makes Glide fetch the avatar again instead of reusing a cached copy.
            // header_icon is shown if the load fails.
            Glide.with(mContext).load(wxIcon).skipMemoryCache(true).error(R.drawable.header_icon).into(civHead);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        StatusBarUtils.setStatusBarTextColor(this, true);
    }

    /**
     * 倒计时
     */
    private class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Integer division truncates, so 45300 ms left shows "45秒后重新获取". Each tick also keeps the
         * button unclickable, so the countdown cannot be restarted while it runs.
         */
        public void onTick(long millisUntilFinished) {
            if (isPageActive) {
                tvGetSmsCode.setClickable(false);
                tvGetSmsCode.setText((millisUntilFinished / 1000) + "秒后重新获取");
            }
        }

        /**
         * Makes the button clickable again with the retry text, but only while the page is still
         * active.
         */
        public void onFinish() {
            if (isPageActive) {
                tvGetSmsCode.setText("重新获取");
                tvGetSmsCode.setClickable(true);
            }

        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wxbind_user_info;
    }


    /**
     * 停止计时
     */
    @Override
    public void onDestroy() {
        // Cancelling stops any pending ticks. Setting the field to null also stops a later puzzle
        // success from calling sendSMSCode.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    @NonNull
    public BasePresenter initPresenter() {
        return WxBindUserInfoPresenter.newInstance();
    }

    /**
     * Builds a fresh dialog on each call, wires the seek bar to the puzzle view and sends the SMS
     * request only when the puzzle reports success.
     */
    private void showSlidingValidation() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_sliding_validation, null);
        final SlidingValidationView slidingView = (SlidingValidationView) view.findViewById(R.id.svv);
        // Math.random() * 10 truncates to 0–9. Index 0 falls into default, so sliding_1 is picked
        // 2 times in 10 and each other image 1 time in 10.
        int index = (int) (Math.random() * 10);
        switch (index) {
            case 1:
            default:
                slidingView.setImageResource(R.drawable.sliding_1);
                break;
            case 2:
                slidingView.setImageResource(R.drawable.sliding_2);
                break;
            case 3:
                slidingView.setImageResource(R.drawable.sliding_3);
                break;
            case 4:
                slidingView.setImageResource(R.drawable.sliding_4);
                break;
            case 5:
                slidingView.setImageResource(R.drawable.sliding_5);
                break;
            case 6:
                slidingView.setImageResource(R.drawable.sliding_6);
                break;
            case 7:
                slidingView.setImageResource(R.drawable.sliding_7);
                break;
            case 8:
                slidingView.setImageResource(R.drawable.sliding_8);
                break;
            case 9:
                slidingView.setImageResource(R.drawable.sliding_9);
                break;
        }
        final SeekBar bar = (SeekBar) view.findViewById(R.id.sb);
        final TextView tipView = (TextView) view.findViewById(R.id.tv);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.show();
        // The dialog is shown before the listeners are attached, and the views in its layout are
        // captured in the callbacks.
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The puzzle piece moves by the progress times the per-step distance the view
                // works out from the bar's maximum. At progress 0 it sits at the start.
                slidingView.setUnitMoveDistance(progress * slidingView.getAverageDistance(seekBar.getMax()));
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
                tipView.setVisibility(View.GONE);
            }

            // When the user lets go, the tip shows again and testPuzzle checks the position. The
            // result arrives through the puzzle listener below.
            public void onStopTrackingTouch(SeekBar seekBar) {
                tipView.setVisibility(View.VISIBLE);
                slidingView.testPuzzle();
            }
        });
        slidingView.setPuzzleListener(new SlidingValidationView.onPuzzleListener() {
            // Resets the bar and the puzzle before closing the dialog. The SMS request goes out
            // only if the timer still exists.
            public void onSuccess() {
                bar.setProgress(0);
                slidingView.reSet();
                dialog.dismiss();
                if (countDownTimer != null) {
                    mPresenter.sendSMSCode(mobile, randomNum);
                }
            }

            // The dialog stays open, shows the retry tip and moves the bar back to 0 so the user
            // can slide again.
            public void onFail() {
                tipView.setText("再试一次");
                bar.setProgress(0);
            }
        });
    }

    @Override
    public void sendSmsCodeEnd(String errorCode) {
        // Only "0" counts as success, and only then does the countdown start. After a failure the
        // button stays clickable for an immediate retry.
        if ("0".equals(errorCode)) {
            ToastUtils.showToast("短信验证码已发送到您的手机，请尽快输入");
            countDownTimer.start();
        } else {
            ToastUtils.showToast("短信验证码获取失败,请稍后重试");
        }
    }

    @Override
    public void getRandomNumEnd(String num) {
        // Stored before the dialog opens because the puzzle's success callback reads it.
        randomNum = num;
        showSlidingValidation();
    }


    @Override
    public void saveLoginInfo(UserInfoBean entity) {
        // Saves the login flag and the profile fields to preferences so other pages can read them.
        SpUtils.putBoolean(this, "isLogin", true);

        // An avatar path starting with "http" is stored as is, a non-empty relative path gets the
        // file base prefix, and an empty path is stored as "".
        if (entity.getUserPO().getAvatarPath().startsWith("http") || entity.getUserPO().getAvatarPath().startsWith("https")) {
            SpUtils.putString(this, "userHeadImg", entity.getUserPO().getAvatarPath());
        } else {
            if (!StringUtils.isEmpty(entity.getUserPO().getAvatarPath())) {
                SpUtils.putString(this, "userHeadImg", "http://app.company.example/files/" + entity.getUserPO().getAvatarPath());
            } else {
                SpUtils.putString(this, "userHeadImg", "");
            }
        }
        SpUtils.putString(this, "account", entity.getUserPO().getAccount());
        SpUtils.putInt("userId", entity.getUserPO().getId());
        SpUtils.putString(this, "companyName", entity.getUserPO().getDepartmentName());
        SpUtils.putString(this, "userName", entity.getUserPO().getUserName());
        SpUtils.putString(this, "mobilePhone", entity.getUserPO().getMobilePhone());
        SpUtils.putString(this, "telephone", entity.getUserPO().getTelephone());
        SpUtils.putString(this, "email", entity.getUserPO().getEmail());
        SpUtils.putString(this, "duty", entity.getUserPO().getTitle());
        SpUtils.putInt("sex", entity.getUserPO().getGender());
        SpUtils.putInt("approveStatus", entity.getUserPO().getApproveStatus());
        SpUtils.putInt("partnerStatus", entity.getUserPO().getWhetherIsPartner());
        // The partnership and state-owned application statuses come from the top-level entity as
        // strings, unlike the int flags read from the user object.
        SpUtils.putString("partnerShipStatus", entity.getPartnershipStatus());
        SpUtils.putInt("stateOwnedStatus", entity.getUserPO().getWhetherIsStateOwned());
        SpUtils.putString("stateOwnedShipStatus", entity.getStateOwnedApplyStatus());
        ToastUtils.showToast("登录成功");
        // Set before bindSuccess finishes the page, so a running countdown no longer updates the
        // button.
        isPageActive = false;
        bindSuccess();
    }

    @Override
    public void bindSuccess() {
        // Posted sticky, so a subscriber that registers later still gets code 1.
        LogInResultEB logInResultEB = new LogInResultEB();
        logInResultEB.setCode(1);
        EventBus.getDefault().postSticky(logInResultEB);

        // A normal post reaches only subscribers registered right now.
        ClosePageEB closePageEB = new ClosePageEB();
        EventBus.getDefault().post(closePageEB);

        finish();
        // Must follow finish() for the close animation to apply to this transition.
        overridePendingTransition(R.anim.activity_finish_trans_in, R.anim.activity_finish_trans_out);
    }
}
