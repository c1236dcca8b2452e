/*
 * Presenter for an enterprise detail screen: each public method takes ids from the view, asks the
 * model for an Rx stream, subscribes to it, and sends the result or the error back through view
 * callbacks. The model, view and rxManager fields come from the contract's base presenter. Every
 * method returns early when model or view is null, and each callback checks view again before
 * using it. The first five loaders treat a null bean and a thrown error alike, with a toast plus
 * showNetworkError. subscriptionAdd, consumeResult and goldChange show a wait dialog before the
 * request and hide it in both outcomes.
 */
package com.renlelin.www.qyhmobile.presenter.central.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.central.tabs.CentralEnterpriseContract;
import com.renlelin.www.qyhmobile.entity.CentralEnterpriseBean;
import com.renlelin.www.qyhmobile.entity.CentralPersonalBean;
import com.renlelin.www.qyhmobile.entity.CentralProductBean;
import com.renlelin.www.qyhmobile.entity.EnterpriseDataBean;
import com.renlelin.www.qyhmobile.entity.HangOutClassesBean;
import com.renlelin.www.qyhmobile.entity.HistoryInvestmentBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.SelUserInfoBean;
import com.renlelin.www.qyhmobile.entity.SubordinateProportionBean;
import com.renlelin.www.qyhmobile.model.central.tabs.CentralEnterpriseModel;

import io.reactivex.functions.Consumer;

public class CentralEnterprisePresenter extends CentralEnterpriseContract.CentralEnterprisePresenter {

    /**
     * Supplies the model that every request below goes through, built by CentralEnterpriseModel's
     * own static factory.
     */
    @Override
    protected CentralEnterpriseContract.ICentralEnterpriseModel createModel() {
        return CentralEnterpriseModel.newInstance();
    }


    /**
     * Static factory; it adds nothing to the plain constructor, but it gives callers one creation
     * point that mirrors the model's newInstance.
     */
    @NonNull
    public static CentralEnterprisePresenter newInstance() {
        return new CentralEnterprisePresenter();
    }

