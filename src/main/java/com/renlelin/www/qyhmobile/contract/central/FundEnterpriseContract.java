/*
 * Declares the view, model and presenter for a fragment that lists fund enterprises by keyword.
 * The model's Observable yields a CentralBean, but the view takes a List<CentralItemBean>. The
 * presenter therefore has to turn the bean into a list of items before it calls the view.
 */
package com.renlelin.www.qyhmobile.contract.central;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.CentralBean;
import com.renlelin.www.qyhmobile.entity.CentralItemBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

/**
 * 内容摘要：基金企业
 */

public interface FundEnterpriseContract {
    interface IFundEnterpriseView extends IBaseFragment {
        public void showCentralEnterprises(List<CentralItemBean> data);
        public void showNetworkError();
        public void showNoData();
    }

    interface IFundEnterpriseModel extends IBaseModel {
        public Observable<CentralBean> loadCentralEnterprises(String keyword);
    }

    abstract public static class FundEnterprisePresenter extends BasePresenter<IFundEnterpriseModel, IFundEnterpriseView> {
        abstract public void loadCentralEnterprises(String keyword);
        /**
         * A click passes the item's position, its bean and its ImageView together.
         */
        abstract public void onItemClick(int position, CentralItemBean data, ImageView companyHead);
    }
}
