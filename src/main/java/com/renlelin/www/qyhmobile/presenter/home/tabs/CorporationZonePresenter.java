/*
 * Loads the list of corporations and opens one when the user clicks it. A user who is not logged
 * in is sent to the login screen first. An empty or null list shows the empty state, and a failed
 * load shows a toast and the network error state.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.CorporationZoneContract;
import com.renlelin.www.qyhmobile.entity.CorporationZoneBean;
import com.renlelin.www.qyhmobile.model.home.tabs.CorporationZoneModel;
import com.renlelin.www.qyhmobile.ui.activity.OneKeyLoginActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.CorporationZoneDetailsActivity;
import com.renlelin.www.qyhmobile.utils.SpUtils;

import io.reactivex.functions.Consumer;

public class CorporationZonePresenter extends CorporationZoneContract.CorporationZonePresenter {


    @NonNull
    public static CorporationZonePresenter newInstance() {
        return new CorporationZonePresenter();
    }

    @Override
    protected CorporationZoneContract.ICorporationZoneModel createModel() {
        return CorporationZoneModel.newInstance();
    }

    @Override
    public void onStart() {

    }

    /**
     * 获取商会list
     */
    @Override
    public void loadCorporationZone() {
        if(model == null || view == null) return;
        rxManager.register(model.loadCorporationZone().subscribe(new Consumer<CorporationZoneBean>() {
            @Override
            public void accept(CorporationZoneBean bean) throws Exception {
                if(view == null) return;
                // The bean reaches the view only when its list has at least one entry. Otherwise
                // the empty state is shown.
                if (bean.getCorporationList() != null && bean.getCorporationList().size() > 0) {
                    view.showCorproationZone(bean);
                } else {
                    view.showNoData();
                }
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

    @Override
    public void onItemClick(int position, CorporationZoneBean.CorporationListBean corporationListBean, ImageView iv) {
        // Login state is read through SpUtils under "isLogin", with false as the default, so a
        // missing value counts as logged out.
        if(!SpUtils.getBoolean(view.getActivity(), "isLogin", false)) {
            view.startNewActivity(OneKeyLoginActivity.class);
        } else {
            Bundle bundle = new Bundle();
            // The detail screen receives the clicked corporation's id under "id".
            bundle.putInt("id", corporationListBean.getId());
            view.startNewActivity(CorporationZoneDetailsActivity.class, bundle);
        }
    }
}
