/*
 * Binds the view, model and presenter for a subscription manager screen. Each model method returns
 * an RxJava Observable of a result bean, and each view method either receives one such bean or
 * reports an empty or failed load. The presenter methods mirror the model calls, but
 * consumeResult, goldChange and delSubscription add a position argument. The model signatures lack
 * that argument, and the matching view callbacks carry it.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.TenderingScreeningBean;
import com.renlelin.www.qyhmobile.entity.TenderingSubscriptionManagerBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

public interface TenderingSubscriptionManagerContract {

    interface ITenderingSubscriptionManagerView extends IBaseActivity {

        void consumeResultEnd(ResultCodeBean resultCodeBean,int position);

        void delSubscriptionEnd(int position);

        void goldChangeEnd(ResultCodeBean resultCodeBean, int position);

        void loadIndustryEnd(TenderingScreeningBean tenderingScreeningBean);

        void showTenderingSubscriptionList(TenderingSubscriptionManagerBean tenderingSubscriptionManagerBean);

        void showNoData();

        void showNetworkError();
    }

    interface ITenderingSubscriptionManagerModel extends IBaseModel{
        Observable<TenderingSubscriptionManagerBean> loadTenderingSubscriptionManager(int userId);

        /**
         * consumeResult and goldChange take the same eight int parameters in the same order, so a
         * caller can switch from one call to the other without reordering arguments.
         */
        Observable<ResultCodeBean> consumeResult(int userId, int changeType, int businessType, int changeNumber, int informationId, int source, int oneCompanyId, int investmentCompanyId);

        Observable<ResultCodeBean> goldChange(int userId, int changeType, int businessType, int changeNumber, int informationId, int source, int oneCompanyId, int investmentCompanyId);

        /**
         * Deletion is keyed only by subscriptionId. The list position stays on the presenter side
         * and matches delSubscriptionEnd, which gets no result bean.
         */
        Observable<ResultCodeBean> delSubscription(int subscriptionId);

        Observable<TenderingScreeningBean> loadIndustry();
    }

    abstract class TenderingSubscriptionManagerPresenter extends BasePresenter<ITenderingSubscriptionManagerModel,ITenderingSubscriptionManagerView>{

        public abstract void consumeResult(int userId, int changeType, int businessType, int changeNumber, int informationId, int source, int oneCompanyId, int investmentCompanyId, int position);

        public abstract void goldChange(int userId, int changeType, int businessType, int changeNumber, int informationId, int source, int oneCompanyId, int investmentCompanyId, int position);

        public abstract void delSubscription(int subscriptionId, int position);

        /**
         * loadInduustry is the presenter counterpart of the model's loadIndustry, and that call's
         * result type matches loadIndustryEnd.
         */
        public abstract void loadInduustry();

        public abstract void loadTenderingSubscriptionManager(int userId);
    }
}
