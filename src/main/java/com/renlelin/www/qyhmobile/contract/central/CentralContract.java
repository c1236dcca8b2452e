/*
 * Declares the view, model and presenter for a fragment that lists enterprises filtered by one
 * centralType. The model returns an Observable of CentralBean, and the presenter's void loader
 * takes the same filter. The view then shows that bean or reports a network error or no data.
 */
package com.renlelin.www.qyhmobile.contract.central;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.CentralBean;
import com.renlelin.www.qyhmobile.entity.CentralItemBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

/**
 * 内容摘要：央企投融资
 */

public interface CentralContract {
    interface ICentralView extends IBaseFragment {
        /**
         * Takes the whole CentralBean, where the fund, municipal, other and state-owned views take
         * a list of items.
         */
        public void showCentralEnterprises(CentralBean data);
        public void showNetworkError();
        public void showNoData();
    }

    interface ICentralModel extends IBaseModel {
        /**
         * centralType is the only filter and there are no page parameters, unlike the
         * search-result model.
         */
        public Observable<CentralBean> loadCentralEnterprises(String centralType);
    }

    abstract public static class CentralPresenter extends BasePresenter<ICentralModel, ICentralView> {
        abstract public void loadCentralEnterprises(String centralType);
        /**
         * A click passes the item's position, its bean and its ImageView together.
         */
        abstract public void onItemClick(int position, CentralItemBean data, ImageView companyHead);
    }
}
