/*
 * Supplies the catalog screen's data as RxJava Observables. Each method builds a Home API client
 * through RetrofitCreateHelper and composes RxHelper's scheduler transformer onto the call. The
 * three loaders take the same id, so one id drives the catalog, its experts and its related policy
 * list. addVisit reports a visit separately. No state is kept between calls, so they can be made
 * in any order.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.StateOwnedBrowserCatalogContract;
import com.renlelin.www.qyhmobile.entity.NewCaseBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserCatalogExpertBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserCatalogResultBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class StateOwnedBrowserCatalogModel extends BaseModel implements StateOwnedBrowserCatalogContract.IStateOwnedBrowserCatalogModel {
    @NonNull
    public static StateOwnedBrowserCatalogModel newInstance() {
        return new StateOwnedBrowserCatalogModel();
    }

    /**
     * A new Home client is created on every call instead of being held in a field, so this model
     * owns nothing a caller must release.
     */
    @Override
    public Observable<StateOwnedBrowserCatalogResultBean> getStateOwnedBrowserBrowserCatalog(int id) {
        return RetrofitCreateHelper.createApi(Home.class, "http://app.backend.example")
                .loadStateOwnedBrowserCatalog(id)//数据请求
                .compose(RxHelper.rxSchedulerHelper());//线程调度
    }

    @Override
    public Observable<StateOwnedBrowserCatalogExpertBean> getStateOwnedBrowserCatalogExperts(int id) {
        return RetrofitCreateHelper.createApi(Home.class, "http://app.backend.example")
                .loadStateOwnedBrowserCatalogExpert(id)//数据请求
                .compose(RxHelper.rxSchedulerHelper());//线程调度
    }

    @Override
    public Observable<NewCaseBean> getStateOwnedBrowserCatalogPolicy(int id) {
        return RetrofitCreateHelper.createApi(Home.class, "http://app.backend.example")
                .loadStateOwnedBrowserCatalogPolicy(id)//数据请求
                .compose(RxHelper.rxSchedulerHelper());//线程调度
    }

    /**
     * Forwards the laws id and the user id unchanged and in that order. The caller reads the
     * outcome from the emitted ResultCodeBean.
     */
    @Override
    public Observable<ResultCodeBean> addVisit(int lawsId, int userId) {
        return RetrofitCreateHelper.createApi(Home.class, "http://app.backend.example")
                .addVisit(lawsId,userId)//数据请求
                .compose(RxHelper.rxSchedulerHelper());//线程调度
    }
}
