/*
 * Builds the network requests behind the enterprise detail tabs and hands each back as an
 * Observable for a presenter to subscribe to. Every method asks RetrofitCreateHelper for a
 * Central, Home or Person service on each call, invokes one endpoint and composes
 * RxHelper.rxSchedulerHelper() onto the result. The class declares no fields of its own, so calls
 * share no state and may be made in any order. In loadEnterpriseData, consumeResult and goldChange
 * a zero id is left out of the request rather than sent as 0.
 */
package com.renlelin.www.qyhmobile.model.central.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Central;
import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.api.Person;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.central.tabs.CentralEnterpriseContract;
import com.renlelin.www.qyhmobile.entity.CentralEnterpriseBean;
import com.renlelin.www.qyhmobile.entity.CentralPersonalBean;
import com.renlelin.www.qyhmobile.entity.CentralProductBean;
import com.renlelin.www.qyhmobile.entity.EnterpriseDataBean;
import com.renlelin.www.qyhmobile.entity.HangOutClassesBean;
import com.renlelin.www.qyhmobile.entity.HistoryInvestmentBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.SelUserInfoBean;
import com.renlelin.www.qyhmobile.entity.SubordinateProportionBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * newInstance returns a fresh object each time, and nothing has to be set on it before its load
 * methods are called.
 */
public class CentralEnterpriseModel extends BaseModel implements CentralEnterpriseContract.ICentralEnterpriseModel {

    @NonNull
    public static CentralEnterpriseModel newInstance() {
        return new CentralEnterpriseModel();
    }

