/*
 * Sends the partner questionnaire and the request to enable the partner feature, each through the
 * Home Retrofit interface with RxHelper.rxSchedulerHelper applied. The questionnaire call copies
 * its fifteen arguments into one string map whose keys are fixed by this method. The apply call
 * sends the user id with a constant second argument. The two calls do not depend on each other in
 * this code.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.PartnerEnterContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class PartnerEnterModel extends BaseModel implements PartnerEnterContract.IPartnerEnterModel {
    @NonNull
    public static PartnerEnterModel newInstance() {
        return new PartnerEnterModel();
    }

    /** 中心合伙人问卷
     *
     * @param username 用户名
     * @param title 先生 女士 老师 其他
     * @param recommended 推荐人
     * @param qyhAttention 有无了解中心合伙人
     * @param personalSpecialtyDomain 投资!,专业领域
     * @param projectResourcesTop 项目资源 其他输入
     * @param investorResourcesEquityTop 投资人资源 其他输入
     * @param equityOtherSupplementTop 投资人资源 投资人权益补充  其他输入
     * @param investorResourcesEstateTop 投资人资源 物业  其他输入
     * @param equityOtherSupplementEstateTop 投资人资源 物业权益补充 其他输入
     * @param otherAspectsTop 投资人资源 其他 权益补充 其他输入
     * @param supportHelpTop 三方合作资源 支持请求  其他输入
     */
    @Override
    public Observable<ResultCodeBean> setPartnerQuestionnaire(
            int userId , String username, String title, String recommended, String qyhAttention, String personalSpecialtyDomain,
            String projectResourcesTop, String investorResourcesEquityTop, String equityOtherSupplementTop,
            String investorResourcesEstateTop, String equityOtherSupplementEstateTop, String otherAspectsTop,
            String threeCooperativeResourcesTop, String supportHelpTop, String otherSupportHelpTop) {
        // Keys are the server field names, and most drop the Top suffix of the matching parameter.
        // For example, projectResourcesTop is sent under projectResources, so renaming a parameter
        // is harmless but changing a key string changes the request.
        Map<String ,String> map = new HashMap<>();
        // The numeric user id is turned into text because the map holds only strings.
        map.put("userId" , userId + "");
        // The string values are stored as given, with no trimming or empty checks. A HashMap
        // accepts null values, so a null argument is kept in the map.
        map.put("username", username);
        map.put("title" , title);
        map.put("recommended", recommended);
        map.put("qyhAttention" , qyhAttention);
        map.put("personalSpecialtyDomain", personalSpecialtyDomain);
        map.put("projectResources" , projectResourcesTop);
        map.put("investorResourcesEquity", investorResourcesEquityTop);
        map.put("equityOtherSupplement" , equityOtherSupplementTop);
        map.put("investorResourcesEstate", investorResourcesEstateTop);
        map.put("equityOtherSupplementEstate" , equityOtherSupplementEstateTop);
        map.put("otherAspects", otherAspectsTop);
        // threeCooperativeResources and otherSupportHelp are sent too, even though the parameter
        // list above does not describe their parameters.
        map.put("threeCooperativeResources" , threeCooperativeResourcesTop);
        map.put("supportHelp" , supportHelpTop);
        map.put("otherSupportHelp" , otherSupportHelpTop);

        return RetrofitCreateHelper.createApi(Home.class, "http://app.portal.example")
                .setPartnerQuestionnaire(map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /** 申请开通合伙人功能
     *
     * @param userId 用户id
     * @return
     */
    @Override
    public Observable<ResultCodeBean> applyPartner(int userId) {
        // The second argument is always the constant 1; only the user id varies between calls.
        return RetrofitCreateHelper.createApi(Home.class, "http://app.portal.example")
                .applyPartner(userId , 1)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
