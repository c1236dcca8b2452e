/*
 * Fetches approval certificate type data through the Home api and returns an Observable composed
 * with RxHelper.rxSchedulerHelper(). Instances come from the static factory, and the model keeps
 * no state between calls.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.ApprovalCertificateDetailsContract;
import com.renlelin.www.qyhmobile.entity.ApprovalCertificateTypeBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class ApprovalCertificateDetailsModel extends BaseModel implements ApprovalCertificateDetailsContract.IApprovalCertificateDetailsModel{

    @NonNull
    public static ApprovalCertificateDetailsModel newInstance(){
        return new ApprovalCertificateDetailsModel();
    }

    @Override
    public Observable<ApprovalCertificateTypeBean> loadApprovalCertificateType(int id) {
        Map<String,Integer> map=new HashMap<>();
        // An id of 0 leaves the map empty, so no "id" key is sent. Any other value, such as 7, is
        // sent as {"id": 7}.
        if (id!=0){
            map.put("id",id);
        }
        return RetrofitCreateHelper.createApi(Home.class,"http://app.portal.example").
                loadApprovalCertificateType(map).compose(RxHelper.rxSchedulerHelper());
    }
}
