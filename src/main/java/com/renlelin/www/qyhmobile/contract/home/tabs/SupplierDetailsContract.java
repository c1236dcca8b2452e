/*
 * Declares the contract for one supplier's detail screen. The presenter forwards the supplier id
 * and the user id to the model, and the SupplierDetailsBean that comes back goes to the view. On
 * failure the view only has a network-error callback.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.SupplierDetailsBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

public interface SupplierDetailsContract {

    interface ISupplierDetailsView extends IBaseActivity {
        //供应商详情
        void setSupplierDetails(SupplierDetailsBean result);

        //网络异常
        void showNetworkError();

    }

    interface ISupplierDetailsModel extends IBaseModel {
        /**
         * Both ids are ints, in the order supplierId then userId, the same order the presenter
         * method uses.
         */
        Observable<SupplierDetailsBean> loadSupplierDetails(int supplierId,int userId);
    }

    abstract class SupplierDetailsPresenter extends BasePresenter<ISupplierDetailsModel, ISupplierDetailsView> {

        //加载供应商详情
        public abstract void loadSupplierDetails(int supplierId,int userId);

    }
}
