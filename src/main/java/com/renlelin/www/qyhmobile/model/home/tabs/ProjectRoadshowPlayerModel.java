/*
 * Serves a roadshow player through the Home API with three calls. One loads a single roadshow's
 * details for a user, one sends a like request carrying a count, and one collects the roadshow for
 * the user. Each method gets a Home client per call, forwards its arguments to one endpoint and
 * applies RxHelper's scheduler transformer.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.ProjectRoadshowPlayerContract;
import com.renlelin.www.qyhmobile.entity.ProjectRoadshowPlayerBean;
import com.renlelin.www.qyhmobile.entity.ProjectRoadshowPlayerLikeBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class ProjectRoadshowPlayerModel extends BaseModel implements ProjectRoadshowPlayerContract.IProjectRoadshowPlayerModel {
    @NonNull
    public static ProjectRoadshowPlayerModel newInstance() {
        return new ProjectRoadshowPlayerModel();
    }

    @Override
    public Observable<ProjectRoadshowPlayerBean> loadProjectRoadshowPlayer(int id, int userId) {
        // The third argument to loadProjectRoadshowPlayer is fixed at 0, so callers cannot choose
        // it through this method.
        return RetrofitCreateHelper.createApi(Home.class, "http://server.example")
                .loadProjectRoadshowPlayer(id, userId,0)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Argument order must match Home.loadProjectRoadshowPlayerLike: id first, then count.
     */
    @Override
    public Observable<ProjectRoadshowPlayerLikeBean> loadProjectRoadshowPlayerLike(int id, int count) {
        // count is sent unchanged, with no bounds check, so 0 or a negative value goes through.
        return RetrofitCreateHelper.createApi(Home.class, "http://server.example")
                .loadProjectRoadshowPlayerLike(id, count)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> collectProjectRoadshow(int roadshowId, int userId) {
        // roadshowId goes first and userId second. Swapping two ints would still compile, so keep
        // this order.
        return RetrofitCreateHelper.createApi(Home.class, "http://server.example")
                .collectProjectRoadshow(roadshowId, userId)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
