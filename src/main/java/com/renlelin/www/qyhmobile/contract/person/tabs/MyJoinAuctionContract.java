/*
 * Declares a tab screen's parts: the presenter's no-argument getTabList pairs with the model's
 * getTabs, whose String array is the type the view's showTabList takes.
 */
package com.renlelin.www.qyhmobile.contract.person.tabs;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

public interface MyJoinAuctionContract {

    interface IMyJoinAuctionView extends IBaseActivity {

        void showTabList(String[] tabs);
    }

    interface IMyJoinAuctionModel extends IBaseModel {

        String[] getTabs();
    }

    abstract class MyJoinAuctionPresenter extends BasePresenter<IMyJoinAuctionModel, IMyJoinAuctionView> {

        public abstract void getTabList();
    }
}
