/*
 * Loads one page of a user's chat-room messages. The user id and paging values are packed into an
 * integer map and sent to the Home API's loadChatRoomMessage, with RxHelper's scheduler
 * transformer composed on the result.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.StateOwnedChatRoomMessageContract;
import com.renlelin.www.qyhmobile.entity.StateOwnedChatRoomMessageBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class StateOwnedChatRoomMessageModel extends BaseModel implements StateOwnedChatRoomMessageContract.IStateOwnedChatRoomMessageModel {
    @NonNull
    public static StateOwnedChatRoomMessageModel newInstance() {
        return new StateOwnedChatRoomMessageModel();
    }

    @Override
    public Observable<StateOwnedChatRoomMessageBean> loadMyMessage(int userId, int pageNow, int pageSize) {
        // All three keys are always sent, and the page number goes under pageNo. For example,
        // loadMyMessage(5, 1, 10) sends userId 5, pageNo 1 and pageSize 10.
        Map<String, Integer> map = new HashMap<>();
        map.put("userId",userId);
        map.put("pageNo",pageNow);
        map.put("pageSize",pageSize);
        return RetrofitCreateHelper.createApi(Home.class, "http://app.backend.example")
                .loadChatRoomMessage(map)//数据请求
                .compose(RxHelper.rxSchedulerHelper());//线程调度
    }
}
