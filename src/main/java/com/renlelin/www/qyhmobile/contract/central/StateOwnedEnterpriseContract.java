/*
 * Declares the view, model and presenter for a fragment that lists state-owned enterprises by a
 * keywords String. The model returns an Observable of CentralBean, but the view takes a
 * List<CentralItemBean>. The presenter has to turn the bean into a list before it shows data, no
 * data or a network error.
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
 * 内容摘要：国有企业
 */

public interface StateOwnedEnterpriseContract {
    interface IStateOwnedEnterpriseView extends IBaseFragment {
        public void showCentralEnterprises(List<CentralItemBean> data);
        public void showNetworkError();
        public void showNoData();
    }

    interface IStateOwnedEnterpriseModel extends IBaseModel {
        public Observable<CentralBean> loadCentralEnterprises(String keywords);
    }

    abstract public static class StateOwnedEnterprisePresenter extends BasePresenter<IStateOwnedEnterpriseModel, IStateOwnedEnterpriseView> {
        abstract public void loadCentralEnterprises(String keywords);
        /**
         * A click passes the item's position, its bean and its ImageView together.
         */
        abstract public void onItemClick(int position, CentralItemBean data, ImageView companyHead);
    }
}
