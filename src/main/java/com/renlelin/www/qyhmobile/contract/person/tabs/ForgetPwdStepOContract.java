/*
 * Declares the two calls of a forgotten-password screen: sending an SMS code to a phone number,
 * then resetting the password with the phone, the new password and the code. Both model calls
 * return Observable<ResultCodeBean>, and the view is told through sendSmsCodeEnd with the phone
 * and through forgetPasswordSuccess.
 */
package com.renlelin.www.qyhmobile.contract.person.tabs;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

/**
 * 忘记密码步骤零界面契约类
 */
public interface ForgetPwdStepOContract {

    interface IForgetPwdStepOView extends IBaseFragment {
        /**
         * Receives the phone number back, so the view can keep it for the reset call.
         */
        void sendSmsCodeEnd(String phone);
        void forgetPasswordSuccess();
    }

    interface IForgetPwdStepOModel extends IBaseModel {
        Observable<ResultCodeBean> sendSMSCode(String phone);
        /**
         * smsCode here is the code sent by sendSMSCode, so that call must come first.
         */
        Observable<ResultCodeBean> forgetPassword(String phone, String password, String smsCode);
    }

    abstract class ForgetPwdStepOPresenter extends BasePresenter<IForgetPwdStepOModel, IForgetPwdStepOView> {
        public abstract void sendSMSCode(String phone);
        /**
         * Takes three strings in the order phone, password, smsCode, so swapping two of them would
         * still compile.
         */
        public abstract void forgetPassword(String phone, String password, String smsCode);
    }

}