    @Override
    public void loadEnterpriseDetails(int id, int userId) {
        // The guard covers calls made before the presenter has both a model and a view; the
        // request is then silently skipped and nothing is shown.
        if (model == null || view == null) return;

        // The Disposable returned by subscribe is passed to rxManager, so the in-flight request is
        // held there rather than dropped.
        rxManager.register(model.loadEnterpriseDetails(id, userId)
                .subscribe(new Consumer<CentralEnterpriseBean>() {
                    @Override
                    public void accept(CentralEnterpriseBean centralEnterpriseBean) throws Exception {
                        // The callback runs after the request finishes, by which time the view
                        // field may have been cleared, so it is checked again here.
                        if (view == null) return;

                        // A null bean is handled like a failed request, with the same toast and
                        // error state as the Throwable branch below.
                        if (centralEnterpriseBean == null) {
                            view.showToast("网络异常.请稍后重试...");
                            view.showNetworkError();
                        } else {
                            view.showEnterprise(centralEnterpriseBean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null) return;
                        view.showToast("网络异常.请稍后重试...");
                        view.showNetworkError();

                        // Printed only after the view has been updated; if view is already null,
                        // the return above means nothing is logged.
                        throwable.printStackTrace();
                    }
                }));
    }

    @Override
    public void loadEnterpriseData(int id, int companyId) {
        // Same pattern as loadEnterpriseDetails, but the success branch is tested first. id and
        // companyId are forwarded unchanged.
        if (model == null || view == null) return;

        rxManager.register(model.loadEnterpriseData(id, companyId)
                .subscribe(new Consumer<EnterpriseDataBean>() {
                    @Override
                    public void accept(EnterpriseDataBean enterpriseDataBean) throws Exception {
                        if (view == null) return;
                        if (enterpriseDataBean != null) {
                            view.showEnterpriseData(enterpriseDataBean);
                        } else {

                            view.showToast("网络异常.请稍后重试...");
                            view.showNetworkError();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null) return;
                        view.showToast("网络异常.请稍后重试...");
                        view.showNetworkError();
                        throwable.printStackTrace();
                    }
                }));
    }

    @Override
    public void loadCurrProduct(int companyId) {
        if (model == null || view == null) return;

        // Current and history products share CentralProductBean. They differ only in the model
        // call and in which view method receives the bean.
        rxManager.register(model.loadCurrProduct(companyId)
                .subscribe(new Consumer<CentralProductBean>() {
                    @Override
                    public void accept(CentralProductBean centralProductBean) throws Exception {
                        if (view == null) return;
                        if (centralProductBean == null) {
                            view.showToast("网络异常.请稍后重试...");
                            view.showNetworkError();
                        } else {
                            view.showCurrProduct(centralProductBean);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null) return;
                        view.showToast("网络异常.请稍后重试...");
                        view.showNetworkError();

                        throwable.printStackTrace();
                    }
                }));
    }

    @Override
    public void loadHistoryProduct(int companyId) {
        if (model == null || view == null) return;

        rxManager.register(model.loadHistoryProduct(companyId)
                .subscribe(new Consumer<CentralProductBean>() {
                    @Override
                    public void accept(CentralProductBean centralProductBean) throws Exception {
                        if (view == null) return;
                        if (centralProductBean == null) {
                            view.showToast("网络异常.请稍后重试...");
                            view.showNetworkError();
                        } else {
                            view.showHistoryProduct(centralProductBean);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null) return;
                        view.showToast("网络异常.请稍后重试...");
                        view.showNetworkError();

                        throwable.printStackTrace();
                    }
                }));
    }

    @Override
    public void loadOrganization(int id) {
        if (model == null || view == null) return;

        // The organization response is typed as CentralProductBean too, so the view receives it in
        // the same shape as the product lists.
        rxManager.register(model.loadOrganization(id)
                .subscribe(new Consumer<CentralProductBean>() {
                    @Override
                    public void accept(CentralProductBean organizationBean) throws Exception {
                        if (view == null) return;
                        if (organizationBean == null) {
                            view.showToast("网络异常.请稍后重试...");
                            view.showNetworkError();
                        } else {
                            view.showOrganization(organizationBean);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null) return;
                        view.showToast("网络异常.请稍后重试...");
                        view.showNetworkError();

                        throwable.printStackTrace();
                    }
                }));
    }

    @Override
    public void getUserInfoByUserId(int id) {
        if (model == null || view == null) return;

        // Unlike the loaders above, the success path has no null check, and the error path only
        // shows a toast, with no showNetworkError.
        rxManager.register(model.getUserInfoByUserId(id)
                .subscribe(new Consumer<SelUserInfoBean>() {
                    @Override
                    public void accept(SelUserInfoBean selUserInfoBean) throws Exception {
                        if (view == null) return;
                        // Only a code of 1 reaches getUserInfoEnd. Any other code ends here with
                        // no toast and no view call, so the screen is left as it was.
                        if (selUserInfoBean.getCode() == 1)
                            view.getUserInfoEnd(selUserInfoBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null) return;
                         view.showToast("网络异常.请检查网络...");
                    }
                }));
    }

    @Override
    public void subscriptionAdd(int userId, int companyId, String subscribe) {
        if (model == null || view == null)return;

        // The dialog opens before the request, so both callbacks below must close it; a request
        // skipped by the guard never opens it.
        view.showWaitDialog("请稍后...");

        rxManager.register(model.subscriptionAdd(userId, companyId, subscribe)
        .subscribe(new Consumer<ResultCodeBean>() {
            @Override
            public void accept(ResultCodeBean resultCodeBean) throws Exception {
                if (view == null)return;
                // Success is signalled by the string "2". Calling equals on the literal keeps a
                // null code from throwing, and a null code takes the toast branch.
                if ("2".equals(resultCodeBean.getCode())){
                    view.subscriptionAddEnd();
                }else {
                    view.showToast("网络异常.请检查网络...");
                }
                // hideWaitDialog runs after either branch. A result with code "3", for example,
                // shows the toast and still closes the dialog.
                view.hideWaitDialog();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null)return;
                view.showToast("网络异常.请检查网络...");
                view.hideWaitDialog();
            }
        }));
    }

