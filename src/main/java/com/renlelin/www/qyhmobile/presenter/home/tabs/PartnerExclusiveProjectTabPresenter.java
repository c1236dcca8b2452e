/*
 * Loads filter data for the partner-exclusive project tab: the condition groups for a query type,
 * and the child options beneath a tag class. Each request goes through the model, its result is
 * delivered to the view, and its subscription is registered with rxManager. Both methods do
 * nothing when the model or the view is absent at call time. Their callbacks check the view again,
 * since it can detach while a request is pending. Failures of either request show the same toast
 * and network-error state.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.PartnerExclusiveProjectTabContract;
import com.renlelin.www.qyhmobile.entity.ConditionsSelectBean;
import com.renlelin.www.qyhmobile.entity.MoreFiltrateChildBean;
import com.renlelin.www.qyhmobile.model.home.tabs.PartnerExclusiveProjectTabModel;

import io.reactivex.functions.Consumer;

public class PartnerExclusiveProjectTabPresenter extends PartnerExclusiveProjectTabContract.PartnerExclusiveProjectTabPresenter {

    @NonNull
    public static PartnerExclusiveProjectTabPresenter newInstance() {
        return new PartnerExclusiveProjectTabPresenter();
    }

    @Override
    protected PartnerExclusiveProjectTabContract.IPartnerExclusiveProjectTabModel createModel() {
        return PartnerExclusiveProjectTabModel.newInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void loadConditions(String queryType) {
        // With no model or view, no request is made and no error is shown, so a call before
        // attaching is silently ignored.
        if (model == null || view == null) {
            return;
        }
        // queryType is captured by the success callback, so overlapping calls for different groups
        // each report their own type.
        rxManager.register(model.loadConditions(queryType).subscribe(new Consumer<ConditionsSelectBean>() {
            @Override
            public void accept(ConditionsSelectBean consumerSelectBean) throws Exception {
                if (view == null) {
                    return;
                }
                // queryType is handed back so the view can tell which condition group this answer
                // belongs to.
                view.showConditionsInfo(consumerSelectBean, queryType);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                if (view == null) {
                    return;
                }
                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();
            }
        }));
    }

    /**
     * Loads child filter options under tagClassId; failures show the same toast and error state
     * as condition loading.
     */
    @Override
    public void loadMoreFiltrateByTagClassId(String tagClassId, int tagId, String queryType) {
        // Like loadConditions, this does nothing when the model or the view is missing.
        if (model == null || view == null) {
            return;
        }
        // tagClassId, tagId and queryType go to the model unchanged, and the whole result is
        // passed to loadMoreFiltrateEnd without filtering.
        rxManager.register(model.loadMoreFiltrateByTagClassId(tagClassId, tagId, queryType).subscribe(new Consumer<MoreFiltrateChildBean>() {
            @Override
            public void accept(MoreFiltrateChildBean moreFiltrateChildBean) throws Exception {
                if (view == null) {
                    return;
                }
                view.loadMoreFiltrateEnd(moreFiltrateChildBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                if (view == null) {
                    return;
                }
                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();
            }
        }));
    }
}
