/*
 * Requests the gold mission data for one user from the Person API and returns the response as an
 * Observable. The class holds no state, and this code itself never subscribes.
 */
package com.renlelin.www.qyhmobile.model.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Person;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.person.tabs.QYGoldMissionContract;
import com.renlelin.www.qyhmobile.entity.QYGoldMissionBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class QYGoldMissionModel extends BaseModel implements QYGoldMissionContract.IQYGoldMissionModel {

    public QYGoldMissionModel() {
    }

    @NonNull
    public static QYGoldMissionModel newInstance() {
        return new QYGoldMissionModel();
    }

    /**
     * The userId is the only input and is passed on as is, and the shared RxHelper transformer is
     * composed onto the stream before it is returned.
     */
    @Override
    public Observable<QYGoldMissionBean> loadQYGoldMission(int userId) {
        return RetrofitCreateHelper.createApi(Person.class, "http://app.service.example")
                .loadQYGoldMission(userId)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
