/*
 * Supplies the wallet apply-record screen with its tabs: getTabList reads them from the model
 * built by createModel and hands them to the view, doing nothing while either is absent.
 */
package com.renlelin.www.qyhmobile.presenter.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.person.tabs.WalletApplyRecodeContract;
import com.renlelin.www.qyhmobile.model.person.tabs.WalletApplyRecodeModel;

public class WalletApplyRecodePresenter extends WalletApplyRecodeContract.WalletApplyRecodePresenter {
    @NonNull
    public static WalletApplyRecodePresenter newInstance() {
        return new WalletApplyRecodePresenter();
    }

    @Override
    public void onStart() {

    }

    @Override
    protected WalletApplyRecodeContract.IWalletApplyRecodeModel createModel() {
        return createApplyRecodeModel();
    }

    /**
     * createModel delegates here, so a subclass can supply a different model.
     */
    protected WalletApplyRecodeContract.IWalletApplyRecodeModel createApplyRecodeModel() {
        return WalletApplyRecodeModel.newInstance();
    }

    @Override
    public void getTabList() {
        if (view == null || model == null) {
            return;
        }

        view.showTabList(model.getTabs());
    }
}
