/*
 * Verifies a username and password through the model and reports pass or fail to the view. A wait
 * dialog is shown for the whole request. The subscription is registered with rxManager, and both
 * callbacks recheck view before using it.
 */
package com.renlelin.www.qyhmobile.presenter.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.person.tabs.PrivacyContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.person.tabs.PrivacyModel;

import io.reactivex.functions.Consumer;

public class PrivacyPresenter extends PrivacyContract.PrivacyPresenter {
    @Override
    protected PrivacyContract.IPrivacyModel createModel() {
        return PrivacyModel.newInstance();
    }

    @NonNull
    public static PrivacyPresenter newInstance() {
        return new PrivacyPresenter();
    }

    @Override
    public void onStart() {
    }

    //验证用户
    @Override
    public void checkUser(String username, String password) {
        // Skipped when either model or view is missing, so no dialog is opened that nothing would
        // close.
        if (model == null || view == null)
            return;
        view.showWaitDialog("");
        rxManager.register(
                model.checkUser(username, password)
                        .subscribe(new Consumer<ResultCodeBean>() {
                            @Override
                            public void accept(ResultCodeBean resultCodeBean) throws Exception {
                                if (view == null)
                                    return;
                                // The code is compared as a string and only "1" passes; any other
                                // value, null included, reports false. Putting the constant first
                                // means a null code does not throw.
                                if ("1".equals(resultCodeBean.getCode())){
                                    view.checkUserEnd(true);
                                } else {
                                    view.checkUserEnd(false);
                                }
                                view.hideWaitDialog();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (view == null)
                                    return;
                                // On a request failure checkUserEnd is never called; the view only
                                // gets a toast and the dialog is hidden.
                                view.showToast("网络异常.请稍后重试..."); //请求异常
                                view.hideWaitDialog();
                            }
                        })
        );
    }
}
