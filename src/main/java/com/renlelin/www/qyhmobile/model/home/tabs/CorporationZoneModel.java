/*
 * Loads the corporation zone data with a single Home call that takes no arguments, composing the
 * Observable with RxHelper.rxSchedulerHelper(). No paging or user id is sent, so every call makes
 * the same request, and the model keeps no state.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.CorporationZoneContract;
import com.renlelin.www.qyhmobile.entity.CorporationZoneBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class CorporationZoneModel extends BaseModel implements CorporationZoneContract.ICorporationZoneModel{


    @NonNull
    public static CorporationZoneModel newInstance(){
        return new CorporationZoneModel();
    }

    @Override
    public Observable<CorporationZoneBean> loadCorporationZone() {
        return RetrofitCreateHelper.createApi(Home.class, "http://app.portal.example")
                .loadCorporationZone()
                .compose(RxHelper.rxSchedulerHelper());
    }
}
