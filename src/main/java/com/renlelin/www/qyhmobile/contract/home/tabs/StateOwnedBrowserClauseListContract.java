/*
 * Activity contract for a paged clause list that also records consume and gold-change actions on
 * single items. Presenter load and load-more take five filters, and the model adds startNum and
 * num, so paging stays in the presenter. consumeResult and goldChange forward five ints to the
 * model and hand the ResultCodeBean back to the view together with the list position. Errors,
 * load-more failure, end of data and empty results each have their own callback.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserClauseBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserClauseItemBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public interface StateOwnedBrowserClauseListContract {
    // View
    interface IStateOwnedBrowserClauseListView extends IBaseActivity {
        void updateContentList(List<StateOwnedBrowserClauseBean.PageResultsBean.ResultsBean> data);

        /**
         * Both list updates take StateOwnedBrowserClauseBean.PageResultsBean.ResultsBean, the
         * innermost type of the model's response, so the presenter has to walk down two nested
         * levels of the bean.
         */
        void updateContentListBrowser(List<StateOwnedBrowserClauseBean.PageResultsBean.ResultsBean> data);

        void consumeResultEnd(ResultCodeBean data, int position);

        /**
         * goldChangeEnd mirrors consumeResultEnd and receives the position that was passed to the
         * presenter's goldChange.
         */
        void goldChangeEnd(ResultCodeBean data, int position);

        void showNetworkError();

        void showLoadMoreError();

        void showNoMoreData();

        void showNoData();
    }

    // Model
    interface IStateOwnedBrowserClauseListModel extends IBaseModel {
        /**
         * showClause and the four strings are the filter. The presenter's load methods pass them
         * in this same order, and startNum and num are added last.
         */
        Observable<StateOwnedBrowserClauseBean> loadStateOwnedBrowserClause(int showClause, String keyword, String lawsYears, String postDictionaryIds, String postShopNames, int startNum, int num);

        /**
         * consumeResult and goldChange take the same five ints in the same order, ending with
         * informationId.
         */
        Observable<ResultCodeBean> consumeResult(int userId, int changeType, int businessType, int changeNumber, int informationId);

        Observable<ResultCodeBean> goldChange(int userId, int changeType, int businessType, int changeNumber, int informationId);

        Observable<ResultCodeBean> addVisit(int id, int userId);
    }

    // Presenter
    abstract class StateOwnedBrowserClauseListPresenter extends BasePresenter<IStateOwnedBrowserClauseListModel, IStateOwnedBrowserClauseListView> {
        abstract public void loadStateOwnedBrowserClause(int showClause, String keyword, String lawsYears, String postDictionaryIds, String postShopNames);

        /**
         * This must get the same five filter values as the first load, or the next page belongs to
         * a different query.
         */
        abstract public void loadMoreStateOwnedBrowserClause(int showClause, String keyword, String lawsYears, String postDictionaryIds, String postShopNames);

        /**
         * The first argument here is an id, where the other contracts' onItemClick takes a
         * position. The item type is StateOwnedBrowserClauseItemBean, not the ResultsBean type the
         * list updates carry.
         */
        abstract public void onItemClick(int id, StateOwnedBrowserClauseItemBean data, ImageView animIcon);

        /**
         * position is an extra argument the model call does not take. It comes back through
         * consumeResultEnd.
         */
        abstract public void consumeResult(int userId, int changeType, int businessType, int changeNumber, int informationId, int position);

        abstract public void goldChange(int userId, int changeType, int businessType, int changeNumber, int informationId, int position);

        /**
         * addVisit takes id then userId, the same order as the model method it maps to.
         */
        abstract public void addVisit(int id, int userId);
    }
}
