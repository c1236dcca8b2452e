/*
 * Loads one partner's profile into the view and saves the partner's business text back. Each call
 * goes through a model observable whose subscription is registered with rxManager. Both calls do
 * nothing unless a model and a view are present. Each reply handler rechecks the view before
 * touching it, and every failure ends in the same toast.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.PartnerPersonCenterContract;
import com.renlelin.www.qyhmobile.entity.PartnerPersonCenterBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.home.tabs.PartnerPersonCenterModel;

import io.reactivex.functions.Consumer;

public class PartnerPersonCenterPresenter extends PartnerPersonCenterContract.PartnerPersonCenterPresenter {


    @Override
    protected PartnerPersonCenterContract.IPartnerPersonCenterModel createModel() {
        return newModel();
    }

    @NonNull
    public static PartnerPersonCenterPresenter newInstance() {
        return new PartnerPersonCenterPresenter();
    }

    /**
     * Protected and not final, so a subclass can override it to supply a different model;
     * createModel simply delegates here.
     */
    protected PartnerPersonCenterContract.IPartnerPersonCenterModel newModel() {
        return PartnerPersonCenterModel.newInstance();
    }

    /**
     * 加载合作伙伴相关信息数据
     */
    @Override
    public void loadPartnerPersonInfo(int id) {
        if(model == null || view == null){
            return;
        }

        // The request runs only after the guard above, so model is known to be non-null here.
        rxManager.register((model).loadPartnerPersonInfo(id)
                .subscribe(new Consumer<PartnerPersonCenterBean>() {
                    @Override
                    public void accept(PartnerPersonCenterBean bean) throws Exception {
                        if (view == null)
                            return;
                        // The bean is passed through as received, with no null or content checks.
                        view.updatePartnerPersonInfo(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null)
                            return;
                        // A failed load only toasts; nothing else in the view is changed here.
                        view.showToast("网络异常.请稍后重试...");
                    }
                }));
    }

    /**
     * 保存合作伙伴中心与业务相关内容
     */
    @Override
    public void saveBusiness(int id,String business) {
        if(model == null || view == null){
            return;
        }

        rxManager.register((model).saveBusiness(id,business)
                .subscribe(new Consumer<ResultCodeBean>() {
                    @Override
                    public void accept(ResultCodeBean resultCodeBean) throws Exception {
                        if (view == null)
                            return;
                        // Success here is a result code equal to the string "1", not the "2" that
                        // the list presenters' cancelPromote checks. Any other code gets the same
                        // toast as a failed request.
                        if ("1".equals(resultCodeBean.getCode())) {
                            view.saveBusinessEnd();
                        } else {
                            view.showToast("网络异常.请稍后重试...");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null)
                            return;
                        view.showToast("网络异常.请稍后重试...");
                    }
                }));
    }

    /**
     * No start-up work; data is fetched only through loadPartnerPersonInfo.
     */
    @Override
    public void onStart() {
    }
}
