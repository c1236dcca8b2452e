/*
 * Backs the subscription guide: it fetches the screening options the guide offers, saves the
 * user's choices, and logs a behaviour record. Each method creates a Home API through
 * RetrofitCreateHelper per call and returns the Observable with RxHelper.rxSchedulerHelper()
 * composed on, keeping no state.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.TenderingGuideContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.TenderingScreeningBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Des：订阅引导接口
 */

public class TenderingGuideModel extends BaseModel implements TenderingGuideContract.ITenderingGuideModel {

    @NonNull
    public static TenderingGuideModel newInstance() {
        return new TenderingGuideModel();
    }

    @Override
    public Observable<TenderingScreeningBean> loadTenderingGuide() {
        return RetrofitCreateHelper.createApi(Home.class, "http://app.tender-portal.example").loadTenderingScreening()
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> commitTenderingGuide(int userId, String screeningRecorde,int id) {
        Map<String, String> map = new HashMap<String, String>();
        // An id of 0 sends no id key, so the request carries only userId and screeningRecorde; any
        // other id, say 5, is sent as "5".
        if (id != 0){
            map.put("id", ""+id);
        }
        map.put("userId", ""+userId);
        // screeningRecorde is passed through as given, so its content is whatever the caller
        // built.
        map.put("screeningRecorde", screeningRecorde);
        return RetrofitCreateHelper.createApi(Home.class, "http://app.tender-portal.example").commitTenderingGuide(map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> behaviorRecord(String recordName, int menuType) {
        // The third argument is fixed at 4 for every call, so callers choose only the record name
        // and the menu type.
        return RetrofitCreateHelper.createApi(Home.class, "http://app.tender-portal.example").behaviorRecord(recordName,menuType,4)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
