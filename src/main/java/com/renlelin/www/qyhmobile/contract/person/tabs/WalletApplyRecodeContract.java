/*
 * Declares a tab list with no network call: the model's getTabs returns a plain String array, not
 * an Observable, and getTabList returns nothing, so the tabs are declared to reach the view
 * through showTabList.
 */
package com.renlelin.www.qyhmobile.contract.person.tabs;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

public interface WalletApplyRecodeContract {

    interface IWalletApplyRecodeModel extends IBaseModel {

        String[] getTabs();

    }

    interface IWalletApplyRecodeView extends IBaseFragment {

        void showTabList(final String[] tabs);

    }

    abstract class WalletApplyRecodePresenter extends BasePresenter<IWalletApplyRecodeModel, IWalletApplyRecodeView> {

        public abstract void getTabList();

    }
}
