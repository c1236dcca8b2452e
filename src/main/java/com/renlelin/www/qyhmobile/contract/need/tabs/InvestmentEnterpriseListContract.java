/*
 * Sets the contract for an activity that lists investment enterprises, with hot companies and hot
 * words shown above a paged list. The model fetches each part as an Observable, and fetches the
 * list by companyName, keyword, pageNo and pageSize. The presenter takes no page arguments, so it
 * has to keep the page number and size itself between loadInvestmentEntral and
 * loadMoreInvestmentEntral.
 */
package com.renlelin.www.qyhmobile.contract.need.tabs;

import android.app.Activity;
import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.InvestmentEnterpriseItemBean;
import com.renlelin.www.qyhmobile.entity.InvestmentEnterpriseListBean;
import com.renlelin.www.qyhmobile.entity.InvestmentHotCompanyBean;
import com.renlelin.www.qyhmobile.entity.InvestmentHotWordBean;
import com.renlelin.www.qyhmobile.entity.InvestmentHotWordSelectedBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public interface InvestmentEnterpriseListContract {

    interface IInvestmentEnterpriseListView extends IBaseActivity{

        void showHotCompany(InvestmentHotCompanyBean investmentHotCompanyBean);

        /**
         * Hot words come from the model as one InvestmentHotWordBean but are shown as a list of
         * InvestmentHotWordSelectedBean, so the presenter converts between the two.
         */
        void showHotWords(List<InvestmentHotWordSelectedBean> investmentHotWordBeans);

        void updateContentList(List<InvestmentEnterpriseItemBean> newNeedItemBeans);

        void showLoadMoreError();

        void showNoMoreData();

        void showNetworkError();

        void showNoData();

        /**
         * Gives the presenter the host Activity through the view contract.
         */
        Activity getActivity();
    }

    interface IInvestmentEnterpriseListModel extends IBaseModel{

        Observable<InvestmentHotCompanyBean> loadHotCompany();

        Observable<InvestmentHotWordBean> loadHotWord();

        Observable<InvestmentEnterpriseListBean> loadInvestmentEntral(String companyName, String keyword, int pageNo, int pageSize);
    }

    abstract class InvestmentEnterpriseListPresenter extends BasePresenter<IInvestmentEnterpriseListModel,IInvestmentEnterpriseListView>{

        public abstract void loadHotCompany();

        public abstract void loadHotWord();

        /**
         * Starts a fresh list; loadMoreInvestmentEntral takes the same companyName and keyword to
         * fetch the following page.
         */
        public abstract void loadInvestmentEntral(String companyName, String keyword);

        public abstract void loadMoreInvestmentEntral(String companyName, String keyword);

        /**
         * Takes the list position, the clicked item bean and an ImageView together.
         */
        public abstract void onItemClick(int position, InvestmentEnterpriseItemBean investmentEnterpriseItemBean, ImageView imageView);
    }
}
