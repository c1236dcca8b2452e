/*
 * Sets out a chat room screen with three calls, loading messages, sending one and a ping request,
 * each a model Observable keyed by type, user id and room id. Each call has its own view callback.
 * Loaded messages reach the view as a PartnerMsgBean through updateContentList. The presenter's
 * sendChatRoom carries a position that the model call lacks, and sendChatRoomEnd takes that
 * position back with the ResultCodeBean. The view also exposes startPingReq and showWait and
 * hideWait for the presenter to drive.
 */
package com.renlelin.www.qyhmobile.contract.person.tabs;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.PartnerMsgBean;
import com.renlelin.www.qyhmobile.entity.PingReqBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

public interface PartnerChatRoomContract {

    interface IPartnerChatRoomView extends IBaseActivity {

        void updateContentList(PartnerMsgBean partnerMsgBean);

        void sendChatRoomEnd(ResultCodeBean resultCodeBean, int position);

        void pingReqEnd(PingReqBean pingReqBean);

        void startPingReq();

        void showWait();

        void hideWait();
    }

    interface IPartnerChatRoomModel extends IBaseModel {

        /**
         * Needs pageNo, count and unreadNumber, which the presenter's loadChatRoom does not take.
         * The implementation must supply them.
         */
        Observable<PartnerMsgBean> loadChatRoom(
                int userId,
                int roomId,
                int type,
                int pageNo,
                int count,
                int unreadNumber);

        /**
         * Order here is type, userId, roomId, content, unlike loadChatRoom, which puts type third.
         * The presenter's sendChatRoom keeps this same order.
         */
        Observable<ResultCodeBean> sendChatRoom(
                int type,
                int userId,
                int roomId,
                String content);

        Observable<PingReqBean> pingReq(
                int type,
                int userId,
                int roomId);
    }

    abstract class PartnerChatRoomPresenter extends BasePresenter<IPartnerChatRoomModel, IPartnerChatRoomView> {

        /**
         * First load. The page is not a parameter, so the implementation picks the starting
         * page.
         */
        public abstract void loadChatRoom(int userId, int roomId, int type);

        public abstract void loadMoreChatRoom(int userId, int roomId, int type, int unreadNumber);

        public abstract void sendChatRoom(int type, int userId, int roomId, String content, int position);

        public abstract void pingReq(int type, int userId, int roomId);
    }
}
