/*
 * Declares the contract for a screen that loads screening options, commits a chosen screening for
 * a user, and records user actions. The one option bean from the model is delivered to the view as
 * two lists, enterprises and business types. A commit ends in a callback that carries no data.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.TenderingScreeningBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public interface TenderingGuideContract {

    interface ITenderingGuideView extends IBaseActivity {

        //暂无数据
        void showNoData();

        //网络异常
        void showNetworkError();

        //点击事件返回
        void commitTenderingGuideEnd();

        void setEnterprise(List<TenderingScreeningBean.ConfigMainPOsBean> result);

        void setIndustry(List<TenderingScreeningBean.TenderingBusinessTypeVOsBean> result);

    }

    interface ITenderingGuideModel extends IBaseModel {

        /**
         * The view's commitTenderingGuideEnd takes nothing, so the ResultCodeBean's status is not
         * handed to it.
         */
        Observable<ResultCodeBean> commitTenderingGuide(int userId, String screeningRecords, int subscriptionId);

        /**
         * Yields one TenderingScreeningBean, while the view has one setter for its ConfigMainPOs
         * list and another for its TenderingBusinessTypeVOs list, so the presenter has to split
         * it.
         */
        Observable<TenderingScreeningBean> loadTenderingGuide();//加载筛选项

        /**
         * action is a free String naming the recorded action. The view has no callback for its
         * result.
         */
        Observable<ResultCodeBean> behaviorRecord(String action, int menuType);
    }


    abstract class TenderingGuidePresenter extends BasePresenter<ITenderingGuideModel, ITenderingGuideView> {

        public abstract void commitTenderingGuide(int userId, String screeningRecords, int subscriptionId);

        public abstract void loadTenderingGuide();

        //记录用户行为
        public abstract void behaviorRecord(String action, int menuType);

    }
}
