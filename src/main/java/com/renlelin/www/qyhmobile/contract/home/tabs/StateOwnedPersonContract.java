/*
 * Declares an unfiltered paged list of person items. Load and loadMore take no arguments and the
 * model takes only page and pageSize, so the presenter must hold the current page itself.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.StateOwnedPersonBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedPersonItemBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public interface StateOwnedPersonContract {

    abstract class StateOwnedPersonPresenter extends BasePresenter<IStateOwnedPersonModel, IStateOwnedPersonView> {

        public abstract void onItemClick(int position, StateOwnedPersonItemBean stateOwnedPersonItemBean
                , ImageView ivHeader);

        public abstract void loadStateOwnedPerson();

        public abstract void loadMoreStateOwnedPerson();

    }

    interface IStateOwnedPersonModel extends IBaseModel {
        /**
         * No user or filter arguments reach the model, so calls differ only in page and pageSize.
         */
        Observable<StateOwnedPersonBean> loadStateOwnedPerson(int page, int pageSize);

    }

    interface IStateOwnedPersonView extends IBaseActivity {
        void updateContentList(List<StateOwnedPersonItemBean> nearbyPersonItems);

        void showNoData();

        void showNoMoreData();

        void showLoadMoreError();

        void showNetworkError();

    }
}
