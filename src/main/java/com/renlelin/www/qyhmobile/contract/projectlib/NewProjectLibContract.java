/*
 * Groups the view, presenter and model roles for the project library's filter conditions. The
 * model returns RxJava Observables whose bean types match the view's callback parameters, one for
 * a condition set and one for a child filter list. The presenter's methods return void, so the
 * contract leaves the view callbacks as the path for results and network failures.
 */
package com.renlelin.www.qyhmobile.contract.projectlib;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.ConditionsSelectBean;
import com.renlelin.www.qyhmobile.entity.MoreFiltrateChildBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

public interface NewProjectLibContract {

    interface INewProjectLibView extends IBaseFragment {

        void showConditionsInfo(ConditionsSelectBean bean, String queryType);

        void showNetworkError();

        void loadMoreFiltrateEnd(MoreFiltrateChildBean bean);
    }

    abstract class NewProjectLibPresenter extends BasePresenter<INewProjectLibModel, INewProjectLibView> {

        public abstract void loadConditions(String queryType);

        /**
         * The model returns a MoreFiltrateChildBean, the type the view accepts in
         * loadMoreFiltrateEnd.
         */
        public abstract void loadMoreFiltrateByTagClassId(String tagClassId, int tagId, String queryType);
    }

    interface INewProjectLibModel extends IBaseModel {
        Observable<ConditionsSelectBean> loadConditions(String queryType);

        /**
         * tagClassId and queryType are Strings while tagId is an int, matching the presenter call
         * one to one.
         */
        Observable<MoreFiltrateChildBean> loadMoreFiltrateByTagClassId(String tagClassId, int tagId, String queryType);
    }
}
