/*
 * Presenter for a single supplier's details screen. loadSupplierDetails asks the model for the
 * supplier by supplierId and userId. The result goes to the view unchanged, and on failure the
 * view gets a toast and the network-error state. The subscription is handed to rxManager.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.SupplierDetailsContract;
import com.renlelin.www.qyhmobile.entity.SupplierDetailsBean;
import com.renlelin.www.qyhmobile.model.home.tabs.SupplierDetailsModel;

import io.reactivex.functions.Consumer;

/**
 * @describe 供应商库详情界面逻辑层
 */
public class SupplierDetailsPresenter extends SupplierDetailsContract.SupplierDetailsPresenter {

    @Override
    protected Object createModel() {
        return createSupplierDetailsModel();
    }

    @NonNull
    public static SupplierDetailsPresenter newInstance() {
        return new SupplierDetailsPresenter();
    }

    /**
     * 创建模块层
     */
    protected SupplierDetailsContract.ISupplierDetailsModel createSupplierDetailsModel() {
        return SupplierDetailsModel.newInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void loadSupplierDetails(int supplierId, int userId) {
        // With no model or view attached, the request is not sent and the view gets no callback.
        if (model == null || view == null) return;
        rxManager.register(model.loadSupplierDetails(supplierId, userId)
                .subscribe(new Consumer<SupplierDetailsBean>() {
                    @Override
                    public void accept(SupplierDetailsBean supplierDetailsBean) throws Exception {
                        //防止异步请求数据完成后View层销毁引起的空指针
                        if (view == null) return;
                        //请求数据完成后，将对象返回给View层
                        view.setSupplierDetails(supplierDetailsBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null) return;
                        // The stack trace is printed before the toast and the network-error state
                        // are shown.
                        throwable.printStackTrace();
                        view.showToast("网络异常.请稍后重试...");
                        view.showNetworkError();
                    }
                })
        );
    }
}
