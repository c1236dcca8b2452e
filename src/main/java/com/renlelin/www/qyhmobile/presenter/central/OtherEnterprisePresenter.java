/*
 * Loads a list of other organizations filtered only by keywords and routes taps on list entries.
 * The model is created through buildModel, the list request is subscribed and registered with
 * rxManager, and its results drive the view's list, empty and error states. onItemClick reads the
 * login flag and the stored companyId and whetherApply values to choose between
 * MyEnterpriseActivity and CentralEnterpriseActivity.
 */
package com.renlelin.www.qyhmobile.presenter.central;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.contract.central.OtherEnterpriseContract;
import com.renlelin.www.qyhmobile.entity.CentralBean;
import com.renlelin.www.qyhmobile.entity.CentralItemBean;
import com.renlelin.www.qyhmobile.model.central.OtherEnterpriseModel;
import com.renlelin.www.qyhmobile.ui.activity.central.CentralEnterpriseActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.MyEnterpriseActivity;
import com.renlelin.www.qyhmobile.utils.SpUtils;

import io.reactivex.functions.Consumer;

/**
 * 其它组织/机关/单位.
 */

public class OtherEnterprisePresenter extends OtherEnterpriseContract.OtherEnterprisePresenter {
    @Override
    protected Object createModel() {
        // The model comes from buildModel, which a subclass can override.
        return buildModel();
    }

    @NonNull
    public static OtherEnterprisePresenter newInstance() {
        return new OtherEnterprisePresenter();
    }

    protected OtherEnterpriseContract.IOtherEnterpriseModel buildModel() {
        return OtherEnterpriseModel.newInstance();
    }

    /**
     * Intentionally empty; no load happens until loadCentralEnterprises is called.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void loadCentralEnterprises(String keywords) {
        // Returns early without subscribing if either model or view is not yet attached.
        if (model == null || view == null) return;
        // Unlike the municipal list, this request takes keywords alone, with no type filter.
        rxManager.register(model.loadCentralEnterprises(keywords).subscribe(new Consumer<CentralBean>() {
            @Override
            public void accept(CentralBean centralBean) throws Exception {
                // Re-checks the view because it may detach before the response arrives.
                if (null == view) return;
                // The list is shown before the emptiness check, so an empty result shows both the
                // empty list and showNoData.
                view.showCentralEnterprises(centralBean.getCompanys());
                if (centralBean == null || centralBean.getCompanys().size() <= 0) {
                    view.showNoData();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Errors produce a toast and the network-error state, provided the view is still
                // attached.
                if (null == view) return;
                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();
            }
        }));
    }

    @Override
    public void onItemClick(int position, CentralItemBean itemBean, ImageView img) {
        // An absent isLogin is read as false, which sends the tap to the detail screen.
        if (SpUtils.getBoolean(view.getBindActivity(), "isLogin", false) != false) {
            // the logged-in user's own company with apply status 3 opens MyEnterpriseActivity
            if (itemBean.getId() == SpUtils.getInt("companyId", 0)
                    && SpUtils.getInt("whetherApply", 1) == 3
                    ) {
                // Opens the user's own enterprise screen only when the tapped id equals the stored
                // companyId and whetherApply is 3. For example, stored id 7, status 3 and tapped
                // id 7 match; status 2 does not.
                Intent intent = new Intent(view.getBindActivity(), MyEnterpriseActivity.class);
                view.getBindActivity().startActivity(intent);
                view.getBindActivity().overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);
            } else{
                // The detail screen receives the item id under "companyId".
                Bundle bundle = new Bundle();
                bundle.putInt("companyId", itemBean.getId());
                view.startNewActivity(CentralEnterpriseActivity.class, bundle);
            }
        }else {
            Bundle bundle = new Bundle();
            bundle.putInt("companyId", itemBean.getId());
            view.startNewActivity(CentralEnterpriseActivity.class, bundle);
        }

    }
}
