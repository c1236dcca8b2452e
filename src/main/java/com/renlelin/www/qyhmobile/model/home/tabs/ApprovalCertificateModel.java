/*
 * Loads approval certificate types, and submits or updates approval certificate requests, through
 * the Home api. Each method builds a parameter map, passes it to the matching Home call and
 * composes the result with RxHelper.rxSchedulerHelper(). Submit and update apply the same field
 * rules, and update only adds the record id, so a change to one usually belongs in both. No state
 * is kept between calls.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.ApprovalCertificateContract;
import com.renlelin.www.qyhmobile.entity.ApprovalCertificateTypeBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;
import com.renlelin.www.qyhmobile.utils.StringUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class ApprovalCertificateModel extends BaseModel implements ApprovalCertificateContract.IApprovalCertificateModel{

    @NonNull
    public static ApprovalCertificateModel newInstance(){
        return new ApprovalCertificateModel();
    }

    @Override
    public Observable<ApprovalCertificateTypeBean> loadApprovalCertificateType(int id) {
        Map<String,Integer> map=new HashMap<>();
        // An id of 0 sends no "id" key, and any other id is sent as an Integer.
        if (id!=0){
            map.put("id",id);
        }
        return RetrofitCreateHelper.createApi(Home.class, "http://app.portal.example")
                .loadApprovalCertificateType(map).compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> submitApprovalCertificate(int userId,String serviceType, String demandDetails, String fileIds,String contactWay) {
        // Every value in this map is a String, so userId is converted with +"" (42 becomes "42").
        // serviceType and contactWay are put even when they are null or empty.
        Map<String,String> map=new HashMap<>();
        map.put("userId",userId+"");
        map.put("serviceType",serviceType);
        // demandDetails and fileIds are optional: when StringUtils.isEmpty reports one as empty,
        // its key is left out instead of being sent blank.
        if (!StringUtils.isEmpty(demandDetails)){
            map.put("demandDetails",demandDetails);
        }
        if (!StringUtils.isEmpty(fileIds)){
            map.put("fileIds",fileIds);
        }
        map.put("contactWay",contactWay);
        return RetrofitCreateHelper.createApi(Home.class, "http://app.portal.example")
                .submitApprovalCertificate(map).compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> updateApprovalCertificate(int id,
                                                                int userId,
                                                                String serviceType,
                                                                String demandDetails,
                                                                String fileIds,
                                                                String contactWay) {
        Map<String,String> map=new HashMap<>();
        // The id selects the existing record to change. The other fields follow the same rules as
        // in submitApprovalCertificate.
        map.put("id",id+"");
        map.put("userId",userId+"");
        map.put("serviceType",serviceType);
        if (!StringUtils.isEmpty(demandDetails)){
            map.put("demandDetails",demandDetails);
        }
        if (!StringUtils.isEmpty(fileIds)){
            map.put("fileIds",fileIds);
        }
        map.put("contactWay",contactWay);
        return RetrofitCreateHelper.createApi(Home.class, "http://app.portal.example")
                .updateApprovalCertificate(map).compose(RxHelper.rxSchedulerHelper());
    }
}
