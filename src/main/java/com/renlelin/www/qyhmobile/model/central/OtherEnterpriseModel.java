/*
 * Loads a CentralBean list for a keyword through the Central API's loadCentral, using the
 * ministries and commissions category constant, and returns the response as an Observable.
 */
package com.renlelin.www.qyhmobile.model.central;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Central;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.constant.CentralConstant;
import com.renlelin.www.qyhmobile.contract.central.OtherEnterpriseContract;
import com.renlelin.www.qyhmobile.entity.CentralBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class OtherEnterpriseModel extends BaseModel implements OtherEnterpriseContract.IOtherEnterpriseModel {

    /**
     * Factory that returns a new model on every call, like FundEnterpriseModel.
     */
    @NonNull
    public static OtherEnterpriseModel newInstance(){
        return new OtherEnterpriseModel();
    }

    @Override
    public Observable<CentralBean> loadCentralEnterprises(String keywords) {
        // The Central client is requested from RetrofitCreateHelper on each call, and the stream
        // goes through RxHelper's scheduler transformer before it is returned.
        return RetrofitCreateHelper.createApi(Central.class, "http://app.mobile.example").loadCentral(CentralConstant.STATE_OWNED_ENTERPRISES_MINISTRIES_COMMISSIONS, keywords).compose(RxHelper.<CentralBean>rxSchedulerHelper());
    }
}
