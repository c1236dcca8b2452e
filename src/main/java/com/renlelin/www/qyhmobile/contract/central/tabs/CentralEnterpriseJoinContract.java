/*
 * Declares the model, view and presenter roles for loading the join information of one company.
 * The model's single call returns an Observable of CentralEnterpriseJoinBean for a companyId, and
 * the view's single callback takes that bean. EnterprisesFlowStepTwoContract declares the same
 * model call and view callback.
 */
package com.renlelin.www.qyhmobile.contract.central.tabs;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.CentralEnterpriseJoinBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

public interface CentralEnterpriseJoinContract {

    interface ICentralEnterpriseJoinModel extends IBaseModel {

        Observable<CentralEnterpriseJoinBean> loadCentralEnterpriseJoin(int companyId);

    }

    interface ICentralEnterpriseJoinView extends IBaseActivity {

        void showCentralEnterpriseJoin(CentralEnterpriseJoinBean centralEnterpriseJoinBeans);

    }

    abstract class CentralEnterpriseJoinPresenter extends BasePresenter<ICentralEnterpriseJoinModel, ICentralEnterpriseJoinView> {

        public abstract void loadCentralEnterpriseJoin(int companyId);

    }
}
