package com.renlelin.www.qyhmobile.contract.home.tabs;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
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

/**
 * Fragment version of PropertyLeasingContract. It uses the same view callbacks and entities, but
 * its queries add userId and contentLabel.
 */
public interface PropertyRentalListContract {
    // View
    interface IPropertyRentalListView extends IBaseFragment {
        /**
         * Province, city and area lists indexed in parallel, as in the leasing contract.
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
    interface IPropertyRentalListModel extends IBaseModel {
        /**
         * This is the leasing query with userId and contentLabel added in front. Code moving
         * between the two contracts must place these two ints there. startNum and num page the
         * result.
         */
        Observable<PropertyLeasingProjectBean> loadProjectPropertyLeasingData(int userId, int contentLabel, int province, int city, int town, String monthlyAmountDown, String monthlyAmountUp, String secondLabel, String key, String projectLabel, String orderBy, String projectKind, Map<String, List<String>> remainingFiltrate, int startNum, int num);

        Observable<PropertyLeasingClassBean> loadPropertyLeasingClass();

        Observable<AddressAreaBean> loadAddressArea();
    }

    // Presenter
    abstract class PropertyRentalListPresenter extends BasePresenter<IPropertyRentalListModel, IPropertyRentalListView> {
        /**
         * Loads the first page. loadMore must receive identical filter values, including userId
         * and contentLabel, so its pages follow this query.
         */
        abstract public void loadProjectPropertyLeasingData(int userId, int contentLabel, int province, int city, int town, String monthlyAmountDown, String monthlyAmountUp, String secondLabel, String key, String projectLabel, String orderBy, String projectKind, Map<String, List<String>> remainingFiltrate);

        abstract public void loadMoreProjectPropertyLeasingData(int userId, int contentLabel, int province, int city, int town, String monthlyAmountDown, String monthlyAmountUp, String secondLabel, String key, String projectLabel, String orderBy, String projectKind, Map<String, List<String>> remainingFiltrate);

        abstract public void loadPropertyLeasingClass();

        abstract public void loadAddressArea();

        abstract public void onItemClick(int position, PropertyLeasingProjectItemBean data, ImageView animIcon);
    }
}
