/*
 * Builds the network requests behind an enterprise screen. Each method creates a Home or Central
 * Retrofit interface through RetrofitCreateHelper against the same base address, calls one
 * endpoint, applies RxHelper.rxSchedulerHelper, and returns the Observable without subscribing to
 * it. No fields are kept, so the methods can be called in any order and each call creates its API
 * interface anew. Only loadEnterpriseData and getHistoryInvestmentList reshape their arguments,
 * into parameter maps, before the call.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Central;
import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.MyEnterpriseContract;
import com.renlelin.www.qyhmobile.entity.CentralPersonalBean;
import com.renlelin.www.qyhmobile.entity.CentralProductBean;
import com.renlelin.www.qyhmobile.entity.EnterpriseBean;
import com.renlelin.www.qyhmobile.entity.EnterpriseDataBean;
import com.renlelin.www.qyhmobile.entity.HangOutClassesBean;
import com.renlelin.www.qyhmobile.entity.HistoryInvestmentBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.SubordinateProportionBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class MyEnterpriseModel extends BaseModel implements MyEnterpriseContract.IMyEnterpriseModel {
    /**
     * Returns a new instance on every call; the class holds no state, so any instance behaves the
     * same.
     */
    @NonNull
    public static MyEnterpriseModel newInstance() {
        return new MyEnterpriseModel();
    }

    /**
     * 我的企业
     * @param userId 用户id
     * @return
     */
    @Override
    public Observable<EnterpriseBean> loadMyEnterprise(int userId) {
        // The user id is sent unchanged, including zero, unlike loadEnterpriseData, which leaves a
        // zero id out.
        return RetrofitCreateHelper.createApi(Home.class, "http://app.portal.example")
                .loadMyEnterprise(userId)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * 我的企业内数据
     * @param userId
     * @param companyId
     * @return
     */
    @Override
    public Observable<EnterpriseDataBean> loadEnterpriseData(int userId, int companyId) {
        // Zero counts as "not given": an id of 0 leaves its key out of the map instead of sending
        // 0. For example, userId 5 with companyId 0 yields a map holding only userId=5, and two
        // zeros yield an empty map.
        Map<String , Integer> map = new HashMap<>();
        if (userId != 0){
            map.put("userId" , userId);
        }
        if (companyId != 0){
            map.put("companyId" , companyId);
        }

        return RetrofitCreateHelper.createApi(Home.class,"http://app.portal.example")
                .loadEnterpriseData(map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * 获取当前申购
     * @param companyId
     * @return
     */
    @Override
    public Observable<CentralProductBean> loadCurrProduct(int companyId) {
        // The current, history and organization lookups all yield CentralProductBean and differ
        // only in which Central endpoint they call.
        return RetrofitCreateHelper.createApi(Central.class,"http://app.portal.example")
                .loadCurrProduct(companyId)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * 获取历史申购
     * @param companyId
     * @return
     */
    @Override
    public Observable<CentralProductBean> loadHistoryProduct(int companyId) {
        return RetrofitCreateHelper.createApi(Central.class,"http://app.portal.example")
                .loadHistoryProduct(companyId)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * 获取兴趣组织
     * @param companyId
     * @return
     */
    @Override
    public Observable<CentralProductBean> loadOrganization(int companyId) {
        return RetrofitCreateHelper.createApi(Central.class,"http://app.portal.example")
                .loadOrganization(companyId)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * 申购
     * @param userId
     * @param companyId
     * @param subscribe
     * @return
     */
    @Override
    public Observable<ResultCodeBean> subscriptionAdd(int userId, int companyId, String subscribe) {
        // The subscribe text is forwarded as given; this model neither checks nor formats it.
        return RetrofitCreateHelper.createApi(Central.class,"http://app.portal.example")
                .subscriptionAdd(userId, companyId, subscribe)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Same pattern as the other Central calls: the company id goes straight through with no zero
     * check.
     */
    @Override
    public Observable<CentralPersonalBean> centralPersonal(int companyId) {
        return RetrofitCreateHelper.createApi(Central.class,"http://app.portal.example")
                .centralPersonal(companyId)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<SubordinateProportionBean> subordinateProportion(int companyId) {
        return RetrofitCreateHelper.createApi(Central.class,"http://app.portal.example")
                .subordinateProportion(companyId)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * 私董汇
     * @param companyId
     * @return
     */
    @Override
    public Observable<HangOutClassesBean> getHangOutClassesData(int companyId) {
        return RetrofitCreateHelper.createApi(Central.class,"http://app.portal.example")
                .getHangOutClasses(companyId)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<HistoryInvestmentBean> getHistoryInvestmentList(int companyId) {
        // The map holds strings, so the company id is converted to text. For companyId 12 the
        // request carries companyId=12, pageNo=1, pageSize=8.
        Map<String , String> map = new HashMap<>();
        map.put("companyId" , "" + companyId);
        // Paging is fixed here: only the first page of eight records is ever requested, and
        // callers cannot ask for a later page.
        map.put("pageNo" , "1");
        map.put("pageSize" , "8");

        return RetrofitCreateHelper.createApi(Central.class,"http://app.portal.example")
                .getHistoryInvestmentList(map)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
