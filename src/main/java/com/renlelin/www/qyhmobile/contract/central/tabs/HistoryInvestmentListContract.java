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
        Observable<HistoryInvestmentBean> loadHistoryInvestmentList(int userId,int type,int pageIndex,String area);

        Observable<ResultCodeBean> consumeResult(int paymentMethod, int enterpriseId, int periods, int type, int money,int integralUse,int integralUseTotal, int userId);

        Observable<ResultCodeBean> goldChange(int type, int beneficiary, int eEnterpriseId, int beneficiaryType, int payMoney, int settlement, int goldIntegral, int goldFreezing);
    }

    interface IHistoryInvestmentListView extends IBaseActivity {

        void showNetworkError();

        void showNoData();

        /**
         * Together with showNoMoreData, this serves the paged load-more path, apart from
         * showNetworkError on the first load.
         */
        void showLoadMoreError();

        void showNoMoreData();

        void updateContentList(List<HistoryInvestmentBean.DealProjectBean.InvestmentCompanysBean> historyInvestmentBeanList);

        void consumeResultEnd(ResultCodeBean resultBean, int paymentMethod);

        void goldChangeEnd(ResultCodeBean resultBean, int paymentMethod);
    }


    abstract class HistoryInvestmentListPresenter extends BasePresenter<IHistoryInvestmentListModel, IHistoryInvestmentListView> {
        /**
         * position exists only at the presenter level. The model call has no such parameter, and
         * consumeResultEnd receives paymentMethod instead.
         */
        public abstract void consumeResult(int paymentMethod, int enterpriseId, int periods, int type, int money,int integralUse,int integralUseTotal, int userId, int position);

        public abstract void goldChange(int type, int beneficiary, int eEnterpriseId, int beneficiaryType, int payMoney, int settlement, int goldIntegral, int goldFreezing, int position);

        public abstract void loadHistroyInvestmentList(int userId, String keyword);

        /**
         * Takes the same arguments as the first load. Which page comes next is not passed in, so
         * the presenter must track it.
         */
        public abstract void loadMoreHistroyInvestmentList(int userId, String keyword);
    }

}
