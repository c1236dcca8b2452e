/*
 * Serves the main screen. Logout, unread message count, device token upload, user info, partner
 * questionnaire status and session sync each go through the model and report to the view.
 * clearCache works locally through GlideCacheUtils. The network calls follow one pattern: return
 * if not attached, subscribe, register the subscription with rxManager, and drop results once the
 * view is cleared. Success is judged differently per call. logOut and sendDeviceToken compare the
 * code with the string "1", getUserInfoByUserId compares it with the number 1, and the others pass
 * results on unchecked.
 */
package com.renlelin.www.qyhmobile.presenter;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.MainContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.SelUserInfoBean;
import com.renlelin.www.qyhmobile.entity.UnReadMsgNumBean;
import com.renlelin.www.qyhmobile.model.MainModel;
import com.renlelin.www.qyhmobile.utils.GlideCacheUtils;

import io.reactivex.functions.Consumer;

public class MainPresenter extends MainContract.MainPresenter {

    /**
     * Gives attachMV a main model. createMainModel is protected, so a subclass can supply a
     * different one.
     */
    @Override
    protected MainContract.IMainModel createModel() {
        return createMainModel();
    }

    @NonNull
    public static MainPresenter newInstance() {
        return new MainPresenter();
    }

    /**
     * No setup is needed after attach.
     */
    @Override
    public void onStart() {

    }

    protected MainContract.IMainModel createMainModel() {
        return MainModel.newInstance();
    }

    @Override
    public void clearCache() {
        // This runs synchronously on the calling thread and passes clearCacheDiskSelf's boolean
        // straight to the view. Nothing is subscribed, so there is nothing for detachMV to cancel.
        if (GlideCacheUtils.getInstance().clearCacheDiskSelf()) {
            view.clearCacheFinish(true);
        } else {
            view.clearCacheFinish(false);
        }
    }

    @Override
    public void logOut() {
        // Called when not attached, this does nothing, so no dialog appears.
        if (model == null || view == null) {
            return;
        }
        view.showWaitDialog("");
        rxManager.register(model.logout()
                .subscribe(new Consumer<ResultCodeBean>() {
                    @Override
                    public void accept(ResultCodeBean resultCodeBean) throws Exception {
                        if (view == null) {
                            return;
                        }
                        // Only a code equal to the string "1" leads to logoutEnd. Any other code
                        // shows the same toast as a network failure.
                        if ("1".equals(resultCodeBean.getCode())) {
                            view.logoutEnd();
                        } else {
                            view.showToast("网络异常.请稍后重试...");
                        }
                        view.hideWaitDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null) {
                            return;
                        }
                        // On error, the toast is shown before the dialog is hidden, the reverse of
                        // the order used in LoginPresenter.
                        view.showToast("网络异常.请稍后重试...");
                        view.hideWaitDialog();
                    }
                }));
    }

    @Override
    public void getUnReadMsgNum(int userId) {
        if (model == null || view == null) {
            return;
        }
        // A background call: no dialog is shown, and a failure leaves the view untouched.
        rxManager.register(model.getUnReadMsgNum(userId)
                .subscribe(new Consumer<UnReadMsgNumBean>() {
                    @Override
                    public void accept(UnReadMsgNumBean unReadMsgNumBean) throws Exception {
                        if (view == null) {
                            return;
                        }
                        view.unReadNum(unReadMsgNumBean);
                    }
                }, new Consumer<Throwable>() {
                    // This consumer is empty but still passed. In RxJava, subscribing without an
                    // error consumer sends errors to the global error handler instead.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }

    @Override
    public void sendDeviceToken(int userId, String deviceToken) {
        if (model == null || view == null) {
            return;
        }
        // The token is sent for the given user id.
        rxManager.register(model.sendDeviceToken(userId, deviceToken)
                .subscribe(new Consumer<ResultCodeBean>() {
                    @Override
                    public void accept(ResultCodeBean resultCodeBean) throws Exception {
                        if (view == null) {
                            return;
                        }
                        // The view hears only about success. Other codes and errors are ignored
                        // without a message.
                        if ("1".equals(resultCodeBean.getCode())) {
                            view.sendDeviceTokenEnd();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));
    }

    @Override
    public void getUserInfoByUserId(int userId) {
        if (model == null || view == null) {
            return;
        }
        rxManager.register(model.getUserInfoByUserId(userId)
                .subscribe(new Consumer<SelUserInfoBean>() {
                    @Override
                    public void accept(SelUserInfoBean selUserInfoBean) throws Exception {
                        if (view == null) {
                            return;
                        }
                        // A code other than 1 is dropped silently, while a stream error does show
                        // a toast.
                        if (selUserInfoBean.getCode() == 1) {
                            view.getUserInfoEnd(selUserInfoBean);
                        }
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

    @Override
    public void getPartnerQuestionnaireStatus(int userId) {
        if (model == null || view == null) {
            return;
        }
        rxManager.register(model.getPartnerQuestionnaireStatus(userId)
                .subscribe(new Consumer<ResultCodeBean>() {
                    @Override
                    public void accept(ResultCodeBean resultCodeBean) throws Exception {
                        if (view == null) {
                            return;
                        }
                        // The bean is passed through whatever its code, so the view interprets it.
                        view.getPartnerQuestionnaireStatusEnd(resultCodeBean);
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

    @Override
    public void sessionSync(int userId) {
        if (model == null || view == null) {
            return;
        }
        // The result bean is never inspected.
        rxManager.register(model.sessionSync(userId)
                .subscribe(new Consumer<ResultCodeBean>() {
                    @Override
                    public void accept(ResultCodeBean resultCodeBean) throws Exception {
                        if (view == null) {
                            return;
                        }
                        // syncEnd is called on both the result path and the error path, so the
                        // view gets a finish signal either way.
                        view.syncEnd();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.syncEnd();
                    }
                }));
    }
}
