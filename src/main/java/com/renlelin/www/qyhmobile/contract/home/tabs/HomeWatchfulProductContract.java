package com.renlelin.www.qyhmobile.contract.home.tabs;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.RecommendAndWarehouseProductItemBean;
import com.renlelin.www.qyhmobile.entity.WatchfulProductBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

/**
 * Same shape as the need contract, with product items in place of need items.
 */
public interface HomeWatchfulProductContract {

    interface IHomeWatchfulProductModel extends IBaseModel {
        /**
         * listCount and pageSize are supplied by the presenter. Callers pass only agentId and
         * name.
         */
        Observable<WatchfulProductBean> loadHomeWatchfulProduct(int agentId, int listCount, int pageSize, String name);
    }

    interface IHomeWatchfulProductView extends  IBaseFragment {
        void showHomeWatchfulInfo(List<RecommendAndWarehouseProductItemBean> list);
        void showNoData();
        void showLoadMoreError();
        void showNoMoreData();
        void showNetworkError();
    }

    abstract class HomeWatchfulProductPresenter extends BasePresenter<IHomeWatchfulProductModel, IHomeWatchfulProductView> {
        abstract public void loadHomeWatchfulProduct(int agentId, String name);

        /**
         * Use the same agentId and name as loadHomeWatchfulProduct so the added page continues the
         * same list.
         */
        public abstract void loadHomeMoreWatchfulProduct(int agentId, String name);

        public abstract void onItemClick(int position, RecommendAndWarehouseProductItemBean recommendAndWarehouseProductItemBean, ImageView image_header);
    }
}
