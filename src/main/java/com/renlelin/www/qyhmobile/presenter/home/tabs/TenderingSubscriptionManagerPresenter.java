/*
 * Each call guards on model and view, sends one request and maps the reply onto a view callback.
 * Delete, consume and gold-change show a wait dialog first and hide it in both the reply and the
 * error paths. The caller's list position is carried unchanged into their callbacks, so the view
 * knows which row a reply belongs to. Load failures switch the view to its network error state,
 * while action failures only show a toast.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.TenderingSubscriptionManagerContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.TenderingScreeningBean;
import com.renlelin.www.qyhmobile.entity.TenderingSubscriptionManagerBean;
import com.renlelin.www.qyhmobile.model.home.tabs.TenderingSubscriptionManagerModel;

import io.reactivex.functions.Consumer;

/**
 * Presenter for tendering subscription management. It loads a user's subscriptions, deletes them,
 * loads industries and sends consume and gold-change requests.
 */
public class TenderingSubscriptionManagerPresenter extends TenderingSubscriptionManagerContract.TenderingSubscriptionManagerPresenter {
    @Override
    protected Object createModel() {
        return createTenderingSubscriptionManagerModel();
    }


    /**
     * 构建方法
     *
     * @return TenderingSubscriptionManagerPresenter
     */
    @NonNull
    public static TenderingSubscriptionManagerPresenter newInstance() {
        return new TenderingSubscriptionManagerPresenter();
    }

    /**
     * Protected factory used by createModel; a subclass can override it to supply another model.
     */
    protected TenderingSubscriptionManagerContract.ITenderingSubscriptionManagerModel createTenderingSubscriptionManagerModel() {
        return TenderingSubscriptionManagerModel.newInstance();
    }

    @Override
    public void onStart() {
        // Presenter初始化的时候
    }


    @Override
    public void loadTenderingSubscriptionManager(int userId) {
        // The whole list comes back in one request; this presenter keeps no page state.
        if (model == null || view == null)return;

        rxManager.register(
                model.loadTenderingSubscriptionManager(userId).subscribe(new Consumer<TenderingSubscriptionManagerBean>() {
                    @Override
                    public void accept(TenderingSubscriptionManagerBean bean) throws Exception {
                        if (view == null)return;

                        // A null or empty push list shows the empty state instead of an empty
                        // list.
                        if (bean.getPushPOs() != null && bean.getPushPOs().size() > 0) {
                            view.showTenderingSubscriptionList(bean);
                        } else {
                            view.showNoData();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (view == null)return;

                        e.printStackTrace();
                        view.showToast("网络异常.请稍后重试...");
                        view.showNetworkError();
                    }
                }));
    }

    @Override
    public void delSubscription(int subscriptionId, int position) {
        if (model == null || view == null) return;

        // Opened before subscribing and closed in both callbacks below, unless the view has gone
        // by then.
        view.showWaitDialog("请稍后...");

        rxManager.register(
                model.delSubscription(subscriptionId).subscribe(new Consumer<ResultCodeBean>() {
                    @Override
                    public void accept(ResultCodeBean bean) throws Exception {
                        if (view == null) return;

                        // Only the code string "2" tells the view to remove the row at position.
                        // Any other code, null included, just shows a toast and keeps the row.
                        if ("2".equals(bean.getCode())) {
                            view.delSubscriptionEnd(position);
                        } else {
                            view.showToast("网络异常.请稍后重试...");
                        }
                        // Hidden in either branch, after the row update or the toast.
                        view.hideWaitDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (view == null) return;

                        view.showToast("网络异常.请稍后重试...");
                        view.hideWaitDialog();
                    }
                }));

    }

    @Override
    public void loadInduustry() {
        if (model == null || view == null) return;

        rxManager.register(
                model.loadIndustry().subscribe(new Consumer<TenderingScreeningBean>() {
                    @Override
                    public void accept(TenderingScreeningBean bean) throws Exception {
                        if (view == null) return;

                        // The whole screening bean goes to the view unfiltered.
                        view.loadIndustryEnd(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (view == null) return;

                        view.showToast("网络异常.请稍后重试...");
                        view.showNetworkError();
                    }
                }));
    }

    /**
     * Passes the eight request values straight to the model; position stays here and is only
     * handed back to the view with the reply.
     */
    @Override
    public void consumeResult(int userId, int changeType, int businessType, int changeNumber, int informationId, int source, int oneCompanyId, int investmentCompanyId, int position) {
        if (model == null || view == null) return;

        // The dialog gets an empty message, unlike the delete call.
        view.showWaitDialog("");
        rxManager.register(
                model.consumeResult(userId, changeType, businessType, changeNumber, informationId, source, oneCompanyId, investmentCompanyId).subscribe(new Consumer<ResultCodeBean>() {
                    @Override
                    public void accept(ResultCodeBean bean) throws Exception {
                        if (view == null) return;

                        // No code check here: the view receives the raw result with the row
                        // position and decides what it means.
                        view.consumeResultEnd(bean, position);
                        view.hideWaitDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (view == null) return;

                        e.printStackTrace();
                        view.showToast("网络异常.请稍后重试...");
                        view.hideWaitDialog();
                    }
                }));
    }

    /**
     * Same flow as consumeResult, but through the model's goldChange request and the goldChangeEnd
     * callback.
     */
    @Override
    public void goldChange(int userId, int changeType, int businessType, int changeNumber, int informationId, int source, int oneCompanyId, int investmentCompanyId, int position) {
        if (model == null || view == null) return;

        view.showWaitDialog("");
        rxManager.register(
                model.goldChange(userId, changeType, businessType, changeNumber, informationId, source, oneCompanyId, investmentCompanyId).subscribe(new Consumer<ResultCodeBean>() {
                    @Override
                    public void accept(ResultCodeBean bean) throws Exception {
                        if (view == null) return;

                        view.goldChangeEnd(bean, position);
                        view.hideWaitDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (view == null) return;

                        e.printStackTrace();
                        view.showToast("网络异常.请稍后重试...");
                        view.hideWaitDialog();
                    }
                }));
    }
}
