/*
 * Fetches one expert's details by id through the Home api and returns an Observable composed with
 * RxHelper.rxSchedulerHelper(). The model keeps no state between calls.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.ExpertDetailsContract;
import com.renlelin.www.qyhmobile.entity.ExpertDetailsBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class ExpertDetailsModel extends BaseModel implements ExpertDetailsContract.IExpertDetailsModel {

    @NonNull
    public static ExpertDetailsModel newInstance(){
        return new ExpertDetailsModel();
    }

    @Override
    public Observable<ExpertDetailsBean> loadExpertDetails(int id) {
        // The id is forwarded as given, with no local check for 0 or negative values.
        return RetrofitCreateHelper.createApi(Home.class, "http://app.portal.example")
                .loadExpertDetails(id)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
