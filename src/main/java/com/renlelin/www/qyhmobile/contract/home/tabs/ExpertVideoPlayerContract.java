/*
 * Declares the contract for a video player screen that handles two kinds of video. loadVideoPlayer
 * takes a video id and the userId and yields a VideoPlayerBean, while loadConferenceVideoPlayer
 * takes only a videoId and yields a VideoConferencePlayerBean; each has its own view update
 * method. loadExpert feeds a related list through updateContentList, and addCollectVideo reports
 * through addCollectVdeioEnd.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.ExpertBean;
import com.renlelin.www.qyhmobile.entity.ExpertItemBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.VideoConferencePlayerBean;
import com.renlelin.www.qyhmobile.entity.VideoPlayerBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public interface ExpertVideoPlayerContract {
    interface IExpertVideoPlayerModel extends IBaseModel{
        Observable<ExpertBean> loadExpert(int id);
        /**
         * userId is sent with this load but not with the conference variant below.
         */
        Observable<VideoPlayerBean> loadVideoPlayer(int id,int userId);
        Observable<VideoConferencePlayerBean> loadConferenceVideoPlayer(int videoId);

        /**
         * Collecting takes an id and the userId. The raw result comes back through
         * addCollectVdeioEnd.
         */
        Observable<ResultCodeBean> addCollectVideo(int id, int userId);
    }

    interface IExpertVideoPlayerView extends IBaseActivity {
        void updateContentList(List<ExpertItemBean> data);

        void updateVideoPlayer(VideoPlayerBean data);

        /**
         * Empty state for the screen, separate from showNetworkError.
         */
        void showNoData();

        void updateConferenceVideoPlayer(VideoConferencePlayerBean data);

        void showNetworkError();

        void addCollectVdeioEnd(ResultCodeBean resultCodeBean);
    }

    abstract class ExpertVideoPlayerPresenter extends BasePresenter<IExpertVideoPlayerModel, IExpertVideoPlayerView> {
        //加载视频内容
        public abstract void loadExpert(int id);

        public abstract void loadVideoPlayer(int id, int userId);

        public abstract void loadConferenceVideoPlayer(int videoId);

        /**
         * Mirrors the model's addCollectVideo parameters one to one.
         */
        public abstract void addCollectVideo(int id, int userId);
    }
}
