/*
 * Reads the details of one corporation zone entry by id, and sends a commit carrying an id, name,
 * phone and user id, both through the Home api. Each call is composed with
 * RxHelper.rxSchedulerHelper(). The model keeps no state, so the detail load is not required
 * before commitCorporation.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.CorporationZoneDetailsContract;
import com.renlelin.www.qyhmobile.entity.CorporationZoneDetailsBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class CorporationZoneDetailsModel extends BaseModel implements CorporationZoneDetailsContract.ICorporationZoneDetailsModel{


    @NonNull
    public static CorporationZoneDetailsModel newInstance(){
        return new CorporationZoneDetailsModel();
    }

    @Override
    public Observable<CorporationZoneDetailsBean> loadCorporationZoneDetails(int id) {
        // The id is forwarded as given, with no local check for 0 or negative values.
        return RetrofitCreateHelper.createApi(Home.class, "http://app.portal.example")
                .loadCorporationZoneDetails(id)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * id, name, phone and userId go to commitCorporation in that order. None of them is checked
     * here, so a null name or phone is forwarded as is.
     */
    @Override
    public Observable<ResultCodeBean> commitCorporation(int id, String name, String phone,int userId) {
        return RetrofitCreateHelper.createApi(Home.class, "http://app.portal.example")
                .commitCorporation(id,name,phone,userId)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
