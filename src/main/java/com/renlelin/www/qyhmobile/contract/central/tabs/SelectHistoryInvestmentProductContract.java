/*
 * Declares the model, view and presenter roles for a paged, searchable list of history investment
 * products that also submits consumeResult and goldChange requests. The model's loadProjectData
 * takes companyId, keyword, pageIndex and pageNum. The presenter's loadProjectData and
 * loadMoreProjectData take only companyId and keyword, so the page position must be kept by the
 * implementation. The view receives lists of SelectHistoryInvestmentProductItemBean rather than
 * the SelectHistoryInvestmentProductBean the model returns.
 */
package com.renlelin.www.qyhmobile.contract.central.tabs;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.SelectHistoryInvestmentProductBean;
import com.renlelin.www.qyhmobile.entity.SelectHistoryInvestmentProductItemBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public interface SelectHistoryInvestmentProductContract {

    interface ISelectHistoryInvestmentProductModel extends IBaseModel {
        //历史投资列表
        Observable<SelectHistoryInvestmentProductBean> loadProjectData(int companyId, String keyword, int pageIndex, int pageNum);

        Observable<ResultCodeBean> consumeResult(int userId, int changeType, int businessType, int changeNumber, int informationId,int source,int oneCompanyId,int investmentCompanyId);

        Observable<ResultCodeBean> goldChange(int userId, int changeType, int businessType, int changeNumber, int informationId, int source, int oneCompanyId, int investmentCompanyId);

    }

    interface ISelectHistoryInvestmentProductView extends IBaseActivity {

        void showNetworkError();

        void showNoData();

        /**
         * updateContentList takes item beans, so the presenter must pull the items out of each
         * page's SelectHistoryInvestmentProductBean before calling it.
         */
        void updateContentList(List<SelectHistoryInvestmentProductItemBean> itemBeanList);

        void showLoadMoreError();

        void showNoMoreData();

        void consumeResultEnd(ResultCodeBean resultBean, int consumeType);

        void goldChangeEnd(ResultCodeBean resultBean, int consumeType);
    }

    /**
     * consumeResult and goldChange add consumeType to the model's arguments. The view's result
     * callbacks receive it back.
     */
    abstract class SelectHistoryInvestmentProductPresenter extends BasePresenter<ISelectHistoryInvestmentProductModel, ISelectHistoryInvestmentProductView> {

        public abstract void loadProjectData(int companyId, String keyword);

        /**
         * loadMoreProjectData needs the same companyId and keyword as the first load, because the
         * model receives the keyword again on every page request.
         */
        public abstract void loadMoreProjectData(int companyId, String keyword);

        /**
         * final on investmentCompanyId binds only the implementing method's parameter and has no
         * effect on callers.
         */
        public abstract void consumeResult(int userId, int changeType, int businessType, int changeNumber, int informationId,int source,int oneCompanyId, final int investmentCompanyId, int consumeType);

        /**
         * Unlike consumeResult above, investmentCompanyId is not final here. final is not part of
         * a method signature, so an implementation may add or omit it either way.
         */
        public abstract void goldChange(int userId, int changeType, int businessType, int changeNumber, int informationId, int source, int oneCompanyId, int investmentCompanyId, int consumeType);
    }

}
