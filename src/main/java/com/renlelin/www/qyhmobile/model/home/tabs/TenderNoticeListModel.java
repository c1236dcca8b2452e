/*
 * Builds the network requests for the tender notice list screen: the screening options, a paged
 * notice query, and saving a subscription group. Each method creates a Home API through
 * RetrofitCreateHelper on the spot, makes one call, composes RxHelper.rxSchedulerHelper() onto the
 * result and returns the Observable. The model keeps no state between calls, so the requests may
 * be made in any order.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.TenderNoticeListContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.TenderingBean;
import com.renlelin.www.qyhmobile.entity.TenderingScreeningBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;
import com.renlelin.www.qyhmobile.utils.StringUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Des：招标公告mvp的model层
 */

public class TenderNoticeListModel extends BaseModel implements TenderNoticeListContract.ITenderNoticeListModel {

    @NonNull
    public static TenderNoticeListModel newInstance() {
        return new TenderNoticeListModel();
    }


    @Override
    public Observable<TenderingScreeningBean> loadIndustry() {
        return RetrofitCreateHelper.createApi(Home.class, "http://app.tender-portal.example").loadTenderingScreening()
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<TenderingBean> loadTenderingList(int userId,int enterpriseId, String noticeName, String businessType, int pageNo, int pageSize) {
        // Query parameters are all strings, so ints are turned into text by concatenation; for
        // example, pageNo 2 becomes "2".
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", ""+userId);
        // An enterpriseId of 0 counts as no enterprise, so the key is left out rather than sent as
        // "0".
        if (enterpriseId!=0){
            map.put("enterpriseId", ""+enterpriseId);
        }
        // The name filter is added only when StringUtils.isEmpty finds it non-empty; otherwise the
        // request has no noticeName key at all.
        if (!StringUtils.isEmpty(noticeName)){
            map.put("noticeName", noticeName);
        }
        // businessType is put in unconditionally, unlike the two filters above, and its value goes
        // in as given.
        map.put("businessType", businessType);
        map.put("pageNo", ""+pageNo);
        map.put("pageSize", ""+pageSize);
        return RetrofitCreateHelper.createApi(Home.class, "http://app.tender-portal.example").loadTendering(map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> addSubscriptionGroup(int userId, String screeningRecorde) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", ""+userId);
        map.put("screeningRecorde", screeningRecorde);
        return RetrofitCreateHelper.createApi(Home.class, "http://app.tender-portal.example").addSubscriptionGroup(map)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
