/*
 * Ties a selection screen to a model that loads its data by userId and demandMainId and posts an
 * answer string. The model returns a WatchfulSelectDataBean, while showWatchfulSelect takes a list
 * of WatchfulHandleBean, so the presenter has to turn one into the other before handing it to the
 * view.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.WatchfulHandleBean;
import com.renlelin.www.qyhmobile.entity.WatchfulSelectDataBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public interface WatchfulSelectContract {

    interface IWatchfulSelectView extends IBaseActivity{

        void showWatchfulSelect(List<WatchfulHandleBean> watchfulHandleBeanList);

        void showNetworkError();

        void commitAnswerEnd(ResultCodeBean resultCodeBean);
    }

    interface IWatchfulSelectModel extends IBaseModel{

        Observable<WatchfulSelectDataBean>  loadWatchfulSelect(int userId, int demandMainId);

        /**
         * commitWatchfulSelect sends a single String, and its ResultCodeBean type matches
         * commitAnswerEnd.
         */
        Observable<ResultCodeBean> commitWatchfulSelect(String answer);
    }

    abstract class WatchfulSelectPresenter extends BasePresenter<IWatchfulSelectModel,IWatchfulSelectView> {

        public abstract void commitWatchfulSelect(String answer);

        public abstract void loadWatchfulSelect(int userId, int demandMainId);
    }
}
