/*
 * Sends the email-based join application and loads user info for the view, each as a model request
 * whose subscription is handed to rxManager. Both requests show a wait dialog first and hide it in
 * both the success and error callbacks. Each callback returns early when the view has been
 * detached. Failures appear as toasts, and successful results go to joinCompanyEnd or
 * getUserInfoEnd.
 */
package com.renlelin.www.qyhmobile.presenter.central.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.central.tabs.JoinEnterpriseAuthEmailContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.SelUserInfoBean;
import com.renlelin.www.qyhmobile.model.central.tabs.JoinEnterpriseAuthEmailModel;

import io.reactivex.functions.Consumer;

/**
 * Presenter for joining an enterprise with email authentication. Unlike the card flow there is no
 * image handling; the application also carries requestType.
 */
public class JoinEnterpriseAuthEmailPresenter extends JoinEnterpriseAuthEmailContract.JoinEnterpriseAuthEmailPresenter {

    @NonNull
    public static JoinEnterpriseAuthEmailPresenter newInstance() {
        return new JoinEnterpriseAuthEmailPresenter();
    }

    @Override
    protected JoinEnterpriseAuthEmailContract.IJoinEnterpriseAuthEmailModel buildModel() {
        return JoinEnterpriseAuthEmailModel.newInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void joinCompanyApply(int fileId, String emailName, int companyAuditWay, int applyOneCompanyId, String oneCompanyName, int applyCompanyId, String applyJoinCompanyName, int applyUserId, String applyUserName, String title, int requestType) {

        // requestType is passed after title, as the last of eleven model arguments.
        view.showWaitDialog("请稍后...");
        rxManager.register(model.joinCompanyApply(fileId,
                emailName,
                companyAuditWay,
                applyOneCompanyId,
                oneCompanyName,
                applyCompanyId,
                applyJoinCompanyName,
                applyUserId,
                applyUserName,
                title, requestType)
                .subscribe(new Consumer<ResultCodeBean>() {
                    @Override
                    public void accept(ResultCodeBean resultCodeBean) throws Exception {
                        if (view == null) return;
                        // A null response is treated like a network failure; any non-null bean
                        // goes to the view whatever its code.
                        if (resultCodeBean == null) {
                            view.showToast("网络异常.请稍后重试...");
                        } else {
                            view.joinCompanyEnd(resultCodeBean);
                        }
                        view.hideWaitDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null) return;
                        view.showToast("网络异常.请稍后重试...");
                        view.hideWaitDialog();
                        // The error path prints the stack trace after the toast and after hiding
                        // the dialog.
                        throwable.printStackTrace();
                    }
                })
        );
    }

    @Override
    public void getUserInfoByUserId(int userId) {
        // Without a model or an attached view, no request is made and no dialog is shown.
        if (model == null || view == null) return;
        view.showWaitDialog("请稍后...");
        rxManager.register(model.getUserInfoByUserId(userId)
                .subscribe(new Consumer<SelUserInfoBean>() {
                    @Override
                    public void accept(SelUserInfoBean selUserInfoBean) throws Exception {
                        if (view == null) return;
                        // Only code 1 forwards the user info; other codes close the dialog without
                        // a message.
                        if (selUserInfoBean.getCode() == 1) {
                            view.getUserInfoEnd(selUserInfoBean);
                        }
                        view.hideWaitDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null) return;
                        view.showToast("网络异常.请检查网络...");
                        view.hideWaitDialog();
                    }
                })
        );
    }

}
