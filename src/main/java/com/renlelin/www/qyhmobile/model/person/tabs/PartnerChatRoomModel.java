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

/**
 * Chat room requests. A type of 1 routes to the project endpoints, and any other type value routes
 * to the need endpoints.
 */
public class PartnerChatRoomModel extends BaseModel implements PartnerChatRoomContract.IPartnerChatRoomModel {

    /**
     * LastStartId goes out under the key "pageNo" and count under "pageSize". Both keys are always
     * present.
     */
    @Override
    public Observable<PartnerMsgBean> loadChatRoom(int userId, int id, int type, int LastStartId, int count,
                                                   int unRead) {
        Map<String, Integer> map = new HashMap<>();
        map.put("userId", userId);
        map.put("pageNo", LastStartId);
        map.put("pageSize", count);
        // A zero or negative unRead leaves "unreadNumber" out of the request entirely.
        if (unRead > 0) {
            map.put("unreadNumber", unRead);
        }
        // Only the id key differs between branches: type 1 sends id as "prophaseProjectId",
        // otherwise as "prophaseCapitalId".
        if (type == 1) {
            map.put("prophaseProjectId", id);
            return RetrofitCreateHelper.createApi(Person.class, "http://api.example")
                    .loadProjectMessage(map)
                    .compose(RxHelper.rxSchedulerHelper());
        } else {
            map.put("prophaseCapitalId", id);
            return RetrofitCreateHelper.createApi(Person.class, "http://api.example")
                    .loadNeedMessage(map)
                    .compose(RxHelper.rxSchedulerHelper());
        }
    }

    @Override
    public Observable<ResultCodeBean> sendChatRoom(int type, int userId, int id, String content) {
        // Same type split as loadChatRoom: 1 picks the project endpoint and anything else picks
        // the need endpoint.
        if (type == 1) {
            return RetrofitCreateHelper.createApi(Person.class, "http://api.example")
                    .sendProjectChatRoom(userId, id, content)
                    .compose(RxHelper.rxSchedulerHelper());
        } else {
            return RetrofitCreateHelper.createApi(Person.class, "http://api.example")
                    .sendNeedChatRoom(userId, id, content)
                    .compose(RxHelper.rxSchedulerHelper());
        }
    }

    @Override
    public Observable<PingReqBean> pingReq(int type, int userId, int prophaseId) {
        // prophaseId is passed through unchanged, and type selects the endpoint as above.
        if (type == 1) {
            return RetrofitCreateHelper.createApi(Person.class, "http://api.example")
                    .projectPingreq(userId, prophaseId)
                    .compose(RxHelper.rxSchedulerHelper());
        } else {
            return RetrofitCreateHelper.createApi(Person.class, "http://api.example")
                    .needPingreq(userId, prophaseId)
                    .compose(RxHelper.rxSchedulerHelper());
        }
    }

    @NonNull
    public static PartnerChatRoomModel newInstance() {
        return new PartnerChatRoomModel();
    }
}
