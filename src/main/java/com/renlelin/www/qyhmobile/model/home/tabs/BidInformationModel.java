/*
 * Serves the bid information tab with two Home api calls: one for tendering screening data and one
 * for a paged, filtered list of bids. Both results are composed with RxHelper.rxSchedulerHelper(),
 * and the model keeps no state between calls.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.BidInformationContract;
import com.renlelin.www.qyhmobile.entity.BidInformationBean;
import com.renlelin.www.qyhmobile.entity.TenderingScreeningBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class BidInformationModel extends BaseModel implements BidInformationContract.IBidInformationModel{

    @NonNull
    public static BidInformationModel newInstance(){
        return new BidInformationModel();
    }

    @Override
    public Observable<TenderingScreeningBean> loadIndustry() {
        // loadIndustry takes its data from loadTenderingScreening, so callers receive a
        // TenderingScreeningBean.
        return RetrofitCreateHelper.createApi(Home.class, "http://app.portal.example")
                .loadTenderingScreening().compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * userId, pageNo and pageSize are forwarded unchanged, with no range check.
     */
    @Override
    public Observable<BidInformationBean> loadBidInformation(int userId,String businessType, String keyword, int pageNo, int pageSize) {
        // The second api argument is fixed at 2, and callers cannot change it through this method.
        // businessType and keyword pass through as given.
        return RetrofitCreateHelper.createApi(Home.class, "http://app.portal.example")
                .loadBidInformation(userId,2,businessType,keyword,pageNo,pageSize)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
