package com.renlelin.www.qyhmobile.contract.home.tabs;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.SearchHistoryBean;
import com.renlelin.www.qyhmobile.entity.TenderingScreeningBean;
import com.renlelin.www.qyhmobile.entity.TenderingSubscriptionManagerBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

public interface TenderNoticeSearchContract {

    interface ITenderNoticeSearchView extends IBaseActivity {

        //展示中标公告订阅管理信息
        void showTenderingSubscriptionList(TenderingSubscriptionManagerBean result);

        //删除成功
        void delSubscriptionEnd(int position);

        // 展示检索历史
        void setSearchHistory(SearchHistoryBean result);

        void loadIndustryEnd(TenderingScreeningBean result);

    }

    interface ITenderNoticeSearchModel extends IBaseModel {
        Observable<TenderingSubscriptionManagerBean> loadTenderingSubscriptionManager(int userId);

        /**
         * Only the subscription id is sent. The position taken by the presenter's delSubscription
         * is not part of this request.
         */
        Observable<ResultCodeBean> delSubscription(int subscriptionId);

        Observable<SearchHistoryBean> getSearchHistory(int userId);

        Observable<TenderingScreeningBean> loadIndustry();//加载筛选项

    }

    abstract class TenderNoticeSearchPresenter extends BasePresenter<ITenderNoticeSearchModel, ITenderNoticeSearchView> {

        public abstract void loadTenderingSubscriptionManager(int userId);//加载订阅管理

        /**
         * position comes back through delSubscriptionEnd, so the view can drop that row.
         */
        public abstract void delSubscription(int subscriptionId, int position);//取消订阅

        public abstract void getSearchHistory(int userId);

        public abstract void loadInduustry();

    }
}
