/*
 * Gathers the home screen's remote calls. Home info, hot central enterprises and the update-note
 * popup take no arguments, while menuAccess, loadQYGoldSign and signDay carry a user. Each method
 * calls createApi for the Home, Central or Person interface and returns the Observable after
 * RxHelper.rxSchedulerHelper() is applied. signDay posts to the same changeQYGold endpoint as
 * goldChange in the investment-product model, but its map never has oneCompanyId or
 * investmentCompanyId.
 */
package com.renlelin.www.qyhmobile.model.home;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Central;
import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.api.Person;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.NewHomeContract;
import com.renlelin.www.qyhmobile.entity.CentralHotBean;
import com.renlelin.www.qyhmobile.entity.NewHomeBean;
import com.renlelin.www.qyhmobile.entity.PopUpdateNoteBean;
import com.renlelin.www.qyhmobile.entity.QYGoldSignBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class NewHomeModel extends BaseModel implements NewHomeContract.INewHomeModel {

    @NonNull
    public static NewHomeModel newInstance() {
        return new NewHomeModel();
    }


    @Override
    public Observable<NewHomeBean> loadHomeInfo() {
        return RetrofitCreateHelper.createApi(Home.class, "http://app.portal.example").loadNewHomeInfo()
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<CentralHotBean> loadHotCentralEnterprises() {
        return RetrofitCreateHelper.createApi(Central.class, "http://app.portal.example").loadHotCentral()
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<PopUpdateNoteBean> getPopUpdateNote() {
        return RetrofitCreateHelper.createApi(Home.class, "http://app.portal.example").getPopUpdateNote()
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> menuAccess(int userId, int informationId) {
        Map<String, Integer> map = new HashMap<>();
        // A userId of 0 is left out, while informationId is always sent, so menuAccess(0, 5) sends
        // only visitSource 1 and informationId 5.
        if (userId != 0)
            map.put("userId", userId);
        // visitSource is fixed at 1 for every call from this model; callers have no way to change
        // it.
        map.put("visitSource", 1);
        map.put("informationId", informationId);
        return RetrofitCreateHelper.createApi(Home.class, "http://app.portal.example").menuAccess(map)
                .compose(RxHelper.rxSchedulerHelper());
    }


    /**
     * userId is passed directly to the Person api, so a value of 0 is sent rather than dropped.
     */
    @Override
    public Observable<QYGoldSignBean> loadQYGoldSign(int userId) {
        return RetrofitCreateHelper.createApi(Person.class, "http://app.portal.example").loadQYGoldSign(userId)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> signDay(int userId, int changeType, int businessType, int changeNumber, int informationId, int source) {
        // The four change fields are always sent, even when zero. informationId and source are
        // added only when nonzero, so signDay(7, 1, 2, 10, 0, 0) sends just the four change keys.
        Map<String, Integer> map = new HashMap<>();
        map.put("userId", userId);
        map.put("changeType", changeType);
        map.put("businessType", businessType);
        map.put("changeNumber", changeNumber);
        if (informationId != 0)
            map.put("informationId", informationId);
        if (source != 0)
            map.put("source", source);
        return RetrofitCreateHelper.createApi(Person.class, "http://app.portal.example").changeQYGold(map)
                .compose(RxHelper.rxSchedulerHelper());
    }

}
