/*
 * Loads the certificate type for an approval id, and sends either a new approval-certificate
 * record or an update to an existing one identified by id. Each entry point returns at once when
 * model or view is null, and each subscription is handed to rxManager. The submit and update paths
 * mirror each other: a wait dialog is shown before the request and hidden on both reply and error.
 * Both report their result through submitApprovalCertificateEnd.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.ApprovalCertificateContract;
import com.renlelin.www.qyhmobile.entity.ApprovalCertificateTypeBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.home.tabs.ApprovalCertificateModel;

import io.reactivex.functions.Consumer;

public class ApprovalCertificatePresenter extends ApprovalCertificateContract
        .ApprovalCertificatePresenter {
    @Override
    protected Object createModel() {
        return newModel();
    }

    @NonNull
    public static ApprovalCertificatePresenter newInstance() {
        ApprovalCertificatePresenter presenter = new
                ApprovalCertificatePresenter();
        return presenter;
    }

    protected ApprovalCertificateContract.IApprovalCertificateModel newModel() {
        return ApprovalCertificateModel.newInstance();
    }

    @Override
    public void onStart() {

    }

    /**
     * The approvalId argument is passed straight to the model's type lookup.
     */
    @Override
    public void loadApprovalCertificateType(int approvalId) {
        if (model == null || view == null) return;
        rxManager.register(model.loadApprovalCertificateType(approvalId).subscribe(new Consumer<ApprovalCertificateTypeBean>() {
            @Override
            public void accept(ApprovalCertificateTypeBean bean) throws Exception {
                if (view == null) return;
                view.showApprovalCertificateType(bean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null) return;
                view.showToast("网络异常.请稍后重试...");
                // Unlike the details screen, a failed type lookup ends the view's loading state
                // with doneLoading instead of showing a network-error state.
                view.doneLoading();
            }
        }));
    }

    @Override
    public void submitApprovalCertificateData(int userId, String serviceType, String demandDetails,
                                              String fileIds, String contactWay) {
        if (model == null || view == null) return;
        // The dialog is shown before subscribing, so it is up for the whole request; both
        // callbacks hide it when the view is still present.
        view.showWaitDialog("请稍后...");
        rxManager.register(model.submitApprovalCertificate(userId, serviceType, demandDetails, fileIds, contactWay).subscribe(new Consumer<ResultCodeBean>() {
            @Override
            public void accept(ResultCodeBean resultCodeBean) throws Exception {
                if (view == null) return;
                // The ResultCodeBean is passed on without checking its code, so judging success is
                // left to the view.
                view.submitApprovalCertificateEnd(resultCodeBean);
                view.hideWaitDialog();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null) return;
                view.showToast("网络异常.请稍后重试...");
                view.hideWaitDialog();
                throwable.printStackTrace();
            }
        }));
    }

    @Override
    public void updateApprovalCertificateData(int id, int userId, String serviceType, String demandDetails,
                                              String fileIds, String contactWay) {
        if (model == null || view == null) return;
        view.showWaitDialog("请稍后...");
        // Same flow as submitApprovalCertificateData, with the record id passed first to
        // updateApprovalCertificate; the view receives the result through the same
        // submitApprovalCertificateEnd callback.
        rxManager.register(model.updateApprovalCertificate(id, userId, serviceType, demandDetails, fileIds, contactWay).subscribe(new Consumer<ResultCodeBean>() {
            @Override
            public void accept(ResultCodeBean resultCodeBean) throws Exception {
                if (view == null) return;
                view.submitApprovalCertificateEnd(resultCodeBean);
                view.hideWaitDialog();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null) return;
                view.showToast("网络异常.请稍后重试...");
                view.hideWaitDialog();
                throwable.printStackTrace();
            }
        }));
    }
}
