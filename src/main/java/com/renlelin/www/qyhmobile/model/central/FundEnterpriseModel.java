/*
 * Loads a CentralBean list for a keyword through the Central API's loadCentral, using the fund
 * category constant, and returns the response as an Observable.
 */
package com.renlelin.www.qyhmobile.model.central;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Central;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.constant.CentralConstant;
import com.renlelin.www.qyhmobile.contract.central.FundEnterpriseContract;
import com.renlelin.www.qyhmobile.entity.CentralBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class FundEnterpriseModel extends BaseModel implements FundEnterpriseContract.IFundEnterpriseModel {

    /**
     * Factory that returns a new model on every call, so no instance is shared.
     */
    @NonNull
    public static FundEnterpriseModel newInstance(){
        return new FundEnterpriseModel();
    }

    @Override
    public Observable<CentralBean> loadCentralEnterprises(String keyword) {
        // The keyword goes through unchanged next to the category constant, which alone sets this
        // model apart from OtherEnterpriseModel.
        return RetrofitCreateHelper.createApi(Central.class, "http://app.mobile.example").loadCentral(CentralConstant.FUND_COUNTRIES_COMPANY_LIST, keyword).compose(RxHelper.<CentralBean>rxSchedulerHelper());
    }
}
