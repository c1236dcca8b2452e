/*
 * Loads one partner sign file set and submits an audit for it, with no paging state. Each request
 * goes through the model and is registered with rxManager. Every callback rechecks view first,
 * since it may be gone when the response arrives. The audit call brackets its request with a wait
 * dialog that both callbacks close.
 */
package com.renlelin.www.qyhmobile.presenter.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.person.tabs.PartnerSignContract;
import com.renlelin.www.qyhmobile.entity.PartnerSignFileBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.person.tabs.PartnerSignModel;
import com.renlelin.www.qyhmobile.utils.ToastUtils;

import io.reactivex.functions.Consumer;

public class PartnerSignPresenter extends PartnerSignContract.PartnerSignPresenter {
    @Override
    protected PartnerSignContract.IPartnerSignModel createModel() {
        return PartnerSignModel.newInstance();
    }

    @NonNull
    public static PartnerSignPresenter newInstance() {
        return new PartnerSignPresenter();
    }

    @Override
    public void onStart() {
    }

    //加载伙伴签约协议
    @Override
    public void loadPartnerSignFile(int id, String type) {
        // The call is dropped when either model or view is absent, so nothing is requested that
        // could not be shown.
        if (model == null || view == null)
            return;
        rxManager.register(
                model.loadPartnerSignFile(id, type)
                        .subscribe(new Consumer<PartnerSignFileBean>() {
                            @Override
                            public void accept(PartnerSignFileBean partnerSignFileBean) throws Exception {
                                if (view == null)
                                    return;
                                // Only response codes 1 and 2 count as displayable; any other
                                // code, such as 0, shows the empty state.
                                if (partnerSignFileBean.getCode() == 1 || partnerSignFileBean.getCode() == 2){
                                    view.showPartnerSignFile(partnerSignFileBean);
                                } else {
                                    view.showNoData();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (view == null)
                                    return;
                                // A failure shows the network error state plus a toast through
                                // ToastUtils.
                                view.showNetworkError();
                                ToastUtils.showToast("网络异常.请稍后重试...");
                            }
                        })
        );
    }

    //审核伙伴签约
    @Override
    public void auditSignFile(int id, String type, int userId) {
        if (model == null || view == null)
            return;
        // The wait dialog opens before the request; both the success and error callbacks hide it.
        view.showWaitDialog("");
        rxManager.register(
                model.auditSignFile(id, type, userId)
                        .subscribe(new Consumer<ResultCodeBean>() {
                            @Override
                            public void accept(ResultCodeBean resultCodeBean) throws Exception {
                                if (view == null)
                                    return;
                                // The result bean goes to the view without any check here, so the
                                // view decides what its code means.
                                view.auditSignFileEnd(resultCodeBean);
                                view.hideWaitDialog();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (view == null)
                                    return;
                                view.hideWaitDialog();
                                ToastUtils.showToast("网络异常.请稍后重试...");
                            }
                        })
        );
    }
}
