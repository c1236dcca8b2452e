/*
 * Fetches a page of tender listings for the home watchful bids subscription tab through the Home
 * API's loadWatchfulBidsSubscription, with RxHelper.rxSchedulerHelper() composed onto the result.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.HomeWatchfulBidsSubscriptionContract;
import com.renlelin.www.qyhmobile.entity.TenderingBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

/**
 * @describe：model层
 */

public class HomeWatchfulBidsSubscriptionModel extends BaseModel implements HomeWatchfulBidsSubscriptionContract.IHomeWatchfulBidsSubscriptionModel {

    @NonNull
    public static HomeWatchfulBidsSubscriptionModel newInstance() {
        return new HomeWatchfulBidsSubscriptionModel();
    }

    public HomeWatchfulBidsSubscriptionModel() {

    }

    @Override
    public Observable<TenderingBean> loadHomeWatchfulBidsSubscription(int userId, int pageNo, int pageSize, String keyWord, int classifyTendering, int companyTendering, int subscribeTendering) {

        // No argument is checked or dropped here: a userId of 0 or a null keyWord is forwarded as
        // given. The three tendering flags keep their order: classify, company, subscribe.
        return RetrofitCreateHelper.createApi(Home.class, "http://api.example")
                .loadWatchfulBidsSubscription(userId, pageNo, pageSize, keyWord, classifyTendering,
                companyTendering, subscribeTendering).compose(RxHelper.rxSchedulerHelper());
    }
}
