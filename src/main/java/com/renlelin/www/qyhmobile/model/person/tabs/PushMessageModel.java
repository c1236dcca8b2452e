/*
 * Fetches one page of push messages for a user from the Person API and returns it as an Observable
 * for the caller to subscribe to. The class keeps no state, so an instance from newInstance works
 * the same as one from the constructor.
 */
package com.renlelin.www.qyhmobile.model.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Person;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.person.tabs.PushMessageContract;
import com.renlelin.www.qyhmobile.entity.PushMessageBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class PushMessageModel extends BaseModel implements PushMessageContract.IPushMessageModel {
    public PushMessageModel() {
    }

    @NonNull
    public static PushMessageModel newInstance() {
        return new PushMessageModel();
    }

    @Override
    public Observable<PushMessageBean> loadMyMessage(int userId, int pageNo, int pageSize) {
        // A fixed 0 is passed as the last argument to loadPushMessage, while userId, pageNo and
        // pageSize go through unchanged.
        return RetrofitCreateHelper.createApi(Person.class, "http://app.service.example")
                .loadPushMessage(userId, pageNo, pageSize, 0)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
