/*
 * Marks a partner item as read for a user, choosing between two Person API calls by the type
 * argument, and returns the server's result code as an Observable.
 */
package com.renlelin.www.qyhmobile.model.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Person;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.person.tabs.ReadNewContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class ReadNewModel extends BaseModel implements ReadNewContract.IReadNewModel {

    public ReadNewModel() {
    }

    @NonNull
    public static ReadNewModel newInstance() {
        return new ReadNewModel();
    }

    @Override
    public Observable<ResultCodeBean> readPartnerNew(int id, int userId, int type) {
        // Only type 1 goes to readPartnerProject. Every other value, including 0 or negative
        // numbers, falls through to readPartnerNeed, so adding a third kind needs a new branch
        // here.
        if (type == 1) {
            return RetrofitCreateHelper.createApi(Person.class, "http://app.service.example")
                    .readPartnerProject(id, userId)
                    .compose(RxHelper.rxSchedulerHelper());
        } else {
            return RetrofitCreateHelper.createApi(Person.class, "http://app.service.example")
                    .readPartnerNeed(id, userId)
                    .compose(RxHelper.rxSchedulerHelper());
        }
    }
}
