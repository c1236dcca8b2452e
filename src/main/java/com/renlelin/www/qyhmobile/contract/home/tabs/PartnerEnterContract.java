/*
 * Groups the view, model and presenter contracts for two submissions: a partner questionnaire and
 * a request to open partner features. The abstract presenter is typed by the model and view
 * interfaces declared here. A concrete presenter therefore takes calls from the view, forwards
 * them to the model's Observable-returning methods, and reports the outcome through the view's
 * callbacks. Each model method yields an Observable of ResultCodeBean rather than a direct result.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

/**
 * 非合作伙伴入驻 (合伙人问卷 + 申请开通合伙人)
 */
public interface PartnerEnterContract {

    /**
     * Success is reported by one method per submission, but the single network error method takes
     * no argument. It cannot tell the view which of the two submissions failed.
     */
    interface IPartnerEnterView extends IBaseActivity {

        /*
         * 合伙人问卷提交成功
         * */
        public void commitQuestionEnd();

        /*
         * 申请开通合伙人提交成功
         * */
        public void applyPartnerEnd();

        /*
         * 显示网络错误
         * */
        public void showNetworkError();
    }

    /**
     * The questionnaire method takes fifteen positional arguments, fourteen of them Strings.
     * Callers must keep the exact order of the presenter's signature, because swapping two String
     * values still compiles and sends the wrong data.
     */
    interface IPartnerEnterModel extends IBaseModel {

        /*
         * 提交合伙人问卷
         * */
        Observable<ResultCodeBean> setPartnerQuestionnaire(
                int userId, String username, String title, String recommended, String qyhAttention, String personalSpecialtyDomain,
                String projectResourcesTop, String investorResourcesEquityTop, String equityOtherSupplementTop,
                String investorResourcesEstateTop, String equityOtherSupplementEstateTop, String otherAspectsTop,
                String threeCooperativeResourcesTop, String supportHelpTop, String otherSupportHelpTop);

        /*
         * 申请开通合伙人功能
         * */
        Observable<ResultCodeBean> applyPartner(int userId);
    }

    /**
     * Mirrors the model methods with void results. Subscribing to the model's Observable and
     * turning its outcome into a view callback is therefore left to the concrete subclass.
     */
    abstract class PartnerEnterPresenter extends BasePresenter<PartnerEnterContract.IPartnerEnterModel, PartnerEnterContract.IPartnerEnterView> {

        /*
         * 提交合伙人问卷
         * */
        public abstract void setPartnerQuestionnaire(int userId, String username, String title, String recommended, String qyhAttention
                , String personalSpecialtyDomain, String projectResourcesTop, String investorResourcesEquityTop, String equityOtherSupplementTop, String investorResourcesEstateTop, String equityOtherSupplementEstateTop
                , String otherAspectsTop, String threeCooperativeResourcesTop, String supportHelpTop, String otherSupportHelpTop);

        /*
         * 申请开通合伙人功能
         * */
        public abstract void applyPartner(int userId);
    }
}
