/*
 * Reports to the server that a user has read an item, and tells the view the read is done when the
 * reply carries code "1". The request comes from the model as an Observable, and its subscription
 * is registered with rxManager.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.person.tabs.ReadNewStateOwnedContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.home.tabs.ReadNewStateOwnedModel;

import io.reactivex.functions.Consumer;

public class ReadNewStateOwnedPresenter extends ReadNewStateOwnedContract.ReadNewStateOwnedPresenter {
    @Override
    public void onStart() {
    }

    @NonNull
    public static ReadNewStateOwnedPresenter newInstance() {
        return new ReadNewStateOwnedPresenter();
    }

    @Override
    public void readStateOwnedNew(int id, int userId, int type) {
        // Without both a model and an attached view there is nothing to request or report to, so
        // the call is dropped.
        if (model == null || view == null) {
            return;
        }
        rxManager.register(model.readStateOwnedNew(id, userId, type)
                .subscribe(new Consumer<ResultCodeBean>() {
                    @Override
                    public void accept(ResultCodeBean bean) throws Exception {
                        // The view may detach while the request is in flight, so it is checked
                        // again when the reply arrives.
                        if (view == null) {
                            return;
                        }
                        // Any other code is ignored; "1".equals also copes with a null code.
                        if ("1".equals(bean.getCode())) {
                            view.readEnd();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Giving an error consumer keeps RxJava from sending the failure to its
                        // global error handler.
                        if (view == null) {
                            return;
                        }
                    }
                }));
    }

    @Override
    protected Object createModel() {
        return createTypedModel();
    }

    protected ReadNewStateOwnedContract.IReadNewStateOwnedModel createTypedModel() {
        return ReadNewStateOwnedModel.newInstance();
    }
}
