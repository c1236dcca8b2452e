/*
 * Fetches one page of a user's property ask-rental records from the Home interface's
 * loadMyPropertyAskRentalData endpoint and returns the Observable after
 * RxHelper.rxSchedulerHelper. It mirrors MyPropertyRentalListModel, differing only in the endpoint
 * and the result type.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.MyPropertyAskRentalListContract;
import com.renlelin.www.qyhmobile.entity.MyPropertyAskRentalBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class MyPropertyAskRentalListModel extends BaseModel implements MyPropertyAskRentalListContract.IMyPropertyAskRentalListModel {
    @NonNull
    public static MyPropertyAskRentalListModel newInstance() {
        return new MyPropertyAskRentalListModel();
    }

    @Override
    public Observable<MyPropertyAskRentalBean> loadProjectPropertyLeasingData(int userId, int informationWay, int businessStatus, int pageNo, int pageSize) {
        // All five arguments are passed positionally and unchecked. Although the method shares the
        // name loadProjectPropertyLeasingData with the rental list model, this call goes to the
        // ask-rental endpoint.
        return RetrofitCreateHelper.createApi(Home.class, "http://app.portal.example")
                .loadMyPropertyAskRentalData(userId , informationWay , businessStatus , pageNo ,pageSize)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
