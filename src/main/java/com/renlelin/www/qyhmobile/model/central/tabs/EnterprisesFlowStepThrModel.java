/*
 * Supports the step of the join-enterprise flow that uploads a file and then files the join
 * application. uploadImg posts the multipart parts to Central.uploadCard, joinCompanyApply packs
 * the application fields into a string map for Central.joinCompanyApply, and getUserInfoByUserId
 * reads the user through Person.getUserInfo. Each call builds its own service and composes
 * RxHelper.rxSchedulerHelper(); the class holds no state between calls.
 */
package com.renlelin.www.qyhmobile.model.central.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Central;
import com.renlelin.www.qyhmobile.api.Person;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.central.tabs.EnterprisesFlowStepThrContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.SelUserInfoBean;
import com.renlelin.www.qyhmobile.entity.UpLoadAuthBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Declares no fields, so an instance can be reused or recreated freely.
 */
public class EnterprisesFlowStepThrModel extends BaseModel implements EnterprisesFlowStepThrContract.IEnterprisesFlowStepThrModel {

    @NonNull
    public static EnterprisesFlowStepThrModel newInstance() {
        return new EnterprisesFlowStepThrModel();
    }

    /**
     * 图片上传
     *
     * @param files
     * @return
     */
    @Override
    public Observable<UpLoadAuthBean> uploadImg(List<MultipartBody.Part> files) {
        // The part list is passed to uploadCard as given, with no size or emptiness check here.
        return RetrofitCreateHelper.createApi(Central.class, "http://api.example").uploadCard(files).compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> joinCompanyApply(
            int fileId,
            String emailName,
            int companyAuditWay,
            int applyOneCompanyId,
            String oneCompanyName,
            int applyCompanyId,
            String applyJoinCompanyName,
            int applyUserId,
            String applyUserName, String title,
            int requestType) {
        // Every numeric argument is turned into a string, so fileId 7 becomes "7"; no value is
        // skipped for being zero, unlike the Integer maps in CentralEnterpriseModel.
        Map<String, String> maps = new HashMap<>();
        maps.put("fileId", fileId + "");
        maps.put("email", emailName);
        maps.put("companyAuditWay", companyAuditWay + "");
        maps.put("applyOneCompanyId", applyOneCompanyId + "");
        maps.put("applyOneCompanyName", oneCompanyName);
        maps.put("applyCompanyId", applyCompanyId + "");
        maps.put("applyJoinCompanyName", applyJoinCompanyName);
        // Map keys differ from parameter names: applyUserId is sent as askUserId and
        // oneCompanyName as applyOneCompanyName.
        maps.put("askUserId", applyUserId + "");
        maps.put("applyuserName", applyUserName);
        // applySource is always "0", whatever the caller passes.
        maps.put("applySource", "0");
        maps.put("title", title);
        return RetrofitCreateHelper.createApi(Central.class, "http://api.example").joinCompanyApply(maps).compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * 由userId 获得User
     *
     * @param userId
     * @return
     */
    @Override
    public Observable<SelUserInfoBean> getUserInfoByUserId(int userId) {
        // Same user lookup as in CentralEnterpriseModel and the auth-card and auth-email models.
        return RetrofitCreateHelper.createApi(Person.class, "http://api.example").getUserInfo(userId).compose(RxHelper.rxSchedulerHelper());
    }
}
