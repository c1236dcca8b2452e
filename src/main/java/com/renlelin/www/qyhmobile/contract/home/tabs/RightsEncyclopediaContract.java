/*
 * A one-shot load with no paging. The presenter asks the model for a single
 * RightsEncyclopediaBean, and the view receives the whole bean in updateContentList rather than a
 * list. The only other outcomes the view exposes are showNetworkError and showNoData.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.RightsEncyclopediaBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

public interface RightsEncyclopediaContract {
    // View
    interface IRightsEncyclopediaView extends IBaseActivity {
        void updateContentList(RightsEncyclopediaBean data);

        void showNetworkError();

        void showNoData();
    }

    // Model
    interface IRightsEncyclopediaModel extends IBaseModel {
        Observable<RightsEncyclopediaBean> loadRightsEncyclopedia();
    }

    // Presenter
    abstract class RightsEncyclopediaPresenter extends BasePresenter<IRightsEncyclopediaModel, IRightsEncyclopediaView> {
        abstract public void loadRightsEncyclopedia();
    }
}
