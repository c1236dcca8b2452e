/*
 * Lets an activity show a count of new items. The presenter calls loadPropertyNewNumber, receives
 * a PropertyNewNumberBean and must unpack it, because setNewNumber accepts only a plain int.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.PropertyNewNumberBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

public interface PropertyRentalRootContract {
    // View
    interface IPropertyRentalRootView extends IBaseActivity {
        void setNewNumber(int data);
    }

    // Model
    interface IPropertyRentalRootModel extends IBaseModel {
        Observable<PropertyNewNumberBean> loadPropertyNewNumber();
    }

    // Presenter
    abstract class PropertyRentalRootPresenter extends BasePresenter<IPropertyRentalRootModel, IPropertyRentalRootView> {
        abstract public void loadPropertyNewNumber();
    }
}
