package com.renlelin.www.qyhmobile.model.central.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Central;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.central.tabs.CentralEnterpriseJoinContract;
import com.renlelin.www.qyhmobile.entity.CentralEnterpriseJoinBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

/**
 * Model for the enterprise-join status tab. companyId is passed to the endpoint unchecked, so 0 or
 * a negative id is sent as it is.
 */
public class CentralEnterpriseJoinModel extends BaseModel implements CentralEnterpriseJoinContract.ICentralEnterpriseJoinModel {

    @NonNull
    public static CentralEnterpriseJoinModel newInstance() {
        return new CentralEnterpriseJoinModel();
    }

    @Override
    public Observable<CentralEnterpriseJoinBean> loadCentralEnterpriseJoin(int companyId) {
        return RetrofitCreateHelper.createApi(Central.class, "http://api.example").loadCentralEnterpriseJoin(companyId).compose(RxHelper.rxSchedulerHelper());
    }
}
