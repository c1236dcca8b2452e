/*
 * Supplies tab titles to an activity. The model returns a String array directly, with no
 * Observable, and the presenter's getTabList hands it to showTabList.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

public interface QYExpressContract {
    // View
    interface IQYExpressView extends IBaseActivity {
        void showTabList(String[] data);
    }

    // Model
    interface IQYExpressModel extends IBaseModel {
        String[] getTabs();
    }

    // Presenter
    abstract class QYExpressPresenter extends BasePresenter<IQYExpressModel, IQYExpressView> {
        abstract public void getTabList();
    }
}
