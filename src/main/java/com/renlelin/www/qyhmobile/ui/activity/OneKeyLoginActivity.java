/*
 * Runs the carrier one-key login as a chain of asynchronous steps, and every step answers through
 * the single token listener set up in initView. initData registers the page on EventBus. initView
 * builds the verify helper, sets its secret and the page config, and starts the environment check.
 * tokenSuccess and tokenFailed branch on the result code to request a token, hand the token to the
 * presenter, or fall back to LoginActivity. Every exit path closes the verify service's page with
 * quitLoginPage before finishing, and onDestroy unregisters and releases whatever initView
 * created.
 */
package com.renlelin.www.qyhmobile.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.config.AuthPageConfig;
import com.renlelin.www.qyhmobile.config.BaseUIConfig;
import com.renlelin.www.qyhmobile.contract.OneKeyLoginContract;
import com.renlelin.www.qyhmobile.entity.CloseOneKeyLoginPagerEB;
import com.renlelin.www.qyhmobile.entity.LogInResultEB;
import com.renlelin.www.qyhmobile.entity.OneKeyUserInfoBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.OneKeyLoginPresenter;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;
import com.umeng.umverify.UMResultCode;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 本机号码一键登录
 * Every login gate of the app opens this page. It checks whether the carrier can verify this
 * phone's number; if so the verify service shows its login page (laid out by FullPortConfig) and
 * the token it hands back is traded for the user's info. Without a usable carrier, or when the
 * one-key login fails, the user goes on to LoginActivity (password, SMS, WeChat). The page's own
 * "其他方式登录" opens LoginActivity above it, which closes this page by CloseOneKeyLoginPagerEB
 * once the user is logged in.
 */
