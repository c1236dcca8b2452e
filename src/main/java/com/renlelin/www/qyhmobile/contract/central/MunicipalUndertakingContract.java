/*
 * Declares the view, model and presenter for a fragment that lists municipal enterprises, filtered
 * by companyMolds and a keyword. The model's Observable yields a CentralBean, while the view takes
 * a List<CentralItemBean>. The presenter therefore turns the bean into a list before it calls the
 * view or reports a network error or no data.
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
 * 内容摘要：市属企业
 */

public interface MunicipalUndertakingContract {
    interface IMunicipalUndertakingView extends IBaseFragment {
        public void showCentralEnterprises(List<CentralItemBean> data);
        public void showNetworkError();
        public void showNoData();
    }

    interface IMunicipalUndertakingModel extends IBaseModel {
        /**
         * companyMolds comes before keyword, and both are Strings. Swapping them still compiles,
         * so the order must be kept by hand.
         */
        public Observable<CentralBean> loadCentralEnterprises(String companyMolds, String keyword);
    }

    abstract public static class MunicipalUndertakingPresenter extends BasePresenter<IMunicipalUndertakingModel, IMunicipalUndertakingView> {
        /**
         * Keeps the model's companyMolds-then-keyword order, so a presenter can pass both
         * arguments straight through.
         */
        abstract public void loadCentralEnterprises(String companyMolds, String keyword);
        /**
         * A click passes the item's position, its bean and its ImageView together.
         */
        abstract public void onItemClick(int position, CentralItemBean data, ImageView companyHead);
    }
}
