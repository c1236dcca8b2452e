/*
 * Supplies the main screen's server calls, spread over the Home, Person and Startapp API
 * interfaces. Each method builds its own API instance through RetrofitCreateHelper.createApi with
 * the same base URL and returns a single Observable passed through RxHelper.rxSchedulerHelper().
 * The model holds no fields, so the calls are independent and need no set order. User ids are
 * passed through unchanged.
 */
package com.renlelin.www.qyhmobile.model;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.api.Person;
import com.renlelin.www.qyhmobile.api.Startapp;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.MainContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.SelUserInfoBean;
import com.renlelin.www.qyhmobile.entity.UnReadMsgNumBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class MainModel extends BaseModel implements MainContract.IMainModel {

    @NonNull
    public static MainModel newInstance() {
        // Static factory returning a new model on each call.
        return new MainModel();
    }


    @Override
    public Observable<UnReadMsgNumBean> getUnReadMsgNum(int userId) {
        return RetrofitCreateHelper.createApi(Home.class, "https://api.example").getUnReadMsgNum(userId)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> sendDeviceToken(int userId, String deviceToken) {
        // The third argument is always the fixed string "1"; the caller cannot set it.
        return RetrofitCreateHelper.createApi(Home.class, "https://api.example").sendDeviceToken(userId, deviceToken, "1")
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<SelUserInfoBean> getUserInfoByUserId(int userId) {
        // User info comes from the Person interface, not Home like the unread count and
        // questionnaire status.
        return RetrofitCreateHelper.createApi(Person.class, "https://api.example").getUserInfo(userId)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> getPartnerQuestionnaireStatus(int userId) {
        return RetrofitCreateHelper.createApi(Home.class, "https://api.example").getPartnerQuestionnaireStatus(userId)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> logout() {
        // logout takes no user id; the only value it sends is the constant 1.
        return RetrofitCreateHelper.createApi(Person.class, "https://api.example").logOut(1)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> sessionSync(int userId) {
        // Sends the same Startapp.sessionSync request as SplashModel and WebViewChildModel.
        return RetrofitCreateHelper.createApi(Startapp.class, "https://api.example").sessionSync(userId)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
