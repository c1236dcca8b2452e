/*
 * Drives a chat room attached to either a project or a demand. Loading messages, sending a message
 * and pinging each branch on type and call the project or demand variant of the Home API. type 1
 * selects the project endpoints and any other value selects the demand ones, so callers must pass
 * the same type to all three methods for one room. No state is held between calls.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.StateOwnedChatRoomContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedMsgBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedPingReqBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class StateOwnedChatRoomModel extends BaseModel implements StateOwnedChatRoomContract.IStateOwnedChatRoomModel {
    @NonNull
    public static StateOwnedChatRoomModel newInstance() {
        return new StateOwnedChatRoomModel();
    }

    @Override
    public Observable<StateOwnedMsgBean> loadChatRoom(int userId, int id, int type, int curPage, int pageSize, int unreadNumber) {
        // The shared keys are built first, so both branches send identical paging data and only
        // the id key differs.
        Map<String, Integer> map = new HashMap<>();
        map.put("userId",userId);
        map.put("pageNo",curPage);
        map.put("pageSize",pageSize);
        // unreadNumber is sent only when it is positive; 0 or a negative count leaves the key out.
        if (unreadNumber > 0)
            map.put("unreadNumber",unreadNumber);
        // For type 1 the id is sent as projectId; for example, type 1 with id 9 sends projectId 9
        // to loadProjectMessage.
        if (type == 1) {
            map.put("projectId",id);
            return RetrofitCreateHelper.createApi(Home.class, "http://app.backend.example")
                    .loadProjectMessage(map)//数据请求
                    .compose(RxHelper.rxSchedulerHelper());//线程调度
        } else {
            // Any type other than 1, such as 0 or 2, lands here and the id becomes demandId.
            map.put("demandId",id);
            return RetrofitCreateHelper.createApi(Home.class, "http://app.backend.example")
                    .loadNeedMessage(map)//数据请求
                    .compose(RxHelper.rxSchedulerHelper());//线程调度
        }
    }

    /**
     * The message content is forwarded as given. The id, roomId and content go by position, in the
     * same order, to both the project and the demand send calls.
     */
    @Override
    public Observable<ResultCodeBean> sendChatRoom(int type, int id, int roomId, String content) {
        if (type == 1) {
            return RetrofitCreateHelper.createApi(Home.class, "http://app.backend.example")
                    .sendProjectChatRoom(id,roomId,content)//数据请求
                    .compose(RxHelper.rxSchedulerHelper());//线程调度
        } else {
            return RetrofitCreateHelper.createApi(Home.class, "http://app.backend.example")
                    .sendNeedChatRoom(id,roomId,content)//数据请求
                    .compose(RxHelper.rxSchedulerHelper());//线程调度
        }
    }

    /**
     * Uses the same type rule as the other two methods: 1 selects the project ping and anything
     * else selects the demand ping.
     */
    @Override
    public Observable<StateOwnedPingReqBean> pingReq(int type, int id, int roomId) {
        if (type == 1) {
            return RetrofitCreateHelper.createApi(Home.class, "http://app.backend.example")
                    .projectPingreq(id,roomId)//数据请求
                    .compose(RxHelper.rxSchedulerHelper());//线程调度
        } else {
            return RetrofitCreateHelper.createApi(Home.class, "http://app.backend.example")
                    .needPingreq(id,roomId)//数据请求
                    .compose(RxHelper.rxSchedulerHelper());//线程调度
        }
    }
}
