/*
 * Fetches the detail record of one project or one need by id, with one method per kind. Each
 * method forwards the id to its own Person API endpoint and composes RxHelper's scheduler
 * transformer.
 */
package com.renlelin.www.qyhmobile.model.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Person;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.person.tabs.PartnerPNDetailsContract;
import com.renlelin.www.qyhmobile.entity.PartnerNeedDetailsBean;
import com.renlelin.www.qyhmobile.entity.PartnerProjectDetailsBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class PartnerPNDetailsModel extends BaseModel implements PartnerPNDetailsContract.IPartnerPNDetailsModel {

    @Override
    public Observable<PartnerProjectDetailsBean> loadPartnerProjectDetails(int id) {
        // The id is passed through unchanged, and there is no type switch here, so the caller
        // picks the method that matches the kind.
        return RetrofitCreateHelper.createApi(Person.class, "http://api.example")
                .loadPartnerProjectDetails(id)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<PartnerNeedDetailsBean> loadPartnerNeedDetails(int id) {
        // Returns a PartnerNeedDetailsBean, a different bean type from the one the project variant
        // returns.
        return RetrofitCreateHelper.createApi(Person.class, "http://api.example")
                .loadPartnerNeedDetails(id)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @NonNull
    public static PartnerPNDetailsModel newInstance() {
        return new PartnerPNDetailsModel();
    }
}
