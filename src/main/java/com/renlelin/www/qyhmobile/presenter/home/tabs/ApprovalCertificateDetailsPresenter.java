/*
 * Fetches the certificate type for one approval record and passes it to the view. createModel
 * delegates to newModel, so overriding newModel changes which model the base class receives.
 * loadApprovalCertificateType returns at once when model or view is null. Otherwise it subscribes
 * to the model call and hands the subscription to rxManager. A reply shows the type; an error
 * shows a retry toast plus the network-error state.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.ApprovalCertificateDetailsContract;
import com.renlelin.www.qyhmobile.entity.ApprovalCertificateTypeBean;
import com.renlelin.www.qyhmobile.model.home.tabs.ApprovalCertificateDetailsModel;

import io.reactivex.functions.Consumer;

public class ApprovalCertificateDetailsPresenter extends ApprovalCertificateDetailsContract
        .ApprovalCertificateDetailsPresenter {
    @Override
    protected Object createModel() {
        return newModel();
    }

    @NonNull
    public static ApprovalCertificateDetailsPresenter newInstance() {
        ApprovalCertificateDetailsPresenter presenter = new
                ApprovalCertificateDetailsPresenter();
        return presenter;
    }

    protected ApprovalCertificateDetailsContract.IApprovalCertificateDetailsModel newModel() {
        return ApprovalCertificateDetailsModel.newInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void loadApprovalCertificateType(int approvalId) {
        if(model == null || view ==null) return;
        rxManager.register(model.loadApprovalCertificateType(approvalId).subscribe(new Consumer<ApprovalCertificateTypeBean>() {
            @Override
            public void accept(ApprovalCertificateTypeBean bean) throws Exception {
                // view is read again when the reply arrives, so a view that is null by then makes
                // the result drop silently.
                if(view==null) return;
                view.showApprovalCertificateType(bean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if(view==null) return;
                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();
            }
        }));
    }
}
