package com.renlelin.www.qyhmobile.contract.home.tabs;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.NewNeedItemBean;
import com.renlelin.www.qyhmobile.entity.WatchfulNeedBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

/**
 * Same shape as the bids subscription contract, but filtered only by agentId and name, and with no
 * page-info callback.
 */
public interface HomeWatchfulNeedContract {

    interface IHomeWatchfulNeedModel extends IBaseModel {
        /**
         * listCount and pageSize come from presenter state, not from the caller.
         */
        Observable<WatchfulNeedBean> loadHomeWatchfulNeed(int agentId,int listCount,int pageSize,String name);
    }

    interface IHomeWatchfulNeedView extends  IBaseFragment {
        void showHomeWatchfulInfo(List<NewNeedItemBean> list);
        void showNoData();
        void showLoadMoreError();
        void showNoMoreData();
        void showNetworkError();
    }

    abstract class HomeWatchfulNeedPresenter extends BasePresenter<IHomeWatchfulNeedModel, IHomeWatchfulNeedView> {
        abstract public void loadHomeWatchfulNeed(int agentId,String name);

        /**
         * Use the same agentId and name as the initial load.
         */
        public abstract void loadHomeMoreWatchfulNeed(int agentId,String name);

        public abstract void onItemClick(int position, NewNeedItemBean newNeedItemBean, ImageView image_header);
    }
}
