/*
 * Declares a paged file list: the presenter takes an id and a type, the model adds page and
 * pageSize, and the view receives StateOwnedFileItemBean lists or an empty, end-of-list or error
 * state.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.StateOwnedFileBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedFileItemBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public interface StateOwnedFileContract {

    abstract class StateOwnedFilePresenter extends BasePresenter<IStateOwnedFileModel, IStateOwnedFileView> {

        public abstract void loadStateOwnedFile(int id, int type);

        public abstract void loadMoreStateOwnedFile(int id, int type);

    }

    interface IStateOwnedFileModel extends IBaseModel {

        /**
         * type comes before id here, the reverse of the presenter's order; both are ints, so a
         * swap still compiles.
         */
        Observable<StateOwnedFileBean> loadStateOwnedFile(int type, int id, int page, int pageSize);

    }

    interface IStateOwnedFileView extends IBaseActivity {
        void updateContentList(List<StateOwnedFileItemBean> documentItems);

        void showNoData();

        void showNoMoreData();

        void showLoadMoreError();

        void showNetworkError();

    }
}
