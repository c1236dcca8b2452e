/*
 * Reads a user's gold sign state and submits a gold change such as a daily sign, both through the
 * Person API as Observables. loadQYGoldSign takes only the user id, while signDay builds a
 * parameter map in which two fields are optional.
 */
package com.renlelin.www.qyhmobile.model.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Person;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.person.tabs.QYGoldSignContract;
import com.renlelin.www.qyhmobile.entity.QYGoldSignBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class QYGoldSignModel extends BaseModel implements QYGoldSignContract.IQYGoldSignModel {

    public QYGoldSignModel() {
    }

    @NonNull
    public static QYGoldSignModel newInstance() {
        return new QYGoldSignModel();
    }

    @Override
    public Observable<QYGoldSignBean> loadQYGoldSign(int userId) {
        return RetrofitCreateHelper.createApi(Person.class, "http://app.service.example")
                .loadQYGoldSign(userId)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Four fields are always sent, and informationId and source are added only when they are
     * non-zero. So 0 acts as "absent", and an actual value of 0 can never be sent for either of
     * them.
     */
    @Override
    public Observable<ResultCodeBean> signDay(int userId, int changeType, int businessType, int changeNumber, int informationId, int source) {
        Map<String, Integer> params = new HashMap<>();
        params.put("userId", userId);
        params.put("changeType", changeType);
        params.put("businessType", businessType);
        params.put("changeNumber", changeNumber);
        // Example: signDay(5, 1, 2, 10, 0, 3) gives a map with userId, changeType, businessType,
        // changeNumber and source 3, but no informationId key at all.
        if (informationId != 0) {
            params.put("informationId", informationId);
        }
        if (source != 0) {
            params.put("source", source);
        }
        return RetrofitCreateHelper.createApi(Person.class, "http://app.service.example")
                .changeQYGold(params)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
