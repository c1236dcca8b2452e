/*
 * Drives the tendering guide screen in three ways: it fetches the screening options and hands
 * their industry and enterprise lists to the view, it submits the user's chosen screening record,
 * and it logs user actions. Each request is an Rx stream from the model, and its subscription is
 * handed to rxManager. Callbacks reach the view only if it is still attached when the reply
 * arrives. The model comes from createTenderingGuideModel, a protected factory that a subclass can
 * override to supply another model.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.TenderingGuideContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.TenderingScreeningBean;
import com.renlelin.www.qyhmobile.model.home.tabs.TenderingGuideModel;
import com.renlelin.www.qyhmobile.utils.ToastUtils;

import io.reactivex.functions.Consumer;

public class TenderingGuidePresenter extends TenderingGuideContract.TenderingGuidePresenter {
    @Override
    protected Object createModel() {
        return createTenderingGuideModel();
    }


    /**
     * 构建方法
     *
     * @return TenderingGuidePresenter
     */
    @NonNull
    public static TenderingGuidePresenter newInstance() {
        return new TenderingGuidePresenter();
    }

    protected TenderingGuideContract.ITenderingGuideModel createTenderingGuideModel() {
        return TenderingGuideModel.newInstance();
    }


    @Override
    public void onStart() {
        // Presenter初始化的时候
    }


    @Override
    public void loadTenderingGuide() {
        // Nothing is requested when either side is missing, so the view gets no loading or error
        // state in that case.
        if (model == null || view == null) return;

        // Industries and enterprises arrive together in one bean and are passed to the view as two
        // separate lists.
        rxManager.register(
                model.loadTenderingGuide().subscribe(new Consumer<TenderingScreeningBean>() {
                    @Override
                    public void accept(TenderingScreeningBean bean) throws Exception {
                        // The view is checked again here because it may have been detached between
                        // the request and the reply.
                        if (view == null) return;
                        view.setIndustry(bean.getTenderingBusinessTypeVOs());
                        view.setEnterprise(bean.getConfigMainPOs());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (view == null) return;
                        view.showToast("网络异常.请稍后重试...");
                        // A failed load shows both a toast and the network error state; no retry
                        // is made here.
                        view.showNetworkError();
                    }
                }));
    }

    @Override
    public void commitTenderingGuide(int userId, String screeningRecords, int subscriptionId) {
        if (model == null || view == null) return;

        // The wait dialog opens before subscribing and is closed on both the reply and the error
        // path, unless the view has gone by then.
        view.showWaitDialog("请稍后...");

        rxManager.register(
                model.commitTenderingGuide(userId, screeningRecords, subscriptionId).subscribe(new Consumer<ResultCodeBean>() {
                    @Override
                    public void accept(ResultCodeBean bean) throws Exception {
                        if (view == null) return;

                        // Only the code string "2" leads to commitTenderingGuideEnd. Any other
                        // code, including null (equals is called on the literal), shows the toast
                        // and leaves the screen as it is.
                        if ("2".equals(bean.getCode())) {
                            view.commitTenderingGuideEnd();
                        } else {
                            ToastUtils.showToast("网络异常.请稍后重试...");
                        }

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
    public void behaviorRecord(String action, int menuType) {
        if (model == null || view == null) return;

        // Fire-and-forget: both the reply and any error are dropped, so a failed record never
        // reaches the user.
        rxManager.register(model.behaviorRecord(action, menuType)
                .subscribe(new Consumer<ResultCodeBean>() {
                    @Override
                    public void accept(ResultCodeBean bean) throws Exception {
                        if (view == null) return;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (view == null) return;
                    }
                }));
    }
}
