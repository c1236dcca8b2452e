/*
 * Declares the contract for an activity that shows a paged list of successful bids. The
 * presenter's load and load-more methods take a user id and a search key. The model returns an
 * Observable of the page bean, and its items reach the view as AuctionSuccessItemBean lists
 * through updateContentList. The other view methods cover the empty, load-more failure,
 * end-of-list and network-error states.
 */
package com.renlelin.www.qyhmobile.contract.person.tabs;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.AuctionSuccessBean;
import com.renlelin.www.qyhmobile.entity.AuctionSuccessItemBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

/**
 * 投资人个人中心，竞价成功列表，契约类
 */
public interface AuctionSuccessContract {

    interface IAuctionSuccessView extends IBaseActivity {
        void updateContentList(List<AuctionSuccessItemBean> list);
        void showNoData();
        void showLoadMoreError();
        void showNoMoreData();
        void showNetworkError();
    }

    interface IAuctionSuccessModel extends IBaseModel {
        /**
         * The model takes pageNo and pageSize, but the presenter methods take neither, so the
         * implementation has to supply them.
         */
        Observable<AuctionSuccessBean> loadAuctionSuccess(int pageNo, int pageSize, int userId, String searchKey);
    }

    abstract class AuctionSuccessPresenter extends BasePresenter<IAuctionSuccessModel, IAuctionSuccessView> {
        public abstract void loadAuctionSuccess(int userId, String searchKey);
        /**
         * Takes the same arguments as the first load and cannot name a page, so the implementation
         * keeps track of which page comes next.
         */
        public abstract void loadMoreAuctionSuccess(int userId, String searchKey);
        /**
         * Both the position and the item bean are passed, so a handler does not have to look the
         * item up by position.
         */
        public abstract void onItemClick(int position, AuctionSuccessItemBean contentListBean, ImageView imageView);
    }

}
