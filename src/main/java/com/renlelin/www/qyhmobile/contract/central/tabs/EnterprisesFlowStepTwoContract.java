/*
 * Declares the model, view and presenter roles for the second step of an enterprise join flow. The
 * model loads join information for a companyId and also fetches AllOneCompanyBean with no
 * arguments. Each result has its own view callback: showCentralEnterpriseJoin and
 * setAllOneCompany.
 */
package com.renlelin.www.qyhmobile.contract.central.tabs;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.AllOneCompanyBean;
import com.renlelin.www.qyhmobile.entity.CentralEnterpriseJoinBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

public interface EnterprisesFlowStepTwoContract {

    interface IEnterprisesFlowStepTwoModel extends IBaseModel {

        Observable<CentralEnterpriseJoinBean> loadCentralEnterpriseJoin(int companyId);

        Observable<AllOneCompanyBean> getAllOneCompany();
    }

    interface IEnterprisesFlowStepTwoView extends IBaseActivity {

        /**
         * This callback has the same signature as in CentralEnterpriseJoinContract, so one class
         * could implement both views.
         */
        void showCentralEnterpriseJoin(CentralEnterpriseJoinBean centralEnterpriseJoinBeans);

        void setAllOneCompany(AllOneCompanyBean allOneCompanyBean);

    }

    abstract class EnterprisesFlowStepTwoPresenter extends BasePresenter<IEnterprisesFlowStepTwoModel, IEnterprisesFlowStepTwoView> {

        public abstract void loadCentralEnterpriseJoin(int companyId);

        public abstract void getAllOneCompany();

    }
}
