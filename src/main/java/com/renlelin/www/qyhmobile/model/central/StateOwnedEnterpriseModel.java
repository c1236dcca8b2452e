/*
 * Loads enterprises of one fixed category through the shared loadCentral endpoint, filtered by the
 * caller's keywords. It returns the Observable after RxHelper's transformer.
 */
package com.renlelin.www.qyhmobile.model.central;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Central;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.constant.CentralConstant;
import com.renlelin.www.qyhmobile.contract.central.StateOwnedEnterpriseContract;
import com.renlelin.www.qyhmobile.entity.CentralBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class StateOwnedEnterpriseModel extends BaseModel implements StateOwnedEnterpriseContract.IStateOwnedEnterpriseModel {

    @NonNull
    public static StateOwnedEnterpriseModel newInstance(){
        return new StateOwnedEnterpriseModel();
    }

    @Override
    public Observable<CentralBean> loadCentralEnterprises(String keywords) {
        // The category is always CentralConstant.STATE_OWNED_COMPANY. Only keywords comes from the
        // caller and is passed through as given, with no trimming or null check here.
        return RetrofitCreateHelper.createApi(Central.class, "http://app.mobile.example").loadCentral(CentralConstant.STATE_OWNED_COMPANY, keywords).compose(RxHelper.<CentralBean>rxSchedulerHelper());
    }
}
