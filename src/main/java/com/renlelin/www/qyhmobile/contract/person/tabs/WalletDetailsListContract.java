/*
 * Declares a paged wallet detail list for a fragment, filtered by an int type. Presenter calls
 * take userId and type, and the model adds pageNo and pageSize before type. The view gets item
 * lists and separate empty, end and error states.
 */
package com.renlelin.www.qyhmobile.contract.person.tabs;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.WalletDetailsBean;
import com.renlelin.www.qyhmobile.entity.WalletDetailsItemBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public interface WalletDetailsListContract {

    interface IWalletDetailsListModel extends IBaseModel {

        Observable<WalletDetailsBean> loadWalletDetail(
                final int userId, final int pageNo, final int pageSize, final int type);

    }

    interface IWalletDetailsListView extends IBaseFragment {

        void updateContentList(final List<WalletDetailsItemBean> contentList);

        void showNetworkError();

        void showNoData();

        void showNoMoreData();

        void showLoadMoreError();

    }

    abstract class WalletDetailsListPresenter extends BasePresenter<IWalletDetailsListModel, IWalletDetailsListView> {

        public abstract void loadWalletDetail(final int userId, final int type);

        /**
         * Pass the same userId and type as the last load, since both reach the model with every
         * page.
         */
        public abstract void loadMoreWalletDetail(final int userId, final int type);

    }

}