    @Override
    public void centralPersonal(int id) {
        if (model == null || view == null) return;
        // The bean is passed to the view as received, without the null branch used by the first
        // five loaders.
        rxManager.register(model.centralPersonal(id)
        .subscribe(new Consumer<CentralPersonalBean>() {
            @Override
            public void accept(CentralPersonalBean centralPersonalBean) throws Exception {
                if (view == null) return;
                view.getCentralPersonal(centralPersonalBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null) return;
                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();

                throwable.printStackTrace();
            }
        }));
    }

    @Override
    public void subordinateProportion(int id) {
        if (model == null || view == null) return;
        // The error branch shows the toast and error state but, unlike its neighbours, does not
        // print the stack trace.
        rxManager.register(model.subordinateProportion(id)
        .subscribe(new Consumer<SubordinateProportionBean>() {
            @Override
            public void accept(SubordinateProportionBean subordinateProportionBean) throws Exception {
                if (view == null) return;
                view.showSubordinateProportion(subordinateProportionBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null) return;
                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();
            }
        }));
    }

    @Override
    public void getHangOutClassesData(int id) {
        if (model == null || view == null) return;
        // The response goes straight to showHangOutClasses; any handling of an empty or null bean
        // is left to the view.
        rxManager.register(model.getHangOutClassesData(id)
        .subscribe(new Consumer<HangOutClassesBean>() {
            @Override
            public void accept(HangOutClassesBean hangOutClassesBean) throws Exception {
                if (view == null) return;
                view.showHangOutClasses(hangOutClassesBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null) return;
                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();

                throwable.printStackTrace();
            }
        }));
    }

    @Override
    public void getHistoryInvestmentList(int companyId) {
        if (model == null || view == null) return;
        rxManager.register(model.getHistoryInvestmentList(companyId)
        .subscribe(new Consumer<HistoryInvestmentBean>() {
            @Override
            public void accept(HistoryInvestmentBean historyInvestmentBean) throws Exception {
                if (view == null) return;
                // Only the nested company list is handed on, reached through getDealProject. An
                // exception thrown here inside the Consumer is routed by Rx to the error callback
                // below.
                view.showHistoryInvestmentList(historyInvestmentBean.getDealProject().getInvestmentCompanys());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null) return;
                throwable.printStackTrace();

                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();
            }
        }));
    }

    @Override
    public void consumeResult(int userId, int changeType, int businessType, int changeNumber, int informationId, int source, int oneCompanyId, int investmentCompanyId, int consumeType) {
        if (model == null || view == null) return;

        // An empty message is passed, so the dialog opens with no text, unlike the "please wait"
        // label in subscriptionAdd.
        view.showWaitDialog("");

        rxManager.register(model.consumeResult(userId, changeType, businessType, changeNumber, informationId, source, oneCompanyId, investmentCompanyId)
        .subscribe(new Consumer<ResultCodeBean>() {
            @Override
            public void accept(ResultCodeBean resultCodeBean) throws Exception {
                if (view == null) return;
                // The whole ResultCodeBean is forwarded without checking its code, so the view
                // must decide whether the consumption succeeded.
                view.consumeResultEnd(resultCodeBean, consumeType);
                view.hideWaitDialog();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null) return;
                throwable.printStackTrace();

                view.showToast("网络异常.请稍后重试...");
                view.hideWaitDialog();
            }
        }));
    }

    @Override
    public void goldChange(int userId, int changeAmount, int businessType, int changeNumber, int informationId, int source, int oneCompanyId, int investmentCompanyId, int consumeType) {
        if (model == null || view == null) return;

        view.showWaitDialog("");

        rxManager.register(model.goldChange(userId, changeAmount, businessType, changeNumber, informationId, source, oneCompanyId, investmentCompanyId)
        .subscribe(new Consumer<ResultCodeBean>() {
            @Override
            public void accept(ResultCodeBean resultCodeBean) throws Exception {
                if (view == null) return;
                view.goldChangeEnd(resultCodeBean, consumeType);
                view.hideWaitDialog();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null) return;

                throwable.printStackTrace();

                view.showToast("网络异常.请稍后重试...");
                // The dialog is closed on failure as well, so a network error does not leave it on
                // screen.
                view.hideWaitDialog();
            }
        }));
    }

    /**
     * Nothing runs on start; requests begin only when one of the methods above is called.
     */
    @Override
    public void onStart() {

    }


}
