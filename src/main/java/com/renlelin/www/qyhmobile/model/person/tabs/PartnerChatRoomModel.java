/*
 * Backs a chat room that comes in two variants, chosen by an int type: 1 picks the project
 * endpoints and any other value picks the need endpoints. Loading pulls a page of messages with an
 * optional unread count. Sending posts text content, and pingReq calls a ping endpoint for the
 * chosen variant. Each method calls createApi again and composes RxHelper's scheduler transformer.
 * The instance holds no state, so the calls may come in any order.
 */
package com.renlelin.www.qyhmobile.model.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Person;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.person.tabs.PartnerChatRoomContract;
import com.renlelin.www.qyhmobile.entity.PartnerMsgBean;
import com.renlelin.www.qyhmobile.entity.PingReqBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class PartnerChatRoomModel extends BaseModel implements PartnerChatRoomContract.IPartnerChatRoomModel {

    /**
     * pageNo goes out under the key "pageNo" and count under "pageSize". Both keys are always
     * present.
     */
    @Override
    public Observable<PartnerMsgBean> loadChatRoom(int userId, int roomId, int type, int pageNo, int count,
                                                   int unreadNumber) {
        // Integer values go into the map as they are, and the map is built fresh on each call, so
        // keys from one request never carry over to the next.
        Map<String, Integer> map = new HashMap<>();
        map.put("userId", userId);
        map.put("pageNo", pageNo);
        map.put("pageSize", count);
        // A zero or negative unreadNumber leaves "unreadNumber" out of the request entirely.
        if (unreadNumber > 0) {
            map.put("unreadNumber", unreadNumber);
        }
        // Only the id key differs between branches: type 1 sends roomId as "prophaseProjectId",
        // otherwise as "prophaseCapitalId".
        if (type == 1) {
            map.put("prophaseProjectId", roomId);
            return RetrofitCreateHelper.createApi(Person.class, "http://api.example")
                    .loadProjectMessage(map)
                    .compose(RxHelper.rxSchedulerHelper());
        } else {
            // Example: type 2, roomId 7, pageNo 1, count 20 and unreadNumber 0 give the keys
            // userId, pageNo=1, pageSize=20 and prophaseCapitalId=7, which go to loadNeedMessage.
            map.put("prophaseCapitalId", roomId);
            return RetrofitCreateHelper.createApi(Person.class, "http://api.example")
                    .loadNeedMessage(map)
                    .compose(RxHelper.rxSchedulerHelper());
        }
    }

    @Override
    public Observable<ResultCodeBean> sendChatRoom(int type, int userId, int roomId, String content) {
        // Unlike loading, sending passes userId, roomId and content as separate arguments rather
        // than in a map, and content goes through unchanged; type 1 means project and any other
        // value means need.
        if (type == 1) {
            return RetrofitCreateHelper.createApi(Person.class, "http://api.example")
                    .sendProjectChatRoom(userId, roomId, content)
                    .compose(RxHelper.rxSchedulerHelper());
        } else {
            return RetrofitCreateHelper.createApi(Person.class, "http://api.example")
                    .sendNeedChatRoom(userId, roomId, content)
                    .compose(RxHelper.rxSchedulerHelper());
        }
    }

    @Override
    public Observable<PingReqBean> pingReq(int type, int userId, int roomId) {
        // roomId is passed through unchanged, and type selects the endpoint as above.
        if (type == 1) {
            return RetrofitCreateHelper.createApi(Person.class, "http://api.example")
                    .projectPingreq(userId, roomId)
                    .compose(RxHelper.rxSchedulerHelper());
        } else {
            return RetrofitCreateHelper.createApi(Person.class, "http://api.example")
                    .needPingreq(userId, roomId)
                    .compose(RxHelper.rxSchedulerHelper());
        }
    }

    @NonNull
    public static PartnerChatRoomModel newInstance() {
        return new PartnerChatRoomModel();
    }
}
