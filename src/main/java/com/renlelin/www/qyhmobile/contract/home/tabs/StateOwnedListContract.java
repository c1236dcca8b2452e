package com.renlelin.www.qyhmobile.contract.home.tabs;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.StateOwnedBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedItemBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

/**
 * 根据类型的分页列表
 */
public interface StateOwnedListContract {

    abstract class StateOwnedListPresenter extends BasePresenter<IStateOwnedListModel, IStateOwnedListView> {
        /**
         * type travels with the click. updateReadNew(position) is the view hook for changing that
         * row afterwards.
         */
        public abstract void onItemClick(int position, StateOwnedItemBean stateOwnedItemBean
                , ImageView ivCollect, int type);

        /**
         * There are four filters, and loadMoreStateOwned must receive the same type, id, keyword
         * and kind, or the next page belongs to another query.
         */
        public abstract void loadStateOwned(int type, int id, String keyword, int kind);

        public abstract void loadMoreStateOwned(int type, int id, String keyword, int kind);

    }

    interface IStateOwnedListModel extends IBaseModel {
        /**
         * The paging values come last, after all four filters.
         */
        Observable<StateOwnedBean> loadStateOwned(int type, int id, String keyword, int kind, int page, int pageSize);

    }

    interface IStateOwnedListView extends IBaseActivity {
        void updateContentList(List<StateOwnedItemBean> stateOwnedItems);

        void updateReadNew(int position);

        void showNoData();

        void showNoMoreData();

        void showLoadMoreError();

        void showNetworkError();

    }
}
