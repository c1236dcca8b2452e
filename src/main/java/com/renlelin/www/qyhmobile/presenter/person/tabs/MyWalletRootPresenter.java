/*
 * Fetches a user's wallet amount from the model as an observable and passes the result to the
 * view, or shows a network-error toast if the request fails. The subscription goes to
 * rxManager.register, and each callback checks view again because it may be cleared before the
 * reply arrives.
 */
package com.renlelin.www.qyhmobile.presenter.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.person.tabs.MyWalletRootContract;
import com.renlelin.www.qyhmobile.model.person.tabs.MyWalletRootModel;

import io.reactivex.functions.Consumer;

public class MyWalletRootPresenter extends MyWalletRootContract.MyWalletRootPresenter {
    @NonNull
    public static MyWalletRootPresenter newInstance() {
        return new MyWalletRootPresenter();
    }

    @Override
    protected MyWalletRootContract.IMyWalletRootModel createModel() {
        return MyWalletRootModel.newInstance();
    }

    @Override
    public void loadWalletAmount(final int userId) {
        // With no model or view the request is never made, so no callback and no toast follow.
        if (model != null && view != null) {
            rxManager.register(model.loadWalletAmount(userId).subscribe(new Consumer<com.renlelin.www.qyhmobile.entity.MyWalletAmountBean>() {
                @Override
                public void accept(com.renlelin.www.qyhmobile.entity.MyWalletAmountBean bean) throws Exception {
                    if (view == null) return;
                    view.loadWalletAmountEnd(bean);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    if (view == null) return;
                    view.showToast("网络异常.请稍后重试...");
                }
            }));
        }
    }

    @Override
    public void onStart() {

    }

}
