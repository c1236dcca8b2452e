package com.renlelin.www.qyhmobile.contract.person.tabs;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.WalletApplyDetailsBean;
import com.renlelin.www.qyhmobile.entity.WalletApplyDetailsItemBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for the paged wallet apply details list of one user, filtered by type.
 */
public interface WalletApplyDetailsListContract {

    interface IWalletApplyDetailsListModel extends IBaseModel {

        /**
         * Both userId and type go to the server with every page request.
         */
        Observable<WalletApplyDetailsBean> loadWalletApplyDetail(
                final int userId, final int pageNo, final int pageSize, final int type);

    }

    interface IWalletApplyDetailsListView extends IBaseFragment {

        void updateContentList(final List<WalletApplyDetailsItemBean> contentList);

        void showNetworkError();

        void showNoData();

        void showNoMoreData();

        void showLoadMoreError();

    }

    abstract class WalletApplyDetailsListPresenter extends BasePresenter<IWalletApplyDetailsListModel, IWalletApplyDetailsListView> {

        /**
         * Starts from the first page; the presenter keeps the page count for loadMore.
         */
        public abstract void loadWalletApplyDetail(final int userId, final int type);

        /**
         * Pass the same userId and type as the last load, or the pages come from different lists.
         */
        public abstract void loadMoreWalletApplyDetail(final int userId, final int type);

    }
}
