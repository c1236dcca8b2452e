/*
 * Declares a paged list of the same StateOwnedBrowserItemBean rows that the browser screen uses,
 * filtered by three String values. The presenter's load and loadMore calls take only the filters,
 * while the model also needs page and pageSize, so the presenter supplies the page between calls
 * and passes the view item lists rather than the StateOwnedBrowserBean page.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import android.app.Activity;
import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserItemBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

/**
 * 根据类型的分页列表
 */
public interface StateOwnedBrowserListContract {

    /**
     * Paginated list filtered by classifyLabel, clauseLabel and labelOrName.
     */
    abstract class StateOwnedBrowserListPresenter extends BasePresenter<IStateOwnedBrowserListModel, IStateOwnedBrowserListView> {
        public abstract void onItemClick(int position, StateOwnedBrowserItemBean stateOwnedBrowserItemBean
                , ImageView ivHeader);

        public abstract void loadStateOwnedBrowser(String classifyLabel, String clauseLabel, String labelOrName);

        /**
         * Must receive the same three filters as the preceding loadStateOwnedBrowser, so the next
         * page continues that query.
         */
        public abstract void loadMoreStateOwnedBrowser(String classifyLabel, String clauseLabel, String labelOrName);

    }

    interface IStateOwnedBrowserListModel extends IBaseModel {
        /**
         * classifyLabel and clauseLabel are Strings here, while most other contracts pass ids as
         * ints.
         */
        Observable<StateOwnedBrowserBean> loadStateOwnedBrowser(String classifyLabel, String clauseLabel, String labelOrName, int page, int pageSize);

    }

    interface IStateOwnedBrowserListView extends IBaseActivity {
        Activity getActivity();

        void updateContentList(List<StateOwnedBrowserItemBean> stateOwnedBrowserItemBeans);

        void showNoData();

        void showNoMoreData();

        void showLoadMoreError();

        void showNetworkError();

    }
}
