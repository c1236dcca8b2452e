/*
 * Fetches the detail record for one entry by id. It builds a Home API client on each call and
 * returns the request as an Observable with RxHelper's scheduler transformer applied; the class
 * holds no state.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.StateOwnedBrowserDetailsContract;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserDetailsBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class StateOwnedBrowserDetailsModel extends BaseModel implements StateOwnedBrowserDetailsContract.IStateOwnedBrowserDetailsModel {
    @NonNull
    public static StateOwnedBrowserDetailsModel newInstance() {
        return new StateOwnedBrowserDetailsModel();
    }

    /**
     * The id is passed through untouched, so any check on it is left to the caller and the server.
     */
    @Override
    public Observable<StateOwnedBrowserDetailsBean> getStateOwnedBrowserBrowserDetails(int id) {
        return RetrofitCreateHelper.createApi(Home.class, "http://app.backend.example")
                .loadStateOwnedBrowserDetails(id)//数据请求
                .compose(RxHelper.rxSchedulerHelper());//线程调度
    }
}
