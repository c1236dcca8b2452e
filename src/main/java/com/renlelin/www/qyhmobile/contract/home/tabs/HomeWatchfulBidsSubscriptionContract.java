package com.renlelin.www.qyhmobile.contract.home.tabs;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.TenderingBean;
import com.renlelin.www.qyhmobile.entity.TenderingItemBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

/**
 * Fragment-hosted, paged list of watched tenders.
 */
public interface HomeWatchfulBidsSubscriptionContract {

    interface IHomeWatchfulBidsSubscriptionModel extends IBaseModel {
        /**
         * pageNo and pageSize are absent from the presenter calls, so the presenter keeps them.
         * userId, name and the three tendering filters pass through.
         */
        Observable<TenderingBean> loadHomeWatchfulBidsSubscription(int userId,int pageNo,int pageSize,String name,int classifyTendering,int companyTendering,int subscribeTendering);
    }

    interface IHomeWatchfulBidsSubscriptionView extends  IBaseFragment {
        void showHomeWatchfulInfo(List<TenderingItemBean> list);
        void showNoData();
        void showLoadMoreError();
        void showNoMoreData();
        void showNetworkError();

        /**
         * Unlike the need and product contracts, this one reports the classify, company and
         * subscribe tendering filters back to the view.
         */
        void setPageInfomation(int classifyTendering, int companyTendering, int subscribeTendering);
    }

    abstract class HomeWatchfulBidsSubscriptionPresenter extends BasePresenter<IHomeWatchfulBidsSubscriptionModel, IHomeWatchfulBidsSubscriptionView> {
        abstract public void loadHomeWatchfulBidsSubscription(int userId,String name,int classifyTendering,int companyTendering,int subscribeTendering);

        /**
         * Must receive the same filters as the first load for the pages to match.
         */
        public abstract void loadHomeMoreWatchfulBidsSubscription(int userId,String name,int classifyTendering,int companyTendering,int subscribeTendering);

        public abstract void onItemClick(int position, TenderingItemBean tenderingListBean, ImageView image_header);
    }
}
