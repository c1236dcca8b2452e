/*
 * Loads a page of products for the home watchful products tab. It builds a string parameter map
 * and passes it to the Home API's loadHomeWatchfulProduct, with RxHelper.rxSchedulerHelper()
 * composed onto the result.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.HomeWatchfulProductContract;
import com.renlelin.www.qyhmobile.entity.WatchfulProductBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * @describe：model层
 */

public class HomeWatchfulProductModel extends BaseModel implements HomeWatchfulProductContract.IHomeWatchfulProductModel {

    @NonNull
    public static HomeWatchfulProductModel newInstance() {
        return new HomeWatchfulProductModel();
    }

    public HomeWatchfulProductModel() {

    }

    @Override
    public Observable<WatchfulProductBean> loadHomeWatchfulProduct(int userId,int pageNo, int pageSize, String keyWord) {
        Map<String, String> params = new HashMap<>();
        // userId 0 means no user and is omitted. For userId 7, pageNo 1 and pageSize 10 the map
        // holds userId="7", pageNo="1" and pageSize="10".
        if(userId!=0){
            params.put("userId", userId+"");
        }
        params.put("pageNo", pageNo+"");
        params.put("pageSize", pageSize+"");
        // labelOrName is added whatever keyWord is, and facility is sent as "0" on every call.
        params.put("labelOrName", keyWord);
        params.put("facility", "0");
        return RetrofitCreateHelper.createApi(Home.class,"http://api.example")
                        .loadHomeWatchfulProduct(params)
                        .compose(RxHelper.rxSchedulerHelper());
    }
}
