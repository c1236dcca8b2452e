/*
 * Fetches condition data and, for a given tag class id and tag id, further filter child data
 * through the model, passing each result to the view unchanged. Each request needs an attached
 * model and view and registers its subscription with rxManager. Inside both callbacks the view is
 * checked again before use. Failures of either request show the same network toast followed by the
 * network-error state.
 */
package com.renlelin.www.qyhmobile.presenter.need;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.need.NewNeedContract;
import com.renlelin.www.qyhmobile.entity.ConditionsSelectBean;
import com.renlelin.www.qyhmobile.entity.MoreFiltrateChildBean;
import com.renlelin.www.qyhmobile.model.need.NewNeedModel;

import io.reactivex.functions.Consumer;

public class NewNeedPresenter extends NewNeedContract.NewNeedPresenter{
    @NonNull
    public static NewNeedPresenter newInstance(){

        return new NewNeedPresenter();
    }

    @Override
    protected NewNeedContract.INewNeedModel createModel() {
        return NewNeedModel.newInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void loadConditions() {
        if (model == null || view == null) {
            return;
        }
        // The condition bean goes straight to showConditionsInfo, so this presenter keeps no copy
        // of the conditions between calls.
        rxManager.register(model.loadConditions().subscribe(new Consumer<ConditionsSelectBean>() {
            @Override
            public void accept(ConditionsSelectBean conditionsInfos) throws Exception {
                if (view == null) {
                    return;
                }
                view.showConditionsInfo(conditionsInfos);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null) {
                    return;
                }
                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();
            }
        }));
    }

    @Override
    public void loadMoreFiltrateByTagClassId(String tagClassId, int tagId) {
        if (model == null || view == null) {
            return;
        }
        // tagClassId and tagId go to the model unchanged, and the result is delivered through
        // loadMoreFiltrateEnd.
        rxManager.register(model.loadMoreFiltrateByTagClassId(tagClassId, tagId).subscribe(new Consumer<MoreFiltrateChildBean>() {
            @Override
            public void accept(MoreFiltrateChildBean data) throws Exception {
                if (view == null) {
                    return;
                }
                // The child filter data is not merged with earlier results here, so each call
                // replaces nothing on its own and the view decides how to combine it.
                view.loadMoreFiltrateEnd(data);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null) {
                    return;
                }
                // The error path does not call loadMoreFiltrateEnd, so the view learns of a failed
                // filter load only through the toast and showNetworkError.
                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();
            }
        }));
    }
}
