/*
 * Presenter for a data dashboard with three independent loads: transaction amount, trading trends
 * and a top-three bargain count. Each takes the same year and centralType, gets an RxJava stream
 * from CentralRootModel and registers the subscription with rxManager. If the view is still
 * present, each passes its bean straight to the matching show method. The loads share no state, so
 * they can be called in any order; failures only show a toast and set no network-error or empty
 * state.
 */
package com.renlelin.www.qyhmobile.presenter.central;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.central.CentralRootContract;
import com.renlelin.www.qyhmobile.entity.BargainCountTopThreeBean;
import com.renlelin.www.qyhmobile.entity.TradingTrendsBean;
import com.renlelin.www.qyhmobile.entity.TransactionAmountBean;
import com.renlelin.www.qyhmobile.model.central.CentralRootModel;

import io.reactivex.functions.Consumer;

/**
 * @Description: 数据看板
 */
public class CentralRootPresenter extends CentralRootContract.CentralRootPresenter {

    @NonNull
    public static CentralRootPresenter newInstance() {
        return new CentralRootPresenter();
    }

    @Override
    protected CentralRootContract.ICentralRootModel createModel() {
        return CentralRootModel.newInstance();
    }

    @Override
    public void loadCompanyTransactionAmount(String year, String centralType) {
        // A missing model or view ends the call with no request made and no feedback.
        if (model == null || view == null) {
            return;
        }

        rxManager.register(model.loadCompanyTransactionAmount(year, centralType).subscribe(new Consumer<TransactionAmountBean>() {
            @Override
            public void accept(TransactionAmountBean bean) throws Exception {
                if (view == null) {
                    return;
                }

                // The bean goes to the view as delivered, with no null or content check.
                view.showCompanyTransactionAmount(bean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null) {
                    return;
                }

                // Only a toast is shown; the view gets no call for this section on failure.
                view.showToast("网络异常.请稍后重试...");
            }
        }));
    }

    @Override
    public void loadCompanyTradingTrends(String year, String centralType) {
        if (model == null || view == null) {
            return;
        }

        rxManager.register(model.loadCompanyTradingTrends(year, centralType).subscribe(new Consumer<TradingTrendsBean>() {
            @Override
            public void accept(TradingTrendsBean tradingTrendsBean) throws Exception {
                if (view == null) {
                    return;
                }

                // As with the amount, the trends bean is forwarded without any check.
                view.showCompanyTradingTrends(tradingTrendsBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null) {
                    return;
                }

                view.showToast("网络异常.请稍后重试...");
            }
        }));
    }

    @Override
    public void loadBargainCountTopThree(String year, String centralType) {
        if (model == null || view == null) {
            return;
        }


        // year and centralType are passed to the model unchanged. The result is forwarded
        // unchecked.
        rxManager.register(model.loadBargainCountTopThree(year, centralType).subscribe(new Consumer<BargainCountTopThreeBean>() {
            @Override
            public void accept(BargainCountTopThreeBean bean) throws Exception {
                if (view == null) {
                    return;
                }

                view.showBargainCountTopThree(bean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null) {
                    return;
                }

                // The three loads use the same failure text, so a toast does not say which load
                // failed.
                view.showToast("网络异常.请稍后重试...");
            }
        }));
    }

    @Override
    public void onStart() {

    }
}
