/*
 * Runs a password reset screen with two actions: asking for an SMS code for a phone number, and
 * submitting the phone, new password and code. Each action stops at once unless both model and
 * view are attached. It then shows a wait dialog and registers the model's reply subscription with
 * rxManager. Each callback checks the view again, because the screen may have been detached before
 * the reply arrives, then reports the result and hides the dialog.
 */
package com.renlelin.www.qyhmobile.presenter.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.person.tabs.ForgetPwdStepOContract;
import com.renlelin.www.qyhmobile.model.person.tabs.ForgetPwdStepOModel;

public class ForgetPwdStepOPresenter extends ForgetPwdStepOContract.ForgetPwdStepOPresenter {

    @NonNull
    public static ForgetPwdStepOPresenter newInstance() {
        return new ForgetPwdStepOPresenter();
    }


    @Override
    protected Object createModel() {
        return createForgetPwdStepOModel();
    }

    protected ForgetPwdStepOContract.IForgetPwdStepOModel createForgetPwdStepOModel() {
        return ForgetPwdStepOModel.newInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void sendSMSCode(String phone) {
        if (model == null || view == null) {
            return;
        }
        // Shown before the request, so every path that still has a view must hide it again.
        view.showWaitDialog("");
        rxManager.register(model.sendSMSCode(phone).subscribe(resultCodeBean -> {
            if (view == null) {
                return;
            }
            // The raw result code is passed on as is, and the view decides what it means.
            view.sendSmsCodeEnd(resultCodeBean.getCode());
            view.hideWaitDialog();
        }, throwable -> {
            if (view == null) {
                return;
            }
            view.hideWaitDialog();
            view.showToast("网络异常.请稍后重试...");
        }));
    }

    @Override
    public void forgetPassword(String phone, String newPwd, String smsCode) {
        if (model == null || view == null) {
            return;
        }
        view.showWaitDialog("");
        rxManager.register(model.forgetPassword(phone, newPwd, smsCode).subscribe(resultCodeBean -> {
            if (view == null) {
                return;
            }
            // Code "1" means success and "2" a rejected SMS code. Any other code only hides the
            // dialog and shows no message.
            if ("1".equals(resultCodeBean.getCode())) {
                view.forgetPasswordSuccess();
            } else if ("2".equals(resultCodeBean.getCode())) {
                view.showToast("验证码错误，请重新输入");
            }
            view.hideWaitDialog();
        }, throwable -> {
            if (view == null) {
                return;
            }
            view.hideWaitDialog();
            view.showToast("网络异常.请稍后重试...");
        }));
    }
}
