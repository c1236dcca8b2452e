/*
 * Declares an empty model-view-presenter contract: a view on the activity base, a model with no
 * fetch methods, and a presenter typed on both.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

public interface TenderingListSearchContract {

    interface ITenderingListSearchView extends IBaseActivity{

    }

    interface ITenderingListSearchModel extends IBaseModel{

    }

    abstract class TenderingListSearchPresenter extends BasePresenter<ITenderingListSearchModel,ITenderingListSearchView>{

    }
}
