/*
 * Declares the MVP contract for binding a phone number to a WeChat account: fetching a random
 * number for the phone, sending an SMS code with that number, then binding with the SMS code,
 * unionId, profile fields and deviceToken.
 */
package com.renlelin.www.qyhmobile.contract;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.SlidingRandomCodeBean;
import com.renlelin.www.qyhmobile.entity.UserInfoBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

public interface WxBindUserInfoContract {

    abstract class WxBindUserInfoPresenter extends BasePresenter<IWxBindUserInfoModel, IWxBindUserInfoView>{

        /**
         * 微信绑定手机
         * @param phone
         * @param headImg
         */
        public abstract void bindingPhone(String phone,String deviceToken,String smsCode,String unionId,String headImg,String nickname);

        /**
         * 获取随机数字
         * @param phone
         */
        public abstract void getRandomNum(String phone);

        /**
         * 发送手机验证码
         * @param phone
         */
        public abstract void sendSMSCode(String phone,String randomNum);
    }

    interface IWxBindUserInfoModel extends IBaseModel{
        Observable<UserInfoBean> bindingPhone(String phone,String deviceToken,String smsCode,String unionId,String headImg,String nickname);

        Observable<SlidingRandomCodeBean> getRandomNum(String phone);

        /**
         * Needs the randomNum string; the view's getRandomNumEnd is the callback in this contract
         * that hands such a string back, while the model emits it inside a SlidingRandomCodeBean.
         */
        Observable<ResultCodeBean> sendSMSCode(String phone,String randomNum);

    }

    interface IWxBindUserInfoView extends IBaseActivity{

        void bindSuccess();

        void getRandomNumEnd(String randomNum);

        void sendSmsCodeEnd(String msg);

        /**
         * Binding emits a UserInfoBean, the same type the login contract's view saves.
         */
        void saveLoginInfo(UserInfoBean data);
    }
}
