/*
 * Declares the presenter, view and model for a fragment that pages a user's messages.
 * loadMyMessage and loadMoreMyMessage take only userId and the model also needs page and pageSize,
 * so the presenter tracks the page. Each model result is a StateOwnedChatRoomMessageBean, while
 * the view takes item lists.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.StateOwnedChatRoomMessageBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedChatRoomMessageItemBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public interface StateOwnedChatRoomMessageContract {

    abstract class StateOwnedChatRoomMessagePresenter extends BasePresenter<IStateOwnedChatRoomMessageModel, IStateOwnedChatRoomMessageView> {

        /**
         * userId is passed in separately from the item bean, so the caller decides it per click.
         */
        public abstract void onItemClick(int position, StateOwnedChatRoomMessageItemBean stateOwnedChatRoomMessageItemBean
                , ImageView ivHeader, int userId);

        public abstract void loadMyMessage(int userId);

        /**
         * Continues from loadMyMessage; pass the same userId so the next page belongs to the same
         * list.
         */
        public abstract void loadMoreMyMessage(int userId);

    }

    interface IStateOwnedChatRoomMessageView extends IBaseFragment {
        void updateContentList(List<StateOwnedChatRoomMessageItemBean> stateOwnedChatRoomMessageItemBeans);

        void showNoData();

        void showNoMoreData();

        void showLoadMoreError();

        void showNetworkError();

    }

    interface IStateOwnedChatRoomMessageModel extends IBaseModel {
        Observable<StateOwnedChatRoomMessageBean> loadMyMessage(int userId, int page, int pageSize);

    }
}
