/*
 * Loads the enterprise list for a caller-given centralType through the Central API's loadCentral.
 * It returns the Observable after RxHelper's transformer.
 */
package com.renlelin.www.qyhmobile.model.central;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Central;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.central.CentralContract;
import com.renlelin.www.qyhmobile.entity.CentralBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class CentralModel extends BaseModel implements CentralContract.ICentralModel {

    @NonNull
    public static CentralModel newInstance(){
        return new CentralModel();
    }

    @Override
    public Observable<CentralBean> loadCentralEnterprises(String centralType) {
        // The second argument is always an empty string. The keyword-taking models in this package
        // use the same loadCentral call with a real keyword.
        return RetrofitCreateHelper.createApi(Central.class, "http://app.mobile.example").loadCentral(centralType, "").compose(RxHelper.<CentralBean>rxSchedulerHelper());
    }
}
