/*
 * Declares the contract for the investor's saved products tab, a paged list whose entries can also
 * be removed. Loading and load-more take only userId, and items reach the view as
 * CollectProductItemBean lists. Separate view methods cover no data, load-more failure, end of
 * list and network error. Removing an entry goes through the model's cancleCollect and ends in
 * cancleCollectEnd with the row position.
 */
package com.renlelin.www.qyhmobile.contract.person.tabs;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.CollectProductBean;
import com.renlelin.www.qyhmobile.entity.CollectProductItemBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

/**
 * 投资者个人中心，收藏产品，契约类
 */
public interface CollectProductContract {

    interface ICollectProductView extends IBaseFragment {
        void updateContentList(List<CollectProductItemBean> list);
        void showNoData();
        void showLoadMoreError();
        void showNoMoreData();
        void showNetworkError();
        /**
         * Uses the position given to the presenter's cancleCollect, so that row can be removed
         * without a reload.
         */
        void cancleCollectEnd(int position);
    }

    interface ICollectProductModel extends IBaseModel {
        /**
         * The presenter takes only userId. The implementation supplies page and pageSize.
         */
        Observable<CollectProductBean> loadCollectProduct(int userId, int page, int pageSize);
        /**
         * Only the collect record's id is sent, and a ResultCodeBean comes back.
         */
        Observable<ResultCodeBean> cancleCollect(int collectId);
    }

    abstract class CollectProductPresenter extends BasePresenter<ICollectProductModel, ICollectProductView> {
        public abstract void loadCollectProduct(int userId);
        public abstract void loadMoreCollectProduct(int userId);
        /**
         * collectId goes to the model. position stays with the presenter and returns through
         * cancleCollectEnd.
         */
        public abstract void cancleCollect(int collectId, int position);
        /**
         * Both the position and the bean are given, so no lookup by position is needed.
         */
        public abstract void onItemClick(int position, CollectProductItemBean contentListBean, ImageView imageView);
    }

}
