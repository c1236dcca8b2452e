/*
 * Declares the view, model and presenter for a fragment with three summaries: top-three bargain
 * counts, company trading trends and company transaction amounts. Each summary has its own
 * Observable loader in the model, a void loader of the same name in the presenter and its own show
 * method in the view, so the three can load separately. Unlike the other central views, this view
 * declares no network-error or no-data callback.
 */
package com.renlelin.www.qyhmobile.contract.central;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.BargainCountTopThreeBean;
import com.renlelin.www.qyhmobile.entity.TradingTrendsBean;
import com.renlelin.www.qyhmobile.entity.TransactionAmountBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

public interface CentralRootContract {
    interface ICentralRootView extends IBaseFragment {
        public void showBargainCountTopThree(BargainCountTopThreeBean data);
        public void showCompanyTradingTrends(TradingTrendsBean data);
        public void showCompanyTransactionAmount(TransactionAmountBean data);
    }

    interface ICentralRootModel extends IBaseModel {
        /**
         * All three loaders take the same year and centralType pair as plain Strings. No format
         * is enforced at this level.
         */
        public Observable<BargainCountTopThreeBean> loadBargainCountTopThree(String year, String centralType);
        public Observable<TradingTrendsBean> loadCompanyTradingTrends(String year, String centralType);
        public Observable<TransactionAmountBean> loadCompanyTransactionAmount(String year, String centralType);
    }

    abstract public static class CentralRootPresenter extends BasePresenter<ICentralRootModel, ICentralRootView> {
        /**
         * Each presenter loader takes year before centralType, in the model's order. Both are
         * Strings, so a swapped order still compiles.
         */
        public abstract void loadBargainCountTopThree(String year, String centralType);
        public abstract void loadCompanyTradingTrends(String year, String centralType);
        public abstract void loadCompanyTransactionAmount(String year, String centralType);
    }
}
