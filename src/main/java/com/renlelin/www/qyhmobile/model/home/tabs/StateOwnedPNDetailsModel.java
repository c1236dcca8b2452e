/*
 * Fetches the detail record for either a state-owned project or a demand by id, with one method
 * per kind, each bound to its own Home endpoint and result bean. The id carries no kind marker, so
 * the caller must pick the method that matches the record it holds. Both return Observables
 * composed with RxHelper.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.StateOwnedPNDetailsContract;
import com.renlelin.www.qyhmobile.entity.StateOwnedNeedDetailsBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedProjectDetailsBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class StateOwnedPNDetailsModel extends BaseModel implements StateOwnedPNDetailsContract.IStateOwnedPNDetailsModel {

    @NonNull
    public static StateOwnedPNDetailsModel newInstance() {
        return new StateOwnedPNDetailsModel();
    }

    @Override
    public Observable<StateOwnedProjectDetailsBean> loadStateOwnedProjectDetails(int id) {
        // Project details: the id is passed through as is, and the bean type fixes how the
        // response is read.
        return RetrofitCreateHelper.createApi(Home.class, "http://app.company.example").loadStateOwnedProjectDetails(id)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<StateOwnedNeedDetailsBean> loadStateOwnedNeedDetails(int id) {
        // Demand details: same shape as the project call, but it uses a separate endpoint and a
        // separate bean type.
        return RetrofitCreateHelper.createApi(Home.class, "http://app.company.example").loadStateOwnedNeedDetails(id)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
