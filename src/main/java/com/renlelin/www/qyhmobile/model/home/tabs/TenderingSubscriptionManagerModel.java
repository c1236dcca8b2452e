/*
 * Serves the subscription manager screen: it loads the screening options and the user's
 * subscriptions, deletes a subscription, and sends two account change requests. Listing and
 * deletion use the Home API, while consumeResult and goldChange use the Person API. Each API is
 * created per call through RetrofitCreateHelper, and every Observable gets
 * RxHelper.rxSchedulerHelper() composed onto it. The two change requests build identical maps and
 * differ only in the endpoint they post to, so a rule changed in one map likely belongs in both.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.api.Person;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.TenderingSubscriptionManagerContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.TenderingScreeningBean;
import com.renlelin.www.qyhmobile.entity.TenderingSubscriptionManagerBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Des：招标订阅管理mvp的model层
 */

public class TenderingSubscriptionManagerModel extends BaseModel implements TenderingSubscriptionManagerContract.ITenderingSubscriptionManagerModel {

    @NonNull
    public static TenderingSubscriptionManagerModel newInstance() {
        return new TenderingSubscriptionManagerModel();
    }

    @Override
    public Observable<TenderingScreeningBean> loadIndustry() {
        return RetrofitCreateHelper.createApi(Home.class, "http://app.tender-portal.example").loadTenderingScreening()
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<TenderingSubscriptionManagerBean> loadTenderingSubscriptionManager(int userId) {
        // Returns the same list as the search model's method of this name, keyed only by userId.
        return RetrofitCreateHelper.createApi(Home.class, "http://app.tender-portal.example").loadTenderingSubscriptionManager(userId)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> delSubscription(int subscriptionId) {
        return RetrofitCreateHelper.createApi(Home.class, "http://app.tender-portal.example").delSubscription(subscriptionId)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> consumeResult(int userId, int changeType, int businessType, int changeNumber, int informationId,int source,int oneCompanyId,int investmentCompanyId) {
        // Unlike the list models, this map holds Integer values, so the numbers are passed without
        // string conversion.
        Map<String, Integer> map = new HashMap<String, Integer>();
        // userId, changeType, businessType and changeNumber are always sent, even when 0.
        map.put("userId", userId);
        map.put("changeType", changeType);
        map.put("businessType", businessType);
        map.put("changeNumber", changeNumber);
        // The remaining four keys are optional, and a value of 0 leaves its key out. For example,
        // informationId 0, source 2, oneCompanyId 0 and investmentCompanyId 9 give five keys: the
        // four fixed ones plus source and investmentCompanyId.
        if (informationId!=0){
            map.put("informationId", informationId);
        }
        if (source!=0){
            map.put("source", source);
        }
        if (oneCompanyId!=0){
            map.put("oneCompanyId", oneCompanyId);
        }
        if (investmentCompanyId!=0){
            map.put("investmentCompanyId", investmentCompanyId);
        }
        // The finished map is posted to the Person API's consumeResult endpoint.
        return RetrofitCreateHelper.createApi(Person.class, "http://app.tender-portal.example").consumeResult(map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> goldChange(int userId,int changeType,int businessType,int changeNumber,int informationId,int source,int oneCompanyId,int investmentCompanyId) {
        // Follows the same map rules as consumeResult: four keys always, and four more only when
        // non-zero.
        Map<String, Integer> map = new HashMap<String, Integer>();
        map.put("userId", userId);
        map.put("changeType", changeType);
        map.put("businessType", businessType);
        map.put("changeNumber", changeNumber);
        if (informationId!=0){
            map.put("informationId", informationId);
        }
        if (source!=0){
            map.put("source", source);
        }
        if (oneCompanyId!=0){
            map.put("oneCompanyId", oneCompanyId);
        }
        if (investmentCompanyId!=0){
            map.put("investmentCompanyId", investmentCompanyId);
        }
        // Only the endpoint differs from consumeResult, since this map goes to changeQYGold.
        return RetrofitCreateHelper.createApi(Person.class, "http://app.tender-portal.example").changeQYGold(map)
                .compose(RxHelper.rxSchedulerHelper());
    }

}
