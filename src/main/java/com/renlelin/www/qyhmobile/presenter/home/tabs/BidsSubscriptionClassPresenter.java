/*
 * Sends one add-subscription request for a user id and a subscribe string. A wait dialog is shown
 * first and is hidden in both callbacks whenever the view is still present. An error and a reply
 * with an unexpected code both end in the same retry toast.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.BidsSubscriptionClassContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.home.tabs.BidsSubscriptionClassModel;

import io.reactivex.functions.Consumer;

/**
 * Adds subscription classes for a user and tells the view when the add succeeded.
 */
public class BidsSubscriptionClassPresenter extends BidsSubscriptionClassContract.BidsSubscriptionClassPresenter {
    @Override
    protected Object createModel() {
        return newModel();
    }

    @NonNull
    public static BidsSubscriptionClassPresenter newInstance() {
        return new BidsSubscriptionClassPresenter();
    }

    protected BidsSubscriptionClassContract.IBidsSubscriptionClassModel newModel() {
        return BidsSubscriptionClassModel.newInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void addBidsSubscriptionClass(int id, String subscribe) {
        if(model==null||view==null) return;
        // Shown before the request is made, so it covers the whole round trip.
        view.showWaitDialog("请稍后...");
        rxManager.register(model.addBidsSubscriptionClass(id,subscribe).subscribe(new Consumer<ResultCodeBean>() {
            @Override
            public void accept(ResultCodeBean bean) throws Exception {
                if(view==null) return;
                // Only a code equal to the string "2" calls addBidsSubscriptionClassEnd; any other
                // code, including null, shows the retry toast instead.
                if("2".equals(bean.getCode())){
                    view.addBidsSubscriptionClassEnd();
                } else {
                    view.showToast("网络异常.请稍后重试...");
                }
                view.hideWaitDialog();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if(view==null) return;
                view.hideWaitDialog();
                view.showToast("网络异常.请稍后重试...");
            }
        }));
    }
}
