/*
 * Sends the read report to the model's readPartnerNew and notifies the view only when the reply
 * code is "1".
 */
package com.renlelin.www.qyhmobile.presenter.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.person.tabs.ReadNewContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.person.tabs.ReadNewModel;

import io.reactivex.functions.Consumer;

/**
 * Reports that a user has read a partner news item of the given type.
 */
public class ReadNewPresenter extends ReadNewContract.ReadNewPresenter {

    @Override
    protected Object createModel() {
        return createTypedModel();
    }

    @Override
    public void onStart() {

    }

    @NonNull
    public static ReadNewPresenter newInstance() {
        return new ReadNewPresenter();
    }

    protected ReadNewContract.IReadNewModel createTypedModel() {
        return ReadNewModel.newInstance();
    }

    @Override
    public void readPartner(int id, int userId, int type) {
        // Without a model or view the report is dropped without any feedback.
        if (model == null || view == null) {
            return;
        }
        rxManager.register(model.readPartnerNew(id, userId, type)
                .subscribe(new Consumer<ResultCodeBean>() {
                    @Override
                    public void accept(ResultCodeBean resultCodeBean) throws Exception {
                        if (view == null) {
                            return;
                        }
                        // Only code "1" calls readEnd. Any other code gives no view change, and
                        // neither does an error.
                        if ("1".equals(resultCodeBean.getCode())) {
                            view.readEnd();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error path only checks the view and does nothing else, so a failed
                        // report stays silent.
                        if (view == null) {
                            return;
                        }
                    }
                }));
    }
}
