/*
 * Backs a paged list of a partner's own needs and a way to cancel promotion of an item, both
 * through the Home API. The list call packs the user, paging and information type into a map for
 * its endpoint, while the cancel call sends a single id. Both apply RxHelper's scheduler
 * transformer to the returned Observable.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.PartnerPersonCenterNeedContract;
import com.renlelin.www.qyhmobile.entity.PartnerExclusiveNeedBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class PartnerPersonCenterNeedModel extends BaseModel implements PartnerPersonCenterNeedContract.IPartnerPersonCenterNeedModel {
    @NonNull
    public static PartnerPersonCenterNeedModel newInstance() {
        return new PartnerPersonCenterNeedModel();
    }

    /**
     * Parameters go to the API as a map, so the keys must match the names the endpoint reads. All
     * four keys are always present, even when a value is 0.
     */
    @Override
    public Observable<PartnerExclusiveNeedBean> loadPartnerPersonCenterNeed(int userId, int pageNo, int pageSize, int informationType) {
        // A new map is built per call, so concurrent calls never share parameters, and each key is
        // written exactly once.
        Map<String, Integer> params = new HashMap<>();
        params.put("userId", userId);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        // Example: userId 12, pageNo 1, pageSize 20 and informationType 3 give the map {userId=12,
        // pageNo=1, pageSize=20, informationType=3}. HashMap iteration order is not fixed.
        params.put("informationType", informationType);
        return RetrofitCreateHelper.createApi(Home.class, "http://server.example")
                .loadPartnerPersonCenterNeed(params)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> cancelPromote(int id) {
        // id is forwarded alone, with no userId sent alongside it.
        return RetrofitCreateHelper.createApi(Home.class, "http://server.example")
                .cancelPromote(id)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
