/*
 * Gathers partner data about one user from two APIs: index data and questionnaire status come from
 * Home, while the project feed, the need feed and the user info come from Person. Every method
 * takes a userId, gets a client for its API from RetrofitCreateHelper and returns the Observable
 * with RxHelper's scheduler transformer applied. No field is shared, so the five requests are
 * independent and a caller may subscribe to them in any order.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.api.Person;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.PartnerNewContract;
import com.renlelin.www.qyhmobile.entity.PartnerIndexBean;
import com.renlelin.www.qyhmobile.entity.PartnerNewBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.SelUserInfoBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class PartnerNewModel extends BaseModel implements PartnerNewContract.IPartnerNewModel {
    @NonNull
    public static PartnerNewModel newInstance() {
        return new PartnerNewModel();
    }

    @Override
    public Observable<PartnerIndexBean> getPartnerData(int userId) {
        // getPartnerData maps to the Home endpoint loadPartnerNew, not to a Person call, so the
        // names differ.
        return RetrofitCreateHelper.createApi(Home.class, "http://server.example")
                .loadPartnerNew(userId)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<PartnerNewBean> getPartnerProjectNew(int userId) {
        // This is the same Person call as PartnerHomeModel.getPartnerProjectNew, but the code is
        // separate, so a change to one does not carry to the other.
        return RetrofitCreateHelper.createApi(Person.class, "http://server.example")
                .loadPartnerProjectNew(userId)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<PartnerNewBean> getPartnerNeedNew(int userId) {
        return RetrofitCreateHelper.createApi(Person.class, "http://server.example")
                .loadPartnerNeedNew(userId)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<SelUserInfoBean> getUserInfoByUserId(int userId) {
        return RetrofitCreateHelper.createApi(Person.class, "http://server.example")
                .getUserInfo(userId)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> getPartnerQuestionnaireStatus(int userId) {
        // Questionnaire status comes back as a ResultCodeBean, not as a bean of its own.
        return RetrofitCreateHelper.createApi(Home.class, "http://server.example")
                .getPartnerQuestionnaireStatus(userId)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
