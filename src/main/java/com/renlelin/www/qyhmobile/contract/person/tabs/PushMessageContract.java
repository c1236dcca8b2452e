/*
 * Declares a fragment-hosted, paged message list for a user. Both presenter loads take only the
 * user id, and the model returns a PushMessageBean per page. The view receives PushMessageItemBean
 * lists plus empty, end-of-data, network and load-more failure states.
 */
package com.renlelin.www.qyhmobile.contract.person.tabs;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.PushMessageBean;
import com.renlelin.www.qyhmobile.entity.PushMessageItemBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public interface PushMessageContract {

    interface IPushMessageView extends IBaseFragment {

        void updateContentList(List<PushMessageItemBean> pushMessageBean);

        void showNetworkError();

        void showNoData();

        void showNoMoreData();

        void showLoadMoreError();
    }

    interface IPushMessageModel extends IBaseModel {

        /**
         * The presenter passes only userId. The page and pageSize come from the implementation.
         */
        Observable<PushMessageBean> loadMyMessage(
                int userId,
                int pageIndex,
                int pageSize);


    }

    abstract class PushMessagePresenter extends BasePresenter<IPushMessageModel, IPushMessageView> {

        public abstract void loadMyMessage(int userId);

        public abstract void loadMoreMyMessage(int userId);

        /**
         * Receives the clicked position, its PushMessageItemBean and an ImageView. The item type
         * is the same one updateContentList carries.
         */
        public abstract void onItemClick(final int position, final PushMessageItemBean itemBean, ImageView view);
    }
}
