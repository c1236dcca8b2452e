/*
 * Exposes two remote loads as Observables, one for banner data and one for hot companies. Each
 * call builds its own Need API client through RetrofitCreateHelper against the same base URL,
 * calls the endpoint, and composes RxHelper.rxSchedulerHelper() onto the result before returning
 * it.
 */
package com.renlelin.www.qyhmobile.model.need;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Need;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.need.LookingForInvestmentContract;
import com.renlelin.www.qyhmobile.entity.InvestmentBannerBean;
import com.renlelin.www.qyhmobile.entity.InvestmentHotCompanyBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class LookingForInvestmentModel extends BaseModel implements LookingForInvestmentContract.ILookingForInvestmentModel {

    /**
     * Returns a new instance on every call. The model holds no fields, so any instance behaves the
     * same.
     */
    @NonNull
    public static LookingForInvestmentModel newInstance() {
        return new LookingForInvestmentModel();
    }

    @Override
    public Observable<InvestmentBannerBean> loadBannerData() {
        return RetrofitCreateHelper
                .createApi(Need.class, "http://app.sample.example")
                .loadInvestmentBanner()
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<InvestmentHotCompanyBean> loadHotCompany() {
        // This is the same request as InvestmentEnterpriseListModel.loadHotCompany. Each model
        // builds its own client for it.
        return RetrofitCreateHelper.createApi(Need.class, "http://app.sample.example")
                .loadHotCompany()
                .compose(RxHelper.rxSchedulerHelper());
    }
}
