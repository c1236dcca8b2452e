/*
 * Loads a page of gold pay records for a user from the Person API. Unlike the models that pass
 * paging values as separate arguments, this one packs them into a map before the call, and it
 * returns the Observable without subscribing.
 */
package com.renlelin.www.qyhmobile.model.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Person;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.person.tabs.QYGoldPayRecordListContract;
import com.renlelin.www.qyhmobile.entity.QYGoldPayRecordListBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class QYGoldPayRecordListModel extends BaseModel implements QYGoldPayRecordListContract.IQYGoldPayRecordListModel {
    public QYGoldPayRecordListModel() {
    }

    @NonNull
    public static QYGoldPayRecordListModel newInstance() {
        return new QYGoldPayRecordListModel();
    }

    /**
     * The keys are the exact names handed to loadQYGoldPayRecordList, so renaming one changes what
     * is sent. For example, userId 7, pageNo 1 and pageSize 20 give a map of three entries with
     * those values, with no checks or defaults applied here.
     */
    @Override
    public Observable<QYGoldPayRecordListBean> loadQYGoldPayRecordList(int userId, int pageNo, int pageSize) {
        Map<String, Integer> params = new HashMap<>();
        params.put("userId", userId);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        return RetrofitCreateHelper.createApi(Person.class, "http://app.service.example")
                .loadQYGoldPayRecordList(params)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
