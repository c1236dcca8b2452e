package com.renlelin.www.qyhmobile.model.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Person;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.person.tabs.PartnerPersonContract;
import com.renlelin.www.qyhmobile.entity.PartnerPersonBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class PartnerPersonModel extends BaseModel implements PartnerPersonContract.IPartnerPersonModel {

    /**
     * Forwards id and then userId in this order. Both are plain ints, so a swapped pair would
     * still compile.
     */
    @Override
    public Observable<PartnerPersonBean> loadPartnerPerson(int id, int userId) {
        return RetrofitCreateHelper.createApi(Person.class, "http://api.example")
                .loadPartnerPerson(id, userId)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @NonNull
    public static PartnerPersonModel newInstance() {
        return new PartnerPersonModel();
    }
}
