/*
 * Loads a page of the user's saved investment entries and removes one saved entry by id. Both go
 * through the Person API as Observables with RxHelper's scheduler transformer composed on. The two
 * calls share no state.
 */
package com.renlelin.www.qyhmobile.model.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Person;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.person.tabs.CollectInvestmentContract;
import com.renlelin.www.qyhmobile.entity.CollectInvestmentBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class CollectInvestmentModel extends BaseModel implements CollectInvestmentContract.ICollectInvestmentModel {
    @NonNull
    public static CollectInvestmentModel newInstance() {
        return new CollectInvestmentModel();
    }

    @Override
    public Observable<CollectInvestmentBean> loadCollectInvestment(int userId, int pageNo, int pageSize) {
        // userId, pageNo and pageSize travel together in one Integer map, not as separate
        // parameters.
        Map<String, Integer> map = new HashMap<>();
        map.put("userId", userId);
        map.put("pageNo", pageNo);
        map.put("pageSize",pageSize);
        return RetrofitCreateHelper.createApi(Person.class,"http://api.example").loadCollectInvestment(map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> cancleCollect(int id) {
        // Uses the generic Person.cancleCollect, the same endpoint the product and name-card
        // models call; the report and video models route to their own cancel endpoints.
        return RetrofitCreateHelper.createApi(Person.class, "http://api.example").cancleCollect(id)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
