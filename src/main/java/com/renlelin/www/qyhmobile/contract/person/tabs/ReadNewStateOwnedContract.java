/*
 * Declares a read call for state-owned items: three ints passed in the same order from presenter
 * to model, and a readEnd callback with no data.
 */
package com.renlelin.www.qyhmobile.contract.person.tabs;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

public interface ReadNewStateOwnedContract {

    interface IReadNewStateOwnedModel extends IBaseModel {

        Observable<ResultCodeBean> readStateOwnedNew(final int id, final int userId, final int type);

    }

    /**
     * Has the same simple name as the view in ReadNewContract but is a separate nested type, so a
     * class implementing both must qualify them.
     */
    interface IReadNewView extends IBaseActivity {

        void readEnd();

    }

    abstract class ReadNewStateOwnedPresenter extends BasePresenter<IReadNewStateOwnedModel, IReadNewView> {

        public abstract void readStateOwnedNew(final int id, final int userId, final int type);

    }
}
