/*
 * Fetches survey table classes and bid notices for a user from the Home api. The two methods treat
 * userId differently. loadSurveyTableClass puts it in a map only when it is nonzero.
 * loadBidsNotice passes it directly, even when it is zero.
 */
package com.renlelin.www.qyhmobile.model.home;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.HomeWatchfulContract;
import com.renlelin.www.qyhmobile.entity.BidsNoticeBean;
import com.renlelin.www.qyhmobile.entity.SurveyTableClassBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class HomeWatchfulModel extends BaseModel implements HomeWatchfulContract.IHomeWatchfulModel {

    @NonNull
    public static HomeWatchfulModel newInstance() {
        return new HomeWatchfulModel();
    }

    @Override
    public Observable<SurveyTableClassBean> loadSurveyTableClass(int userId) {
        Map<String, Integer> map = new HashMap<>();
        // With userId 0 the map stays empty, so the request carries no userId key at all.
        if (userId != 0)
            map.put("userId", userId);
        return RetrofitCreateHelper.createApi(Home.class, "http://app.portal.example").loadSurveyTableClass(map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * There is no zero check here: a userId of 0 reaches the api as the value 0 instead of being
     * dropped.
     */
    @Override
    public Observable<BidsNoticeBean> loadBidsNotice(int userId) {
        return RetrofitCreateHelper.createApi(Home.class, "http://app.portal.example").loadBidsNotice(userId)
                .compose(RxHelper.rxSchedulerHelper());
    }

}
