/*
 * Declares the contract for the notices listed under one subscription. The presenter filters by
 * user id, pushId and keyword and adds page and row count when calling the model. It can also load
 * the subscription's own info and the screening options, each returned to the view through its own
 * callback.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.TenderingBean;
import com.renlelin.www.qyhmobile.entity.TenderingItemBean;
import com.renlelin.www.qyhmobile.entity.TenderingScreeningBean;
import com.renlelin.www.qyhmobile.entity.TenderingSubscriptionBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public interface TenderNoticeSubscriptionListContract {

    interface ITenderNoticeSubscriptionListView extends IBaseActivity {

        //暂无数据
        void showNoData();

        //没有往期数据
        void showNoMoreData();

        //加载更多失败
        void showLoadMoreError();

        //网络异常
        void showNetworkError();

        //展示中标公告信息
        void showTenderingList(List<TenderingItemBean> result);

        /**
         * Takes the whole screening bean and not one of its nested lists.
         */
        void setIndustry(TenderingScreeningBean result);

        void loadSubscriptionInfoEnd(TenderingSubscriptionBean result);

    }

    interface ITenderNoticeSubscriptionListModel extends IBaseModel {
        /**
         * Unlike the tender notice list, this query has no businessType filter. Only userId, pushId
         * and keyword narrow it.
         */
        Observable<TenderingBean> loadTenderingList(int userId, int pushId, String keyword, int page, int rows);

        Observable<TenderingScreeningBean> loadIndustry();//加载筛选项

        /**
         * Keyed by the same int pushId that the list query takes, and the result reaches the view
         * through loadSubscriptionInfoEnd.
         */
        Observable<TenderingSubscriptionBean> loadSubscriptionInfo(int pushId);
    }


    abstract class TenderNoticeSubscriptionListPresenter extends BasePresenter<ITenderNoticeSubscriptionListModel, ITenderNoticeSubscriptionListView> {

        /**
         * No page argument is taken here or in loadTenderingListMore, so the presenter tracks the
         * page between calls.
         */
        public abstract void loadTenderingList(int userId, int pushId, String keyword);//加载中标公告信息

        public abstract void loadTenderingListMore(int userId, int pushId, String keyword);//加载往期中标公告信息

        public abstract void loadInduustry();

        public abstract void onItemClick(int position, TenderingItemBean data, ImageView imageView);

        /**
         * pushId is the same id that the search screen's delSubscription removes.
         */
        public abstract void loadSubscriptionInfo(int pushId);
    }
}
