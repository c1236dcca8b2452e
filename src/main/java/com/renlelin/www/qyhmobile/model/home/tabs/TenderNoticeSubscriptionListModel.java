/*
 * Loads data for a single subscription's notice list: the paged notices tied to one pushId, that
 * subscription's details, and the screening options. Each request goes through a Home API made per
 * call by RetrofitCreateHelper, and each Observable carries RxHelper.rxSchedulerHelper(). The
 * paged query reuses the loadTendering endpoint of the other list models and differs only in the
 * keys it puts into the map.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.TenderNoticeSubscriptionListContract;
import com.renlelin.www.qyhmobile.entity.TenderingBean;
import com.renlelin.www.qyhmobile.entity.TenderingScreeningBean;
import com.renlelin.www.qyhmobile.entity.TenderingSubscriptionBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;
import com.renlelin.www.qyhmobile.utils.StringUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Des：招标订阅公告提mvp的model层
 */

public class TenderNoticeSubscriptionListModel extends BaseModel implements TenderNoticeSubscriptionListContract.ITenderNoticeSubscriptionListModel {

    @NonNull
    public static TenderNoticeSubscriptionListModel newInstance() {
        return new TenderNoticeSubscriptionListModel();
    }


    @Override
    public Observable<TenderingBean> loadTenderingList(int userId, int pushId, String noticeName, int pageNo, int pageSize) {
        // Parameters travel as a string map, with ints turned into text by concatenation; for
        // example, pushId 7 is sent as "7".
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", ""+userId);
        // pushId is always sent, 0 included, whereas the other list models drop an enterpriseId of
        // 0.
        map.put("pushId", ""+pushId);
        // noticeName is added only when StringUtils.isEmpty reports it non-empty, so an empty name
        // sends no name filter.
        if (!StringUtils.isEmpty(noticeName)){
            map.put("noticeName", noticeName);
        }
        map.put("pageNo", ""+pageNo);
        map.put("pageSize", ""+pageSize);
        return RetrofitCreateHelper.createApi(Home.class, "http://app.tender-portal.example").loadTendering(map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<TenderingSubscriptionBean> loadSubscriptionInfo(int pushId) {
        // Fetches details for a pushId, passed as a plain int; this is the same id that
        // loadTenderingList puts into its map.
        return RetrofitCreateHelper.createApi(Home.class, "http://app.tender-portal.example").loadSubscriptionInfo(pushId)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<TenderingScreeningBean> loadIndustry() {
        return RetrofitCreateHelper.createApi(Home.class, "http://app.tender-portal.example").loadTenderingScreening()
                .compose(RxHelper.rxSchedulerHelper());
    }

}
