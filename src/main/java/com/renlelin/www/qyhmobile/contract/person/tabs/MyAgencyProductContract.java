/*
 * Declares the contract for the list of agency products under financing management, shown in an
 * activity. Loading and load-more take only userId, and the model returns an Observable of
 * AgencyProductBean. Items reach the view as AgencyProductItemBean lists, with separate methods
 * for empty, load-more failure, end-of-list and network-error states. Item clicks pass the
 * position, the item bean and its ImageView to the presenter.
 */
package com.renlelin.www.qyhmobile.contract.person.tabs;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.AgencyProductBean;
import com.renlelin.www.qyhmobile.entity.AgencyProductItemBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

/**
 * 融资管理 我的代理产品，契约类
 */
public interface MyAgencyProductContract {

    /**
     * Extends IBaseActivity rather than IBaseFragment, like the successful-bid list.
     */
    interface IMyAgencyProductView extends IBaseActivity {
        void updateContentList(List<AgencyProductItemBean> list);
        void showNoData();
        void showLoadMoreError();
        void showNoMoreData();
        void showNetworkError();
    }

    interface IMyAgencyProductModel extends IBaseModel {
        /**
         * The presenter takes only userId. The implementation supplies page and pageSize.
         */
        Observable<AgencyProductBean> loadAgencyProduct(int userId, int page, int pageSize);
    }

    abstract class MyAgencyProductPresenter extends BasePresenter<IMyAgencyProductModel, IMyAgencyProductView> {
        public abstract void loadAgencyProduct(int userId);
        /**
         * Takes the same argument as the first load, so the implementation keeps track of the next
         * page.
         */
        public abstract void loadMoreAgencyProduct(int userId);
        public abstract void onItemClick(int position, AgencyProductItemBean contentListBean, ImageView imageView);
    }

}
