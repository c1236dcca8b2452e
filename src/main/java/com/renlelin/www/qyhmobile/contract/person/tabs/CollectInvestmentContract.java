/*
 * Declares the contract for the investor's saved projects tab, a paged list whose entries can also
 * be removed. Loading and load-more take only userId, and items reach the view as
 * CollectInvestmentItemBean lists through updateContentList. The view has separate states for no
 * data, load-more failure, end of list and network errors. Removing an entry calls the model's
 * cancleCollect and ends in the view's cancleCollectEnd with the row position.
 */
package com.renlelin.www.qyhmobile.contract.person.tabs;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.CollectInvestmentBean;
import com.renlelin.www.qyhmobile.entity.CollectInvestmentItemBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

/**
 * 投资人个人中心，收藏项目，契约类
 */
public interface CollectInvestmentContract {

    interface ICollectInvestmentView extends IBaseFragment {
        void updateContentList(List<CollectInvestmentItemBean> list);
        void showNoData();
        void showLoadMoreError();
        void showNoMoreData();
        void showNetworkError();
        /**
         * Receives the list position, not the collectId, so the view can drop that row without
         * reloading the list.
         */
        void cancleCollectEnd(int position);
    }

    interface ICollectInvestmentModel extends IBaseModel {
        /**
         * The presenter takes only userId. The implementation supplies page and pageSize.
         */
        Observable<CollectInvestmentBean> loadCollectInvestment(int userId, int page, int pageSize);
        /**
         * Returns only a ResultCodeBean rather than an updated list.
         */
        Observable<ResultCodeBean> cancleCollect(int collectId);
    }

    abstract class CollectInvestmentPresenter extends BasePresenter<ICollectInvestmentModel, ICollectInvestmentView> {
        public abstract void loadCollectInvestment(int userId);
        public abstract void loadMoreCollectInvestment(int userId);
        /**
         * collectId goes to the model. position stays with the presenter and returns through
         * cancleCollectEnd.
         */
        public abstract void cancleCollect(int collectId, int position);
        /**
         * The position and the item bean are both passed, so the item does not need to be looked
         * up again.
         */
        public abstract void onItemClick(int position, CollectInvestmentItemBean contentListBean, ImageView imageView);
    }

}
