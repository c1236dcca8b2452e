/*
 * Runs the sign-up steps against the model: fetching a sliding random code for a phone number,
 * sending an SMS code, creating the account and submitting further personal details. Every step
 * opens a wait dialog before its request and closes it in both the success and the error callback.
 * On a "1" reply, register stores the new userId in SpUtils under "userId". Nothing here makes the
 * steps run in order; each is called by the view on its own.
 */
package com.renlelin.www.qyhmobile.presenter.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.person.tabs.RegisterContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.SlidingRandomCodeBean;
import com.renlelin.www.qyhmobile.model.person.tabs.RegisterModel;
import com.renlelin.www.qyhmobile.utils.SpUtils;

import io.reactivex.functions.Consumer;

public class RegisterPresenter extends RegisterContract.RegisterPresenter {

    @Override
    protected Object createModel() {
        return createTypedModel();
    }

    @Override
    public void onStart() {

    }

    @NonNull
    public static RegisterPresenter newInstance() {
        return new RegisterPresenter();
    }

    protected RegisterContract.IRegisterModel createTypedModel() {
        return RegisterModel.newInstance();
    }

    @Override
    public void getRandomNum(String phoneNum) {
        if (model == null || view == null) {
            return;
        }
        // An empty message shows the dialog with no text.
        view.showWaitDialog("");
        rxManager.register(model.getRandomNum(phoneNum)
                .subscribe(new Consumer<SlidingRandomCodeBean>() {
                    @Override
                    public void accept(SlidingRandomCodeBean slidingRandomCodeBean) throws Exception {
                        if (view == null) {
                            return;
                        }
                        // Only the codeSliding field is passed to the view, and the rest of the
                        // bean is dropped.
                        view.getRandomNumEnd(slidingRandomCodeBean.getCodeSliding());
                        view.hideWaitDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null) {
                            return;
                        }
                        // A failure only closes the dialog and shows a toast, so getRandomNumEnd
                        // is not called.
                        view.hideWaitDialog();
                        view.showToast("网络异常.请稍后重试...");
                    }
                }));
    }

    @Override
    public void sendSMSCode(String phoneNumber, String randomNumber) {
        if (model == null || view == null) {
            return;
        }
        view.showWaitDialog("");
        rxManager.register(model.sendSMSCode(phoneNumber, randomNumber)
                .subscribe(new Consumer<ResultCodeBean>() {
                    @Override
                    public void accept(ResultCodeBean resultCodeBean) throws Exception {
                        if (view == null) {
                            return;
                        }
                        // The raw code string is forwarded, so the view decides what each send-SMS
                        // code means.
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
    public void register(String userName, String password, String code) {
        if (model == null || view == null) {
            return;
        }
        view.showWaitDialog("");
        rxManager.register(model.register(userName, password, code)
                .subscribe(new Consumer<ResultCodeBean>() {
                    @Override
                    public void accept(ResultCodeBean resultCodeBean) throws Exception {
                        if (view == null) {
                            return;
                        }
                        // Code "2" shows a wrong-verification-code toast. Code "1" stores the id
                        // and reports success. Any other code only closes the dialog, with no
                        // message.
                        if ("2".equals(resultCodeBean.getCode())) {
                            view.showToast("验证码错误");
                        } else if ("1".equals(resultCodeBean.getCode())) {
                            // The user id is saved under "userId" in SpUtils before
                            // registerSuccess, so whatever the view opens next can already read
                            // it.
                            SpUtils.putInt("userId", resultCodeBean.getUserId());
                            view.registerSuccess();
                        }
                        // Placed after the code checks so the dialog closes whichever code came
                        // back.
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

    /**
     * Submits the remaining personal details for userId. Success reuses registerSuccess, so the
     * view cannot tell this step apart from register.
     */
    @Override
    public void furtherInformation(int userId, String userName, String email, String departmentName, String title,
                                   String telephone, String credentialsNo) {
        // Like the other steps, this one stops at once if there is no model or view.
        if (model == null || view == null) {
            return;
        }
        view.showWaitDialog("");
        rxManager.register(model.furtherInformation(userId, userName, email, departmentName, title, telephone, credentialsNo)
                .subscribe(new Consumer<ResultCodeBean>() {
                    @Override
                    public void accept(ResultCodeBean resultCodeBean) throws Exception {
                        if (view == null) {
                            return;
                        }
                        // Any code other than "1" shows the same network-error toast that a thrown
                        // error shows.
                        if ("1".equals(resultCodeBean.getCode())) {
                            view.registerSuccess();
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
                        view.hideWaitDialog();
                        view.showToast("网络异常.请稍后重试...");
                    }
                }));
    }
}
