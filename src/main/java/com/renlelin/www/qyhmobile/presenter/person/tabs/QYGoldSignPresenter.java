/*
 * Fetches a user's gold sign-in state and submits a daily sign-in through the model, handing both
 * results to the view. loadQYGoldSign shows nothing while it waits. signDay opens a wait dialog
 * before the request, and both of its callbacks close it again. Both methods register their
 * subscriptions with rxManager and skip the view once it is null.
 */
package com.renlelin.www.qyhmobile.presenter.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.person.tabs.QYGoldSignContract;
import com.renlelin.www.qyhmobile.entity.QYGoldSignBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.person.tabs.QYGoldSignModel;

import io.reactivex.functions.Consumer;

public class QYGoldSignPresenter extends QYGoldSignContract.QYGoldSignPresenter {

    @Override
    protected Object createModel() {
        return createTypedModel();
    }

    @Override
    public void onStart() {

    }

    @NonNull
    public static QYGoldSignPresenter newInstance() {
        return new QYGoldSignPresenter();
    }

    protected QYGoldSignContract.IQYGoldSignModel createTypedModel() {
        return QYGoldSignModel.newInstance();
    }

    @Override
    public void loadQYGoldSign(int userId) {
        // Without a model or view nothing is requested, and the view gets no error either.
        if (model == null || view == null) {
            return;
        }
        rxManager.register(model.loadQYGoldSign(userId)
                .subscribe(new Consumer<QYGoldSignBean>() {
                    @Override
                    public void accept(QYGoldSignBean qyGoldSignBean) throws Exception {
                        if (view == null) {
                            return;
                        }
                        // The bean goes to the view unchanged, so any reading of its contents
                        // happens in the view.
                        view.showQYGoldSign(qyGoldSignBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null) {
                            return;
                        }
                        throwable.printStackTrace();
                        view.showToast("网络异常.请稍后重试...");
                        // A failed state load shows both a toast and the view's network-error
                        // state.
                        view.showNetworkError();
                    }
                }));

    }

    @Override
    public void signDay(int userId, int changeType, int businessType, int changeNumber, int informationId, int source) {
        if (model == null || view == null) {
            return;
        }
        // The dialog is opened before subscribing, so each of the two callbacks below must close
        // it.
        view.showWaitDialog("请稍后...");
        rxManager.register(model.signDay(userId, changeType, businessType, changeNumber, informationId, source)
                .subscribe(new Consumer<ResultCodeBean>() {
                    @Override
                    public void accept(ResultCodeBean resultCodeBean) throws Exception {
                        if (view == null) {
                            return;
                        }
                        // The whole result goes to signDayEnd whatever its code, so the view
                        // decides whether the sign-in succeeded.
                        view.signDayEnd(resultCodeBean);
                        view.hideWaitDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null) {
                            return;
                        }
                        // On failure signDayEnd is never called, so the view sees only the toast
                        // and the dialog closing.
                        throwable.printStackTrace();
                        view.showToast("网络异常.请稍后重试...");
                        view.hideWaitDialog();
                    }
                }));
    }
}
