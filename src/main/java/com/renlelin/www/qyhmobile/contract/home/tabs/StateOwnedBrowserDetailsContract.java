/*
 * Declares the presenter, model and view for a fragment that loads one record by int id and shows
 * the result, an empty state or a network error.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserDetailsBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

public interface StateOwnedBrowserDetailsContract {

    abstract class StateOwnedBrowserDetailsPresenter extends BasePresenter<IStateOwnedBrowserDetailsModel, IStateOwnedBrowserDetailsView> {

        public abstract void getStateOwnedBrowserDetails(int id);

    }

    interface IStateOwnedBrowserDetailsModel extends IBaseModel {

        /**
         * This model method's name differs from the presenter's, so a text search for one will not
         * find the other.
         */
        Observable<StateOwnedBrowserDetailsBean> getStateOwnedBrowserBrowserDetails(int id);

    }

    interface IStateOwnedBrowserDetailsView extends IBaseFragment {

        void setStateOwnedBrowserDetails(StateOwnedBrowserDetailsBean stateOwnedBrowserDetailsBean);

        void showNoData();

        void showNetworkError();

    }

}