public class OneKeyLoginActivity extends BaseMVPCompatActivity<OneKeyLoginContract.OneKeyLoginPresenter>
        implements OneKeyLoginContract.IOneKeyLoginView {

    /**
     * The wait passed to getLoginToken when the service's login page is requested.
     */
    private static final int LOGIN_TOKEN_TIMEOUT = 5000;

    /**
     * Created in initView, so it is null before that. hideWaitDialog and onDestroy check for this
     * because they can run earlier.
     */
    private UMVerifyHelper umVerifyHelper;
    private AuthPageConfig authPageConfig;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_one_key_login;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return OneKeyLoginPresenter.newInstance();
    }

    @Override
    protected void initData() {
        super.initData();
        // EventBus throws when the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(false);
        // One listener receives both the environment-check result and the login-token result, each
        // as a JSON string that is parsed before the code is tested.
        umVerifyHelper = UMVerifyHelper.getInstance(this, new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(String ret) {
                tokenSuccess(UMTokenRet.fromJson(ret));
            }

            @Override
            public void onTokenFailed(String ret) {
                tokenFailed(UMTokenRet.fromJson(ret));
            }
        });
        // The secret comes from a string resource and is set before checkEnvAvailable, and so
        // before any service call that follows.
        umVerifyHelper.setAuthSDKInfo(getString(R.string.account_umverify_auth_secret));
        // Built before the environment check because tokenSuccess calls configAuthPage as soon as
        // the check succeeds.
        authPageConfig = BaseUIConfig.init(this, umVerifyHelper);
        //检查终端是否支持号码认证
        umVerifyHelper.checkEnvAvailable(UMVerifyHelper.SERVICE_TYPE_LOGIN);
    }

    private void tokenSuccess(UMTokenRet tokenRet) {
        // Results that arrive after the page began finishing are dropped, so they cannot open
        // another page.
        if (tokenRet == null || isFinishing()) {
            return;
        }
        String code = tokenRet.getCode();
        // Any code other than the two tested here falls through with no action.
        if (UMResultCode.CODE_ERROR_ENV_CHECK_SUCCESS.equals(code)) {
            //终端支持认证: 配置并唤起授权页
            authPageConfig.configAuthPage();
            umVerifyHelper.getLoginToken(this, LOGIN_TOKEN_TIMEOUT);
        } else if (UMResultCode.CODE_SUCCESS.equals(code)) {
            //获取token成功, 换取用户信息
            if (StringUtils.isEmpty(tokenRet.getToken())) {
                oneKeyLoginFailed();
                return;
            }
            mPresenter.oneKeyLogin(tokenRet.getToken());
        }
    }

    private void tokenFailed(UMTokenRet tokenRet) {
        if (isFinishing()) {
            return;
        }
        // A null result gives a null code, which is not the cancel code, so it goes to the other
        // login page.
        String code = tokenRet == null ? null : tokenRet.getCode();
        if (UMResultCode.CODE_ERROR_USER_CANCEL.equals(code)) {
            //用户在授权页返回
            finish();
        } else {
            //不支持一键登录, 或用户选择其他方式登录
            umVerifyHelper.quitLoginPage();
            gotoOtherLogin();
        }
    }

    /**
     * Replaces this page by the password / SMS login page.
     */
    private void gotoOtherLogin() {
        // Finishing afterwards removes this page, so backing out of LoginActivity does not return
        // here.
        startActivity(new Intent(this, LoginActivity.class));
        overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);
        finish();
    }

    private void oneKeyLoginFailed() {
        ToastUtils.showToast("一键登录失败,请使用其他方式登录");
        umVerifyHelper.quitLoginPage();
        gotoOtherLogin();
    }

    @Override
    public void oneKeyLoginEnd(OneKeyUserInfoBean data) {
        umVerifyHelper.hideLoginLoading();
        // Only a response with code 1 and a non-null user counts as logged in. Anything else goes
        // to LoginActivity.
        if (data == null || data.getCode() != 1 || data.getUserPO() == null) {
            oneKeyLoginFailed();
            return;
        }
        saveLoginInfo(data);
        ToastUtils.showToast("登录成功");

        LogInResultEB logInResultEB = new LogInResultEB();
        logInResultEB.setCode(1);
        // Posted as sticky, so a subscriber that registers after this page closes still receives
        // the result.
        EventBus.getDefault().postSticky(logInResultEB);

        umVerifyHelper.quitLoginPage();
        finish();
    }

    /**
     * Keeps the user's info in the same preferences as the other login paths.
     */
    private void saveLoginInfo(OneKeyUserInfoBean data) {
        OneKeyUserInfoBean.UserPOBean user = data.getUserPO();
        // isLogin is the flag MainActivity checks before loading user data.
        SpUtils.putBoolean(this, "isLogin", true);
        String avatarPath = user.getAvatarPath();
        // An empty avatar path is stored as "". An absolute http address is kept as it is, and a
        // relative path gets the fixed files prefix.
        if (StringUtils.isEmpty(avatarPath)) {
            SpUtils.putString(this, "userHeadImg", "");
        } else if (avatarPath.startsWith("http")) {
            SpUtils.putString(this, "userHeadImg", avatarPath);
        } else {
            SpUtils.putString(this, "userHeadImg", "http://app.platform.example/files/" + avatarPath);
        }
        SpUtils.putString(this, "account", user.getAccount());
        SpUtils.putInt("userId", user.getId());
        SpUtils.putString(this, "companyName", user.getDepartmentName());
        SpUtils.putString(this, "userName", user.getUserName());
        SpUtils.putString(this, "mobilePhone", user.getMobilePhone());
        SpUtils.putString(this, "telephone", user.getTelephone());
        SpUtils.putString(this, "email", user.getEmail());
        SpUtils.putString(this, "duty", user.getTitle());
        SpUtils.putInt("sex", user.getGender());
        //是否通过审核
        SpUtils.putInt("approveStatus", user.getApproveStatus());
        //合伙人
        SpUtils.putInt("partnerStatus", user.getWhetherIsPartner());
        SpUtils.putString("partnerShipStatus", data.getPartnershipStatus());
        //国有企业
        SpUtils.putInt("stateOwnedStatus", user.getWhetherIsStateOwned());
        SpUtils.putString("stateOwnedShipStatus", data.getStateOwnedApplyStatus());
        SpUtils.putInt("companyId", data.getCompanyId());
        SpUtils.putInt("whetherApply", data.getWhetherApply());
        SpUtils.putString("centralCompanyName", data.getCompanyName());
        SpUtils.putInt("whetherMembers", data.getWhetherMembers());
        SpUtils.putInt("tankMembers", data.getTankMembers());
        SpUtils.putInt("whetherSuppliers", data.getWhetherSuppliers());
        SpUtils.putInt("suppliersStatue", data.getSuppliersStatue());
        SpUtils.putInt("companyAuditWay", data.getCompanyAuditWay());
        SpUtils.putString("emailAuth", data.getEmail());
    }

    /**
     * The presenter hides its wait dialog when the request fails; the login page's own loading
     * goes with it, so the user can try again.
     */
    @Override
    public void hideWaitDialog() {
        super.hideWaitDialog();
        if (umVerifyHelper != null) {
            umVerifyHelper.hideLoginLoading();
        }
    }

    /**
     * Sent by LoginActivity after a login started from this page's "其他方式登录".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeOneKeyLoginPage(CloseOneKeyLoginPagerEB eb) {
        umVerifyHelper.quitLoginPage();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no further close events reach a destroyed page.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // quitLoginPage runs again here, so the verify service's page also closes when this page
        // is destroyed without going through one of the exit paths.
        if (umVerifyHelper != null) {
            umVerifyHelper.quitLoginPage();
        }
        if (authPageConfig != null) {
            authPageConfig.release();
        }
        super.onDestroy();
    }
}
