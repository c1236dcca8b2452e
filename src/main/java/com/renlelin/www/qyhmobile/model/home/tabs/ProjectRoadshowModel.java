/*
 * Fetches one page of project roadshows from the Home API. It passes pageNo and pageSize straight
 * through and applies RxHelper's scheduler transformer to the result.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.ProjectRoadshowContract;
import com.renlelin.www.qyhmobile.entity.ProjectRoadshowBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class ProjectRoadshowModel extends BaseModel implements ProjectRoadshowContract.IProjectRoadshowModel {
    @NonNull
    public static ProjectRoadshowModel newInstance() {
        return new ProjectRoadshowModel();
    }

    @Override
    public Observable<ProjectRoadshowBean> loadProjectRoadshow(int pageNo, int pageSize) {
        // The paging values are not range-checked here, so where page numbering starts is decided
        // by the endpoint.
        return RetrofitCreateHelper.createApi(Home.class, "http://server.example")
                .loadProjectRoadshow(pageNo, pageSize)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
