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

        /**
         * ivCollectImg is handed in so the click handling can work on that row's image view.
         */
        public abstract void onItemClick(int position, StateOwnedClientItemBean stateOwnedClientItemBean
                , ImageView ivCollectImg);

        public abstract void loadStateOwnedClient(int type, String sub_class);

        public abstract void loadMoreStateOwnedClient(int type, String sub_class);

        /**
         * No position is passed, so addStateOwnedClientEnd has no row to update. Failure is
         * reported with a message through failAddStateOwnedClientEnd.
         */
        public abstract void addStateOwnedClient(int userId, String relation_id);

        /**
         * position is not sent to the model; only cancelStateOwnedClientEnd receives it back.
         * Cancel has no failure callback in the view.
         */
        public abstract void cancelStateOwnedClient(int userId, int position, String relationId);

    }

    interface IStateOwnedClientModel extends IBaseModel {

        /**
         * page and pageSize come first in this call, ahead of type and sub_class.
         */
        Observable<StateOwnedClientBean> loadStateOwnedClient(int page, int pageSize, int type, String sub_class);

        Observable<ResultCodeBean> addStateOwnedClient(int userId, String relationId);

        Observable<ResultCodeBean> cancelStateOwnedClient(int userId, String relationId);

    }

    interface IStateOwnedClientView extends IBaseActivity {
        void updateContentList(List<StateOwnedClientItemBean> stateOwnedClientItems);

        void showNoData();

        void showNoMoreData();

        void showLoadMoreError();

        void showNetworkError();

        void addStateOwnedClientEnd();

        void failAddStateOwnedClientEnd(String msg);

        void cancelStateOwnedClientEnd(int position);

    }
}
