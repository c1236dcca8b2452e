/*
 * Declares the model, view and presenter roles for a join application that makes no image-upload
 * calls. The presenter offers the user lookup and the eleven-argument join application. The model
 * answers each with an Observable, and the view receives the results through getUserInfoEnd and
 * joinCompanyEnd.
 */
package com.renlelin.www.qyhmobile.contract.central.tabs;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.SelUserInfoBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

public interface JoinEnterpriseAuthEmailContract {

    interface IJoinEnterpriseAuthEmailModel extends IBaseModel {

        Observable<SelUserInfoBean> getUserInfoByUserId(int userId);

        /**
         * Keeps the trailing requestType argument that the card contract's version lacks, so calls
         * cannot move between the two models unchanged.
         */
        Observable<ResultCodeBean> joinCompanyApply(int fileId, String emailName, int companyAuditWay, int applyOneCompanyId, String oneCompanyName, int applyCompanyId, String applyJoinCompanyName, int applyUserId, String applyUserName, String title,int requestType);

    }

    interface IJoinEnterpriseAuthEmailView extends IBaseActivity {

        void getUserInfoEnd(SelUserInfoBean userInfoBean);

        /**
         * joinCompanyEnd is the only result callback for the application, so success and failure
         * codes both arrive here inside ResultCodeBean.
         */
        void joinCompanyEnd(ResultCodeBean resultBean);

    }

    abstract class JoinEnterpriseAuthEmailPresenter extends BasePresenter<IJoinEnterpriseAuthEmailModel, IJoinEnterpriseAuthEmailView> {

        public abstract void getUserInfoByUserId(int userId);

        /**
         * The presenter's parameters mirror the model's eleven one-to-one, so they can be passed
         * through in the same order. emailName is a String between two ints, so shifting it by one
         * place fails to compile.
         */
        public abstract void joinCompanyApply(int fileId, String emailName, int companyAuditWay, int applyOneCompanyId, String oneCompanyName, int applyCompanyId, String applyJoinCompanyName, int applyUserId, String applyUserName, String title,int requestType);

    }
}
