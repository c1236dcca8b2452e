/*
 * Declares the MVP contract for signing in: a presenter bound through BasePresenter's type
 * parameters to a model and a view, with password, SMS-code and WeChat unionId sign-in, SMS code
 * sending and a QY gold number lookup. Each model method returns an RxJava Observable of an
 * entity, and the view declares the callbacks that receive the results.
 */
package com.renlelin.www.qyhmobile.contract;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.QYGoldNumberBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.UserInfoBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

public interface LoginContract {

    /**
     * Every sign-in method takes a deviceToken alongside the credentials, matching the model
     * signatures.
     */
    abstract class LoginPresenter extends BasePresenter<ILoginModel, ILoginView> {

        /**
         * 密码登入
         *
         * @param username
         * @param password
         */
        public abstract void login(String username, String password, String deviceToken);

        /**
         * 短信登入
         *
         * @param username
         * @param smsCode
         */
        public abstract void smsLogin(String username, String smsCode, String deviceToken);

        /**
         * 微信登入
         */
        public abstract void wxLogin(String unionId, String deviceToken);

        /**
         * 发送短信验证码
         *
         * @param phone
         */
        public abstract void sendSMSCode(String phone);


        /**
         * 获取权益值
         */
        public abstract void getQYGoldNumber(int id);
    }

    interface ILoginModel extends IBaseModel {
        /**
         * All three sign-in calls emit the same UserInfoBean type, which the view's saveLoginInfo
         * accepts.
         */
        Observable<UserInfoBean> login(String username, String password, String deviceToken);

        Observable<UserInfoBean> smsLogin(String username, String smsCode, String deviceToken);

        Observable<UserInfoBean> wxLogin(String unionId,String deviceToken);

        Observable<ResultCodeBean> sendSMSCode(String phone);

        Observable<QYGoldNumberBean> getQYGoldNumber(int userId);

    }


    interface ILoginView extends IBaseActivity {

        /**
         * 登录成功
         */

        void loginSuccessEnd();

        /**
         * Receives a String message rather than the ResultCodeBean that the model's sendSMSCode
         * emits.
         */
        void sendSmsCodeEnd(String msg);

        void saveLoginInfo(UserInfoBean data);

        void getQYGoldNumberEnd(QYGoldNumberBean data);

        //未绑定手机号
        void showBindPhone();


    }
}
