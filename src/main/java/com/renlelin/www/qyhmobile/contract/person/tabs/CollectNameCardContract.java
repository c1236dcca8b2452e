/*
 * Declares the contract for the investor's saved name cards tab, a paged list whose entries can
 * also be removed. Loading and load-more take only userId and deliver CollectNameCardItemBean
 * lists to updateContentList, with view methods for empty, load-more failure, end-of-list and
 * network-error states. Removing an entry sends collectId to the model's cancleCollect and ends
 * with cancleCollectEnd, which carries the row position.
 */
package com.renlelin.www.qyhmobile.contract.person.tabs;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.CollectNameCardBean;
import com.renlelin.www.qyhmobile.entity.CollectNameCardItemBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

/**
 * 投资人个人中心，收藏名片，契约类
 */
public interface CollectNameCardContract {

    interface ICollectNameCardView extends IBaseFragment {
        void updateContentList(List<CollectNameCardItemBean> list);
        void showNoData();
        void showLoadMoreError();
        void showNoMoreData();
        void showNetworkError();
        /**
         * Takes a position rather than an id, which lets the view remove that row in place.
         */
        void cancleCollectEnd(int position);
    }

    interface ICollectNameCardModel extends IBaseModel {
        /**
         * The presenter takes only userId. The implementation supplies page and pageSize.
         */
        Observable<CollectNameCardBean> loadCollectNameCard(int userId, int page, int pageSize);
        /**
         * The result is a ResultCodeBean and carries no list data.
         */
        Observable<ResultCodeBean> cancleCollect(int collectId);
    }

    abstract class CollectNameCardPresenter extends BasePresenter<ICollectNameCardModel, ICollectNameCardView> {
        public abstract void loadCollectNameCard(int userId);
        public abstract void loadMoreCollectNameCard(int userId);
        /**
         * collectId goes to the model. position stays with the presenter and returns through
         * cancleCollectEnd.
         */
        public abstract void cancleCollect(int collectId, int position);
        /**
         * Passes the clicked item's ImageView along with its position and bean.
         */
        public abstract void onItemClick(int position, CollectNameCardItemBean contentListBean, ImageView imageView);
    }

}
