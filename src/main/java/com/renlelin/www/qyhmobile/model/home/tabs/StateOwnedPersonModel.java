/*
 * Requests one page of the state-owned person list from Home and returns it composed with the
 * RxHelper scheduler transformer.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.StateOwnedPersonContract;
import com.renlelin.www.qyhmobile.entity.StateOwnedPersonBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class StateOwnedPersonModel extends BaseModel implements StateOwnedPersonContract.IStateOwnedPersonModel {

    @NonNull
    public static StateOwnedPersonModel newInstance() {
        return new StateOwnedPersonModel();
    }

    @Override
    public Observable<StateOwnedPersonBean> loadStateOwnedPerson(int pageNo, int pageSize) {
        // pageNo and pageSize go to the endpoint unchanged; any paging limits are left to the
        // server.
        return RetrofitCreateHelper.createApi(Home.class, "http://app.company.example").loadStateOwnedPerson(pageNo, pageSize)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
