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
         * Only page comes in. The model also needs isFirst, status and size, so the presenter
         * fills those in.
         */
        public abstract void loadChatRoom(int type, int id, int page);

        /**
         * isFirst is passed only on this path. loadChatRoom has no such argument, yet the model
         * call always needs one.
         */
        public abstract void loadMoreChatRoom(int type, int id, int page, int isFirst);

        /**
         * position is not sent to the model. It comes back through sendChatRoomEnd to identify
         * which sent message the result is for.
         */
        public abstract void sendChatRoom(int type, int id, int user_id, String content, int position);

        /**
         * The order here is id, type, user_id, unlike loadChatRoom's type, id. All three are ints,
         * so swapping them still compiles.
         */
        public abstract void pingReq(int id, int type, int user_id);

    }

    interface IStateOwnedChatRoomModel extends IBaseModel {
        Observable<StateOwnedMsgBean> loadChatRoom(int type, int id, int page, int isFirst, int status, int size);

        Observable<ResultCodeBean> sendChatRoom(int type, int id, int user_id, String content);

        Observable<StateOwnedPingReqBean> pingReq(int id, int type, int user_id);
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
