package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.ApprovalCertificateListContract;
import com.renlelin.www.qyhmobile.entity.ApprovalCertificateBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

/**
 * Model for the paged approval certificate list.
 */
public class ApprovalCertificateListModel extends BaseModel implements ApprovalCertificateListContract.IApprovalCertificateListModel{

    @NonNull
    public static ApprovalCertificateListModel newInstance(){
        return new ApprovalCertificateListModel();
    }

    /**
     * userId, pageNo and pageSize go to loadApprovalCertificateList unchanged and in that order. No
     * bounds are checked here, so callers must use the page numbering the server expects.
     */
    @Override
    public Observable<ApprovalCertificateBean> loadApprovalCertificateList(int userId,int pageNo,int pageSize) {
        return RetrofitCreateHelper.createApi(Home.class, "http://app.portal.example")
                .loadApprovalCertificateList(userId,pageNo,pageSize)
                .compose(RxHelper.rxSchedulerHelper());
    }


}
