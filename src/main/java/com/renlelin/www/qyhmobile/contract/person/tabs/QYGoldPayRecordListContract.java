package com.renlelin.www.qyhmobile.contract.person.tabs;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.QYGoldPayRecordItemBean;
import com.renlelin.www.qyhmobile.entity.QYGoldPayRecordListBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for the gold pay record list, a paged screen with separate states for empty, no more
 * data and load errors.
 */
public interface QYGoldPayRecordListContract {

    interface IQYGoldPayRecordListModel extends IBaseModel {

        /**
         * pageNo and pageSize are supplied by the presenter, whose own methods take only userId.
         */
        Observable<QYGoldPayRecordListBean> loadQYGoldPayRecordList(final int userId, final int pageNo, final int pageSize);

    }

    interface IQYGoldPayRecordListView extends IBaseActivity {

        void updateContentList(final List<QYGoldPayRecordItemBean> contentList);

        void showNetworkError();

        void showNoData();

        void showNoMoreData();

        void showLoadMoreError();

    }

    abstract class QYGoldPayRecordListPresenter extends BasePresenter<IQYGoldPayRecordListModel, IQYGoldPayRecordListView> {

        /**
         * Starts from the first page; the presenter has to keep the page count itself, since
         * loadMore takes no page.
         */
        public abstract void loadQYGoldPayRecordList(final int userId);

        /**
         * userId reaches the model on every call, so it should match the one used for the last
         * load.
         */
        public abstract void loadMoreQYGoldPayRecordList(final int userId);

    }
}
