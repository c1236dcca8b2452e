/*
 * Declares a detail screen that can load either of two records by id, each with its own model
 * call, bean type and view callback; showNoData and showNetworkError are shared by both paths.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.StateOwnedNeedDetailsBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedProjectDetailsBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

public interface StateOwnedPNDetailsContract {

    abstract class StateOwnedPNDetailsPresenter extends BasePresenter<IStateOwnedPNDetailsModel, IStateOwnedPNDetailsView> {

        public abstract void loadStateOwnedNeedDetails(int id);

        public abstract void loadStateOwnedProjectDetails(int id);

    }

    interface IStateOwnedPNDetailsModel extends IBaseModel {

        /**
         * Both loads take only an int id, so the method chosen, not the id, decides which kind of
         * detail is fetched.
         */
        Observable<StateOwnedNeedDetailsBean> loadStateOwnedNeedDetails(int id);

        Observable<StateOwnedProjectDetailsBean> loadStateOwnedProjectDetails(int id);

    }

    interface IStateOwnedPNDetailsView extends IBaseActivity {

        void loadStateOwnedNeedDetailsEnd(StateOwnedNeedDetailsBean stateOwnedNeedDetailsBeans);

        void loadStateOwnedProjectDetailsEnd(StateOwnedProjectDetailsBean stateOwnedProjectDetailsBeans);

        void showNoData();

        void showNetworkError();

    }

}
