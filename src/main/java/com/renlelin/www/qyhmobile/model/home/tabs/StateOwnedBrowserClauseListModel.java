/*
 * Backs the clause-list screen with four calls. One pages through clauses with search filters, one
 * records a visit, and two send a points or gold change to the Person API. The two change methods
 * build identical parameter maps and differ only in the endpoint they call, so a change to the
 * map's keys has to be made in both. Nothing is stored on the instance; each call builds its own
 * client and Observable.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.api.Person;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.StateOwnedBrowserClauseListContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserClauseBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class StateOwnedBrowserClauseListModel extends BaseModel implements StateOwnedBrowserClauseListContract.IStateOwnedBrowserClauseListModel {
    @NonNull
    public static StateOwnedBrowserClauseListModel newInstance() {
        return new StateOwnedBrowserClauseListModel();
    }

    /**
     * All seven filter and paging values go to loadStateOwnedBrowserClauseList by position, so
     * their order here must match that interface method's parameter order.
     */
    @Override
    public Observable<StateOwnedBrowserClauseBean> loadStateOwnedBrowserClause(int showClause, String keyword, String lawsYears, String postDictionaryIds, String postShopNames, int pageNow, int pageSize) {
        return RetrofitCreateHelper.createApi(Home.class, "http://app.backend.example")
                .loadStateOwnedBrowserClauseList(showClause,keyword,lawsYears,postDictionaryIds,postShopNames,pageNow,pageSize)//数据请求
                .compose(RxHelper.rxSchedulerHelper());//线程调度
    }

    @Override
    public Observable<ResultCodeBean> addVisit(int lawsId, int userId) {
        return RetrofitCreateHelper.createApi(Home.class, "http://app.backend.example")
                .addVisit(lawsId,userId)//数据请求
                .compose(RxHelper.rxSchedulerHelper());//线程调度
    }

    @Override
    public Observable<ResultCodeBean> consumeResult(int userId, int changeType, int businessType, int changeNumber, int informationId) {
        // userId, changeType, businessType and changeNumber are always put in the map, whatever
        // their values, zero included.
        Map<String, Integer> map = new HashMap<>();
        map.put("userId",userId);
        map.put("changeType",changeType);
        map.put("businessType",businessType);
        map.put("changeNumber",changeNumber);

        // Zero counts as no information id. With informationId 0 the map holds four entries; with
        // informationId 57 it holds five.
        if (informationId != 0)
            map.put("informationId",informationId);

        return RetrofitCreateHelper.createApi(Person.class, "http://app.backend.example")
                .consumeResult(map)//数据请求
                .compose(RxHelper.rxSchedulerHelper());//线程调度
    }

    /**
     * Builds the same map as consumeResult, including leaving out an informationId of 0, but sends
     * it to changeQYGold instead.
     */
    @Override
    public Observable<ResultCodeBean> goldChange(int userId, int changeType, int businessType, int changeNumber, int informationId) {
        Map<String, Integer> map = new HashMap<>();
        map.put("userId",userId);
        map.put("changeType",changeType);
        map.put("businessType",businessType);
        map.put("changeNumber",changeNumber);

        if (informationId != 0)
            map.put("informationId",informationId);

        return RetrofitCreateHelper.createApi(Person.class, "http://app.backend.example")
                .changeQYGold(map)//数据请求
                .compose(RxHelper.rxSchedulerHelper());//线程调度
    }
}
