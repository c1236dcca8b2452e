/*
 * Sets the contract for an activity that shows one investment enterprise's details and the outcome
 * of two charges made from it. The model loads the details and runs consumeResult and goldChange,
 * each returning an Observable. The presenter methods of the same names add a trailing position,
 * which matches the position parameter of consumeResultEnd and goldChangeEnd. showNoData and
 * showNetworkError cover an empty result and a failed request.
 */
package com.renlelin.www.qyhmobile.contract.need.tabs;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.InvestmentEnterpriseDetailsBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

public interface InvestmentEnterpriseDetailsContract {

    interface IInvestmentEnterpriseDetailsView extends IBaseActivity{

        void showInvestmentEnterprise(InvestmentEnterpriseDetailsBean investmentEnterpriseDetailsBean);

        void consumeResultEnd(ResultCodeBean resultCodeBean,int position);

        void goldChangeEnd(ResultCodeBean resultCodeBean,int position);

        void showNoData();

        void showNetworkError();
    }

    interface IInvestmentEnterpriseDetailsModel extends IBaseModel{

        /**
         * Details are fetched by id and companyId.
         */
        Observable<InvestmentEnterpriseDetailsBean> loadInvestmentEnterprise(int id, int companyId);

        /**
         * The eight int parameters appear in this same order here, in goldChange and in both
         * presenter methods, so arguments pass across without reordering.
         */
        Observable<ResultCodeBean> consumeResult(int userId, int changeType, int businessType, int changeNumber, int informationId, int source, int oneCompanyId, int investmentCompanyId);

        Observable<ResultCodeBean> goldChange(int userId, int changeType, int businessType, int changeNumber, int informationId, int source, int oneCompanyId, int investmentCompanyId);
    }

    abstract class InvestmentEnterpriseDetailsPresenter extends BasePresenter<IInvestmentEnterpriseDetailsModel,IInvestmentEnterpriseDetailsView>{

        public abstract void loadInvestmentEnterprise(int id, int companyId);

        public abstract void consumeResult(int userId, int changeType, int businessType, int changeNumber, int informationId, int source, int oneCompanyId, int investmentCompanyId, int position);

        public abstract void goldChange(int userId, int changeType, int businessType, int changeNumber, int informationId, int source, int oneCompanyId, int investmentCompanyId, int position);
    }
}
