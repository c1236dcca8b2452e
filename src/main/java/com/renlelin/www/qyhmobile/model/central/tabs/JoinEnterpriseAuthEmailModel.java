/*
 * Supports the enterprise-email route of joining a company, either as a new application or as an
 * email-only update. joinCompanyApply picks its key set from requestType and sends the string map
 * to Central.joinCompanyApply, and getUserInfoByUserId reads the user through Person.getUserInfo.
 * Both build their service per call and compose RxHelper.rxSchedulerHelper(); the class holds no
 * state.
 */
package com.renlelin.www.qyhmobile.model.central.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Central;
import com.renlelin.www.qyhmobile.api.Person;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.central.tabs.JoinEnterpriseAuthEmailContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.SelUserInfoBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 企业邮箱提交
 */
public class JoinEnterpriseAuthEmailModel extends BaseModel implements JoinEnterpriseAuthEmailContract.IJoinEnterpriseAuthEmailModel {

    /**
     * No fields are declared, so a new instance needs no setup.
     */
    @NonNull
    public static JoinEnterpriseAuthEmailModel newInstance() {
        return new JoinEnterpriseAuthEmailModel();
    }

    /**
     * 用户申请加入企业
     *
     * @param fileId
     * @param emailName
     * @param companyAuditWay
     * @param applyOneCompanyId
     * @param oneCompanyName
     * @param applyCompanyId
     * @param applyJoinCompanyName
     * @param applyUserId
     * @param applyUserName
     * @param title
     * @param requestType 为1时只更新邮箱
     * @return
     */
    @Override
    public Observable<ResultCodeBean> joinCompanyApply(int fileId,
                                                       String emailName,
                                                       int companyAuditWay,
                                                       int applyOneCompanyId,
                                                       String oneCompanyName,
                                                       int applyCompanyId,
                                                       String applyJoinCompanyName,
                                                       int applyUserId,
                                                       String applyUserName,
                                                       String title,
                                                       int requestType) {
        Map<String, String> maps = new HashMap<>();
        // Only the exact value 1 selects the update path; 0, 2 or a negative requestType all send
        // the full application.
        if (requestType==1) {
            // In update mode only isUpdate, askUserId and email are sent. fileId, companyAuditWay,
            // the company ids and names, applyUserName and title are ignored entirely.
            maps.put("isUpdate", "1");
            maps.put("askUserId", applyUserId + "");
            maps.put("email", emailName);
        }else {
            maps.put("fileId", fileId + "");
            maps.put("email", emailName);
            maps.put("companyAuditWay", companyAuditWay + "");
            maps.put("applyOneCompanyId", applyOneCompanyId + "");
            maps.put("applyOneCompanyName", oneCompanyName);
            maps.put("applyCompanyId", applyCompanyId + "");
            maps.put("applyJoinCompanyName", applyJoinCompanyName);
            maps.put("askUserId", applyUserId + "");
            maps.put("applyuserName", applyUserName);
            maps.put("applySource", "0");
            maps.put("title", title);
        }

        // Both branches go to the same endpoint; the server can tell them apart only by which keys
        // are present, including isUpdate.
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
        // Same Person.getUserInfo lookup as the other join models.
        return RetrofitCreateHelper.createApi(Person.class, "http://api.example").getUserInfo(userId).compose(RxHelper.rxSchedulerHelper());
    }
}
