/*
 * Fetches one page of the user's successful auctions from the Person API as an RxJava Observable
 * with the shared RxHelper scheduler transformer composed on; the model keeps no state between
 * calls.
 */
package com.renlelin.www.qyhmobile.model.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Person;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.person.tabs.AuctionSuccessContract;
import com.renlelin.www.qyhmobile.entity.AuctionSuccessBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class AuctionSuccessModel extends BaseModel implements AuctionSuccessContract.IAuctionSuccessModel {
    @NonNull
    public static AuctionSuccessModel newInstance() {
        return new AuctionSuccessModel();
    }

    @Override
    public Observable<AuctionSuccessBean> loadAuctionSuccess(int pageNo, int pageSize, int userId, String projectName) {
        // The four values go to loadAuctionSuccess as separate arguments rather than in a map, and
        // projectName is passed on exactly as given.
        return RetrofitCreateHelper.createApi(Person.class, "http://api.example").loadAuctionSuccess(pageNo,pageSize,userId,projectName)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
