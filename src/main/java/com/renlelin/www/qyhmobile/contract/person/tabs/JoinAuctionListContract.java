/*
 * Declares the contract for the investor's list of joined auctions, a paged list filtered by type
 * and searchKey. The presenter's load and load-more methods take userId, type and searchKey. The
 * model takes those plus the page number and size and returns an Observable of JoinAuctionBean,
 * whose items reach the view as JoinAuctionItemBean lists. The empty, load-more failure,
 * end-of-list and network-error states each have their own view method.
 */
package com.renlelin.www.qyhmobile.contract.person.tabs;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.JoinAuctionBean;
import com.renlelin.www.qyhmobile.entity.JoinAuctionItemBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

/**
 * 投资者 个人中心，参与竞、拍，契约类
 */
public interface JoinAuctionListContract {

    interface IJoinAuctionListView extends IBaseFragment {
        void updateContentList(List<JoinAuctionItemBean> list);
        void showNoData();
        void showLoadMoreError();
        void showNoMoreData();
        void showNetworkError();
    }

    interface IJoinAuctionListModel extends IBaseModel {
        /**
         * The model also needs pageNo and pageSize, which the presenter methods do not take, so the
         * implementation supplies them.
         */
        Observable<JoinAuctionBean> loadJoinAuction(int userId, int pageNo, int pageSize, int type, String searchKey);
    }

    abstract class JoinAuctionListPresenter extends BasePresenter<IJoinAuctionListModel, IJoinAuctionListView> {
        /**
         * The presenter order is userId, type, searchKey, while the model places pageNo and
         * pageSize between userId and type.
         */
        public abstract void loadJoinAuction(int userId, int type, String searchKey);
        /**
         * Takes the same three arguments as the first load and cannot say which page it wants, so
         * the implementation keeps the page count.
         */
        public abstract void loadMoreJoinAuction(int userId, int type, String searchKey);
        /**
         * Both the position and the bean are passed, along with the clicked ImageView.
         */
        public abstract void onItemClick(int position, JoinAuctionItemBean contentListBean, ImageView imageView);
    }

}
