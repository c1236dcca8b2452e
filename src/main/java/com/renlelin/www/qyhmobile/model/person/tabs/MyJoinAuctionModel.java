/*
 * Supplies two fixed tab labels, in display order, and a static factory that builds a new instance
 * on each call.
 */
package com.renlelin.www.qyhmobile.model.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.person.tabs.MyJoinAuctionContract;

public class MyJoinAuctionModel extends BaseModel implements MyJoinAuctionContract.IMyJoinAuctionModel {

    @Override
    public String[] getTabs() {
        // A fresh array is built on every call, so a caller that edits it cannot change later
        // results.
        return new String[]{"竞价中", "已结束"};
    }

    @NonNull
    public static MyJoinAuctionModel newInstance() {
        return new MyJoinAuctionModel();
    }
}
