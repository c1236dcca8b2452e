/*
 * Declares the contract for the investor's saved reports tab, a paged list whose entries can also
 * be removed. Loading and load-more take only userId and deliver CollectReportItemBean lists
 * through updateContentList, with view methods for empty, load-more failure, end-of-list and
 * network-error states. Removing an entry calls the model's cancleCollect and ends in
 * cancleCollectEnd with the row position.
 */
package com.renlelin.www.qyhmobile.contract.person.tabs;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.CollectReportBean;
import com.renlelin.www.qyhmobile.entity.CollectReportItemBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

/**
 * 投资人个人中心，收藏报告，契约类
 */
public interface CollectReportContract {

    interface ICollectReportView extends IBaseFragment {
        void updateContentList(List<CollectReportItemBean> list);
        void showNoData();
        void showLoadMoreError();
        void showNoMoreData();
        void showNetworkError();
        /**
         * Receives the row position, not the collectId, so the view can update that row alone.
         */
        void cancleCollectEnd(int position);
    }

    interface ICollectReportModel extends IBaseModel {
        /**
         * The presenter takes only userId. The implementation supplies page and pageSize.
         */
        Observable<CollectReportBean> loadCollectReport(int userId, int page, int pageSize);
        /**
         * The reply is a ResultCodeBean and carries no refreshed list.
         */
        Observable<ResultCodeBean> cancleCollect(int collectId);
    }

    abstract class CollectReportPresenter extends BasePresenter<ICollectReportModel, ICollectReportView> {
        public abstract void loadCollectReport(int userId);
        public abstract void loadMoreCollectReport(int userId);
        /**
         * collectId goes to the model. position returns through cancleCollectEnd.
         */
        public abstract void cancleCollect(int collectId, int position);
        /**
         * The clicked item's ImageView comes along with its position and bean.
         */
        public abstract void onItemClick(int position, CollectReportItemBean contentListBean, ImageView imageView);
    }

}
