/*
 * Handles binding a phone number to an account in three kinds of request. It gets a
 * sliding-verification random code for a mobile, sends an SMS code using the mobile and a random
 * number, and binds the phone with the SMS code, device token, union id, head image and nickname.
 * Each request returns early unless model and view are set, shows a wait dialog, subscribes to the
 * model and registers the Disposable with rxManager. When the reply or error arrives it hides the
 * dialog and passes only the needed piece of the reply to the view.
 */
package com.renlelin.www.qyhmobile.presenter;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.WxBindUserInfoContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.SlidingRandomCodeBean;
import com.renlelin.www.qyhmobile.entity.UserInfoBean;
import com.renlelin.www.qyhmobile.model.WxBindUserInfoModel;

import io.reactivex.functions.Consumer;

public class WxBindUserInfoPresenter extends WxBindUserInfoContract.WxBindUserInfoPresenter {
    @Override
    protected Object createModel() {
        return createWxBindUserInfoModel();
    }

    @NonNull
    public static WxBindUserInfoPresenter newInstance() {
        return new WxBindUserInfoPresenter();
    }

    @Override
    public void onStart() {

    }

    /**
     * 实例化model
     */
    protected WxBindUserInfoContract.IWxBindUserInfoModel createWxBindUserInfoModel() {
        return WxBindUserInfoModel.newInstance();
    }

    /**
     * 获取滑动验证随机码
     */
    @Override
    public void getRandomNum(String mobile) {
        if (null == model || null == view) return;
        view.showWaitDialog("");
        rxManager.register(model
                .getRandomNum(mobile).subscribe(new Consumer<SlidingRandomCodeBean>() {
                    @Override
                    public void accept(SlidingRandomCodeBean slidingRandomCodeBean) throws Exception {
                        // The view may be gone when the reply lands, so nothing is touched then,
                        // the dialog included.
                        if (null == view) return;
                        view.getRandomNumEnd(slidingRandomCodeBean.getCodeSliding());
                        view.hideWaitDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (null == view) return;
                        view.hideWaitDialog();
                        view.showToast("网络异常.请稍后重试...");
                    }
                }));
    }

    /**
     * 发送验证码
     */
    @Override
    public void sendSMSCode(String mobile, String randomNum) {
        if (null == model || null == view) return;
        view.showWaitDialog("");
        rxManager.register(model
                .sendSMSCode(mobile, randomNum).subscribe(new Consumer<ResultCodeBean>() {
                    @Override
                    public void accept(ResultCodeBean resultCodeBean) throws Exception {
                        if (null == view) return;
                        view.sendSmsCodeEnd(resultCodeBean.getCode());
                        view.hideWaitDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (null == view) return;
                        view.hideWaitDialog();
                        view.showToast("网络异常.请稍后重试...");
                    }
                }));
    }

    /**
     * 绑定手机号
     * 返回 code : 1 保存登录信息 ; 2 验证码错误
     */
    @Override
    public void bindingPhone(String phone, String deviceToken, String smsCode, String unionId
            , String headImg, String nickname) {
        if (null == model || null == view) return;
        view.showWaitDialog("");
        rxManager.register(model
                .bindingPhone(phone, deviceToken, smsCode, unionId, headImg, nickname).subscribe(new Consumer<UserInfoBean>() {
                    @Override
                    public void accept(UserInfoBean userInfoBean) throws Exception {
                        if (null == view) return;
                        switch (userInfoBean.getCode()){
                            case 1:
                                view.saveLoginInfo(userInfoBean);
                                break;
                            case 2:
                                view.showToast("验证码错误");
                                break;
                            default:
                                break;
                        }
                        // Runs after every switch branch, so the dialog closes even for codes the
                        // switch ignores.
                        view.hideWaitDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (null == view) return;
                        view.hideWaitDialog();
                        view.showToast("网络异常.请稍后重试...");
                    }
                }));
    }

}
