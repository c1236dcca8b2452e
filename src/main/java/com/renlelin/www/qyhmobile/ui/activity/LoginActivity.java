/*
 * Runs the login screen: account/password or SMS-code login, WeChat login through ShareSDK, and
 * fingerprint login that replays stored credentials, all sent to the LoginContract presenter. The
 * presenter answers through the view methods: saveLoginInfo asks for the gold count,
 * getQYGoldNumberEnd writes the user profile into SpUtils, and loginSuccessEnd posts a sticky
 * result event and finishes. initView shows the fingerprint dialog only if fingerAvailable is
 * already set, and only initData sets it, after reading the intent extras and creating the SMS
 * timer. The activity registers on EventBus in initData and unregisters in onDestroy, so a
 * ClosePageEB closes it.
 */
package com.renlelin.www.qyhmobile.ui.activity;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.LoginContract;
import com.renlelin.www.qyhmobile.entity.CloseOneKeyLoginPagerEB;
import com.renlelin.www.qyhmobile.entity.ClosePageEB;
import com.renlelin.www.qyhmobile.entity.LogInResultEB;
import com.renlelin.www.qyhmobile.entity.QYGoldNumberBean;
import com.renlelin.www.qyhmobile.entity.UserInfoBean;
import com.renlelin.www.qyhmobile.entity.WXLoginBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.LoginPresenter;
import com.renlelin.www.qyhmobile.ui.activity.central.CentralEnterpriseActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.ForgetPasswordActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.RegisterActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.QYHClauseAndPolicyActivity;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.FingerDialogBuilderSetpT;
import com.renlelin.www.qyhmobile.utils.FingerUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseMVPCompatActivity<LoginContract.LoginPresenter> implements LoginContract.ILoginView {

    /**
     * Cleared once the login data is saved, so the SMS countdown callbacks stop updating the
     * button after a successful login.
     */
    private boolean isActive = true;

    @BindView(R.id.et_username)
    EditText etUserName;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.iv_showpwd)
    ImageView ivShowPWD;
    @BindView(R.id.tv_get_smscode)
    TextView tvGetSmsCode;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.rl_account_login)
    RelativeLayout rlAccountLogin;
    @BindView(R.id.rl_sms_login)
    RelativeLayout rlSmsLogin;
    @BindView(R.id.tv_error_note)
    TextView tvErrorNote;
    @BindView(R.id.tv_login_type)
    TextView tvLoginType;

    private boolean passwordVisible = false;//密码是否可见
    /**
     * Picks the branch userLogin takes and which input row is shown; only smsLoginType() flips it.
     */
    private boolean smsLoginMode = false;//短信登录模式

    /**
     * Filled from the username field both when an SMS code is requested and when logging in; only
     * the SMS-code request checks that it is a mobile number.
     */
    private String username;//输入移动手机号

    /**
     * Created in initData for 60000 ms with 1000 ms ticks and set to null in onDestroy; getSmsCode
     * does nothing while it is null.
     */
    private CodeCountDownTimer smsCountDownTimer;//短信验证码计时器

    private boolean isOneKeyLogin;//是否是一键登录
    /**
     * Read from the intent extras; after login, the value "openCentralEnterprise" opens
     * CentralEnterpriseActivity with companyId.
     */
    private String openAction;

    /**
     * True only when a "fingerPermission" value is stored, the SDK is 23 or higher and
     * checkFingerEntering() passes; fingerDialog is created only in that case.
     */
    private boolean fingerAvailable;
    private FingerUtils fingerUtils;
    private FingerDialogBuilderSetpT fingerDialog;
    /**
     * Built by startFingerListening the first time and reused by initView on later calls, so the
     * same callback is registered again.
     */
    private FingerprintManagerCompat.AuthenticationCallback fingerCallback;
    //微信
    private static final int MSG_ERROR = -1;
    /**
     * Message codes that carry the WeChat listener's outcome to handler.
     */
    private static final int MSG_SUCCESS = 1;
    private static final int MSG_CANCEL = 0;
    Platform wxPlatform;
    private String wxIcon;//头像地址
    private String wxNickname;//nick_name
    /**
     * The WeChat union id, nickname and icon from the last successful authorization are kept so
     * that showBindPhone can pass them on.
     */
    private String wxUnionId;//微信id
    /**
     * Set by saveLoginInfo and read by getQYGoldNumberEnd, so the presenter must call
     * saveLoginInfo first.
     */
    private UserInfoBean userInfo;//用户信息

    private int companyId;//申请中心企业时带过来的数据


    @OnClick(R.id.ll_wx_login)
    public void wxLogin() {
        // The installed-client check runs before any listener is set, so without WeChat installed
        // only the toast is shown.
        wxPlatform = ShareSDK.getPlatform(Wechat.NAME);
        //判断微信客户端有没有被安装
        if (!wxPlatform.isClientValid()) {
            ToastUtils.showToast("请安装微信后使用此功能", 1);
            //未安装,return
            return;
        }

        // Only ACTION_USER_INFOR results are forwarded; callbacks for any other action are
        // ignored.
        wxPlatform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                if (action == Platform.ACTION_USER_INFOR) {
                    Message msg = new Message();
                    msg.what = MSG_SUCCESS;
                    // The platform and result map are sent together, but handleMessage reads only
                    // index 0, the platform.
                    msg.obj = new Object[]{platform, hashMap};

                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                if (action == Platform.ACTION_USER_INFOR) {
                    //授权出错
                    handler.sendEmptyMessage(MSG_ERROR);
                }
            }

            @Override
            public void onCancel(Platform platform, int action) {
                if (action == Platform.ACTION_USER_INFOR) {
                    //用户取消授权
                    handler.sendEmptyMessage(MSG_CANCEL);
                }
            }
        });
        //authorize与showUser单独调用一个即可
        wxPlatform.SSOSetting(false);
        wxPlatform.showUser(null);//获取用户信息,结果在onComplete中返回
    }

    /**
     * Created in a field initializer, so it uses the looper of the thread that builds the
     * activity; the listener's results therefore reach the UI and the presenter on that thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SUCCESS:
                    try {
                        Object[] objs = (Object[]) msg.obj;
                        Platform platform = (Platform) objs[0];
                        //此方法其实是获取的平台返回的全部数据，会有token,openid等信息，不同的平台会有不同的数据，需根据文档来操作
                        String result = platform.getDb().exportData();
                        Gson gson = new Gson();
                        // Malformed exported data throws JsonSyntaxException, which the catch
                        // below turns into a retry toast.
                        WXLoginBean wxLoginBean = gson.fromJson(result, WXLoginBean.class);
                        wxUnionId = wxLoginBean.getUnionid();
                        wxNickname = wxLoginBean.getNickname();
                        wxIcon = wxLoginBean.getIcon();
                        if (platform.getName().equals(Wechat.NAME)) {
                            // A login request is sent only with a non-empty union id, together
                            // with the stored deviceToken or "" if none was saved.
                            if (wxUnionId != null && !StringUtils.isEmpty(wxUnionId)) {
                                mPresenter.wxLogin(wxUnionId, SpUtils.getString("deviceToken", ""));
                            } else {
                                ToastUtils.showToast("授权失败.请稍后重试.", 1);
                            }
                        }

                    } catch (JsonSyntaxException e) {
                        // The failure toasts differ only in trailing dots: one for a missing union
                        // id, two for a parse error, three for an SDK error.
                        ToastUtils.showToast("授权失败.请稍后重试..", 1);
                    }
                    break;
                case MSG_ERROR:
                    ToastUtils.showToast("授权失败.请稍后重试...");
                    break;
                case MSG_CANCEL:
                    ToastUtils.showToast("取消授权");
                    break;
                default:
                    break;
            }
            // Returning false lets Handler.handleMessage run as well, and that method is empty by
            // default.
            return false;
        }
    });

    /**
     * 切换登录方式
     */
    @OnClick(R.id.tv_login_type)
    public void smsLoginType() {
        // Only visibility changes, so text typed into either row stays when the mode is switched
        // back.
        smsLoginMode = !smsLoginMode;
        if (smsLoginMode) {
            tvLoginType.setText("用户名密码登录");
            rlAccountLogin.setVisibility(View.GONE);
            rlSmsLogin.setVisibility(View.VISIBLE);
        } else {
            tvLoginType.setText("短信验证码登录");
            rlSmsLogin.setVisibility(View.GONE);
            rlAccountLogin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取短信验证码
     */
    @OnClick(R.id.tv_get_smscode)
    public void getSmsCode() {
        // This guard holds between initData and onDestroy; it does not block repeat requests,
        // which only the countdown's setClickable(false) prevents.
        if (smsCountDownTimer != null) {
            username = etUserName.getText().toString().trim();
            tvErrorNote.setText("");
            // An invalid number shows both a toast and the inline note and sends no request.
            if (!StringUtils.isMobileNO(username)) {
                ToastUtils.showToast("请输入有效的手机号码");
                tvErrorNote.setText("请输入有效的手机号码");
                return;
            }
            // The countdown starts only in sendSmsCodeEnd on an "S" result, so after a failed send
            // the button stays clickable.
            mPresenter.sendSMSCode(username);
        }
    }

    /**
     * 登录
     */
    @OnClick(R.id.rl_login)
    public void userLogin() {
        // Both branches clear the note, reject a trimmed empty field with a toast and note, and
        // pass the stored deviceToken; the SMS branch does not re-check the mobile format.
        if (!smsLoginMode) {
            username = etUserName.getText().toString().trim();
            String password = etPassword.getText().toString().trim();
            String deviceToken = SpUtils.getString("deviceToken", "");
            tvErrorNote.setText("");
            if (StringUtils.isEmpty(username)) {
                ToastUtils.showToast("请输入用户名");
                tvErrorNote.setText("请输入用户名");
                return;
            }
            if (StringUtils.isEmpty(password)) {
                ToastUtils.showToast("请输入密码");
                tvErrorNote.setText("请输入密码");
                return;
            }
            mPresenter.login(username, password, deviceToken);
        } else {
            username = etUserName.getText().toString().trim();
            String smsCode = etSmsCode.getText().toString().trim();
            String deviceToken = SpUtils.getString("deviceToken", "");
            tvErrorNote.setText("");
            if (StringUtils.isEmpty(username)) {
                ToastUtils.showToast("请输入用户名");
                tvErrorNote.setText("请输入用户名");
                return;
            }
            if (StringUtils.isEmpty(smsCode)) {
                ToastUtils.showToast("请输入验证码");
                tvErrorNote.setText("请输入验证码");
                return;
            }
            mPresenter.smsLogin(username, smsCode, deviceToken);
        }
    }

    /**
     * 忘记密码
     */
    @OnClick(R.id.tv_forget_pwd)
    public void forgetPwd() {
        startNewActivity(ForgetPasswordActivity.class);
    }

    /**
     * 新手帮助
     */
    @OnClick(R.id.tv_help)
    public void helpLogin() {
        startNewActivity(QYHClauseAndPolicyActivity.class);
    }

    /**
     * 注册
     */
    @OnClick(R.id.tv_register_user)
    public void registerUser() {
        startNewActivity(RegisterActivity.class);
    }

    /**
     * 显示隐藏密码
     */
    @OnClick(R.id.ll_showpwd)
    public void showPWD() {
        // The flag is flipped only after the new transformation is applied, so a first tap shows
        // the text and a second tap hides it again.
        if (!passwordVisible) {
            ivShowPWD.setImageResource(R.drawable.icon_open_eays);
            //文本变为可见
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            ivShowPWD.setImageResource(R.drawable.icon_close_eays);
            //隐藏文本
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        passwordVisible = !passwordVisible;
        etPassword.postInvalidate();
        //光标移动到文本最后
        CharSequence text = etPassword.getText();
        // An EditText normally holds an Editable, which is Spannable; any other text type skips
        // the cursor move.
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        // The presenter is a new instance per activity, and it sends its results back through the
        // view methods below.
        return LoginPresenter.newInstance();
    }

    @Override
    protected void initData() {
        super.initData();
        // Registering the same subscriber twice makes EventBus throw, hence the isRegistered
        // check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Bundle extras = getIntent().getExtras();
        // With no extras, openAction stays null, companyId 0 and isOneKeyLogin false, so
        // loginSuccessEnd only finishes.
        if (extras != null) {
            openAction = extras.getString("openAction", "");
            companyId = extras.getInt("id", 0);
            isOneKeyLogin = extras.getBoolean("oneKeyLogin", false);
        }
        smsCountDownTimer = new CodeCountDownTimer(60000, 1000);
        //指纹登录
        fingerUtils = new FingerUtils(this);
        // All three checks must pass; without a stored permission string the fingerprint dialog is
        // never built.
        if (!StringUtils.isEmpty(SpUtils.getString("fingerPermission", "")) && Build.VERSION.SDK_INT >= 23
                && fingerUtils.checkFingerEntering()) {
            fingerAvailable = true;
            fingerDialog = FingerDialogBuilderSetpT.getInstance(this);
            // Closing the dialog in any way also stops fingerprint listening, so the sensor is not
            // left waiting.
            fingerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    if (fingerUtils != null) {
                        fingerUtils.stopsFingerListen();
                    }
                }
            });
            fingerDialog.setBtColseHide(View.VISIBLE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismissing here stops listening through the dismiss listener; coming back shows the
        // dialog again only if initView runs again.
        if (fingerDialog != null) {
            fingerDialog.dismiss();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        this.setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        //通过代码方式设置状态栏字体颜色
        StatusBarUtils.setStatusBarTextColor(this, true);
        // fingerDialog is non-null exactly when fingerAvailable is true, so the chained show() is
        // safe here.
        if (fingerAvailable) {
            fingerDialog.setTitle("系统检测到您已授权指纹登录").show();
            //启动监听
            if (fingerCallback != null && fingerUtils != null) {
                fingerUtils.startFingerListen(fingerCallback);
            } else {
                startFingerListening();
            }
        }
    }

    private void startFingerListening() {
        fingerCallback = new FingerprintManagerCompat.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                // Only error code 7 is shown: its text goes into the dialog note and the confirm
                // button appears; other error codes change nothing.
                if (7 == errMsgId) {
                    fingerDialog.setNote(errString + "");
                    fingerDialog.setBtConfirmHide(View.VISIBLE);
                }

            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                //载入用户名及密码,自动登录
                String[] strings = SpUtils.getString("fingerPermission", "").split("&&");
                // The stored value is split on "&&": the first part is passed as the username and
                // the second as the password, the same as a typed password login.
                mPresenter.login(strings[0], strings[1], SpUtils.getString("deviceToken", ""));
            }

            @Override
            public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                // Help codes 1021 to 1023 only change the note; 1021 also hides the confirm button
                // and calls startFingerAuth, and other codes are ignored.
                switch (helpMsgId) {
                    case 1021:
                        fingerDialog.setNote("请在手机指纹识别处按下手指");
                        fingerDialog.setBtConfirmHide(View.GONE);
                        fingerDialog.startFingerAuth();
                        break;
                    case 1022:
                        fingerDialog.setNote("正在识别…");
                        break;
                    case 1023:
                        fingerDialog.setNote("识别失败，请重新按下");
                        break;
                }
            }

            @Override
            public void onAuthenticationFailed() {
                ToastUtils.showToast("指纹识别失败");
                // A failed match shows a toast and calls setFingerGif(false); listening continues,
                // so another finger can be tried.
                fingerDialog.setFingerGif(false);
            }
        };
        //启动监听
        fingerUtils.startFingerListen(fingerCallback);
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops later onTick and onFinish calls from reaching the button
        // after destroy.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (smsCountDownTimer != null) {
            smsCountDownTimer.cancel();
            smsCountDownTimer = null;
        }
    }

    @Override
    public void loginSuccessEnd() {
        // Code 1 is posted sticky, so subscribers that register after this activity finishes still
        // receive the result.
        LogInResultEB logInResultEB = new LogInResultEB();
        logInResultEB.setCode(1);
        EventBus.getDefault().postSticky(logInResultEB);

        // The enterprise page is started before finish(), and this happens only when the caller
        // passed that openAction.
        if ("openCentralEnterprise".equals(openAction)) {
            Bundle bundle = new Bundle();
            bundle.putInt("companyId", companyId);
            startNewActivity(CentralEnterpriseActivity.class, bundle);
        }
        finish();
    }

    public void oneKeyLoginSuccessEnd() {
        // A plain post, not sticky, so only subscribers registered at this moment receive it.
        CloseOneKeyLoginPagerEB closeOneKeyLoginPagerEB = new CloseOneKeyLoginPagerEB();
        EventBus.getDefault().post(closeOneKeyLoginPagerEB);
    }

    @Override
    public void saveLoginInfo(UserInfoBean userInfoBean) {
        userInfo = userInfoBean;
        // Login is not complete here; getQYGoldNumberEnd saves the profile and closes the page
        // once the presenter answers.
        mPresenter.getQYGoldNumber(userInfo.getUserPO().getId());
    }

    @Override
    public void showBindPhone() {
        Bundle bundle = new Bundle();
        bundle.putString("wxUId", wxUnionId);
        bundle.putString("wxIcon", wxIcon);
        bundle.putString("wxName", wxNickname);
        startNewActivity(WXBindUserInfoActivity.class, bundle);
    }

    /**
     * Delivered on the main thread, so finish() is called there whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishPage(ClosePageEB closePageEB) {
        finish();
    }

    @Override
    public void sendSmsCodeEnd(String resultCode) {
        // "S" starts the 60 s countdown, "N" means the number is not registered, and any other
        // value, null included, shows a generic failure.
        if ("S".equals(resultCode)) {//成功
            ToastUtils.showToast("短信验证码已发送到您的手机，请尽快输入");
            smsCountDownTimer.start();
        } else if ("N".equals(resultCode)) {//手机号未在系统注册
            ToastUtils.showToast("该用户不存在");
        } else {
            ToastUtils.showToast("短信验证码获取失败,请稍后重试");
        }
    }


    /**
     * 获取企业钱包数
     */
    @Override
    public void getQYGoldNumberEnd(QYGoldNumberBean bean) {
        // The saved gold count and the isLogin flag are written before the profile fields.
        SpUtils.putString("QYGoldNumber", bean.getTotalNumber());
        SpUtils.putBoolean(LoginActivity.this, "isLogin", true);

        // Avatar paths that start with "http" are stored as they are, other non-empty paths get a
        // fixed base prefix (so "a/b.png" becomes base plus "a/b.png"), and an empty path is
        // stored as "".
        if (userInfo.getUserPO().getAvatarPath().startsWith("http") || userInfo.getUserPO().getAvatarPath().startsWith("https")) {
            SpUtils.putString(LoginActivity.this, "userHeadImg", userInfo.getUserPO().getAvatarPath());
        } else {
            if (!StringUtils.isEmpty(userInfo.getUserPO().getAvatarPath())) {
                SpUtils.putString(LoginActivity.this, "userHeadImg", "http://app.platform.example/files/" + userInfo.getUserPO().getAvatarPath());
            } else {
                SpUtils.putString(LoginActivity.this, "userHeadImg", "");
            }
        }
        SpUtils.putString(LoginActivity.this, "account", userInfo.getUserPO().getAccount());
        SpUtils.putInt("userId", userInfo.getUserPO().getId());
        SpUtils.putString(LoginActivity.this, "companyName", userInfo.getUserPO().getDepartmentName());
        SpUtils.putString(LoginActivity.this, "userName", userInfo.getUserPO().getUserName());
        SpUtils.putString(LoginActivity.this, "mobilePhone", userInfo.getUserPO().getMobilePhone());
        SpUtils.putString(LoginActivity.this, "telephone", userInfo.getUserPO().getTelephone());
        SpUtils.putString(LoginActivity.this, "email", userInfo.getUserPO().getEmail());
        SpUtils.putString(LoginActivity.this, "duty", userInfo.getUserPO().getTitle());
        SpUtils.putInt("sex", userInfo.getUserPO().getGender());
        //是否通过审核
        SpUtils.putInt("approveStatus", userInfo.getUserPO().getApproveStatus());
        //合伙人
        SpUtils.putInt("partnerStatus", userInfo.getUserPO().getWhetherIsPartner());
        // Partnership and state-owned statuses come from userInfo itself, while the matching flags
        // above come from its UserPO.
        SpUtils.putString("partnerShipStatus", userInfo.getPartnershipStatus());
        //国有企业
        SpUtils.putInt("stateOwnedStatus", userInfo.getUserPO().getWhetherIsStateOwned());
        SpUtils.putString("stateOwnedShipStatus", userInfo.getStateOwnedApplyStatus());
        ToastUtils.showToast("登录成功");
        SpUtils.putInt("companyId", userInfo.getCompanyId());
        SpUtils.putInt("whetherApply", userInfo.getWhetherApply());
        SpUtils.putString("centralCompanyName", userInfo.getCompanyName());
        SpUtils.putInt("whetherMembers", userInfo.getWhetherMembers());
        SpUtils.putInt("tankMembers", userInfo.getTankMembers());
        SpUtils.putInt("whetherSuppliers", userInfo.getWhetherSuppliers());
        SpUtils.putInt("suppliersStatue", userInfo.getSuppliersStatue());
        SpUtils.putInt("companyAuditWay", userInfo.getCompanyAuditWay());
        SpUtils.putString("emailAuth", userInfo.getEmail());
        // Cleared before navigating away, so any countdown still running no longer updates the SMS
        // button.
        isActive = false;
        // The one-key page close event is posted before loginSuccessEnd finishes this activity.
        if (isOneKeyLogin) {
            oneKeyLoginSuccessEnd();
        }
        loginSuccessEnd();
    }

    /**
     * 短信验证码计时器
     */
    private class CodeCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    计时器时间
         * @param countDownInterval 每次计时间隔时间
         */
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division shows whole seconds, so 59999 ms is shown as 59.
            if (isActive) {
                tvGetSmsCode.setClickable(false);
                tvGetSmsCode.setText(millisUntilFinished / 1000 + "秒后重新获取");
            }
        }

        @Override
        public void onFinish() {
            // Text and clickability are restored only while isActive is still true; after a login
            // the button keeps its last countdown text.
            if (isActive) {
                tvGetSmsCode.setText("重新获取");
                tvGetSmsCode.setClickable(true);
            }
        }
    }
}
