/*
 * Drives the investment-enterprise details screen by asking the model for one company's details
 * and for two result-code operations, then routing each reply or failure back to the view. Every
 * request first requires both a model and a view. Each subscription is handed to rxManager so it
 * is tracked with the presenter's other subscriptions. The two result-code calls follow one
 * pattern: open a wait dialog, pass the model's reply to the view together with the caller's
 * position, then close the dialog on success or on failure.
 */
package com.renlelin.www.qyhmobile.presenter.need.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.need.tabs.InvestmentEnterpriseDetailsContract;
import com.renlelin.www.qyhmobile.contract.need.tabs.InvestmentEnterpriseDetailsContract.IInvestmentEnterpriseDetailsModel;
import com.renlelin.www.qyhmobile.entity.InvestmentEnterpriseDetailsBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.need.tabs.InvestmentEnterpriseDetailsModel;

import io.reactivex.functions.Consumer;

public class InvestmentEnterpriseDetailsPresenter extends InvestmentEnterpriseDetailsContract
        .InvestmentEnterpriseDetailsPresenter {

    /**
     * Delegates to the protected typed factory createModelInstance, which a subclass can override
     * to supply a different model.
     */
    @Override
    protected Object createModel() {
        return createModelInstance();
    }

    @NonNull
    public static InvestmentEnterpriseDetailsPresenter newInstance() {
        return new InvestmentEnterpriseDetailsPresenter();
    }

    protected IInvestmentEnterpriseDetailsModel createModelInstance() {
        return InvestmentEnterpriseDetailsModel.newInstance();
    }

    @Override
    public void loadInvestmentEnterprise(int userId, int companyId) {
        // With no model or no view the request is skipped silently, so no data, error or dialog is
        // shown.
        if (null == model || null == view) {
            return;
        }
        rxManager.register(model.loadInvestmentEnterprise
                (userId, companyId).subscribe(new Consumer<InvestmentEnterpriseDetailsBean>() {
            @Override
            public void accept(InvestmentEnterpriseDetailsBean investmentEnterpriseDetailsBean)
                    throws Exception {
                // A null reply is treated as empty data rather than a failure, so the view gets
                // showNoData instead of showNetworkError.
                if (null != investmentEnterpriseDetailsBean) {
                    view.showInvestmentEnterprise
                            (investmentEnterpriseDetailsBean);
                } else {
                    view.showNoData();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The view is checked again because the failure can arrive after the view has been
                // detached.
                if (null != view) {
                    view.showNetworkError();
                }
                throwable.printStackTrace();
            }
        }));
    }

    @Override
    public void consumeResult(int userId, int changeType, int businessType, int changeNumber,
                              int informationId, int source, int oneCompanyId, int investmentCompanyId, final int
                                      position) {
        if (null == model || null == view) {
            return;
        }
        // The dialog opened here is closed by both callbacks, but only while a view is still
        // attached; a reply that arrives after detach returns before hideWaitDialog.
        view.showWaitDialog("");
        rxManager.register(model.consumeResult(userId,
                changeType, businessType, changeNumber, informationId, source, oneCompanyId, investmentCompanyId)
                .subscribe(new Consumer<ResultCodeBean>() {
                    @Override
                    public void accept(ResultCodeBean resultCodeBean) throws Exception {
                        if (null == view) {
                            return;
                        }
                        // position is captured as final and returned unchanged, so the view can
                        // match the result to the row that started the request.
                        view.consumeResultEnd(resultCodeBean,
                                position);
                        view.hideWaitDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (null == view) {
                            return;
                        }
                        throwable.printStackTrace();
                        view.showToast("网络异常.请稍后重试...");
                        view.hideWaitDialog();
                    }
                }));
    }

    @Override
    public void goldChange(int userId, int changeType, int businessType, int changeNumber, int
            informationId, int source, int oneCompanyId, int investmentCompanyId, final int position) {
        if (null == model || null == view) {
            return;
        }
        // Same dialog and callback pattern as consumeResult, except the reply goes to
        // goldChangeEnd.
        view.showWaitDialog("");
        rxManager.register(model.goldChange(userId,
                changeType, businessType, changeNumber, informationId, source, oneCompanyId, investmentCompanyId)
                .subscribe(new Consumer<ResultCodeBean>() {
                    @Override
                    public void accept(ResultCodeBean resultCodeBean) throws Exception {
                        if (null == view) {
                            return;
                        }
                        view.goldChangeEnd(resultCodeBean,
                                position);
                        view.hideWaitDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (null == view) {
                            return;
                        }
                        throwable.printStackTrace();
                        view.showToast("网络异常.请稍后重试...");
                        view.hideWaitDialog();
                    }
                }));
    }

    /**
     * Nothing happens on start; data is fetched only when a load method is called.
     */
    @Override
    public void onStart() {

    }
}
