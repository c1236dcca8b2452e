/*
 * Pages through the user's saved products and cancels a saved product by id through the Person
 * API. Both Observables get RxHelper's scheduler transformer before they are returned, and no
 * state is kept between calls.
 */
package com.renlelin.www.qyhmobile.model.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Person;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.person.tabs.CollectProductContract;
import com.renlelin.www.qyhmobile.entity.CollectProductBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class CollectProductModel extends BaseModel implements CollectProductContract.ICollectProductModel {
    @NonNull
    public static CollectProductModel newInstance() {
        return new CollectProductModel();
    }

    @Override
    public Observable<CollectProductBean> loadCollectProduct(int userId, int pageNo, int pageSize) {
        // For example, userId 7, pageNo 1, pageSize 20 produces a three-entry map with those
        // Integer values.
        Map<String, Integer> map = new HashMap<>();
        map.put("userId", userId);
        map.put("pageNo", pageNo);
        map.put("pageSize",pageSize);
        return RetrofitCreateHelper.createApi(Person.class,"http://api.example").loadCollectProduct(map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> cancleCollect(int id) {
        // Goes to the generic Person.cancleCollect endpoint, the same one the investment and
        // name-card models use.
        return RetrofitCreateHelper.createApi(Person.class, "http://api.example").cancleCollect(id)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
