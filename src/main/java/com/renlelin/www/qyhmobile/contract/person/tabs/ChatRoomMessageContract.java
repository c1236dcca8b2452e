package com.renlelin.www.qyhmobile.contract.person.tabs;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.ChatRoomMessageBean;
import com.renlelin.www.qyhmobile.entity.ChatRoomMessageItemBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

/**
 * 投资人个人中心，聊天室消息通知，契约类
 */
public interface ChatRoomMessageContract {

    interface IChatRoomMessageView extends IBaseFragment {
        void updateContentList(List<ChatRoomMessageItemBean> list);
        void showNoData();
        void showLoadMoreError();
        void showNoMoreData();
        void showNetworkError();
    }

    interface IChatRoomMessageModel extends IBaseModel {
        /**
         * Takes page and pageSize, while the presenter takes only userId. The implementation
         * supplies the page and the page size.
         */
        Observable<ChatRoomMessageBean> loadMyMessage(int userId, int page, int pageSize);
    }

    /**
     * A response should end in one of the view's list outcomes: content, no data, load-more error,
     * no more data or network error.
     */
    abstract class ChatRoomMessagePresenter extends BasePresenter<IChatRoomMessageModel, IChatRoomMessageView> {
        public abstract void loadMyMessage(int userId);
        public abstract void loadMoreMyMessage(int userId);
        /**
         * Unlike the other list tabs, the click also carries a userId, which is passed on as given.
         */
        public abstract void onItemClick(int position, ChatRoomMessageItemBean contentListBean, ImageView imageView, int userId);
    }

}
