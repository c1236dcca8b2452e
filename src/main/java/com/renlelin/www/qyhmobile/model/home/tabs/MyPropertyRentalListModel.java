/*
 * Fetches one page of a user's property rental records from the Home interface's
 * loadMyPropertyRentalData endpoint, with RxHelper.rxSchedulerHelper applied. It matches
 * MyPropertyAskRentalListModel line for line apart from the endpoint and the result type.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.MyPropertyRentalListContract;
import com.renlelin.www.qyhmobile.entity.MyPropertyRentalBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class MyPropertyRentalListModel extends BaseModel implements MyPropertyRentalListContract.IMyPropertyRentalListModel {
    @NonNull
    public static MyPropertyRentalListModel newInstance() {
        return new MyPropertyRentalListModel();
    }

    @Override
    public Observable<MyPropertyRentalBean> loadProjectPropertyLeasingData(int userId, int informationWay, int businessStatus, int pageNo, int pageSize) {
        // userId, informationWay, businessStatus, pageNo and pageSize are forwarded in this order
        // without checks, so the argument order must match the Home method's parameter order.
        return RetrofitCreateHelper.createApi(Home.class, "http://app.portal.example")
                .loadMyPropertyRentalData(userId , informationWay , businessStatus , pageNo ,pageSize)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
