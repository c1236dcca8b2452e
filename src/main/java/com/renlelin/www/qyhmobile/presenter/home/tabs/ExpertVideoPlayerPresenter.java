/*
 * Loads data for the expert video player screen and sends its collect action. It covers a video, a
 * conference video, an expert list and collecting a video, and each one goes through the model
 * made by createModel before being reported back to the view. Every method has the same shape:
 * return early if model or view is null, subscribe, register the subscription with rxManager and
 * check view again in both callbacks. Errors become a network toast plus, in all four methods, the
 * network-error state. Only addCollectVideo surrounds its request with a wait dialog.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.ExpertVideoPlayerContract;
import com.renlelin.www.qyhmobile.entity.ExpertBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.VideoConferencePlayerBean;
import com.renlelin.www.qyhmobile.entity.VideoPlayerBean;
import com.renlelin.www.qyhmobile.model.home.tabs.ExpertVideoPlayerModel;

import io.reactivex.functions.Consumer;

public class ExpertVideoPlayerPresenter extends ExpertVideoPlayerContract.ExpertVideoPlayerPresenter {

    @NonNull
    public static ExpertVideoPlayerPresenter newInstance(){
        return new ExpertVideoPlayerPresenter();
    }

    @Override
    protected ExpertVideoPlayerContract.IExpertVideoPlayerModel createModel() {
        return ExpertVideoPlayerModel.newInstance();
    }

    @Override
    public void loadVideoPlayer(int id, int userId) {
        if(model==null||view==null){
            return;
        }
        rxManager.register(this.model.loadVideoPlayer(id, userId)
                .subscribe(new Consumer<VideoPlayerBean>() {
                    @Override
                    public void accept(VideoPlayerBean bean) throws Exception {
                        if(view==null){
                            return;
                        }
                        // A successful response can still be empty. If expertsVideoPO is null, the
                        // view shows no data instead of calling updateVideoPlayer.
                        if(bean.getExpertsVideoPO()!=null){
                            view.updateVideoPlayer(bean);
                        }else{
                            view.showNoData();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if(view==null){
                            return;
                        }
                        // Errors show a toast saying the network failed and to retry later, and
                        // also set the network-error state. The loaders below do the same.
                        view.showToast("网络异常.请稍后重试...");
                        view.showNetworkError();
                    }
                })
        );
    }

    @Override
    public void loadConferenceVideoPlayer(int id) {
        if(model==null||view==null){
            return;
        }
        rxManager.register(this.model.loadConferenceVideoPlayer(id)
                .subscribe(new Consumer<VideoConferencePlayerBean>() {
                    @Override
                    public void accept(VideoConferencePlayerBean bean) throws Exception {
                        if(view==null){
                            return;
                        }
                        // Same rule as loadVideoPlayer: a missing expertsVideoPO leads to
                        // showNoData instead of updateConferenceVideoPlayer.
                        if(bean.getExpertsVideoPO()!=null){
                            view.updateConferenceVideoPlayer(bean);
                        }else{
                            view.showNoData();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if(view==null){
                            return;
                        }
                        view.showToast("网络异常.请稍后重试...");
                        view.showNetworkError();
                    }
                })
        );
    }

    @Override
    public void loadExpert(int id) {
        if(model==null||view==null){
            return;
        }
        rxManager.register(this.model.loadExpert(id)
                .subscribe(new Consumer<ExpertBean>() {
                    @Override
                    public void accept(ExpertBean bean) throws Exception {
                        if(view==null){
                            return;
                        }

                        // A null experts list and an empty one both count as no data, so
                        // updateContentList only ever receives a non-empty list.
                        if(bean.getExperts()!=null&&bean.getExperts().size()>0){
                            view.updateContentList(bean.getExperts());
                        }else{
                            view.showNoData();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if(view==null){
                            return;
                        }
                        view.showToast("网络异常.请稍后重试...");
                        view.showNetworkError();
                    }
                })
        );
    }

    @Override
    public void addCollectVideo(int id, int userId) {
        if(model==null||view==null){
            return;
        }
        // Both callbacks below close the dialog opened here, as long as view is still present when
        // they run. If view has become null, neither callback touches it.
        view.showWaitDialog("");
        rxManager.register(this.model.addCollectVideo(id,userId)
                .subscribe(new Consumer<ResultCodeBean>() {
                    @Override
                    public void accept(ResultCodeBean bean) throws Exception {
                        if(view==null){
                            return;
                        }
                        // The result bean is passed on as it is, and the view decides whether
                        // collecting succeeded.
                        view.addCollectVdeioEnd(bean);
                        view.hideWaitDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if(view==null){
                            return;
                        }
                        // On failure the dialog is closed first, then the same toast and
                        // network-error state as in the loaders are shown.
                        view.hideWaitDialog();
                        view.showToast("网络异常.请稍后重试...");
                        view.showNetworkError();
                    }
                })
        );
    }

    @Override
    public void onStart() {

    }
}
