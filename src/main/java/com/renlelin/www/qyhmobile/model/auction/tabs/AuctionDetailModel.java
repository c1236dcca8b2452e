/*
 * Wraps three calls of the Auction Retrofit API: paying a deposit, placing a bid and loading a
 * project's detail. Each returns an Observable passed through RxHelper.rxSchedulerHelper.
 * RetrofitCreateHelper.createApi is called again on every request, and no state is kept between
 * calls.
 */
package com.renlelin.www.qyhmobile.model.auction.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Auction;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.auction.tabs.AuctionDetailContract;
import com.renlelin.www.qyhmobile.entity.AuctionProjectBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class AuctionDetailModel extends BaseModel implements AuctionDetailContract.IAuctionDetailModel {
	@NonNull
    public static AuctionDetailModel newInstance() {
        return new AuctionDetailModel();
    }

	@Override
	public Observable<ResultCodeBean> payDepositCash(int userId, int projectId, String password) {
		return RetrofitCreateHelper.createApi(Auction.class, "http://app.mobile.example").payDepositCash(userId, projectId, password).compose(RxHelper.rxSchedulerHelper());
	}

	@Override
	public Observable<ResultCodeBean> auctionBid(int userId, int projectId, String amount) {
		// The bid amount is forwarded as the caller's String, with no parsing or validation here.
		return RetrofitCreateHelper.createApi(Auction.class, "http://app.mobile.example").auctionBid(userId, projectId, amount).compose(RxHelper.rxSchedulerHelper());
	}

	@Override
	public Observable<AuctionProjectBean> loadAuctionProjectDetail(int projectId, int userId) {
		// Argument order is projectId then userId, the reverse of the two methods above.
		return RetrofitCreateHelper.createApi(Auction.class, "http://app.mobile.example").loadAuctionProjectDetail(projectId, userId).compose(RxHelper.rxSchedulerHelper());
	}
}
