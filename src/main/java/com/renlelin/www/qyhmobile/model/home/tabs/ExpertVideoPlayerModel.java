/*
 * Backs the expert video player screen with four Home API calls: video playback details,
 * conference video details, one expert's profile, and adding a video to a user's collection. Each
 * method calls RetrofitCreateHelper.createApi per request, applies RxHelper.rxSchedulerHelper()
 * through compose and returns the Observable for the caller to subscribe. No state is shared
 * between the calls.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.ExpertVideoPlayerContract;
import com.renlelin.www.qyhmobile.entity.ExpertBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.VideoConferencePlayerBean;
import com.renlelin.www.qyhmobile.entity.VideoPlayerBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * @describe：model层
 */

public class ExpertVideoPlayerModel extends BaseModel implements ExpertVideoPlayerContract.IExpertVideoPlayerModel {

    @NonNull
    public static ExpertVideoPlayerModel newInstance() {
        return new ExpertVideoPlayerModel();
    }

    public ExpertVideoPlayerModel() {

    }


    @Override
    public Observable<VideoPlayerBean> loadVideoPlayer(int videoId,int userId) {
        // Parameters are gathered as integers, and facilityType is sent as 0 on every playback
        // request.
        Map<String,Integer> map = new HashMap<>();
        map.put("id",videoId);
        map.put("facilityType",0);
        // A userId of 0 counts as no user and the key is left out, so videoId 5 with userId 0
        // sends only id=5 and facilityType=0.
        if(userId!=0){
            map.put("userId",userId);
        }

        return RetrofitCreateHelper
                .createApi(Home.class,"http://api.example")
                .loadVideoPlayer(map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<VideoConferencePlayerBean> loadConferenceVideoPlayer(int videoId) {
        // Only the video id is sent here, with no facility type or user.
        return RetrofitCreateHelper
                .createApi(Home.class,"http://api.example")
                .loadConferenceVideoPlayer(videoId)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ExpertBean> loadExpert(int id) {
        return RetrofitCreateHelper
                .createApi(Home.class,"http://api.example")
                .loadExpert(id).compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> addCollectVideo(int id,int userId) {
        // Both ids are passed in the order (id, userId), and neither is checked for 0.
        return RetrofitCreateHelper
                .createApi(Home.class,"http://api.example")
                .addCollectVideo(id,userId).compose(RxHelper.rxSchedulerHelper());
    }
}
