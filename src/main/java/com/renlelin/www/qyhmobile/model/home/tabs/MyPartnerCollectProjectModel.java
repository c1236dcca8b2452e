/*
 * Loads one page of a user's collected entries and cancels a single collection entry, both through
 * the Home Retrofit interface with RxHelper.rxSchedulerHelper applied. It mirrors
 * MyPartnerCollectNeedModel, differing only in the list endpoint, the result type and the
 * informationType value. Neither call keeps state between invocations.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.MyPartnerCollectProjectContract;
import com.renlelin.www.qyhmobile.entity.PartnerCollectProjectBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class MyPartnerCollectProjectModel extends BaseModel implements MyPartnerCollectProjectContract.IMyPartnerCollectProjectModel {
    @NonNull
    public static MyPartnerCollectProjectModel newInstance() {
        return new MyPartnerCollectProjectModel();
    }

    /**
     * 获取我的投资项目收藏
     * @param userId
     * @param pageNo
     * @param pageSize
     * @return
     */
    @Override
    public Observable<PartnerCollectProjectBean> loadMyPartnerCollectProject(int userId, int pageNo, int pageSize) {
        // The arguments go into one integer map. informationType is fixed at 1 here, whereas the
        // need collection model sends 2, so the two lists are told apart only by this value and
        // the endpoint.
        Map<String , Integer> map = new HashMap<>();
        map.put("userId" , userId);
        // pageNo and pageSize are forwarded as given; nothing checks for zero or negative values.
        map.put("pageNo" , pageNo);
        map.put("pageSize" , pageSize);
        map.put("informationType" , 1);

        return RetrofitCreateHelper.createApi(Home.class, "http://app.portal.example")
                .loadPartnerCollectProject(map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * 取消收藏
     * @param id 可以是项目id(中心合伙人收藏项目)，也可以是需求id(中心合伙人收藏需求)
     * @return
     */
    @Override
    public Observable<ResultCodeBean> cancleCollect(int id) {
        // Identical to cancleCollect in MyPartnerCollectNeedModel, calling the same Home endpoint
        // with the id unchanged.
        return RetrofitCreateHelper.createApi(Home.class,"http://app.portal.example")
                .cancleCollect(id)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
