/*
 * Queries the shared loadCentral endpoint with both the category and the keyword supplied by the
 * caller. It returns the Observable after RxHelper's transformer.
 */
package com.renlelin.www.qyhmobile.model.central;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Central;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.central.MunicipalUndertakingContract;
import com.renlelin.www.qyhmobile.entity.CentralBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class MunicipalUndertakingModel extends BaseModel implements MunicipalUndertakingContract.IMunicipalUndertakingModel {

    @NonNull
    public static MunicipalUndertakingModel newInstance(){
        return new MunicipalUndertakingModel();
    }

    @Override
    public Observable<CentralBean> loadCentralEnterprises(String companyMolds, String keyword) {
        // companyMolds fills the category slot that the fixed-category models fill with a
        // CentralConstant value, so any category string can be sent from here.
        return RetrofitCreateHelper.createApi(Central.class, "http://app.mobile.example").loadCentral(companyMolds, keyword).compose(RxHelper.<CentralBean>rxSchedulerHelper());

    }
}
