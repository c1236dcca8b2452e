/*
 * Manages a user's client list. One call pages through clients with an optional search key, and
 * two calls add or cancel a client identified by mobile phone number. Each builds a Home API
 * client per call and composes RxHelper's scheduler transformer; nothing is kept on the instance.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.StateOwnedClientContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedClientBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class StateOwnedClientModel extends BaseModel implements StateOwnedClientContract.IStateOwnedClientModel {
    @NonNull
    public static StateOwnedClientModel newInstance() {
        return new StateOwnedClientModel();
    }

    /**
     * page and pageSize come first here, ahead of userId and key, and are passed by position in
     * that order.
     */
    @Override
    public Observable<StateOwnedClientBean> loadStateOwnedClient(int page, int pageSize, int userId, String key) {
        return RetrofitCreateHelper.createApi(Home.class, "http://app.backend.example")
                .loadStateOwnedClient(page,pageSize,userId,key)//数据请求
                .compose(RxHelper.rxSchedulerHelper());//线程调度
    }

    @Override
    public Observable<ResultCodeBean> addStateOwnedClient(int userId, String mobilePhone) {
        // A fixed third argument of 2 is sent on every add, so callers cannot choose it.
        return RetrofitCreateHelper.createApi(Home.class, "http://app.backend.example")
                .addStateOwnedClient(userId,mobilePhone,2)//数据请求
                .compose(RxHelper.rxSchedulerHelper());//线程调度
    }

    /**
     * Sends the same fixed third argument as addStateOwnedClient, with userId and mobilePhone in
     * the same positions.
     */
    @Override
    public Observable<ResultCodeBean> cancelStateOwnedClient(int userId, String mobilePhone) {
        return RetrofitCreateHelper.createApi(Home.class, "http://app.backend.example")
                .cancelStateOwnedClient(userId,mobilePhone,2)//数据请求
                .compose(RxHelper.rxSchedulerHelper());//线程调度
    }
}
