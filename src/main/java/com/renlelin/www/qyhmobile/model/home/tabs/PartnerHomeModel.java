/*
 * Supplies two per-user feeds from the Person API, one for partner projects and one for partner
 * needs. Both methods take a userId, build a Person client, call their endpoint and apply
 * RxHelper's scheduler transformer. They share no state, so they can be called in any order or
 * together.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Person;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.PartnerHomeContract;
import com.renlelin.www.qyhmobile.entity.PartnerNewBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class PartnerHomeModel extends BaseModel implements PartnerHomeContract.IPartnerHomeModel {
    @NonNull
    public static PartnerHomeModel newInstance() {
        return new PartnerHomeModel();
    }

    @Override
    public Observable<PartnerNewBean> getPartnerProjectNew(int userId) {
        // userId is forwarded without a check, so 0 or a negative id reaches the endpoint as is.
        return RetrofitCreateHelper.createApi(Person.class, "http://server.example")
                .loadPartnerProjectNew(userId)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<PartnerNewBean> getPartnerNeedNew(int userId) {
        return RetrofitCreateHelper.createApi(Person.class, "http://server.example")
                .loadPartnerNeedNew(userId)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
