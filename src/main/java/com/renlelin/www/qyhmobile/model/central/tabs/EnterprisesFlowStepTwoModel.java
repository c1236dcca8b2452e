package com.renlelin.www.qyhmobile.model.central.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Central;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.central.tabs.EnterprisesFlowStepTwoContract;
import com.renlelin.www.qyhmobile.entity.AllOneCompanyBean;
import com.renlelin.www.qyhmobile.entity.CentralEnterpriseJoinBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

/**
 * Model for the second join step. It loads the first-level industry list, which takes no
 * parameters, and the current join status for companyId.
 */
public class EnterprisesFlowStepTwoModel extends BaseModel implements EnterprisesFlowStepTwoContract.IEnterprisesFlowStepTwoModel {

    @NonNull
    public static EnterprisesFlowStepTwoModel newInstance() {
        return new EnterprisesFlowStepTwoModel();
    }


    /**
     * 一级行业
     *
     * @return
     */
    @Override
    public Observable<AllOneCompanyBean> getAllOneCompany() {
        return RetrofitCreateHelper.createApi(Central.class, "http://api.example").getAllOneCompany().compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * 企业加入情况查看
     *
     * @param companyId
     * @return
     */
    @Override
    public Observable<CentralEnterpriseJoinBean> loadCentralEnterpriseJoin(int companyId) {
        // Same endpoint and call as CentralEnterpriseJoinModel.loadCentralEnterpriseJoin.
        return RetrofitCreateHelper.createApi(Central.class, "http://api.example").loadCentralEnterpriseJoin(companyId).compose(RxHelper.rxSchedulerHelper());
    }
}
