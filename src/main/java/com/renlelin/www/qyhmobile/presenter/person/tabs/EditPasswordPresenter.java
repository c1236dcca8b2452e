/*
 * Submits a password change for an account through the model and reports the outcome to the view,
 * with a wait dialog shown while the request runs. The reply arrives through a Consumer registered
 * with rxManager.
 */
package com.renlelin.www.qyhmobile.presenter.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.person.tabs.EditPasswordContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.person.tabs.EditPasswordModel;

import io.reactivex.functions.Consumer;

public class EditPasswordPresenter extends EditPasswordContract.EditPasswordPresenter {

    @Override
    public void onStart() {

    }

    @Override
    protected Object createModel() {
        return createEditPasswordModel();
    }

    @NonNull
    public static EditPasswordPresenter newInstance() {
        return new EditPasswordPresenter();
    }

    protected EditPasswordContract.IEditPasswordModel createEditPasswordModel() {
        return EditPasswordModel.newInstance();
    }

    @Override
    public void editPassword(String account, String oldPassword, String newPassword) {
        // Does nothing, not even showing the dialog, unless both model and view are attached.
        if (model == null || view == null) {
            return;
        }

        view.showWaitDialog("");

        rxManager.register(model.editPassword(account, oldPassword, newPassword)
                .subscribe(new Consumer<ResultCodeBean>() {
                    @Override
                    public void accept(ResultCodeBean resultCodeBean) throws Exception {
                        if (view == null) {
                            return;
                        }

                        // Code "1" means the password was changed, and "2" means the old password
                        // was rejected. Any other code only closes the dialog, with no message
                        // shown.
                        if ("1".equals(resultCodeBean.getCode())) {
                            view.editPasswordSuccess();
                        } else if("2".equals(resultCodeBean.getCode())) {
                            view.showToast("原密码错误，请重新输入");
                        }

                        view.hideWaitDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null) {
                            return;
                        }
                        // Network or parsing failures close the dialog and show the generic retry
                        // toast.
                        view.hideWaitDialog();
                        view.showToast("网络异常.请稍后重试...");
                    }
                }));
    }

}
