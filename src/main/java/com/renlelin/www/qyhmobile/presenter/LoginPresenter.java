/*
 * Drives the login screen through a model and a view. Each request method returns at once unless
 * both are attached. It then subscribes to the stream the model returns, with one consumer for the
 * result and one for errors. Every subscription is handed to rxManager, and each consumer quits if
 * the view was cleared while waiting. Results are routed by the bean's code to saveLoginInfo, a
 * toast or showBindPhone. Where a wait dialog was shown, it is hidden on both the result and the
 * error path.
 */
package com.renlelin.www.qyhmobile.presenter;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.LoginContract;
import com.renlelin.www.qyhmobile.entity.QYGoldNumberBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.UserInfoBean;
import com.renlelin.www.qyhmobile.model.LoginModel;

import io.reactivex.functions.Consumer;

/**
 * Model层与View层进行交互，完成诸如：数据存取、逻辑运算、更改View层的UI显示等操作。
 */
public class LoginPresenter extends LoginContract.LoginPresenter {
    /**
     * Gives attachMV a login model. Because createLoginModel is protected, a subclass can swap the
     * model without touching this override.
     */
    @Override
    protected LoginContract.ILoginModel createModel() {
        return createLoginModel();
    }

    @NonNull
    public static LoginPresenter newInstance() {
        return new LoginPresenter();
    }

    /**
     * Nothing to prepare after attach, though attachMV still calls this once per attach.
     */
    @Override
    public void onStart() {

    }

    protected LoginContract.ILoginModel createLoginModel() {
        return LoginModel.newInstance();
    }

    @Override
    public void login(String phoneNumber, String password, String deviceToken) {
        // Called before attachMV or after detachMV, the method does nothing: no dialog is shown
        // and nothing is subscribed.
        if (model == null || view == null) {
            return;
        }
        view.showWaitDialog("");
        // The subscription goes to rxManager, whose unSubscribe is called by detachMV.
        rxManager.register(model.login(phoneNumber, password, deviceToken)
                .subscribe(new Consumer<UserInfoBean>() {
                    @Override
                    public void accept(UserInfoBean userInfoBean) throws Exception {
                        // Guards against a result that arrives after detachMV has cleared the
                        // view.
                        if (view == null) {
                            return;
                        }
                        // Code 1 hands the whole bean to the view, and codes 2 and 3 show a toast.
                        // Any other code shows nothing, but the dialog below is still hidden, so
                        // the screen never stays blocked.
                        switch (userInfoBean.getCode()) {
                            case 1://登录成功
                                view.saveLoginInfo(userInfoBean);
                                break;
                            case 2://用户不存在
                                view.showToast("用户不存在");
                                break;
                            case 3://密码错误
                                view.showToast("用户名或密码错误");
                                break;
                        }
                        view.hideWaitDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null) {
                            return;
                        }
                        // Any error from the stream ends here with the same network message, not
                        // only network faults. Of the login paths, only this one prints the stack
                        // trace.
                        view.hideWaitDialog();
                        view.showToast("网络异常.请稍后重试...");
                        throwable.printStackTrace();
                    }
                }));
    }

    @Override
    public void smsLogin(String phoneNumber, String smsCode, String deviceToken) {
        // The flow is the same as login, but only code 1 (success) and code 2 (wrong verification
        // code) are acted on. Other codes just close the dialog.
        if (model == null || view == null) {
            return;
        }
        view.showWaitDialog("");
        rxManager.register(model.smsLogin(phoneNumber, smsCode, deviceToken)
                .subscribe(new Consumer<UserInfoBean>() {
                    @Override
                    public void accept(UserInfoBean userInfoBean) throws Exception {
                        if (view == null) {
                            return;
                        }
                        switch (userInfoBean.getCode()) {
                            case 1://登录成功
                                view.saveLoginInfo(userInfoBean);
                                break;
                            case 2://验证码错误
                                view.showToast("验证码错误");
                                break;
                        }
                        view.hideWaitDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null) {
                            return;
                        }
                        // Unlike the password login, the throwable is not printed here.
                        view.hideWaitDialog();
                        view.showToast("网络异常.请稍后重试...");
                    }
                }));
    }

    @Override
    public void wxLogin(String unionId, String deviceToken) {
        // The flow is the same as the other logins, with a different code table.
        if (model == null || view == null) {
            return;
        }
        view.showWaitDialog("");
        rxManager.register(model.wxLogin(unionId, deviceToken)
                .subscribe(new Consumer<UserInfoBean>() {
                    @Override
                    public void accept(UserInfoBean userInfoBean) throws Exception {
                        if (view == null) {
                            return;
                        }
                        // For this call, code 0 is success and code 1 means no phone number is
                        // bound. Code 1 sends the view to showBindPhone instead of saving
                        // anything.
                        switch (userInfoBean.getCode()) {
                            case 0://登录成功
                                view.saveLoginInfo(userInfoBean);
                                break;
                            case 1://用户未绑定手机号码
                                view.showBindPhone();
                                break;
                        }
                        view.hideWaitDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null) {
                            return;
                        }
                        view.hideWaitDialog();
                        view.showToast("网络异常.请稍后重试...");
                    }
                }));
    }

    @Override
    public void sendSMSCode(String phoneNumber) {
        if (model == null || view == null) {
            return;
        }
        view.showWaitDialog("");
        // The model is asked to send a verification code to the given number.
        rxManager.register(model.sendSMSCode(phoneNumber)
                .subscribe(new Consumer<ResultCodeBean>() {
                    @Override
                    public void accept(ResultCodeBean resultCodeBean) throws Exception {
                        if (view == null) {
                            return;
                        }
                        // The raw code goes to the view unchanged, so the view decides what each
                        // value means. The dialog is hidden only after that call.
                        view.sendSmsCodeEnd(resultCodeBean.getCode());
                        view.hideWaitDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null) {
                            return;
                        }
                        view.hideWaitDialog();
                        view.showToast("网络异常.请稍后重试...");
                    }
                }));
    }

    @Override
    public void getQYGoldNumber(int userId) {
        if (model == null || view == null) {
            return;
        }
        // No wait dialog is shown for this lookup, so neither consumer hides one. Its error toast
        // differs in wording from the login paths.
        rxManager.register(model.getQYGoldNumber(userId)
                .subscribe(new Consumer<QYGoldNumberBean>() {
                    @Override
                    public void accept(QYGoldNumberBean qyGoldNumberBean) throws Exception {
                        if (view == null) {
                            return;
                        }
                        // The whole bean is passed through without checking its code.
                        view.getQYGoldNumberEnd(qyGoldNumberBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null) {
                            return;
                        }
                        view.showToast("网络异常.请检查网络...");
                    }
                }));
    }
}
