/*
 * Loads a page of needs for the home watchful needs tab. It builds a string parameter map and
 * sends it to the Home API's loadHomeWatchfulNeed, with RxHelper.rxSchedulerHelper() composed onto
 * the returned Observable.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.HomeWatchfulNeedContract;
import com.renlelin.www.qyhmobile.entity.WatchfulNeedBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * @describe：model层
 */

public class HomeWatchfulNeedModel extends BaseModel implements HomeWatchfulNeedContract.IHomeWatchfulNeedModel {

    @NonNull
    public static HomeWatchfulNeedModel newInstance() {
        return new HomeWatchfulNeedModel();
    }

    public HomeWatchfulNeedModel() {

    }

    @Override
    public Observable<WatchfulNeedBean> loadHomeWatchfulNeed(int userId,int pageIndex, int pageSize, String keyword) {

        Map<String, String> infoMap = new HashMap<>();
        // A userId of 0 is read as no user and left out. pageIndex is sent under the key pageNo,
        // so pageIndex 2 becomes pageNo="2".
        if(userId!=0){
            infoMap.put("userId", userId+"");
        }
        infoMap.put("pageNo", pageIndex+"");
        infoMap.put("pageSize", pageSize+"");
        // keyword is put in on every call, so a null or empty keyword still sits in the map under
        // labelOrName.
        infoMap.put("labelOrName", keyword);

        return RetrofitCreateHelper.
                createApi(Home.class,"http://api.example")
                .loadHomeWatchfulNeed(infoMap)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
