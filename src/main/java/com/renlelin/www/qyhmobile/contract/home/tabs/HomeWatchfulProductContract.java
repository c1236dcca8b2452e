/*
 * Declares the contract for a paged list of products shown in a fragment; it has the same shape as
 * the needs contract, with RecommendAndWarehouseProductItemBean items. The presenter starts a list
 * or adds a page from userId and keyWord, and the model call also carries pageNo and pageSize. The
 * view has one method for items and four for the empty, no more data, failed extra page and
 * network error states.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.RecommendAndWarehouseProductItemBean;
import com.renlelin.www.qyhmobile.entity.WatchfulProductBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public interface HomeWatchfulProductContract {

    interface IHomeWatchfulProductModel extends IBaseModel {
        /**
         * pageNo and pageSize are supplied by the presenter. Callers pass only userId and
         * keyWord.
         */
        Observable<WatchfulProductBean> loadHomeWatchfulProduct(int userId, int pageNo, int pageSize, String keyWord);
    }

    interface IHomeWatchfulProductView extends  IBaseFragment {
        void showHomeWatchfulInfo(List<RecommendAndWarehouseProductItemBean> list);
        void showNoData();
        void showLoadMoreError();
        void showNoMoreData();
        void showNetworkError();
    }

    abstract class HomeWatchfulProductPresenter extends BasePresenter<IHomeWatchfulProductModel, IHomeWatchfulProductView> {
        /**
         * Starts a fresh list for this userId and keyWord.
         */
        abstract public void loadHomeWatchfulProduct(int userId, String keyWord);

        /**
         * Use the same userId and keyWord as loadHomeWatchfulProduct so the added page continues
         * the same list.
         */
        public abstract void loadHomeMoreWatchfulProduct(int userId, String keyWord);

        /**
         * Takes the tapped position, its product item and that row's header ImageView.
         */
        public abstract void onItemClick(int position, RecommendAndWarehouseProductItemBean recommendAndWarehouseProductItemBean, ImageView image_header);
    }
}
