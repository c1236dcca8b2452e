/*
 * Declares the view, model and presenter for an activity that searches enterprises by keyword with
 * paging. The presenter's first-load and load-more methods take only the keyword. The model's
 * Observable loader also needs a page and a page size, so the presenter has to hold those values
 * between calls.
 */
package com.renlelin.www.qyhmobile.contract.central;

import android.app.Activity;
import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.CentralBean;
import com.renlelin.www.qyhmobile.entity.CentralItemBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

public interface CentralSearchResultContract {
    interface ICentralSearchResultView extends IBaseActivity {
        /**
         * The view must also hand out its Activity, which no other view in these contracts
         * declares.
         */
        public Activity getActivity();
        public void showCentralEnterprises(CentralBean data);
        public void showNetworkError();
        public void showNoData();
        /**
         * These two states belong to load-more calls, apart from the first-load states of network
         * error and no data.
         */
        public void showLoadMoreError();
        public void showNoMoreData();
    }

    interface ICentralSearchResultModel extends IBaseModel {
        public Observable<CentralBean> loadCentralEnterprises(String searchKeyWord, int page, int pagesize);
    }

    abstract public static class CentralSearchResultPresenter extends BasePresenter<ICentralSearchResultModel, ICentralSearchResultView> {
        abstract public void loadCentralEnterprises(String searchKeyWord);
        abstract public void loadMoreCentralEnterprises(String searchKeyWord);
        abstract public void onItemClick(int position, CentralItemBean data, ImageView companyHead);
    }
}
