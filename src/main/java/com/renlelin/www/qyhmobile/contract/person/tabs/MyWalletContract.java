/*
 * Sets out the wallet screen's tab contract, in which the model returns tabs as a String array and
 * the view accepts that same array.
 */
package com.renlelin.www.qyhmobile.contract.person.tabs;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

public interface MyWalletContract {

    interface IMyWalletView extends IBaseActivity {

        void showTabList(String[] tabs);
    }

    interface IMyWalletModel extends IBaseModel {

        String[] getTabs();
    }

    /**
     * Typed on the two interfaces above, so a concrete presenter gets exactly this model and view.
     */
    abstract class MyWalletPresenter extends BasePresenter<IMyWalletModel, IMyWalletView> {

        public abstract void getTabList();
    }
}
