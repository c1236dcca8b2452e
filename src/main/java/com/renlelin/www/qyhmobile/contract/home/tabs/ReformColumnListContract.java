/*
 * Contract for a fragment that shows two kinds of items plus a banner. The two model loaders
 * return ReformColumnBean and ReformColumnOtherBean, and each kind reaches the view through its
 * own list update and its own click method. Banner data goes in through showXBannerData and is
 * removed with hideBannerView. Load and load-more take only a label id.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.ReformColumnBannerBean;
import com.renlelin.www.qyhmobile.entity.ReformColumnBean;
import com.renlelin.www.qyhmobile.entity.ReformColumnItemBean;
import com.renlelin.www.qyhmobile.entity.ReformColumnOtherBean;
import com.renlelin.www.qyhmobile.entity.ReformColumnOtherItemBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public interface ReformColumnListContract {
    // View
    interface IReformColumnListView extends IBaseFragment {
        void updateContentList(List<ReformColumnItemBean> data);

        /**
         * This takes ReformColumnOtherItemBean rather than ReformColumnItemBean, so the two lists
         * cannot share a single update method.
         */
        void updateContentListOther(List<ReformColumnOtherItemBean> data);

        void showXBannerData(List<ReformColumnBannerBean> data);

        void showNetworkError();

        void showLoadMoreError();

        /**
         * hideBannerView is the only counterpart to showXBannerData that removes the banner.
         */
        void hideBannerView();

        void showNoMoreData();

        void showNoData();
    }

    // Model
    interface IReformColumnListModel extends IBaseModel {
        /**
         * Both loaders take labelId, pageNo and pageSize. The presenter methods take only the
         * label id, so pageNo and pageSize come from the presenter.
         */
        Observable<ReformColumnBean> loadReformColumn(int labelId, int pageNo, int pageSize);

        Observable<ReformColumnOtherBean> loadReformColumnOther(int labelId, int pageNo, int pageSize);
    }

    // Presenter
    abstract class ReformColumnListPresenter extends BasePresenter<IReformColumnListModel, IReformColumnListView> {
        abstract public void loadReformColumn(int labelId);

        abstract public void loadMoreReformColumn(int labelId);

        /**
         * systemType travels with the click, as it does for onOtherItemClick.
         */
        abstract public void onItemClick(int position, ReformColumnItemBean data, ImageView animIcon, int systemType);

        /**
         * This has the same shape as onItemClick but takes the other item type.
         */
        abstract public void onOtherItemClick(int position, ReformColumnOtherItemBean data, ImageView animIcon, int systemType);
    }
}
