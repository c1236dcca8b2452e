package com.renlelin.www.qyhmobile.contract.home.tabs;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedMsgBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedPingReqBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

public interface StateOwnedChatRoomContract {

    abstract class StateOwnedChatRoomPresenter extends BasePresenter<IStateOwnedChatRoomModel, IStateOwnedChatRoomView> {

        /**
         * The model also needs curPage, pageSize and unreadNumber, so the presenter fills those
         * in.
         */
        public abstract void loadChatRoom(int userId, int id, int type);

        /**
         * unreadNumber is passed only on this path. loadChatRoom has no such argument, yet the
         * model call always needs one.
         */
        public abstract void loadMoreChatRoom(int userId, int id, int type, int unreadNumber);

        /**
         * position is not sent to the model. It comes back through sendChatRoomEnd to identify
         * which sent message the result is for.
         */
        public abstract void sendChatRoom(int type, int id, int roomId, String content, int position);

        /**
         * The order here is type, userId, roomId, unlike loadChatRoom's userId, id, type. All
         * three are ints, so swapping them still compiles.
         */
        public abstract void pingReq(int type, int userId, int roomId);

    }

    interface IStateOwnedChatRoomModel extends IBaseModel {
        Observable<StateOwnedMsgBean> loadChatRoom(int userId, int id, int type, int curPage, int pageSize, int unreadNumber);

        Observable<ResultCodeBean> sendChatRoom(int type, int id, int roomId, String content);

        Observable<StateOwnedPingReqBean> pingReq(int type, int userId, int roomId);
    }

    interface IStateOwnedChatRoomView extends IBaseActivity {
        void updateContentList(StateOwnedMsgBean stateOwnedMsgBean);

        void sendChatRoomEnd(ResultCodeBean resultCodeBean, int position);

        void startPingReq();

        void pingReqEnd(StateOwnedPingReqBean stateOwnedPingReqBean);

        void showWait();

        void hideWait();

    }
}
