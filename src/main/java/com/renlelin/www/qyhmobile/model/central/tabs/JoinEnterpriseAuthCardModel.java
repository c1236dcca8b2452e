/*
 * Supports the ID-card route of joining an enterprise: upload the card images, file the join
 * application, and read the user. uploadImg sends the multipart parts to Central.uploadCard,
 * joinCompanyApply packs the form into a string map for Central.joinCompanyApply, and
 * getUserInfoByUserId calls Person.getUserInfo. Every method builds its service per call and
 * composes RxHelper.rxSchedulerHelper(); no state is kept between calls.
 */
package com.renlelin.www.qyhmobile.model.central.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Central;
import com.renlelin.www.qyhmobile.api.Person;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.central.tabs.JoinEnterpriseAuthCardContract;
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
 * 身份证上传
 */
public class JoinEnterpriseAuthCardModel extends BaseModel implements JoinEnterpriseAuthCardContract.IJoinEnterpriseAuthCardModel {

    /**
     * Creates a fresh, field-free instance each call.
     */
    @NonNull
    public static JoinEnterpriseAuthCardModel newInstance() {
        return new JoinEnterpriseAuthCardModel();
    }

    /**
     * 身份证上传
     *
     * @param paths
     * @return
     */
    @Override
    public Observable<UpLoadAuthBean> uploadImg(List<MultipartBody.Part> paths) {
        // Uses the same uploadCard endpoint as EnterprisesFlowStepThrModel.uploadImg, passing the
        // part list unchanged.
        return RetrofitCreateHelper.createApi(Central.class, "http://api.example").uploadCard(paths).compose(RxHelper.rxSchedulerHelper());
    }
    /**
     * @param fileId
     * @param emailName
     * @param companyAuditWay
     * @param applyOneCompanyId
     * @param oneCompanyName
     * @param applyCompanyId
     * @param applyJoinCompanyName
     * @param applyUserId
     * @param applyUserName
     * @return
     */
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
            String applyUserName, String title) {
        // Unlike the other joinCompanyApply versions, this one takes no requestType, so it always
        // sends the full eleven-key application.
        Map<String, String> maps = new HashMap<>();
        maps.put("fileId", fileId + "");
        maps.put("email", emailName);
        maps.put("companyAuditWay", companyAuditWay + "");
        maps.put("applyOneCompanyId", applyOneCompanyId + "");
        maps.put("applyOneCompanyName", oneCompanyName);
        maps.put("applyCompanyId", applyCompanyId + "");
        maps.put("applyJoinCompanyName", applyJoinCompanyName);
        // applyUserId is sent under the key askUserId, and applyUserName under applyuserName.
        maps.put("askUserId", applyUserId + "");
        maps.put("applyuserName", applyUserName);
        // applySource is fixed at "0" rather than supplied by the caller.
        maps.put("applySource", "0");
        maps.put("title", title);
        // Numeric fields were already turned into strings above, so fileId 0 is sent as "0", not
        // left out.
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
        // Identical to the user lookup in the other join models.
        return RetrofitCreateHelper.createApi(Person.class, "http://api.example").getUserInfo(userId).compose(RxHelper.rxSchedulerHelper());
    }


}
