/*
 * Loads three summaries for one year and centralType from the Central API: the top-three bargain
 * counts, trading trends and transaction amounts. Each method calls
 * RetrofitCreateHelper.createApi, forwards both strings unchanged and returns the Observable after
 * RxHelper's transformer. Callers subscribe to each Observable separately.
 */
package com.renlelin.www.qyhmobile.model.central;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Central;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.central.CentralRootContract;
import com.renlelin.www.qyhmobile.entity.BargainCountTopThreeBean;
import com.renlelin.www.qyhmobile.entity.TradingTrendsBean;
import com.renlelin.www.qyhmobile.entity.TransactionAmountBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class CentralRootModel extends BaseModel implements CentralRootContract.ICentralRootModel {

    @NonNull
    public static CentralRootModel newInstance(){
        return new CentralRootModel();
    }

    @Override
    public Observable<BargainCountTopThreeBean> loadBargainCountTopThree(String year, String centralType) {
        // year is taken as a String and passed through as given. No parsing or range check happens
        // in this model.
        return RetrofitCreateHelper.createApi(Central.class, "http://app.mobile.example").loadBargainCountTopThree(year, centralType).compose(RxHelper.<BargainCountTopThreeBean>rxSchedulerHelper());
    }

    @Override
    public Observable<TradingTrendsBean> loadCompanyTradingTrends(String year, String centralType) {
        return RetrofitCreateHelper.createApi(Central.class, "http://app.mobile.example").loadCompanyTradingTrends(year, centralType).compose(RxHelper.<TradingTrendsBean>rxSchedulerHelper());
    }

    @Override
    public Observable<TransactionAmountBean> loadCompanyTransactionAmount(String year, String centralType) {
        return RetrofitCreateHelper.createApi(Central.class, "http://app.mobile.example").loadCompanyTransactionAmount(year, centralType).compose(RxHelper.<TransactionAmountBean>rxSchedulerHelper());
    }
}
