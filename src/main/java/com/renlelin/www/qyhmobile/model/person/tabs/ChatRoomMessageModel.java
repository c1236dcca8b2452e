/*
 * Requests one page of the user's chat room messages from the Person API. The user id and paging
 * values are packed into one map, and the Observable is returned with RxHelper's transformer
 * composed on.
 */
package com.renlelin.www.qyhmobile.model.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Person;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.person.tabs.ChatRoomMessageContract;
import com.renlelin.www.qyhmobile.entity.ChatRoomMessageBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class ChatRoomMessageModel extends BaseModel implements ChatRoomMessageContract.IChatRoomMessageModel {
    @NonNull
    public static ChatRoomMessageModel newInstance() {
        return new ChatRoomMessageModel();
    }

    @Override
    public Observable<ChatRoomMessageBean> loadMyMessage(int userId, int pageNo, int pageSize) {
        // The three keys are sent with the request as named here. Values stay boxed Integers, not
        // the strings JoinAuctionListModel builds.
        Map<String, Integer> map = new HashMap<>();
        map.put("userId",userId);
        map.put("pageNo", pageNo);
        map.put("pageSize",pageSize);
        return RetrofitCreateHelper.createApi(Person.class, "http://api.example").loadChatRoomMessage(map)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
