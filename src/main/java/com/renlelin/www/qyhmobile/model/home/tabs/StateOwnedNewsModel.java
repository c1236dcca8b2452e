/*
 * Wraps the Home news-list request for the state-owned tab and hands back an Observable composed
 * with the RxHelper scheduler transformer.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.StateOwnedNewsContract;
import com.renlelin.www.qyhmobile.entity.StateOwnedNewsBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class StateOwnedNewsModel extends BaseModel implements StateOwnedNewsContract.IStateOwnedNewsModel {

    @NonNull
    public static StateOwnedNewsModel newInstance() {
        return new StateOwnedNewsModel();
    }

    @Override
    public Observable<StateOwnedNewsBean> loadStateOwnedNews(int isPaging, int pageNo, int pageSize) {
        // createApi is invoked on every call instead of being held in a field; isPaging, pageNo
        // and pageSize reach the endpoint unchanged, with no range checks here.
        return RetrofitCreateHelper.createApi(Home.class, "http://app.company.example").loadStateOwnedNews(isPaging, pageNo, pageSize)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
