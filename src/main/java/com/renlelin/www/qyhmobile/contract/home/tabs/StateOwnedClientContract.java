/*
 * Declares a paged, keyword-filtered list of client items, plus add and cancel actions keyed by
 * mobilePhone. The presenter takes userId and key and supplies page and pageSize, which the model
 * expects first. Add reports success through a callback with no arguments and failure through one
 * with a message string. Cancel carries a list position that the model does not receive and that
 * cancelStateOwnedClientEnd gets back.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedClientBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedClientItemBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public interface StateOwnedClientContract {

    abstract class StateOwnedClientPresenter extends BasePresenter<IStateOwnedClientModel, IStateOwnedClientView> {

        public abstract void onItemClick(int position, StateOwnedClientItemBean stateOwnedClientItemBean
                , ImageView ivCollectImg);

        public abstract void loadStateOwnedClient(int userId, String key);

        public abstract void loadMoreStateOwnedClient(int userId, String key);

        public abstract void addStateOwnedClient(int userId, String mobilePhone);

        /**
         * position comes first here, before userId and mobilePhone, unlike in addStateOwnedClient.
         */
        public abstract void cancelStateOwnedClient(int position, int userId, String mobilePhone);

    }

    interface IStateOwnedClientModel extends IBaseModel {

        /**
         * page and pageSize come first in this call, ahead of userId and key.
         */
        Observable<StateOwnedClientBean> loadStateOwnedClient(int page, int pageSize, int userId, String key);

        Observable<ResultCodeBean> addStateOwnedClient(int userId, String mobilePhone);

        Observable<ResultCodeBean> cancelStateOwnedClient(int userId, String mobilePhone);

    }

    interface IStateOwnedClientView extends IBaseActivity {
        void updateContentList(List<StateOwnedClientItemBean> stateOwnedClientItems);

        void showNoData();

        void showNoMoreData();

        void showLoadMoreError();

        void showNetworkError();

        void addStateOwnedClientEnd();

        /**
         * This is the only view hook here that takes a message; cancel has no failure callback of
         * its own.
         */
        void failAddStateOwnedClientEnd(String msg);

        void cancelStateOwnedClientEnd(int position);

    }
}
