/*
 * Lists the sign files for one id and a string type, and audits a file for a user. Both calls go
 * through the Person API with RxHelper's scheduler transformer applied.
 */
package com.renlelin.www.qyhmobile.model.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Person;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.person.tabs.PartnerSignContract;
import com.renlelin.www.qyhmobile.entity.PartnerSignFileBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class PartnerSignModel extends BaseModel implements PartnerSignContract.IPartnerSignModel {

    @Override
    public Observable<PartnerSignFileBean> loadPartnerSignFile(int id, String type) {
        // The paging arguments are fixed at 0 and 0, whereas PartnerSignMoreModel passes pageNo
        // and pageSize from its caller to the same endpoint.
        return RetrofitCreateHelper.createApi(Person.class, "http://api.example")
                .loadPartnerSignFile(id, type, 0, 0)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Forwards id, type and userId in order, the same call PartnerSignMoreModel makes.
     */
    @Override
    public Observable<ResultCodeBean> auditSignFile(int id, String type, int userId) {
        // The type string is forwarded as given, with no check here for null or empty.
        return RetrofitCreateHelper.createApi(Person.class, "http://api.example")
                .auditSignFile(id, type, userId)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @NonNull
    public static PartnerSignModel newInstance() {
        return new PartnerSignModel();
    }
}
