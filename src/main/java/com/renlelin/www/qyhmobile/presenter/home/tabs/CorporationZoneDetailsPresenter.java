/*
 * Presents one corporation's details and submits a request to join it. Both go through the model's
 * reactive sources, and their subscriptions are registered with rxManager. Loading passes the
 * details bean to the view, or on failure shows a toast and the network error state. Joining shows
 * a wait dialog before the request and hides it in both callbacks, as long as the view still
 * exists.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.CorporationZoneDetailsContract;
import com.renlelin.www.qyhmobile.entity.CorporationZoneDetailsBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.home.tabs.CorporationZoneDetailsModel;

import io.reactivex.functions.Consumer;

public class CorporationZoneDetailsPresenter extends CorporationZoneDetailsContract.CorporationZoneDetailsPresenter {


    @NonNull
    public static CorporationZoneDetailsPresenter newInstance() {
        return new CorporationZoneDetailsPresenter();
    }

    @Override
    protected CorporationZoneDetailsContract.ICorporationZoneDetailsModel createModel() {
        return CorporationZoneDetailsModel.newInstance();
    }

    @Override
    public void onStart() {

    }

    /**
     * 商会详情
     *
     * @param id
     */
    @Override
    public void loadCorporationZoneDetails(int id) {
        if(model == null || view == null) return;
        // The bean is passed to the view as it arrives, with no emptiness check in this method.
        rxManager.register(model.loadCorporationZoneDetails(id).subscribe(new Consumer<CorporationZoneDetailsBean>() {
            @Override
            public void accept(CorporationZoneDetailsBean bean) throws Exception {
                if(view == null) return;
                view.showCorproationZoneDetails(bean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if(view == null) return;
                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();
            }
        }));
    }

    /**
     * 申请加入商会
     *
     * @param corporationId
     * @param companyName
     * @param phone
     * @param userId
     */
    @Override
    public void commitCorporation(int corporationId, String companyName, String phone, int userId) {
        if(model == null || view == null) return;

        // Shown before subscribing, so it covers the whole request.
        view.showWaitDialog("请稍后...");
        rxManager.register(model.commitCorporation(corporationId, companyName, phone, userId).subscribe(new Consumer<ResultCodeBean>() {
            @Override
            public void accept(ResultCodeBean bean) throws Exception {
                if(view == null) return;
                // The result bean goes to the view whatever its contents, so the view decides how
                // to report success or refusal. The dialog is hidden afterwards.
                view.commitCorporationEnd(bean);
                view.hideWaitDialog();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if(view == null) return;
                view.showToast("网络异常.请稍后重试...");
                // A failed submission shows the toast and the network error state, hides the
                // dialog, and prints the stack trace.
                view.showNetworkError();
                view.hideWaitDialog();
                throwable.printStackTrace();
            }
        }));
    }
}
