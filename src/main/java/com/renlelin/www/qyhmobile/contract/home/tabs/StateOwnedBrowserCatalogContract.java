/*
 * Activity contract for a catalog page keyed by an int id. Three presenter loads each take the
 * same id and map to one model Observable. The head and catalog result, the policy list and the
 * expert list each reach their own view setters. addVisit sends id and userId and gets a
 * ResultCodeBean back, but no view method accepts that type.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.ExpertItemBean;
import com.renlelin.www.qyhmobile.entity.NewCaseBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserCatalogBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserCatalogExpertBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserCatalogResultBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserNewCaseItemBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public interface StateOwnedBrowserCatalogContract {
    // View
    interface IStateOwnedBrowserCatalogView extends IBaseActivity {
        void setStateOwnedBrowserCatalogHead(StateOwnedBrowserCatalogResultBean data);

        /**
         * No other model method returns catalog data, so this list has to be drawn from the same
         * StateOwnedBrowserCatalogResultBean that feeds the head setter.
         */
        void setStateOwnedBrowserCatalog(List<StateOwnedBrowserCatalogBean> data);

        void setStateOwnedBrowserCatalogPolicyList(List<StateOwnedBrowserNewCaseItemBean> data);

        void setStateOwnedBrowserCatalogExpertList(List<ExpertItemBean> data);

        void showNetworkError();

        void showNoData();
    }

    // Model
    interface IStateOwnedBrowserCatalogModel extends IBaseModel {
        /**
         * The model method name repeats Browser, while the matching presenter method is
         * getStateOwnedBrowserCatalog.
         */
        Observable<StateOwnedBrowserCatalogResultBean> getStateOwnedBrowserBrowserCatalog(int id);

        /**
         * This returns a NewCaseBean, but the view takes a list of
         * StateOwnedBrowserNewCaseItemBean, so the presenter unpacks the items before calling the
         * view.
         */
        Observable<NewCaseBean> getStateOwnedBrowserCatalogPolicy(int id);

        Observable<StateOwnedBrowserCatalogExpertBean> getStateOwnedBrowserCatalogExperts(int id);

        /**
         * The id comes first and userId second, the same order used by addVisit in the clause list
         * contract.
         */
        Observable<ResultCodeBean> addVisit(int id, int userId);
    }

    // Presenter
    abstract class StateOwnedBrowserCatalogPresenter extends BasePresenter<IStateOwnedBrowserCatalogModel, IStateOwnedBrowserCatalogView> {
        abstract public void getStateOwnedBrowserCatalog(int id);

        abstract public void getStateOwnedBrowserCatalogPolicy(int id);

        abstract public void getStateOwnedBrowserCatalogExperts(int id);

        abstract public void addVisit(int id, int userId);
    }
}
