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

    /**
     * The model takes pageIndex and pageNum explicitly. The presenter's load and loadMore take
     * only userId and keyword, so paging state lives in the presenter.
     */
    interface ISelectHistoryInvestmentProductModel extends IBaseModel {
        //历史投资列表
        Observable<SelectHistoryInvestmentProductBean> loadProjectData(int userId, String keys, int pageIndex, int pageNum);

        Observable<ResultCodeBean> consumeResult(int paymentMethod, int enterpriseId, int periods, int type, int money,int integralUse,int integralUseTotal,int userId);

        Observable<ResultCodeBean> goldChange(int type, int beneficiary, int eEnterpriseId, int beneficiaryType, int payMoney, int settlement, int goldIntegral, int goldFreezing);

    }

    interface ISelectHistoryInvestmentProductView extends IBaseActivity {

        void showNetworkError();

        void showNoData();

        /**
         * The element type is SelectHistoryInvestmentProductItemBean, not the model's
         * SelectHistoryInvestmentProductBean, so the presenter must extract the items first.
         */
        void updateContentList(List<SelectHistoryInvestmentProductItemBean> itemBeanList);

        void showLoadMoreError();

        void showNoMoreData();

        void consumeResultEnd(ResultCodeBean resultBean, int paymentMethod);

        void goldChangeEnd(ResultCodeBean resultBean, int paymentMethod);
    }

    /**
     * consumeResult and goldChange add position to the model's arguments. The view's result
     * callbacks receive paymentMethod, not position.
     */
    abstract class SelectHistoryInvestmentProductPresenter extends BasePresenter<ISelectHistoryInvestmentProductModel, ISelectHistoryInvestmentProductView> {

        public abstract void loadProjectData(int userId, String keyword);

        public abstract void loadMoreProjectData(int userId, String keyword);

        /**
         * final on userId binds only the implementing method's parameter and has no effect on
         * callers.
         */
        public abstract void consumeResult(int paymentMethod, int enterpriseId, int periods, int type, int money,int integralUse,int integralUseTotal, final int userId, int position);

        public abstract void goldChange(int type, int beneficiary, int eEnterpriseId, int beneficiaryType, int payMoney, int settlement, int goldIntegral, int goldFreezing, int position);
    }

}
