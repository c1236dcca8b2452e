/*
 * Presenter for the enterprise screen. Each public method follows one pattern: check that model
 * and view are set, ask the model for an RxJava stream, and register the subscription with
 * rxManager. A reply goes to the matching view method, and a failure goes to a toast plus the
 * network-error state. The callbacks check view again because it can become null while a request
 * is pending. The methods share only the model, view and rxManager fields from the base class and
 * keep no state of their own, so they can be called in any order and several requests can be
 * pending at once.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.MyEnterpriseContract;
import com.renlelin.www.qyhmobile.entity.CentralPersonalBean;
import com.renlelin.www.qyhmobile.entity.CentralProductBean;
import com.renlelin.www.qyhmobile.entity.EnterpriseBean;
import com.renlelin.www.qyhmobile.entity.EnterpriseDataBean;
import com.renlelin.www.qyhmobile.entity.HangOutClassesBean;
import com.renlelin.www.qyhmobile.entity.HistoryInvestmentBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.SubordinateProportionBean;
import com.renlelin.www.qyhmobile.model.home.tabs.MyEnterpriseModel;

import io.reactivex.functions.Consumer;

public class MyEnterprisePresenter extends MyEnterpriseContract.MyEnterprisePresenter {

    @NonNull
    public static MyEnterprisePresenter newInstance() {
        return new MyEnterprisePresenter();
    }

    /**
     * Returns a new MyEnterpriseModel as this presenter's model implementation; every request
     * below goes through it.
     */
    @Override
    protected MyEnterpriseContract.IMyEnterpriseModel createModel() {
        return MyEnterpriseModel.newInstance();
    }

    /**
     * Left empty, so nothing loads when the presenter starts; data arrives only when one of the
     * methods below is called.
     */
    @Override
    public void onStart() {

    }

    /**
     * 加载我的企业
     *
     * @param id 我的企业id
     */
    @Override
    public void loadMyEnterprise(int id) {
        // When either is missing, the method returns before any request, so no callback runs and
        // the view gets neither data nor an error state.
        if (null == model || null == view) {
            return;
        }
        // The Disposable returned by subscribe is handed to rxManager, which keeps hold of this
        // request's subscription.
        rxManager.register(model.loadMyEnterprise(id).subscribe(new Consumer<EnterpriseBean>() {
            @Override
            public void accept(EnterpriseBean bean) throws Exception {
                // The view may have become null between sending the request and getting the reply,
                // so each callback checks it again before use.
                if (null == view) {
                    return;
                }
                // A reply that has no company is treated like a failed request; the other loaders
                // only check the bean itself for null.
                if (null == bean || null == bean.getCompany()) {
                    view.showToast("网络异常.请稍后重试...");
                    view.showNetworkError();
                } else {
                    view.showMyEnterprise(bean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                if (null == view) {
                    return;
                }
                // The error path shows the same toast and network-error state as an empty reply,
                // so the view cannot tell the two cases apart.
                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();
            }
        }));
    }

    /**
     * 加载企业数据
     *
     * @param id 我的企业id
     */
    @Override
    public void loadEnterpriseData(int id, int companyId) {
        // Both ids go to the model unchanged; the doc comment above describes only id.
        if (null == model || null == view) {
            return;
        }
        rxManager.register(model.loadEnterpriseData(id, companyId).subscribe(new Consumer<EnterpriseDataBean>() {
            @Override
            public void accept(EnterpriseDataBean bean) throws Exception {
                if (null == view) {
                    return;
                }
                if (null == bean) {
                    view.showToast("网络异常.请稍后重试...");
                    view.showNetworkError();
                } else {
                    view.showEnterpriseData(bean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                if (null == view) {
                    return;
                }
                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();
                // Unlike the handler in loadMyEnterprise, this one also prints the stack trace.
                e.printStackTrace();
            }
        }));
    }

    /**
     * 加载当前产品
     *
     * @param id 我的企业id
     */
    @Override
    public void loadCurrProduct(int id) {
        if (null == model || null == view) {
            return;
        }
        // Current products, history products and the organization all arrive as
        // CentralProductBean. The three loaders differ only in the model call and the view method
        // they use.
        rxManager.register(model.loadCurrProduct(id).subscribe(new Consumer<CentralProductBean>() {
            @Override
            public void accept(CentralProductBean bean) throws Exception {
                if (null == view) {
                    return;
                }
                if (null == bean) {
                    view.showToast("网络异常.请稍后重试...");
                    view.showNetworkError();
                } else {
                    view.showCurrProduct(bean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                if (null == view) {
                    return;
                }
                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();
                e.printStackTrace();
            }
        }));
    }

    /**
     * 加载历史产品
     *
     * @param id 我的企业id
     */
    @Override
    public void loadHistoryProduct(int id) {
        if (null == model || null == view) {
            return;
        }
        rxManager.register(model.loadHistoryProduct(id).subscribe(new Consumer<CentralProductBean>() {
            @Override
            public void accept(CentralProductBean bean) throws Exception {
                if (null == view) {
                    return;
                }
                if (null == bean) {
                    view.showToast("网络异常.请稍后重试...");
                    view.showNetworkError();
                } else {
                    view.showHistoryProduct(bean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                if (null == view) {
                    return;
                }
                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();
                e.printStackTrace();
            }
        }));
    }

    /**
     * 加载组织架构
     *
     * @param id 我的企业id
     */
    @Override
    public void loadOrganization(int id) {
        if (null == model || null == view) {
            return;
        }
        // The organization data uses the same bean type as the product lists and goes to
        // showOrganization.
        rxManager.register(model.loadOrganization(id).subscribe(new Consumer<CentralProductBean>() {
            @Override
            public void accept(CentralProductBean bean) throws Exception {
                if (null == view) {
                    return;
                }
                if (null == bean) {
                    view.showToast("网络异常.请稍后重试...");
                    view.showNetworkError();
                } else {
                    view.showOrganization(bean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                if (null == view) {
                    return;
                }
                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();
                e.printStackTrace();
            }
        }));
    }

    /**
     * 添加订阅
     */
    @Override
    public void subscriptionAdd(int id, int companyId, String subscribe) {
        if (null == model || null == view) {
            return;
        }
        // The wait dialog opens before the request, and both callbacks below close it once they
        // get past their view check.
        view.showWaitDialog("请稍后...");
        rxManager.register(model.subscriptionAdd(id, companyId, subscribe).subscribe(new Consumer<ResultCodeBean>() {
            @Override
            public void accept(ResultCodeBean bean) throws Exception {
                if (null == view) {
                    return;
                }
                // Only the result code "2" leads to subscriptionAddEnd. Any other code shows the
                // check-network toast, and in both cases the dialog is then hidden.
                if ("2".equals(bean.getCode())) {
                    view.subscriptionAddEnd();
                } else {
                    view.showToast("网络异常.请检查网络...");
                }
                view.hideWaitDialog();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                if (null == view) {
                    return;
                }
                // The toast here asks the user to check the network, while the loaders use the
                // retry-later message. This method never calls showNetworkError.
                view.showToast("网络异常.请检查网络...");
                view.hideWaitDialog();
            }
        }));
    }

    /**
     * 中央个人数据
     */
    @Override
    public void centralPersonal(int id) {
        if (null == model || null == view) {
            return;
        }
        rxManager.register(model.centralPersonal(id).subscribe(new Consumer<CentralPersonalBean>() {
            @Override
            public void accept(CentralPersonalBean bean) throws Exception {
                if (null == view) {
                    return;
                }
                // The bean goes to the view with no content check, so deciding what to show for an
                // empty result is left to the view.
                view.getCentralPersonal(bean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                if (null == view) {
                    return;
                }
                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();
                e.printStackTrace();
            }
        }));
    }

    /**
     * 下层企业成员比重
     */
    @Override
    public void subordinateProportion(int id) {
        if (null == model || null == view) {
            return;
        }
        rxManager.register(model.subordinateProportion(id).subscribe(new Consumer<SubordinateProportionBean>() {
            @Override
            public void accept(SubordinateProportionBean bean) throws Exception {
                if (null == view) {
                    return;
                }
                // As in centralPersonal, the reply is forwarded as it is, without the null check
                // used by the product loaders.
                view.showSubordinateProportion(bean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                if (null == view) {
                    return;
                }
                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();
                e.printStackTrace();
            }
        }));
    }

    /**
     * 出让课程数据
     *
     * @param id 我的企业id
     */
    @Override
    public void getHangOutClassesData(int id) {
        if (null == model || null == view) {
            return;
        }
        rxManager.register(model.getHangOutClassesData(id).subscribe(new Consumer<HangOutClassesBean>() {
            @Override
            public void accept(HangOutClassesBean bean) throws Exception {
                if (null == view) {
                    return;
                }
                // The class data goes to the view unchecked; only the error path shows the
                // network-error state.
                view.showHangOutClasses(bean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                if (null == view) {
                    return;
                }
                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();
                e.printStackTrace();
            }
        }));
    }

    /**
     * 获取历史投资列表
     *
     * @param id 我的企业id
     */
    @Override
    public void getHistoryInvestmentList(int id) {
        if (null == model || null == view) {
            return;
        }
        rxManager.register(model.getHistoryInvestmentList(id).subscribe(new Consumer<HistoryInvestmentBean>() {
            @Override
            public void accept(HistoryInvestmentBean historyInvestmentBean) throws Exception {
                if (null == view) {
                    return;
                }
                // Only the nested investment company list reaches the view, taken from
                // getDealProject(). The rest of the reply is not used.
                view.showHistoryInvestmentList(historyInvestmentBean.getDealProject().getInvestmentCompanys());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (null == view) {
                    return;
                }
                throwable.printStackTrace();
                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();
            }
        }));
    }

}
