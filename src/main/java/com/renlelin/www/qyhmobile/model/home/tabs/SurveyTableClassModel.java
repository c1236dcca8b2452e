/*
 * Loads the survey table classes, optionally scoped to a user, and deletes a watchful entry, each
 * through Home and composed with RxHelper.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.SurveyTableClassContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.SurveyTableClassBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class SurveyTableClassModel extends BaseModel implements SurveyTableClassContract.ISurveyTableClassModel {

    @NonNull
    public static SurveyTableClassModel newInstance() {
        return new SurveyTableClassModel();
    }

    @Override
    public Observable<SurveyTableClassBean> loadSurveyTableClass(int userId) {
        // A userId of 0 leaves the map empty, so the request carries no user filter; any other id
        // is sent as an Integer.
        Map<String, Integer> map = new HashMap<>();
        if (userId != 0){
            map.put("userId", userId);
        }
        return RetrofitCreateHelper.createApi(Home.class, "http://app.company.example").loadSurveyTableClass(map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> delWatchful(int userId, int watchfulId) {
        // userId is sent here even when it is 0, unlike in loadSurveyTableClass.
        return RetrofitCreateHelper.createApi(Home.class, "http://app.company.example").delWatchful(userId, watchfulId)
                .compose(RxHelper.rxSchedulerHelper());
    }

}
