/*
 * Supplies the labels for a two-tab wallet record screen and makes no network calls.
 */
package com.renlelin.www.qyhmobile.model.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.person.tabs.WalletApplyRecodeContract;

public class WalletApplyRecodeModel extends BaseModel implements WalletApplyRecodeContract.IWalletApplyRecodeModel {

    public WalletApplyRecodeModel() {
    }

    @NonNull
    public static WalletApplyRecodeModel newInstance() {
        return new WalletApplyRecodeModel();
    }

    /**
     * Returns a new array on each call, with transfer-in first and transfer-out second, so tab
     * index 0 is transfer in.
     */
    @Override
    public String[] getTabs() {
        return new String[]{"转入", "转出"};
    }
}
