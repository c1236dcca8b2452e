/*
 * Loads a page of the user's saved reports and removes a saved report by id from the Person API.
 * Both results come back as Observables with RxHelper's scheduler transformer composed on.
 */
package com.renlelin.www.qyhmobile.model.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Person;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.person.tabs.CollectReportContract;
import com.renlelin.www.qyhmobile.entity.CollectReportBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class CollectReportModel extends BaseModel implements CollectReportContract.ICollectReportModel {
    @NonNull
    public static CollectReportModel newInstance() {
        return new CollectReportModel();
    }

    @Override
    public Observable<CollectReportBean> loadCollectReport(int userId, int pageNo, int pageSize) {
        // Same three Integer keys as the other collection models; only the API method differs.
        Map<String, Integer> map = new HashMap<>();
        map.put("userId", userId);
        map.put("pageNo", pageNo);
        map.put("pageSize",pageSize);
        return RetrofitCreateHelper.createApi(Person.class,"http://api.example").loadCollectReport(map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> cancleCollect(int id) {
        // Although the interface method is cancleCollect, this model sends the id to
        // cancleReportCollect, so a report id never reaches the generic cancel endpoint.
        return RetrofitCreateHelper.createApi(Person.class, "http://api.example").cancleReportCollect(id)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
