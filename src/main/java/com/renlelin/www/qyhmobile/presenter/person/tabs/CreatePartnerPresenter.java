/*
 * Sends a create-partner request to the model with the given type, user, remark, name and create
 * type. It shows a wait dialog while the request runs, and on success passes the returned bean to
 * the view. Replies come back through Consumers registered with rxManager. Failures and
 * non-success codes are reported through ToastUtils instead of the view.
 */
package com.renlelin.www.qyhmobile.presenter.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.person.tabs.CreatePartnerContract;
import com.renlelin.www.qyhmobile.entity.CreatePartnerBean;
import com.renlelin.www.qyhmobile.model.person.tabs.CreatePartnerModel;
import com.renlelin.www.qyhmobile.utils.ToastUtils;

import io.reactivex.functions.Consumer;

public class CreatePartnerPresenter extends CreatePartnerContract.CreatePartnerPresenter {

    @Override
    public void onStart() {

    }

    @Override
    protected Object createModel() {
        return createCreatePartnerModel();
    }

    @NonNull
    public static CreatePartnerPresenter newInstance() {
        return new CreatePartnerPresenter();
    }

    protected CreatePartnerContract.ICreatePartnerModel createCreatePartnerModel() {
        return CreatePartnerModel.newInstance();
    }

    @Override
    public void createPartnerExe(int partnerType, int userId, String remark, String name, int createType) {
        // Without a bound model and view the request is not sent and no dialog appears.
        if (model == null || view == null) {
            return;
        }

        view.showWaitDialog("");

        rxManager.register(model.createPartnerExe(partnerType, userId, remark, name, createType)
                .subscribe(new Consumer<CreatePartnerBean>() {
                    @Override
                    public void accept(CreatePartnerBean createPartnerBean) throws Exception {
                        if (view == null) {
                            return;
                        }

                        // The code is compared as an int here; only 1 counts as success and hands
                        // the whole bean to the view.
                        if (createPartnerBean.getCode() == 1) {
                            view.createPartnerEnd(createPartnerBean);
                        } else {
                            // Goes through ToastUtils rather than the view, so the message appears
                            // without the view's toast helper.
                            ToastUtils.showToast("网络异常.请稍后重试...");
                        }

                        view.hideWaitDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null) {
                            return;
                        }
                        // Errors hide the dialog first, so it does not stay on screen behind the
                        // toast.
                        view.hideWaitDialog();
                        ToastUtils.showToast("网络异常.请稍后重试...");
                    }
                }));
    }

}
