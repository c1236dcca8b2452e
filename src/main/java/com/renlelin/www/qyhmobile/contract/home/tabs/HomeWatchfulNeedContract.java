/*
 * Declares the contract for a paged list of needs shown in a fragment. The presenter takes only
 * userId and keyword, both for the first load and for the next page, while the model also needs
 * pageIndex and pageSize. The view shows the items, or an empty, no more data, load more error or
 * network error state.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.NewNeedItemBean;
import com.renlelin.www.qyhmobile.entity.WatchfulNeedBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public interface HomeWatchfulNeedContract {

    interface IHomeWatchfulNeedModel extends IBaseModel {
        /**
         * pageIndex and pageSize come from presenter state, not from the caller.
         */
        Observable<WatchfulNeedBean> loadHomeWatchfulNeed(int userId,int pageIndex,int pageSize,String keyword);
    }

    interface IHomeWatchfulNeedView extends  IBaseFragment {
        void showHomeWatchfulInfo(List<NewNeedItemBean> list);
        void showNoData();
        void showLoadMoreError();
        void showNoMoreData();
        void showNetworkError();
    }

    abstract class HomeWatchfulNeedPresenter extends BasePresenter<IHomeWatchfulNeedModel, IHomeWatchfulNeedView> {
        /**
         * Starts the list for this userId and keyword; the page values the model needs are not
         * passed in.
         */
        abstract public void loadHomeWatchfulNeed(int userId,String keyword);

        /**
         * Use the same userId and keyword as the initial load.
         */
        public abstract void loadHomeMoreWatchfulNeed(int userId,String keyword);

        /**
         * Takes the tapped position, its NewNeedItemBean and that row's header ImageView.
         */
        public abstract void onItemClick(int position, NewNeedItemBean newNeedItemBean, ImageView image_header);
    }
}
