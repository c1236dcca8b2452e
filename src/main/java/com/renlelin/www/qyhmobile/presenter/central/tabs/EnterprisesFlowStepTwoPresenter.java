/*
 * Loads two data sets for this step: the result of getAllOneCompany, and the join details for a
 * chosen companyId. Each request shows a wait dialog, subscribes to the model's stream through
 * rxManager, and hides the dialog in both the success callback and the error callback. Each
 * callback returns at once when the view is null, and each request is skipped when the model or
 * view is missing.
 */
package com.renlelin.www.qyhmobile.presenter.central.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.central.tabs.EnterprisesFlowStepTwoContract;
import com.renlelin.www.qyhmobile.entity.AllOneCompanyBean;
import com.renlelin.www.qyhmobile.entity.CentralEnterpriseJoinBean;
import com.renlelin.www.qyhmobile.model.central.tabs.EnterprisesFlowStepTwoModel;

import io.reactivex.functions.Consumer;

public class EnterprisesFlowStepTwoPresenter extends EnterprisesFlowStepTwoContract.EnterprisesFlowStepTwoPresenter {

    //region >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>   创建实例对象

    @NonNull
    public static EnterprisesFlowStepTwoPresenter newInstance() {
        return new EnterprisesFlowStepTwoPresenter();
    }

    //endregion >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>

    //region >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>   创建模型

    @Override
    protected Object createModel() {
        // The base class gets its model from here. Overriding createStepTwoModel is enough to
        // supply another implementation of the contract.
        return createStepTwoModel();
    }

    protected EnterprisesFlowStepTwoContract.IEnterprisesFlowStepTwoModel createStepTwoModel() {
        return EnterprisesFlowStepTwoModel.newInstance();
    }

    @Override
    public void onStart() {

    }

    //endregion >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>

    //region >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>   网络请求
    @Override
    public void getAllOneCompany() {
        // Without a model or a view nothing is requested and no wait dialog is shown.
        if (model == null || view == null) return;

        view.showWaitDialog("请稍后...");

        // The subscription is handed to rxManager. On success the response goes straight to
        // setAllOneCompany, and then the dialog is hidden.
        rxManager.register(model.getAllOneCompany()
                .subscribe(new Consumer<AllOneCompanyBean>() {
                    @Override
                    public void accept(AllOneCompanyBean response) throws Exception {
                        if (view == null) {
                            return;
                        }

                        view.setAllOneCompany(response);
                        view.hideWaitDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure shows the retry toast and hides the dialog; nothing is passed
                        // to setAllOneCompany.
                        if (view == null) {
                            return;
                        }

                        view.showToast("网络异常.请稍后重试...");
                        view.hideWaitDialog();
                    }
                })
        );
    }

    @Override
    public void loadCentralEnterpriseJoin(int companyId) {
        if (model == null || view == null) return;

        // The companyId is passed to the model as given. Its result is shown by
        // showCentralEnterpriseJoin.
        view.showWaitDialog("请稍后...");

        rxManager.register(model.loadCentralEnterpriseJoin(companyId)
                .subscribe(new Consumer<CentralEnterpriseJoinBean>() {
                    @Override
                    public void accept(CentralEnterpriseJoinBean response) throws Exception {
                        if (view == null) {
                            return;
                        }

                        // A null response shows the same toast as a network failure. The dialog is
                        // hidden on both branches.
                        if (response == null) {
                            view.showToast("网络异常.请稍后重试...");
                        } else {
                            view.showCentralEnterpriseJoin(response);
                        }
                        view.hideWaitDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null) {
                            return;
                        }

                        // The error path hides the dialog and shows the retry toast; the view gets
                        // no join data.
                        view.hideWaitDialog();
                        view.showToast("网络异常.请稍后重试...");

                    }
                }));
    }

    //endregion >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
}
