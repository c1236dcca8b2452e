/*
 * Declares the contract for a paged, filtered list of tender notices. Filters are a user id, an
 * enterprise level id, a keyword and a business type, and the presenter adds page and row count.
 * The same screen loads the screening options and can save the current screening as a subscription
 * group.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.TenderingBean;
import com.renlelin.www.qyhmobile.entity.TenderingItemBean;
import com.renlelin.www.qyhmobile.entity.TenderingScreeningBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public interface TenderNoticeListContract {

    interface ITenderNoticeListView extends IBaseActivity {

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
         * Takes the whole TenderingScreeningBean, while setEnterprise takes only its ConfigMainPOs
         * list.
         */
        void setIndustry(TenderingScreeningBean result);

        void setEnterprise(List<TenderingScreeningBean.ConfigMainPOsBean> result);

        /**
         * Takes nothing, so the ResultCodeBean from the model's addSubscriptionGroup is not passed
         * to the view.
         */
        void addSubscriptionGroupEnd();

    }

    interface ITenderNoticeListModel extends IBaseModel {
        /**
         * keyword and businessType are Strings passed as given. page and rows come from the
         * presenter, since its methods take neither.
         */
        Observable<TenderingBean> loadTenderingList(int userId, int enterpriseLevelId, String keyword, String businessType, int page, int rows);

        Observable<ResultCodeBean> addSubscriptionGroup(int userId, String screeningRecords);

        Observable<TenderingScreeningBean> loadIndustry();//加载筛选项
    }

    /**
     * Neither load method takes a page, so where a further load continues is kept by the
     * presenter. The four filters are passed again on each call.
     */
    abstract class TenderNoticeListPresenter extends BasePresenter<ITenderNoticeListModel, ITenderNoticeListView> {

        public abstract void loadTenderingList(int userId, int enterpriseLevelId, String keyword, String businessType);//加载中标公告信息

        public abstract void loadTenderingListMore(int userId, int enterpriseLevelId, String keyword, String businessType);//加载往期中标公告信息

        public abstract void addSubscriptionGroup(int userId, String screeningRecords);//使用关键词添加订阅

        public abstract void loadInduustry();

        public abstract void onItemClick(int position, TenderingItemBean data, ImageView imageView);

    }
}
