/*
 * Backs actions started from a web view across the Startapp, Publicapi, Person and Home APIs.
 * These cover collecting and promoting items, status lookups, poster parameters and coin changes.
 * Some pairs share one endpoint and differ only in a fixed trailing argument of 1 or 2.
 * consumeResult and goldChange build the same map and differ only in the endpoint. Every method
 * creates its own API instance and passes the Observable through RxHelper.rxSchedulerHelper();
 * nothing is cached between calls.
 */
package com.renlelin.www.qyhmobile.model;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.api.Person;
import com.renlelin.www.qyhmobile.api.Publicapi;
import com.renlelin.www.qyhmobile.api.Startapp;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.WebViewChildContract;
import com.renlelin.www.qyhmobile.entity.AgencyStatusBean;
import com.renlelin.www.qyhmobile.entity.PosterParamsBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class WebViewChildModel extends BaseModel implements WebViewChildContract.IWebViewChildModel {

    @NonNull
    public static WebViewChildModel newInstance() {
        // Static factory returning a new model on each call.
        return new WebViewChildModel();
    }

    @Override
    public Observable<ResultCodeBean> sessionSync(int userId) {
        return RetrofitCreateHelper.createApi(Startapp.class, "https://api.example").sessionSync(userId)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> collect(int projectId) {
        // Takes only a project id, unlike collectPartner, which also sends the user id.
        return RetrofitCreateHelper.createApi(Publicapi.class, "https://api.example").collect(projectId)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> collectPartner(int informationId, int userId) {
        // The trailing 1 is the only difference from collectPartnerCapital, which sends 2 to the
        // same collectPartner endpoint.
        return RetrofitCreateHelper.createApi(Publicapi.class, "https://api.example").collectPartner(informationId, userId, 1)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> promote(int informationId, int userId) {
        // Same promote endpoint as promoteCapital; here the trailing argument is 1.
        return RetrofitCreateHelper.createApi(Publicapi.class, "https://api.example").promote(informationId, userId, 1)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> promoteCapital(int informationId, int userId) {
        // Identical to promote except that the trailing argument is 2.
        return RetrofitCreateHelper.createApi(Publicapi.class, "https://api.example").promote(informationId, userId, 2)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> collectCapital(int capitalId) {
        // Takes only a capital id, unlike collectPartnerCapital, which also sends the user id.
        return RetrofitCreateHelper.createApi(Publicapi.class, "https://api.example").collectCapital(capitalId)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> collectPartnerCapital(int informationId, int userId) {
        // Uses the collectPartner endpoint with a trailing 2.
        return RetrofitCreateHelper.createApi(Publicapi.class, "https://api.example").collectPartner(informationId, userId, 2)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> favourWhether(int userId, int informationId, int informationCategory) {
        // informationCategory comes from the caller, but the fourth argument is always fixed at 1.
        return RetrofitCreateHelper.createApi(Publicapi.class, "https://api.example").favourWhether(userId, informationId, informationCategory, 1)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> consumeResult(int userId, int changeType, int businessType, int changeNumber, int informationId, int source, int oneCompanyId) {
        // Same zero-means-omit rule as ResultsSecondModel.consumeResult, but with only three
        // optional ids and no investmentCompanyId. Example: informationId=0, source=3,
        // oneCompanyId=0 gives a map of userId, changeType, businessType, changeNumber and source.
        Map<String, Integer> map = new HashMap<>();
        map.put("userId", userId);
        map.put("changeType", changeType);
        map.put("businessType", businessType);
        map.put("changeNumber", changeNumber);
        if (informationId != 0) {
            map.put("informationId", informationId);
        }
        if (source != 0) {
            map.put("source", source);
        }
        if (oneCompanyId != 0) {
            map.put("oneCompanyId", oneCompanyId);
        }
        // The map goes to Person.consumeResult; goldChange sends an identical map to changeQYGold.
        return RetrofitCreateHelper.createApi(Person.class, "https://api.example").consumeResult(map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> goldChange(int userId, int changeType, int businessType, int changeNumber, int informationId, int source, int oneCompanyId) {
        // Builds exactly the same map as consumeResult here; only the endpoint differs, so both
        // should change together.
        Map<String, Integer> map = new HashMap<>();
        map.put("userId", userId);
        map.put("changeType", changeType);
        map.put("businessType", businessType);
        map.put("changeNumber", changeNumber);
        if (informationId != 0) {
            map.put("informationId", informationId);
        }
        if (source != 0) {
            map.put("source", source);
        }
        if (oneCompanyId != 0) {
            map.put("oneCompanyId", oneCompanyId);
        }

        return RetrofitCreateHelper.createApi(Person.class, "https://api.example").changeQYGold(map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<PosterParamsBean> getPosterParams(int id) {
        // id is forwarded unchanged to Publicapi.getPosterParams.
        return RetrofitCreateHelper.createApi(Publicapi.class, "https://api.example").getPosterParams(id)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<AgencyStatusBean> getAgencyStatus(int informationId, int userId) {
        // Status is looked up for an information id and user id pair, and the reply is an
        // AgencyStatusBean.
        return RetrofitCreateHelper.createApi(Publicapi.class, "https://api.example").getAgencyStatus(informationId, userId)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> applyPartner(int userId) {
        // Goes to the Home interface with a fixed 1 after the user id.
        return RetrofitCreateHelper.createApi(Home.class, "https://api.example").applyPartner(userId, 1)
                .compose(RxHelper.rxSchedulerHelper());
    }

}
