/*
 * Declares the view, model and presenter types for the auction list, whose view is a fragment.
 * BasePresenter's type parameters bind the presenter to one model and one view. The view takes a
 * whole list of items or shows one of four states: network error, load-more error, no more data or
 * no data.
 */
package com.renlelin.www.qyhmobile.contract.auction;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.AuctionItemBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import java.util.List;

/**
 * 内容摘要：拍卖.详细内容
 */

public interface AuctionContract {

    interface IAuctionView extends IBaseFragment {

        public void updateContentList(List<AuctionItemBean> data);
        public void showNetworkError();
        public void showLoadMoreError();
        public void showNoMoreData();
        public void showNoData();
    }

    interface IAuctionModel extends IBaseModel {

        /**
         * Returns void, unlike the Observable loaders in the detail contract, so the list cannot
         * be read from this call's result.
         */
        public void getAuctionList(String queryParams);

        /**
         * 关闭长连接
         */
        public void disconnect();
    }

    public static abstract class AuctionPresenter extends BasePresenter<IAuctionModel,IAuctionView>{

        public abstract void getAuctionList(String queryParams);
        /**
         * A click passes the item's position, its bean and its ImageView together.
         */
        public abstract void onItemClick(int position,AuctionItemBean item,ImageView auctionPic);
    }
}
