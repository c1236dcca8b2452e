/*
 * Lists a user's system messages page by page and marks a single message as read, both through the
 * Person API. The two calls are independent: readMessage needs only a message id and not the user
 * id or paging values.
 */
package com.renlelin.www.qyhmobile.model.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Person;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.person.tabs.SystemMessageContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.SystemMessageBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class SystemMessageModel extends BaseModel implements SystemMessageContract.ISystemMessageModel {

    public SystemMessageModel() {
    }

    @NonNull
    public static SystemMessageModel newInstance() {
        return new SystemMessageModel();
    }

    /**
     * Paging values go in a map under userId, pageNo and pageSize, whereas readMessage below
     * passes its id directly as a single argument.
     */
    @Override
    public Observable<SystemMessageBean> loadMyMessage(int userId, int pageNo, int pageSize) {
        Map<String, Integer> params = new HashMap<>();
        params.put("userId", userId);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        return RetrofitCreateHelper.createApi(Person.class, "http://app.service.example")
                .loadMyMessage(params)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * This method only returns the server's ResultCodeBean and changes nothing held locally, so
     * any list already loaded by the caller has to be refreshed by the caller.
     */
    @Override
    public Observable<ResultCodeBean> readMessage(int messageId) {
        return RetrofitCreateHelper.createApi(Person.class, "http://app.service.example")
                .readMessage(messageId)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
