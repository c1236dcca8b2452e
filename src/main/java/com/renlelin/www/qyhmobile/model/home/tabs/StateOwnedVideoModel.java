/*
 * Requests one page of the state-owned video list from Home and returns it composed with the
 * RxHelper scheduler transformer.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.StateOwnedVideoContract;
import com.renlelin.www.qyhmobile.entity.VideoListBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class StateOwnedVideoModel extends BaseModel implements StateOwnedVideoContract.IStateOwnedVideoModel {

    @NonNull
    public static StateOwnedVideoModel newInstance() {
        return new StateOwnedVideoModel();
    }

    @Override
    public Observable<VideoListBean> loadStateOwnedVideo(int pageNo, int pageSize) {
        // The result is the shared VideoListBean type, and pageNo and pageSize pass through
        // without any checks.
        return RetrofitCreateHelper.createApi(Home.class, "http://app.company.example").loadStateOwnedVideo(pageNo, pageSize)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
