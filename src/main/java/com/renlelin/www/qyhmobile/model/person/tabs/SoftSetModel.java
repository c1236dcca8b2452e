/*
 * Logs out by calling logOut on the Person API and returns the result code as an Observable.
 * logout takes no arguments, so no user id is sent by this code.
 */
package com.renlelin.www.qyhmobile.model.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Person;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.person.tabs.SoftSetContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class SoftSetModel extends BaseModel implements SoftSetContract.ISoftSetModel {

    public SoftSetModel() {
    }

    @NonNull
    public static SoftSetModel newInstance(){
        return new SoftSetModel();
    }

    @Override
    public Observable<ResultCodeBean> logout() {
        // The argument 1 is fixed, and nothing in this class varies it.
        return RetrofitCreateHelper.createApi(Person.class,"http://app.service.example")
                .logOut(1)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
