/*
 * Serves the main browser tab: hot words and hot classes, a filtered page of all policies, the
 * policy screen's filter options, and the two points or gold change requests. getAllPolicy turns
 * its arguments into a string map and sends only the filters that are set. The change methods
 * build integer maps for the Person API. Every method creates its own client and composes
 * RxHelper's scheduler transformer, and no field is shared, so the calls are independent.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.api.Person;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.StateOwnedBrowserContract;
import com.renlelin.www.qyhmobile.entity.PolicyScreenBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserHotWordsAndHotClass;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;
import com.renlelin.www.qyhmobile.utils.StringUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class StateOwnedBrowserModel extends BaseModel implements StateOwnedBrowserContract.IStateOwnedBrowserModel {
    @NonNull
    public static StateOwnedBrowserModel newInstance() {
        return new StateOwnedBrowserModel();
    }

    @Override
    public Observable<StateOwnedBrowserHotWordsAndHotClass> getStateOwnedBrowserHotWordsAndHotClass() {
        return RetrofitCreateHelper.createApi(Home.class, "http://app.backend.example")
                .loadStateOwnedHotWordsAndHotClass()//数据请求
                .compose(RxHelper.rxSchedulerHelper());//线程调度
    }

    @Override
    public Observable<StateOwnedBrowserBean> getAllPolicy(int classifyLabel, String lawsYears, String postDictionaryIds, int pageNow, int pageSize) {
        // Values are stored as strings, so integers are converted with + ""; for example, pageNow
        // 2 and pageSize 20 become "2" and "20".
        Map<String, String> map = new HashMap<>();
        // A classifyLabel of 0 means no category filter, so the key is left out entirely rather
        // than sent as "0".
        if (classifyLabel != 0)
            map.put("classifyLabel",classifyLabel + "");
        // The page number is sent under the key pageNo, not pageNow. Both paging keys are always
        // present, even when no filter is.
        map.put("pageNo",pageNow + "");
        map.put("pageSize",pageSize + "");
        // StringUtils.isEmpty decides whether the year and dictionary filters are sent. For
        // example, with lawsYears empty and postDictionaryIds set, the map holds pageNo, pageSize
        // and postDictionaryIds, plus classifyLabel if it is non-zero.
        if (!StringUtils.isEmpty(lawsYears))
            map.put("lawsYears",lawsYears);
        if (!StringUtils.isEmpty(postDictionaryIds))
            map.put("postDictionaryIds",postDictionaryIds);

        return RetrofitCreateHelper.createApi(Home.class, "http://app.backend.example")
                .loadAllPolicy(map)//数据请求
                .compose(RxHelper.rxSchedulerHelper());//线程调度
    }

    @Override
    public Observable<PolicyScreenBean> loadPolicyScreen() {
        return RetrofitCreateHelper.createApi(Home.class, "http://app.backend.example")
                .loadPolicyScreen()//数据请求
                .compose(RxHelper.rxSchedulerHelper());//线程调度
    }

    /**
     * Uses the same parameter map and the same zero-means-absent rule for informationId as
     * goldChange below. The two differ only in calling consumeResult instead of changeQYGold on
     * Person.
     */
    @Override
    public Observable<ResultCodeBean> consumeResult(int userId, int changeType, int businessType, int changeNumber, int informationId) {
        Map<String, Integer> map = new HashMap<>();
        map.put("userId",userId);
        map.put("changeType",changeType);
        map.put("businessType",businessType);
        map.put("changeNumber",changeNumber);

        if (informationId != 0)
            map.put("informationId",informationId);

        return RetrofitCreateHelper.createApi(Person.class, "http://app.backend.example")
                .consumeResult(map)//数据请求
                .compose(RxHelper.rxSchedulerHelper());//线程调度
    }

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
