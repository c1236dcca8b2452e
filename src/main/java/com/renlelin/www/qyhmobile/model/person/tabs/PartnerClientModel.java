/*
 * Manages a user's client list. loadPartnerClient pages through clients filtered by a name, while
 * add and cancel each send a user id and a phone number. All three forward to the Person API and
 * apply RxHelper's scheduler transformer.
 */
package com.renlelin.www.qyhmobile.model.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Person;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.person.tabs.PartnerClientContract;
import com.renlelin.www.qyhmobile.entity.PartnerClientBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class PartnerClientModel extends BaseModel implements PartnerClientContract.IPartnerClientModel {

    @Override
    public Observable<PartnerClientBean> loadPartnerClient(int pageNo, int pageSize, int userId, String clientName) {
        // Arguments go out in the order pageNo, pageSize, userId, clientName, and the first three
        // are all ints, so a mix-up among them would not be caught by the compiler.
        return RetrofitCreateHelper.createApi(Person.class, "http://api.example")
                .loadPartnerClient(pageNo, pageSize, userId, clientName)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> addPartnerClient(int userId, String mobilePhone) {
        // A constant 1 goes after the phone number as a third argument, and cancelPartnerClient
        // sends the same constant.
        return RetrofitCreateHelper.createApi(Person.class, "http://api.example")
                .addPartnerClient(userId, mobilePhone, 1)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> cancelPartnerClient(int userId, String mobilePhone) {
        return RetrofitCreateHelper.createApi(Person.class, "http://api.example")
                .cancelPartnerClient(userId, mobilePhone, 1)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @NonNull
    public static PartnerClientModel newInstance() {
        return new PartnerClientModel();
    }
}
