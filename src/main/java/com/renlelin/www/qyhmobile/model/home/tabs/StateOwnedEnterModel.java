/*
 * Fetches the newest entry of a project or of a demand by id, each through its own Home API
 * endpoint. Both emit the same StateOwnedEnterNewBean type, with RxHelper's scheduler transformer
 * applied.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.StateOwnedEnterContract;
import com.renlelin.www.qyhmobile.entity.StateOwnedEnterNewBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class StateOwnedEnterModel extends BaseModel implements StateOwnedEnterContract.IStateOwnedEnterModel {
    @NonNull
    public static StateOwnedEnterModel newInstance() {
        return new StateOwnedEnterModel();
    }

    /**
     * Unlike the chat-room and file models, the choice between project and demand is made by which
     * method the caller picks, not by a type argument.
     */
    @Override
    public Observable<StateOwnedEnterNewBean> getStateOwnedEnterProjectNew(int id) {
        return RetrofitCreateHelper.createApi(Home.class, "http://app.backend.example")
                .loadStateOwnedProjectNew(id)//数据请求
                .compose(RxHelper.rxSchedulerHelper());//线程调度
    }

    /**
     * Takes the same kind of id as the project variant and differs only in calling
     * loadStateOwnedNeedNew.
     */
    @Override
    public Observable<StateOwnedEnterNewBean> getStateOwnedEnterNeedNew(int id) {
        return RetrofitCreateHelper.createApi(Home.class, "http://app.backend.example")
                .loadStateOwnedNeedNew(id)//数据请求
                .compose(RxHelper.rxSchedulerHelper());//线程调度
    }
}
