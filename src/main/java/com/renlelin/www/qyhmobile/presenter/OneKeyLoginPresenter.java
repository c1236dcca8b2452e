/*
 * Logs a user in with a single access token. oneKeyLogin asks the model, hands the returned bean
 * to the view unread, and on error hides the wait dialog and shows a toast. It relies on the base
 * presenter's attach step, rxManager registration and view-null checks.
 */
package com.renlelin.www.qyhmobile.presenter;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.OneKeyLoginContract;
import com.renlelin.www.qyhmobile.entity.OneKeyUserInfoBean;
import com.renlelin.www.qyhmobile.model.OneKeyLoginModel;

import io.reactivex.functions.Consumer;

public class OneKeyLoginPresenter extends OneKeyLoginContract.OneKeyLoginPresenter {

    /**
     * Makes attachMV build its model through createOneKeyLoginModel, which a subclass may
     * override.
     */
    @Override
    protected OneKeyLoginContract.IOneKeyLoginModel createModel() {
        return createOneKeyLoginModel();
    }

    @NonNull
    public static OneKeyLoginPresenter newInstance() {
        return new OneKeyLoginPresenter();
    }

    @Override
    public void onStart() {

    }

    protected OneKeyLoginContract.IOneKeyLoginModel createOneKeyLoginModel() {
        return OneKeyLoginModel.newInstance();
    }

    @Override
    public void oneKeyLogin(String accessToken) {
        // Called before attach or after detach, this does nothing.
        if (model == null || view == null) {
            return;
        }
        // The method itself shows no wait dialog, though the error path still calls
        // hideWaitDialog. On success, the view, not this code, decides what the bean's code means.
        rxManager.register(model.oneKeyLogin(accessToken)
                .subscribe(new Consumer<OneKeyUserInfoBean>() {
                    @Override
                    public void accept(OneKeyUserInfoBean userInfoBean) throws Exception {
                        if (view == null) {
                            return;
                        }
                        view.oneKeyLoginEnd(userInfoBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null) {
                            return;
                        }
                        view.hideWaitDialog();
                        // This toast uses a comma where the other presenters use a period.
                        view.showToast("网络异常,请稍后重试...");
                    }
                }));
    }
}
