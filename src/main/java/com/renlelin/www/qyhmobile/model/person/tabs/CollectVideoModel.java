/*
 * Loads a page of the user's saved videos and cancels a saved video by id through the Person API.
 * Each Observable is returned after RxHelper's scheduler transformer is composed on.
 */
package com.renlelin.www.qyhmobile.model.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Person;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.person.tabs.CollectVideoContract;
import com.renlelin.www.qyhmobile.entity.CollectVideoBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class CollectVideoModel extends BaseModel implements CollectVideoContract.ICollectVideoModel {
    @NonNull
    public static CollectVideoModel newInstance() {
        return new CollectVideoModel();
    }

    @Override
    public Observable<CollectVideoBean> loadCollectVideo(int userId, int pageNo, int pageSize) {
        // userId and paging values go as boxed Integers in one map to loadCollectVideo.
        Map<String, Integer> map = new HashMap<>();
        map.put("userId", userId);
        map.put("pageNo", pageNo);
        map.put("pageSize",pageSize);
        return RetrofitCreateHelper.createApi(Person.class,"http://api.example").loadCollectVideo(map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> cancleCollect(int id) {
        // Routes to the video-specific cancelVideoCollect endpoint, not the generic cancleCollect
        // used by the investment, product and name-card models.
        return RetrofitCreateHelper.createApi(Person.class, "http://api.example").cancleVideoCollect(id)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
