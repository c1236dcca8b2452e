/*
 * Runs the playback screen for a single roadshow. It asks the model for the roadshow's details,
 * one page of related "like" items and a collect action, and hands each result to the matching
 * view method. Every subscription is registered with rxManager, and both callbacks return early
 * once view is null, so a reply that arrives after the view has detached is dropped. Failures show
 * a toast and the network-error state. Only the collect call wraps its request in a wait dialog.
 * Tapping a related item opens this same player activity again, for that item's id.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import android.content.Intent;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.contract.home.tabs.ProjectRoadshowPlayerContract;
import com.renlelin.www.qyhmobile.entity.ProjectRoadshowPlayerBean;
import com.renlelin.www.qyhmobile.entity.ProjectRoadshowPlayerLikeBean;
import com.renlelin.www.qyhmobile.entity.ProjectRoadshowPlayerLikeItemBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.home.tabs.ProjectRoadshowPlayerModel;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.ProjectRoadshowPlayerActivity;

import io.reactivex.functions.Consumer;

public class ProjectRoadshowPlayerPresenter extends ProjectRoadshowPlayerContract.ProjectRoadshowPlayerPresenter {


    /**
     * Page size sent with the related-items request. Nothing here changes it, so that list always
     * asks for up to 10 items.
     */
    private int pageSize = 10;

    /**
     * The base presenter calls this to obtain its model. It delegates to provideModel, so a
     * subclass can swap the model by overriding that one method.
     */
    @Override
    protected Object createModel() {
        return provideModel();
    }

    @NonNull
    public static ProjectRoadshowPlayerPresenter newInstance() {
        return new ProjectRoadshowPlayerPresenter();
    }

    /**
     * Overridable factory that returns a new ProjectRoadshowPlayerModel from its newInstance.
     */
    protected ProjectRoadshowPlayerContract.IProjectRoadshowPlayerModel provideModel() {
        return ProjectRoadshowPlayerModel.newInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void loadProjectRoadshowPlayer(int roadshowId, int userId) {
        // A request starts only when both model and view are attached; otherwise the call does
        // nothing.
        if (null != model && null != view) {
            // The returned subscription is handed to rxManager so it is held with the presenter's
            // other requests.
            rxManager.register(model.loadProjectRoadshowPlayer(roadshowId, userId)
                    .subscribe(new Consumer<ProjectRoadshowPlayerBean>() {
                        @Override
                        public void accept(ProjectRoadshowPlayerBean bean) throws Exception {
                            // The view may detach between subscribing and the reply, and this
                            // check keeps a late result from reaching a screen that is gone.
                            if (view == null) return;
                            view.showData(bean);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (view == null) return;
                            view.showToast("网络异常.请稍后重试...");
                            view.showNetworkError();
                        }
                    }));
        }
    }

    @Override
    public void loadProjectRoadshowPlayerLike(int roadshowId) {
        if (null != model && null != view) {
            // Only pageSize goes to the model here; no page number is passed or advanced, so the
            // list is a single page.
            rxManager.register(model.loadProjectRoadshowPlayerLike(roadshowId, pageSize)
                    .subscribe(new Consumer<ProjectRoadshowPlayerLikeBean>() {
                        @Override
                        public void accept(ProjectRoadshowPlayerLikeBean bean) throws Exception {
                            if (view == null) return;
                            view.showLikeData(bean);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (view == null) return;
                            view.showToast("网络异常.请稍后重试...");
                            view.showNetworkError();
                        }
                    }));
        }
    }

    @Override
    public void collectProjectRoadshow(int roadshowId, int userId) {
        if (null != model && null != view) {
            // The dialog is shown before the request goes out. Both callbacks hide it, and on
            // success that happens after collectEnd has handled the result.
            view.showWaitDialog("");
            rxManager.register(model.collectProjectRoadshow(roadshowId, userId)
                    .subscribe(new Consumer<ResultCodeBean>() {
                        @Override
                        public void accept(ResultCodeBean bean) throws Exception {
                            if (view == null) return;
                            view.collectEnd(bean);
                            view.hideWaitDialog();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (view == null) return;
                            view.hideWaitDialog();
                            view.showToast("网络异常.请稍后重试...");
                            view.showNetworkError();
                        }
                    }));
        }
    }

    @Override
    public void onItemClick(int position, ProjectRoadshowPlayerLikeItemBean itemBean, ImageView imageView) {
        // The intent carries the tapped item's id under "id", the same key
        // ProjectRoadshowPresenter uses to open this activity.
        Intent intent = new Intent(view.getActivity(), ProjectRoadshowPlayerActivity.class);
        intent.putExtra("id", itemBean.getId());
        view.getActivity().startActivity(intent);
        // Applies the custom enter and exit animations right after startActivity, which is when
        // overridePendingTransition takes effect.
        view.getActivity().overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);
    }
}
