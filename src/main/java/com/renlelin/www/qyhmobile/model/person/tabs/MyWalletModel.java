/*
 * Supplies four fixed tab labels, in display order, and a static factory that builds a new
 * instance on each call.
 */
package com.renlelin.www.qyhmobile.model.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.person.tabs.MyWalletContract;

public class MyWalletModel extends BaseModel implements MyWalletContract.IMyWalletModel {

    @Override
    public String[] getTabs() {
        // A fresh array is built on every call, so edits by one caller do not leak into later
        // calls.
        return new String[]{"转入", "转出", "加锁", "解锁"};
    }

    @NonNull
    public static MyWalletModel newInstance() {
        return new MyWalletModel();
    }
}
