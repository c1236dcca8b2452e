/*
 * Loads one expert's details and hands the view the whole bean, then its case list and its video
 * list, in that order. A failed request shows a network-error toast and the view's network error
 * state.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.ExpertDetailsContract;
import com.renlelin.www.qyhmobile.entity.ExpertDetailsBean;
import com.renlelin.www.qyhmobile.model.home.tabs.ExpertDetailsModel;

import io.reactivex.functions.Consumer;

public class ExpertDetailsPresenter extends ExpertDetailsContract.ExpertDetailsPresenter {

    @NonNull
    public static ExpertDetailsPresenter newInstance() {
        return new ExpertDetailsPresenter();
    }

    @Override
    protected ExpertDetailsContract.IExpertDetailsModel createModel() {
        return ExpertDetailsModel.newInstance();
    }

    @Override
    public void onStart() {

    }

    /**
     * 获取专家详情
     * @param id
     */
    @Override
    public void loadExpertDetails(int id) {
        if(model == null || view == null) return;
        // All three view calls run in one callback, so the details, cases and videos always come
        // from the same response.
        rxManager.register(model.loadExpertDetails(id).subscribe(new Consumer<ExpertDetailsBean>() {
            @Override
            public void accept(ExpertDetailsBean bean) throws Exception {
                if(view == null) return;
                view.updateExpertDetails(bean);
                view.updateExpertSuccessCase(bean.getCaseList());
                view.updateExpertVideo(bean.getVideoList());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if(view == null) return;
                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();
            }
        }));
    }
}
