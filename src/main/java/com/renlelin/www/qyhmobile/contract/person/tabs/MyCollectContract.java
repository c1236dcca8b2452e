/*
 * Declares the contract for the favorites screen under financing management. Its tab titles come
 * from the model as String arrays and reach the view through showTabList.
 */
package com.renlelin.www.qyhmobile.contract.person.tabs;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

/**
 * 融资管理 我的收藏界面契约类
 */
public interface MyCollectContract {

    interface IMyCollectView extends IBaseActivity {
        void showTabList(String[] result);
    }

    interface IMyCollectModel extends IBaseModel {
        String[] getTabs();
        /**
         * This is a second tab set beside getTabs, and getTabList takes no argument, so the
         * presenter implementation chooses which of the two to show.
         */
        String[] getStateOwnedTabs();
    }

    abstract class MyCollectPresenter extends BasePresenter<IMyCollectModel, IMyCollectView> {
        public abstract void getTabList();
    }

}
