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
	public Observable<ResultCodeBean> payDepositCash(int informationId, int tartingPrice, String mobile) {
		return RetrofitCreateHelper.createApi(Auction.class, "http://app.mobile.example").payDepositCash(informationId, tartingPrice, mobile).compose(RxHelper.rxSchedulerHelper());
	}

	@Override
	public Observable<ResultCodeBean> auctionBid(int informationId, int tartingPrice, String mobile) {
		return RetrofitCreateHelper.createApi(Auction.class, "http://app.mobile.example").auctionBid(informationId, tartingPrice, mobile).compose(RxHelper.rxSchedulerHelper());
	}

	@Override
	public Observable<AuctionProjectBean> loadAuctionProjectDetail(int informationId, int tartingPrice) {
		return RetrofitCreateHelper.createApi(Auction.class, "http://app.mobile.example").loadAuctionProjectDetail(informationId, tartingPrice).compose(RxHelper.rxSchedulerHelper());
	}
}
