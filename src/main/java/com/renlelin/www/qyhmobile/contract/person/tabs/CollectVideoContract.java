/*
 * Declares the contract for the investor's saved videos tab, a paged list whose entries can also
 * be removed. Loading and load-more take only userId and deliver CollectVideoItemBean lists to the
 * view, with separate methods for no data, load-more failure, end of list and network error.
 * Removing an entry sends collectId to the model and ends with cancleCollectEnd and the row
 * position.
 */
package com.renlelin.www.qyhmobile.contract.person.tabs;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.CollectVideoBean;
import com.renlelin.www.qyhmobile.entity.CollectVideoItemBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

/**
 * 投资人个人中心，收藏视频，契约类
 */
public interface CollectVideoContract {

    interface ICollectVideoView extends IBaseFragment {
        void updateContentList(List<CollectVideoItemBean> list);
        void showNoData();
        void showLoadMoreError();
        void showNoMoreData();
        void showNetworkError();
        /**
         * Carries the list position, not the collectId, so that row can be dropped in place.
         */
        void cancleCollectEnd(int position);
    }

    interface ICollectVideoModel extends IBaseModel {
        /**
         * The presenter takes only userId. The implementation supplies page and pageSize.
         */
        Observable<CollectVideoBean> loadCollectVideo(int userId, int page, int pageSize);
        /**
         * Returns a ResultCodeBean, not an updated list.
         */
        Observable<ResultCodeBean> cancleCollect(int collectId);
    }

    abstract class CollectVideoPresenter extends BasePresenter<ICollectVideoModel, ICollectVideoView> {
        public abstract void loadCollectVideo(int userId);
        public abstract void loadMoreCollectVideo(int userId);
        /**
         * collectId goes to the model. position returns through cancleCollectEnd.
         */
        public abstract void cancleCollect(int collectId, int position);
        /**
         * The position and the bean are both given, so the handler does not have to look the item
         * up.
         */
        public abstract void onItemClick(int position, CollectVideoItemBean contentListBean, ImageView imageView);
    }

}
