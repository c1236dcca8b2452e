/*
 * Declares the paged system message list for a fragment. The presenter loads and appends pages by
 * userId while the model also takes pageNo and pageSize, and it marks one message read by id. The
 * view gets item lists, the empty, end and error states, and readMessageEnd for a single row.
 */
package com.renlelin.www.qyhmobile.contract.person.tabs;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.SystemMessageBean;
import com.renlelin.www.qyhmobile.entity.SystemMessageItemBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public interface SystemMessageContract {

    interface ISystemMessageModel extends IBaseModel {

        /**
         * pageNo and pageSize come from the presenter, which tracks paging itself.
         */
        Observable<SystemMessageBean> loadMyMessage(final int userId, final int pageNo, final int pageSize);

        Observable<ResultCodeBean> readMessage(final int messageId);

    }

    interface ISystemMessageView extends IBaseFragment {

        /**
         * Gets the position given to the presenter's readMessage; the model's readMessage takes
         * only messageId, so the row to refresh is carried outside the model.
         */
        void readMessageEnd(final int position);

        void updateContentList(final List<SystemMessageItemBean> contentList);

        void showNetworkError();

        void showNoData();

        void showNoMoreData();

        void showLoadMoreError();

    }

    abstract class SystemMessagePresenter extends BasePresenter<ISystemMessageModel, ISystemMessageView> {

        public abstract void loadMyMessage(final int userId);

        /**
         * userId reaches the model each time, so use the same one as the last load.
         */
        public abstract void loadMoreMyMessage(final int userId);

        public abstract void readMessage(final int messageId, final int position);

    }
}
