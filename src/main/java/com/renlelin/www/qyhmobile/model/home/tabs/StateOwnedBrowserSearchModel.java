/*
 * Fetches the policy filter options for the search screen through the Home API's loadPolicyScreen,
 * returned as an Observable with RxHelper's scheduler transformer applied.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.StateOwnedBrowserSearchContract;
import com.renlelin.www.qyhmobile.entity.PolicyScreenBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class StateOwnedBrowserSearchModel extends BaseModel implements StateOwnedBrowserSearchContract.IStateOwnedBrowserSearchModel {
    @NonNull
    public static StateOwnedBrowserSearchModel newInstance() {
        return new StateOwnedBrowserSearchModel();
    }

    /**
     * Issues the same request as StateOwnedBrowserModel.loadPolicyScreen, so a change to one
     * endpoint call may need mirroring in the other.
     */
    @Override
    public Observable<PolicyScreenBean> loadPolicyScreen() {
        return RetrofitCreateHelper.createApi(Home.class, "http://app.backend.example")
                .loadPolicyScreen()//数据请求
                .compose(RxHelper.rxSchedulerHelper());//线程调度
    }
}
