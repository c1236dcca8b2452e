/*
 * Declares a paged news list whose only filter is isPaging. The model adds pageNo and pageSize, so
 * the presenter keeps the page number between the load and loadMore calls and hands the view item
 * lists.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import android.app.Activity;
import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.StateOwnedNewsBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedNewsItemBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public interface StateOwnedNewsContract {

    abstract class StateOwnedNewsPresenter extends BasePresenter<IStateOwnedNewsModel, IStateOwnedNewsView> {

        /**
         * The row's ImageView is passed with the bean, so click handling can reach that widget as
         * well as the data.
         */
        public abstract void onItemClick(int position, StateOwnedNewsItemBean stateOwnedNewsItemBean
                , ImageView ivCollect);

        /**
         * isPaging is the only filter. loadMoreStateOwnedNews must use the same value to
         * page the same list.
         */
        public abstract void loadStateOwnedNews(int isPaging);

        public abstract void loadMoreStateOwnedNews(int isPaging);

    }

    interface IStateOwnedNewsModel extends IBaseModel {
        /**
         * The page parameter here is named pageNo rather than page.
         */
        Observable<StateOwnedNewsBean> loadStateOwnedNews(int isPaging, int pageNo, int pageSize);

    }

    interface IStateOwnedNewsView extends IBaseActivity {
        void updateContentList(List<StateOwnedNewsItemBean> stateOwnedNewsItems);

        void showNoData();

        void showNoMoreData();

        void showLoadMoreError();

        void showNetworkError();

        Activity getActivity();

    }
}
