/*
 * Requests one page of non-performing records from the Home interface, taking only paging values,
 * and returns the Observable with RxHelper.rxSchedulerHelper applied.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.NonPerformingContract;
import com.renlelin.www.qyhmobile.entity.NonPerformingBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class NonPerformingModel extends BaseModel implements NonPerformingContract.INonPerformingModel {
    @NonNull
    public static NonPerformingModel newInstance() {
        return new NonPerformingModel();
    }

    @Override
    public Observable<NonPerformingBean> loadNonPerforming(int pageNo, int pageSize) {
        // Unlike the other list models, no user id is sent. pageNo and pageSize pass through
        // unchanged, so a request for page 2 with size 10 reaches the endpoint as exactly those
        // two numbers.
        return RetrofitCreateHelper.createApi(Home.class, "http://app.portal.example")
                .loadNonPerforming(pageNo , pageSize)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
