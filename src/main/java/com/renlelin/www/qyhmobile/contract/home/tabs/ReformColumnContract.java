/*
 * Supplies tab titles to an activity. The model returns a String array directly, with no
 * Observable, and the presenter's getTabList hands it to showTabList.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

public interface ReformColumnContract {
    // View
    interface IReformColumnView extends IBaseActivity {
        void showTabList(String[] data);
    }

    // Model
    interface IReformColumnModel extends IBaseModel {
        String[] getTabs();
    }

    // Presenter
    abstract class ReformColumnPresenter extends BasePresenter<IReformColumnModel, IReformColumnView> {
        abstract public void getTabList();
    }
}
