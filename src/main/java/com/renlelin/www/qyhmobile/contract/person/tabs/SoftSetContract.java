/*
 * Declares the settings screen. The presenter offers cache size lookup, cache clearing and logout,
 * but the model holds only logout, so the two cache actions have no model counterpart here and
 * report through showCacheSize and clearCacheFinish.
 */
package com.renlelin.www.qyhmobile.contract.person.tabs;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

public interface SoftSetContract {

    interface ISoftSetModel extends IBaseModel {

        Observable<ResultCodeBean> logout();

    }

    interface ISoftSetView extends IBaseActivity {

        void logoutEnd();

        void clearCacheFinish(final boolean success);

        void showCacheSize(final String size);

    }

    abstract class SoftSetPresenter extends BasePresenter<ISoftSetModel, ISoftSetView> {

        public abstract void getCacheSize();

        public abstract void clearCache();

        public abstract void logOut();

    }
}
