/*
 * Presenter for the partner entry screen: it submits a questionnaire and a partner application to
 * the model, each under the wait dialog, and reports back to the view. Unlike the rental
 * presenter, it reads the returned code itself. A reply whose code is not the expected success
 * value shows the same network-error toast as a failed request. Error consumers here do not print
 * the stack trace.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.PartnerEnterContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.home.tabs.PartnerEnterModel;

import io.reactivex.functions.Consumer;

/**
 * 非合作伙伴入驻|MVP的P层
 */

public class PartnerEnterPresenter extends PartnerEnterContract.PartnerEnterPresenter {
    @Override
    protected Object createModel() {
        return newModel();
    }

    @NonNull
    public static PartnerEnterPresenter newInstance() {
        return new PartnerEnterPresenter();
    }

    protected PartnerEnterContract.IPartnerEnterModel newModel() {
        return PartnerEnterModel.newInstance();
    }

    @Override
    public void onStart() {

    }

    /**
     * All fifteen arguments go to the model in the same order and none is checked here; their
     * meaning belongs to the model and contract.
     */
    @Override
    public void setPartnerQuestionnaire(int userId, String username, String title, String recommended, String qyhAttention
            , String personalSpecialtyDomain, String projectResourcesTop, String investorResourcesEquityTop, String equityOtherSupplementTop, String investorResourcesEstateTop, String equityOtherSupplementEstateTop
            , String otherAspectsTop, String threeCooperativeResourcesTop, String supportHelpTop, String otherSupportHelpTop) {
        if(null == model || null == view)
            return;
        view.showWaitDialog("请稍后...");
        rxManager.register(model.setPartnerQuestionnaire(userId, username, title, recommended, qyhAttention, personalSpecialtyDomain, projectResourcesTop, investorResourcesEquityTop
                , equityOtherSupplementTop, investorResourcesEstateTop, equityOtherSupplementEstateTop, otherAspectsTop, threeCooperativeResourcesTop, supportHelpTop, otherSupportHelpTop).subscribe(new Consumer<ResultCodeBean>() {
            @Override
            public void accept(ResultCodeBean resultCodeBean) throws Exception {
                if (null == view)
                    return;
                // Example: a reply with code "1" calls commitQuestionEnd, while "0" or null falls
                // through to the toast. Writing "1".equals(...) keeps a null code from throwing.
                if("1".equals(resultCodeBean.getCode())){
                    view.commitQuestionEnd();
                }else{
                    view.showToast("网络异常.请稍后重试...");
                }
                // Placed after the branch so the dialog closes whichever code came back.
                view.hideWaitDialog();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (null == view)
                    return;
                view.showToast("网络异常.请稍后重试...");
                view.hideWaitDialog();
            }
        }));
    }

    @Override
    public void applyPartner(int userId) {
        if(null == model || null == view)
            return;
        view.showWaitDialog("请稍后...");
        rxManager.register(model.applyPartner(userId).subscribe(new Consumer<ResultCodeBean>() {
            @Override
            public void accept(ResultCodeBean resultCodeBean) throws Exception {
                if (null == view)
                    return;
                // Here the success code is "0", not the "1" that setPartnerQuestionnaire checks,
                // so a change to either check must be made separately.
                if("0".equals(resultCodeBean.getCode())){
                    view.applyPartnerEnd();
                }else{
                    view.showToast("网络异常.请稍后重试...");
                }
                view.hideWaitDialog();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (null == view)
                    return;
                // A thrown error and a non-"0" code look the same to the user, since both show
                // this toast and close the dialog.
                view.showToast("网络异常.请稍后重试...");
                view.hideWaitDialog();
            }
        }));
    }
}
