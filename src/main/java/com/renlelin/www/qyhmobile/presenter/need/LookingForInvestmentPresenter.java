/*
 * Requests investment banner data and hot-company data through the model and passes each result to
 * the view unchanged. The two loads are independent: each needs an attached model and view,
 * registers its subscription with rxManager, checks the view again inside both callbacks, and on
 * failure shows a network toast and the network-error state.
 */
package com.renlelin.www.qyhmobile.presenter.need;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.need.LookingForInvestmentContract;
import com.renlelin.www.qyhmobile.entity.InvestmentBannerBean;
import com.renlelin.www.qyhmobile.entity.InvestmentHotCompanyBean;
import com.renlelin.www.qyhmobile.model.need.LookingForInvestmentModel;

import io.reactivex.functions.Consumer;

public class LookingForInvestmentPresenter extends LookingForInvestmentContract.LookingForInvestmentPresenter{
    @NonNull
    public static LookingForInvestmentPresenter newInstance(){

        return new LookingForInvestmentPresenter();
    }

    @Override
    protected LookingForInvestmentContract.ILookingForInvestmentModel createModel() {
        return LookingForInvestmentModel.newInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void loadBannerData() {
        if (model == null || view == null) {
            return;
        }
        // The banner bean is handed to showBanner with no checks or transformation, so any
        // empty-data handling belongs to the view.
        rxManager.register(model.loadBannerData().subscribe(new Consumer<InvestmentBannerBean>() {
            @Override
            public void accept(InvestmentBannerBean data) throws Exception {
                if (view == null) {
                    return;
                }
                view.showBanner(data);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null) {
                    return;
                }
                // Both loads end in the same showNetworkError call, so the view cannot tell from
                // this call which request failed.
                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();
            }
        }));

    }

    @Override
    public void loadHotCompany() {
        if (model == null || view == null) {
            return;
        }
        // Nothing here orders this load against loadBannerData, so when both are started their
        // results may reach the view in either order.
        rxManager.register(model.loadHotCompany().subscribe(new Consumer<InvestmentHotCompanyBean>() {
            @Override
            public void accept(InvestmentHotCompanyBean data) throws Exception {
                if (view == null) {
                    return;
                }
                view.showHotCompany(data);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null) {
                    return;
                }

                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();
            }
        }));

    }
}
