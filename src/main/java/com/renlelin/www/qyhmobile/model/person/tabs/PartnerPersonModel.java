/*
 * Loads one page of partner people by forwarding the page number and page size to the Person API,
 * with RxHelper's scheduler transformer composed on before the Observable is returned.
 */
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
     * Forwards pageNo and then pageSize in this order. Both are plain ints, so a swapped pair would
     * still compile.
     */
    @Override
    public Observable<PartnerPersonBean> loadPartnerPerson(int pageNo, int pageSize) {
        // No paging state is kept here, so each call must supply the page it wants, and createApi
        // runs again every time.
        return RetrofitCreateHelper.createApi(Person.class, "http://api.example")
                .loadPartnerPerson(pageNo, pageSize)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @NonNull
    public static PartnerPersonModel newInstance() {
        return new PartnerPersonModel();
    }
}