    /**
     * 企业信息
     *
     * @param companyId
     * @param userId
     * @return
     */
    @Override
    public Observable<CentralEnterpriseBean> loadEnterpriseDetails(int companyId, int userId) {
        // The third endpoint argument is fixed at 0 for every caller, while companyId and userId
        // go through unchecked, so a 0 id is sent as is here, unlike in loadEnterpriseData.
        return RetrofitCreateHelper.createApi(Central.class, "http://api.example").loadEnterpriseDetails(companyId, userId,0).compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * 企业信息中对应的用户审核认证信息接口
     *
     * @param userId
     * @param companyId
     * @return
     */
    @Override
    public Observable<EnterpriseDataBean> loadEnterpriseData(int userId, int companyId) {
        // Zero marks an id as absent: each key is added only when its id is nonzero, so userId 5
        // with companyId 0 sends {userId=5}, and both 0 sends an empty map.
        Map<String, Integer> maps = new HashMap<>();
        if (userId!=0) {
            maps.put("userId",userId);
        }
        if (companyId != 0) {
            maps.put("companyId",companyId);
        }
        // This request goes to the Home service, not Central like most methods in this class.
        return RetrofitCreateHelper.createApi(Home.class, "http://api.example").loadEnterpriseData(maps).compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * 当前项目
     *
     * @param companyId
     * @return
     */
    @Override
    public Observable<CentralProductBean> loadCurrProduct(int companyId) {
        // The current-project, history-project and organization loads differ only in endpoint; all
        // three return CentralProductBean, so the bean type alone does not tell the caller which
        // list a response holds.
        return RetrofitCreateHelper.createApi(Central.class, "http://api.example").loadCurrProduct(companyId).compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * 历史项目
     *
     * @param companyId
     * @return
     */
    @Override
    public Observable<CentralProductBean> loadHistoryProduct(int companyId) {
        return RetrofitCreateHelper.createApi(Central.class, "http://api.example").loadHistoryProduct(companyId).compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * 机构
     *
     * @param companyId
     * @return
     */
    @Override
    public Observable<CentralProductBean> loadOrganization(int companyId) {
        return RetrofitCreateHelper.createApi(Central.class, "http://api.example").loadOrganization(companyId).compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * 由userId 获得User
     *
     * @param userId
     * @return
     */
    @Override
    public Observable<SelUserInfoBean> getUserInfoByUserId(int userId) {
        // The same Person.getUserInfo request is repeated in the join-flow models of this package.
        return RetrofitCreateHelper.createApi(Person.class, "http://api.example").getUserInfo(userId).compose(RxHelper.rxSchedulerHelper());
    }


    /**
     * @param userId
     * @param companyId
     * @param subscribe
     * @return
     */
    @Override
    public Observable<ResultCodeBean> subscriptionAdd(int userId, int companyId, String subscribe) {
        // All three arguments are forwarded unchanged, with no zero check on the ids.
        return RetrofitCreateHelper.createApi(Central.class, "http://api.example").subscriptionAdd(userId, companyId, subscribe).compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<CentralPersonalBean> centralPersonal(int companyId) {
        return RetrofitCreateHelper.createApi(Central.class, "http://api.example").centralPersonal(companyId).compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<SubordinateProportionBean> subordinateProportion(int companyId) {
        return RetrofitCreateHelper.createApi(Central.class, "http://api.example").subordinateProportion(companyId).compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * @param companyId
     * @return
     */
    @Override
    public Observable<HangOutClassesBean> getHangOutClassesData(int companyId) {
        // The public name differs from the endpoint it calls, getHangOutClasses.
        return RetrofitCreateHelper.createApi(Central.class, "http://api.example").getHangOutClasses(companyId).compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * 加载本企业投资流水列表（第一页，8条）
     *
     * @param companyId  所属公司id
     * @return
     */
    @Override
    public Observable<HistoryInvestmentBean> getHistoryInvestmentList(int companyId) {
        // Values go in as strings, so companyId 12 becomes "12"; page 1 and size 8 are fixed, so
        // further pages come only through HistoryInvestmentListModel.loadHistoryInvestmentList.
        Map<String,String>maps=new HashMap<>();
        maps.put("companyId",companyId+"");
        maps.put("pageNo","1");
        maps.put("pageSize","8");
        return RetrofitCreateHelper.createApi(Central.class,"http://api.example").getHistoryInvestmentList(maps).compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * @param userId  userId
     * @param changeType 变动类型
     * @param businessType  业务类型
     * @param changeNumber  变动数量
     * @param informationId  选填，资讯id
     * @param source  选填，资讯来源
     * @param oneCompanyId  选填，公司的一级行业id
     * @param investmentCompanyId  选填，被投资公司的id
     * @return
     */
    @Override
    public Observable<ResultCodeBean> consumeResult(int userId, int changeType, int businessType, int changeNumber, int informationId, int source, int oneCompanyId, int investmentCompanyId) {
        // The four required values are always put, even when 0; each optional id is skipped when 0
        // and put otherwise, negatives included. Example: informationId 0, source 3, oneCompanyId
        // 0, investmentCompanyId 0 gives a five-entry map.
        Map<String, Integer> params = new HashMap<>();
        params.put("userId",userId);
        params.put("changeType",changeType);
        params.put("businessType",businessType);
        params.put("changeNumber",changeNumber);
        if (informationId!=0) {
            params.put("informationId",informationId);
        }
        if (source != 0) {
            params.put("source",source);
        }
        if (oneCompanyId != 0) {
            params.put("oneCompanyId",oneCompanyId);
        }
        if (investmentCompanyId != 0) {
            params.put("investmentCompanyId",investmentCompanyId);
        }
        // The parameters match goldChange exactly; only the Person endpoint differs, consumeResult
        // here and changeQYGold there.
        return RetrofitCreateHelper.createApi(Person.class,"http://api.example").consumeResult(params).compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * 金币变动
     *
     * @param userId  userId
     * @param changeType 变动类型
     * @param businessType  业务类型
     * @param changeNumber  变动数量
     * @param informationId  选填，资讯id
     * @param source  选填，资讯来源
     * @param oneCompanyId  选填，公司的一级行业id
     * @param investmentCompanyId  选填，被投资公司的id
     * @return
     */
    @Override
    public Observable<ResultCodeBean> goldChange(int userId, int changeType, int businessType, int changeNumber, int informationId, int source, int oneCompanyId, int investmentCompanyId) {
        // Builds the same map as consumeResult, so a change to the optional-id rule must be made
        // in both, and in the copies in HistoryInvestmentListModel.
        Map<String, Integer> params = new HashMap<>();
        params.put("userId",userId);
        params.put("changeType",changeType);
        params.put("businessType",businessType);
        params.put("changeNumber",changeNumber);
        if (informationId!=0) {
            params.put("informationId",informationId);
        }
        if (source != 0) {
            params.put("source",source);
        }
        if (oneCompanyId != 0) {
            params.put("oneCompanyId",oneCompanyId);
        }
        if (investmentCompanyId != 0) {
            params.put("investmentCompanyId",investmentCompanyId);
        }
        // Sends the map to changeQYGold rather than consumeResult.
        return RetrofitCreateHelper.createApi(Person.class,"http://api.example").changeQYGold(params).compose(RxHelper.rxSchedulerHelper());
    }
}
