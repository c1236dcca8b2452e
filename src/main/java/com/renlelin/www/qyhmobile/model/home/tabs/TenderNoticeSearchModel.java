/*
 * Supplies the tender notice search screen with its remote data: the user's search history, the
 * screening options, the user's subscription list, and deletion of one subscription. Every method
 * makes a fresh Home API from RetrofitCreateHelper and calls one endpoint with the arguments
 * passed through unchanged. It returns the Observable after composing
 * RxHelper.rxSchedulerHelper(), and nothing is kept between calls.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.TenderNoticeSearchContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.SearchHistoryBean;
import com.renlelin.www.qyhmobile.entity.TenderingScreeningBean;
import com.renlelin.www.qyhmobile.entity.TenderingSubscriptionManagerBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

/**
 * Des：招标搜索mvp的model层
 */

public class TenderNoticeSearchModel extends BaseModel implements TenderNoticeSearchContract.ITenderNoticeSearchModel {

    @NonNull
    public static TenderNoticeSearchModel newInstance() {
        return new TenderNoticeSearchModel();
    }

    @Override
    public Observable<SearchHistoryBean> getSearchHistory(int userId) {
        // The userId goes to the endpoint as a plain int; unlike the list models, no parameter map
        // is built here.
        return RetrofitCreateHelper.createApi(Home.class, "http://app.tender-portal.example").tenderNoticeSearch(userId)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<TenderingScreeningBean> loadIndustry() {
        return RetrofitCreateHelper.createApi(Home.class, "http://app.tender-portal.example").loadTenderingScreening()
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<TenderingSubscriptionManagerBean> loadTenderingSubscriptionManager(int userId) {
        // This is the same endpoint call that TenderingSubscriptionManagerModel makes, so both
        // screens receive the same subscription list for a user.
        return RetrofitCreateHelper.createApi(Home.class, "http://app.tender-portal.example").loadTenderingSubscriptionManager(userId)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> delSubscription(int subscriptionId) {
        // Removes one subscription by its id, and the ResultCodeBean is the only result. The list
        // is not reloaded here, so a caller that shows it must fetch it again.
        return RetrofitCreateHelper.createApi(Home.class, "http://app.tender-portal.example").delSubscription(subscriptionId)
                .compose(RxHelper.rxSchedulerHelper());
    }


}
