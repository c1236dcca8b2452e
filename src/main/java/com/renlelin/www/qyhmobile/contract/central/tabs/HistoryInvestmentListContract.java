/*
 * Declares the model, view and presenter roles for a paged, searchable history-investment list
 * that also submits consumeResult and goldChange requests. The model call takes companyId, pageNo,
 * pageSize and keyword. The presenter's two load methods take only companyId and keyword, so the
 * page position must be kept by the implementation rather than passed in. The view declares
 * separate no-argument callbacks for network error, no data, load-more error and no more data, and
 * the presenter picks between them.
 */
package com.renlelin.www.qyhmobile.contract.central.tabs;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.HistoryInvestmentBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public interface HistoryInvestmentListContract {

    interface IHistoryInvestmentListModel extends IBaseModel {

        //历史投资列表
        Observable<HistoryInvestmentBean> loadHistoryInvestmentList(int companyId,int pageNo,int pageSize,String keyword);

        /**
         * consumeResult and goldChange take the same eight ints in the same order, and neither
         * receives consumeType.
         */
        Observable<ResultCodeBean> consumeResult(int userId, int changeType, int businessType, int changeNumber, int informationId,int source,int oneCompanyId, int investmentCompanyId);

        Observable<ResultCodeBean> goldChange(int userId, int changeType, int businessType, int changeNumber, int informationId, int source, int oneCompanyId, int investmentCompanyId);
    }

    interface IHistoryInvestmentListView extends IBaseActivity {

        void showNetworkError();

        void showNoData();

        void showLoadMoreError();

        void showNoMoreData();

        /**
         * updateContentList takes the nested InvestmentCompanysBean list, not the
         * HistoryInvestmentBean the model returns, so the presenter unwraps each page before
         * handing it over.
         */
        void updateContentList(List<HistoryInvestmentBean.DealProjectBean.InvestmentCompanysBean> historyInvestmentBeanList);

        void consumeResultEnd(ResultCodeBean resultBean, int consumeType);

        void goldChangeEnd(ResultCodeBean resultBean, int consumeType);
    }


    abstract class HistoryInvestmentListPresenter extends BasePresenter<IHistoryInvestmentListModel, IHistoryInvestmentListView> {
        /**
         * consumeType exists only at the presenter level. The model call has no such parameter,
         * and consumeResultEnd receives it back.
         */
        public abstract void consumeResult(int userId, int changeType, int businessType, int changeNumber, int informationId,int source,int oneCompanyId, int investmentCompanyId, int consumeType);

        public abstract void goldChange(int userId, int changeType, int businessType, int changeNumber, int informationId, int source, int oneCompanyId, int investmentCompanyId, int consumeType);

        /**
         * These two methods are spelled Histroy, unlike the model's loadHistoryInvestmentList, and
         * callers must use this spelling. Both take the same companyId and keyword, because the
         * model needs the keyword again on every page request.
         */
        public abstract void loadHistroyInvestmentList(int companyId, String keyword);

        public abstract void loadMoreHistroyInvestmentList(int companyId, String keyword);
    }

}
