/*
 * Declares the name card screen's tab contract: the model supplies tabs as a String array and the
 * view's showTabList takes that array unchanged.
 */
package com.renlelin.www.qyhmobile.contract.person.tabs;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

public interface NameCardContract {

    interface INameCardView extends IBaseActivity {

        void showTabList(String[] tabs);
    }

    interface INameCardModel extends IBaseModel {

        String[] getTabs();
    }

    abstract class NameCardPresenter extends BasePresenter<INameCardModel, INameCardView> {

        /**
         * Takes no input, so the tabs come wholly from the model.
         */
        public abstract void getTabList();
    }
}
