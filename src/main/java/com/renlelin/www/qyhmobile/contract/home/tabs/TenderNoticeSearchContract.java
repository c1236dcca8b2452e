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
        void delSubscriptionEnd(int result);

        // 展示检索历史
        void setSearchHistory(SearchHistoryBean result);

        void loadIndustryEnd(TenderingScreeningBean result);

    }

    interface ITenderNoticeSearchModel extends IBaseModel {
        Observable<TenderingSubscriptionManagerBean> loadTenderingSubscriptionManager(int userId);

        /**
         * Only the group id is sent. The userId taken by the presenter's delSubscription is not
         * part of this request.
         */
        Observable<ResultCodeBean> delSubscription(int subscriptionGroupId);

        Observable<SearchHistoryBean> getSearchHistory(int targetId);

        Observable<TenderingScreeningBean> loadIndustry();//加载筛选项

    }

    abstract class TenderNoticeSearchPresenter extends BasePresenter<ITenderNoticeSearchModel, ITenderNoticeSearchView> {

        public abstract void loadTenderingSubscriptionManager(int userId);//加载订阅管理

        /**
         * userId matches the argument of loadTenderingSubscriptionManager, the call that lists
         * subscriptions for that user.
         */
        public abstract void delSubscription(int subscriptionGroupId, int userId);//取消订阅

        public abstract void getSearchHistory(int targetId);

        public abstract void loadInduustry();

    }
}
