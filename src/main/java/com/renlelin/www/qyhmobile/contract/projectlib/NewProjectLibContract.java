package com.renlelin.www.qyhmobile.contract.projectlib;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.ConditionsSelectBean;
import com.renlelin.www.qyhmobile.entity.MoreFiltrateChildBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

/**
 * Contract tying the project library view, presenter and model together, so each side is written
 * against these interfaces only.
 */
public interface NewProjectLibContract {

    interface INewProjectLibView extends IBaseFragment {

        void showConditionsInfo(ConditionsSelectBean bean, String url);

        void showNetworkError();

        void loadMoreFiltrateEnd(MoreFiltrateChildBean bean);
    }

    abstract class NewProjectLibPresenter extends BasePresenter<INewProjectLibModel, INewProjectLibView> {

        public abstract void loadConditions(String url);

        public abstract void loadMoreFiltrateByTagClassId(String byTagClassId, int queryClass, String classId);
    }

    interface INewProjectLibModel extends IBaseModel {
        Observable<ConditionsSelectBean> loadConditions(String url);

        /**
         * byTagClassId and classId are Strings while queryClass is an int, matching the presenter
         * call one to one.
         */
        Observable<MoreFiltrateChildBean> loadMoreFiltrateByTagClassId(String byTagClassId, int queryClass, String classId);
    }
}
