/*
 * Declares the view, model and presenter for an auction project's detail screen, with an activity
 * as the view. The model has three RxJava Observable calls, for project detail, the deposit
 * payment and a bid, and the presenter mirrors each with a void method. The view has one matching
 * End callback for each call, plus showNetworkError.
 */
package com.renlelin.www.qyhmobile.contract.auction.tabs;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.AuctionProjectBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

public interface AuctionDetailContract {

    interface IAuctionDetailView extends IBaseActivity {
        void showNetworkError();

        void loadProjectDetailEnd(AuctionProjectBean project);

        void payDepositCashEnd(ResultCodeBean result);

        void auctionBidEnd(ResultCodeBean result);
    }

    interface IAuctionDetailModel extends IBaseModel {

        /**
         * Takes projectId before userId, while the other two calls take userId first. All the ids
         * are ints, so a swapped order still compiles.
         */
        public Observable<AuctionProjectBean> loadAuctionProjectDetail(int projectId, int userId);

        public Observable<ResultCodeBean> payDepositCash(int userId, int projectId, String password);

        /**
         * The bid price is a String, and this interface enforces no numeric format.
         */
        public Observable<ResultCodeBean> auctionBid(int userId, int projectId, String price);
    }

    public static abstract class AuctionDetailPresenter extends BasePresenter<IAuctionDetailModel,IAuctionDetailView>{

        public abstract void loadAuctionProjectDetail(int projectId, int userId);

        public abstract void payDepositCash(int userId, int projectId, String password);

        public abstract void auctionBid(int userId, int projectId, String price);
    }
}
