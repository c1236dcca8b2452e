/*
 * Lists sign files page by page for one id and a string type, and audits a file for a user. Both
 * calls forward to the Person API and compose RxHelper's scheduler transformer.
 */
package com.renlelin.www.qyhmobile.model.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Person;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.person.tabs.PartnerSignMoreContract;
import com.renlelin.www.qyhmobile.entity.PartnerSignFileBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class PartnerSignMoreModel extends BaseModel implements PartnerSignMoreContract.IPartnerSignMoreModel {

    @Override
    public Observable<PartnerSignFileBean> loadPartnerSignFile(int id, String type, int pageNo, int pageSize) {
        // The caller's pageNo and pageSize reach loadPartnerSignFile unchanged, in the order id,
        // type, pageNo, pageSize.
        return RetrofitCreateHelper.createApi(Person.class, "http://api.example")
                .loadPartnerSignFile(id, type, pageNo, pageSize)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> auditSignFile(int id, String type, int userId) {
        // Matches PartnerSignModel.auditSignFile, so both models audit through one endpoint.
        return RetrofitCreateHelper.createApi(Person.class, "http://api.example")
                .auditSignFile(id, type, userId)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @NonNull
    public static PartnerSignMoreModel newInstance() {
        return new PartnerSignMoreModel();
    }
}
