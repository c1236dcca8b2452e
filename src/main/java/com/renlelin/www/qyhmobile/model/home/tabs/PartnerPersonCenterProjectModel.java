/*
 * Backs a paged list of a partner's own projects plus cancelling promotion of one entry, both
 * through the Home API. The list method builds a map of four integers and hands it to one
 * endpoint, and cancelPromote forwards a single id. Each result passes through RxHelper's
 * scheduler transformer.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.PartnerPersonCenterProjectContract;
import com.renlelin.www.qyhmobile.entity.PartnerExclusiveProjectBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class PartnerPersonCenterProjectModel extends BaseModel implements PartnerPersonCenterProjectContract.IPartnerPersonCenterProjectModel {
    @NonNull
    public static PartnerPersonCenterProjectModel newInstance() {
        return new PartnerPersonCenterProjectModel();
    }

    /**
     * The map keys must match what the endpoint reads. Every key is always sent, so a pageNo of 0
     * reaches the server as 0.
     */
    @Override
    public Observable<PartnerExclusiveProjectBean> loadPartnerPersonCenterProject(int userId, int pageNo, int pageSize, int informationType) {
        // A fresh map is built per call, and the Integer values are autoboxed from int arguments,
        // so no key ever maps to null.
        Map<String, Integer> params = new HashMap<>();
        params.put("userId", userId);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("informationType", informationType);
        // The keys and map shape match the needs list in PartnerPersonCenterNeedModel. Only the
        // endpoint and the result bean differ.
        return RetrofitCreateHelper.createApi(Home.class, "http://server.example")
                .loadPartnerPersonCenterProject(params)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> cancelPromote(int id) {
        return RetrofitCreateHelper.createApi(Home.class, "http://server.example")
                .cancelPromote(id)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
