/*
 * Declares the contract for a corporation zone list screen. The model loads one
 * CorporationZoneBean with no arguments as an Observable. The view shows it, or an empty or
 * network error state, and the presenter is bound to both through BasePresenter.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import android.app.Activity;
import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.CorporationZoneBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

public interface CorporationZoneContract {

    interface ICorporationZoneModel extends IBaseModel {
        Observable<CorporationZoneBean> loadCorporationZone();
    }

    interface ICorporationZoneView extends IBaseActivity {
        void showCorproationZone(CorporationZoneBean corporationZoneBean);
        Activity getActivity();

        void showNoData();

        void showNetworkError();
    }

    abstract class CorporationZonePresenter extends BasePresenter<ICorporationZoneModel, ICorporationZoneView> {
        abstract public void loadCorporationZone();

        /**
         * The item is the nested CorporationListBean type of the loaded bean, passed with its
         * position and the row's header ImageView.
         */
        public abstract void onItemClick(int position, CorporationZoneBean.CorporationListBean corporationListBean, ImageView image_header);
    }
}
