/*
 * Passes the model's tab list straight to the view when getTabList is called, but only while both
 * view and model are set; otherwise the call does nothing. The factory methods just build the
 * presenter and its model, and onStart is empty.
 */
package com.renlelin.www.qyhmobile.presenter.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.person.tabs.MyJoinAuctionContract;
import com.renlelin.www.qyhmobile.model.person.tabs.MyJoinAuctionModel;

public class MyJoinAuctionPresenter extends MyJoinAuctionContract.MyJoinAuctionPresenter {
    @NonNull
    public static MyJoinAuctionPresenter newInstance() {
        return new MyJoinAuctionPresenter();
    }

    @Override
    protected MyJoinAuctionContract.IMyJoinAuctionModel createModel() {
        return MyJoinAuctionModel.newInstance();
    }

    @Override
    public void getTabList() {
        if (view != null && model != null) view.showTabList(model.getTabs());
    }

    @Override
    public void onStart() {

    }
}
