/*
 * Reads and updates a partner's profile through the Home API. One call loads the person info for a
 * userId, and the other saves a business value for that user and returns a result code. Both get a
 * Home client per call and apply RxHelper's scheduler transformer.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.PartnerPersonCenterContract;
import com.renlelin.www.qyhmobile.entity.PartnerPersonCenterBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class PartnerPersonCenterModel extends BaseModel implements PartnerPersonCenterContract.IPartnerPersonCenterModel {
    @NonNull
    public static PartnerPersonCenterModel newInstance() {
        return new PartnerPersonCenterModel();
    }

    @Override
    public Observable<PartnerPersonCenterBean> loadPartnerPersonInfo(int userId) {
        // Nothing is cached here, so a reload after saveBusiness depends wholly on what the server
        // returns.
        return RetrofitCreateHelper.createApi(Home.class, "http://server.example")
                .loadPartnerPersonInfo(userId)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * business is sent exactly as the caller built it. This class does not check or change its
     * format.
     */
    @Override
    public Observable<ResultCodeBean> saveBusiness(int userId, String business) {
        // userId and business are passed to Home.saveBusiness in that order.
        return RetrofitCreateHelper.createApi(Home.class, "http://server.example")
                .saveBusiness(userId, business)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
