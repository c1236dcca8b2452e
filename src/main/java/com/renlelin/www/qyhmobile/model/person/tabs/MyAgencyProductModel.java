/*
 * Requests one page of the products the user acts as agent for from the Person API. The user id
 * and paging values are packed into an Integer map, and the Observable is returned with RxHelper's
 * scheduler transformer composed on.
 */
package com.renlelin.www.qyhmobile.model.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Person;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.person.tabs.MyAgencyProductContract;
import com.renlelin.www.qyhmobile.entity.AgencyProductBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class MyAgencyProductModel extends BaseModel implements MyAgencyProductContract.IMyAgencyProductModel {
    @NonNull
    public static MyAgencyProductModel newInstance() {
        return new MyAgencyProductModel();
    }

    @Override
    public Observable<AgencyProductBean> loadAgencyProduct(int userId, int pageNo, int pageSize) {
        // Three boxed Integer entries under keys matching the parameter names; no value is checked
        // or defaulted here.
        Map<String, Integer> map = new HashMap<>();
        map.put("userId", userId);
        map.put("pageNo", pageNo);
        map.put("pageSize",pageSize);
        return RetrofitCreateHelper.createApi(Person.class,"http://api.example").loadAgencyProduct(map)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
