/*
 * Loads and submits data for this screen: one request fetches data for a userId and a
 * demandMainId, and the other posts an answer string. Both create a Home API per call through
 * RetrofitCreateHelper and return the Observable with RxHelper.rxSchedulerHelper() composed on,
 * and the model holds no state.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.WatchfulSelectContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.WatchfulSelectDataBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

/**
 * Des：慧眼识珠mvp的model层
 */

public class WatchfulSelectModel extends BaseModel implements WatchfulSelectContract.IWatchfulSelectModel {

    @NonNull
    public static WatchfulSelectModel newInstance() {
        return new WatchfulSelectModel();
    }

    @Override
    public Observable<WatchfulSelectDataBean> loadWatchfulSelect(int userId,int demandMainId) {
        // Both ids are passed straight through, with no check here for 0.
        return RetrofitCreateHelper.createApi(Home.class, "http://app.tender-portal.example").loadWatchfulSelect(userId,demandMainId)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> commitWatchfulSelect(String answer) {
        // The answer is sent as a single string that the caller builds.
        return RetrofitCreateHelper.createApi(Home.class, "http://app.tender-portal.example").commitWatchfulSelect(answer)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
