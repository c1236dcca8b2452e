/*
 * Declares the contract for a corporation zone details screen with one read and one write.
 * loadCorporationZoneDetails fetches the details by int id for showCorproationZoneDetails.
 * commitCorporation sends a submission and yields a ResultCodeBean as an Observable. Each
 * presenter method mirrors a model method, and BasePresenter ties them to the view type.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.CorporationZoneDetailsBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

public interface CorporationZoneDetailsContract {

    interface ICorporationZoneDetailsModel extends IBaseModel {
        Observable<CorporationZoneDetailsBean> loadCorporationZoneDetails(int id);

        /**
         * Submits name, tel and the userId against the same id used to load the details. The
         * result comes back through commitCorporationEnd.
         */
        Observable<ResultCodeBean> commitCorporation(int id, String name, String tel, int userId);
    }

    interface ICorporationZoneDetailsView extends IBaseActivity {
        /**
         * Receives the whole details bean from the single load call.
         */
        void showCorproationZoneDetails(CorporationZoneDetailsBean corporationZoneDetailsBean);

        void showNetworkError();

        void commitCorporationEnd(ResultCodeBean resultCodeBean);
    }

    abstract class CorporationZoneDetailsPresenter extends BasePresenter<ICorporationZoneDetailsModel, ICorporationZoneDetailsView> {
        abstract public void loadCorporationZoneDetails(int id);

        /**
         * Same parameters in the same order as the model method, so they can pass straight
         * through.
         */
        public abstract void commitCorporation(int id, String name, String tel, int userId);
    }
}
