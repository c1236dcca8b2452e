/*
 * Hands the tab list from the model to the view, and silently skips the call when either one is
 * missing. newInstance and createModel only construct objects, and onStart does nothing.
 */
package com.renlelin.www.qyhmobile.presenter.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.person.tabs.MyWalletContract;
import com.renlelin.www.qyhmobile.model.person.tabs.MyWalletModel;

public class MyWalletPresenter extends MyWalletContract.MyWalletPresenter {
    @NonNull
    public static MyWalletPresenter newInstance() {
        return new MyWalletPresenter();
    }

    @Override
    protected MyWalletContract.IMyWalletModel createModel() {
        return MyWalletModel.newInstance();
    }

    @Override
    public void getTabList() {
        if (view != null && model != null) view.showTabList(model.getTabs());
    }

    @Override
    public void onStart() {

    }

}
