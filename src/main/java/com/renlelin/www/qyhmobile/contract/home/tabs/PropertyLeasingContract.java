/*
 * Defines the contract for a leasing list screen hosted by an activity. The presenter is typed
 * over the model and view interfaces declared here; it takes filter values from the screen, gets
 * Observables of projects, category classes and address areas from the model, and passes the
 * results to view callbacks. The list has a first-load path and a load-more path that take the
 * same filter parameters. The model query adds startNum and num, which the presenter methods lack,
 * so the paging position is kept in the presenter.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.AddressAreaBean;
import com.renlelin.www.qyhmobile.entity.AreaBean;
import com.renlelin.www.qyhmobile.entity.CityBean;
import com.renlelin.www.qyhmobile.entity.PropertyLeasingClassBean;
import com.renlelin.www.qyhmobile.entity.PropertyLeasingProjectBean;
import com.renlelin.www.qyhmobile.entity.PropertyLeasingProjectItemBean;
import com.renlelin.www.qyhmobile.entity.ProvinceBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface PropertyLeasingContract {
    // View
    interface IPropertyLeasingView extends IBaseActivity {
        /**
         * The nesting depth of the three arguments steps through province, then city, then area,
         * so optionsItemsCity adds one list level and optionsItemsArea adds two.
         */
        void setAddressArea(List<ProvinceBean> optionsItems,
                            ArrayList<ArrayList<CityBean>> optionsItemsCity,
                            ArrayList<ArrayList<ArrayList<AreaBean>>> optionsItemsArea);

        void setPropertyLeasingClass(PropertyLeasingClassBean data);

        void updateContentList(List<PropertyLeasingProjectItemBean> data);

        void showNetworkError();

        void showLoadMoreError();

        void showNoMoreData();

        void showNoData();
    }

    // Model
    interface IPropertyLeasingModel extends IBaseModel {
        /**
         * The first eleven parameters match the presenter's load methods in the same order, and
         * startNum and num are appended after them.
         */
        Observable<PropertyLeasingProjectBean> loadProjectPropertyLeasingData(int province, int city, int town, String monthlyAmountDown, String monthlyAmountUp, String secondLabel, String labelOrName, String projectLabel, String orderBy, String projectKind, Map<String, List<String>> remainingFiltrate, int startNum, int num);

        Observable<PropertyLeasingClassBean> loadPropertyLeasingClass();

        Observable<AddressAreaBean> loadAddressArea();
    }

    // Presenter
    abstract class PropertyLeasingPresenter extends BasePresenter<IPropertyLeasingModel, IPropertyLeasingView> {
        abstract public void loadProjectPropertyLeasingData(int province, int city, int town, String monthlyAmountDown, String monthlyAmountUp, String secondLabel, String labelOrName, String projectLabel, String orderBy, String projectKind, Map<String, List<String>> remainingFiltrate);

        /**
         * This takes the same eleven filters as the first load; passing different values would
         * page a different query.
         */
        abstract public void loadMoreProjectPropertyLeasingData(int province, int city, int town, String monthlyAmountDown, String monthlyAmountUp, String secondLabel, String labelOrName, String projectLabel, String orderBy, String projectKind, Map<String, List<String>> remainingFiltrate);

        abstract public void loadPropertyLeasingClass();

        abstract public void loadAddressArea();

        abstract public void onItemClick(int position, PropertyLeasingProjectItemBean data, ImageView animIcon);
    }
}
