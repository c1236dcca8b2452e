package com.renlelin.www.qyhmobile.contract.home.tabs;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.PropertySearchHistoryBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

public interface PropertyRentalSearchContract {
    // View
    interface IPropertyRentalSearchView extends IBaseActivity {
        void setSearchHistory(PropertySearchHistoryBean data);
    }

    // Model
    interface IPropertyRentalSearchModel extends IBaseModel {
        /**
         * History is keyed only by userId. There are no paging arguments, so the whole history
         * comes back in one bean.
         */
        Observable<PropertySearchHistoryBean> getSearchHistory(int userId);
    }

    // Presenter
    abstract class PropertyRentalSearchPresenter extends BasePresenter<IPropertyRentalSearchModel, IPropertyRentalSearchView> {
        abstract public void getSearchHistory(int userId);
    }
}
