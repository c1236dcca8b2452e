/*
 * Loads one page of the entry list, filtered by classify label, clause label and a label-or-name
 * search term. It returns the Home API call as an Observable with RxHelper's scheduler transformer
 * composed on.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.StateOwnedBrowserListContract;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class StateOwnedBrowserListModel extends BaseModel implements StateOwnedBrowserListContract.IStateOwnedBrowserListModel {
    @NonNull
    public static StateOwnedBrowserListModel newInstance() {
        return new StateOwnedBrowserListModel();
    }

    /**
     * Unlike getAllPolicy, nothing here drops empty filters. Every string is handed to the API
     * method as given, in the order classifyLabel, clauseLabel, labelOrName, pageNow, pageSize.
     */
    @Override
    public Observable<StateOwnedBrowserBean> loadStateOwnedBrowser(String classifyLabel, String clauseLabel, String labelOrName, int pageNow, int pageSize) {
        return RetrofitCreateHelper.createApi(Home.class, "http://app.backend.example")
                .loadStateOwnedBrowser(classifyLabel,clauseLabel,labelOrName,pageNow,pageSize)//数据请求
                .compose(RxHelper.rxSchedulerHelper());//线程调度
    }
}
