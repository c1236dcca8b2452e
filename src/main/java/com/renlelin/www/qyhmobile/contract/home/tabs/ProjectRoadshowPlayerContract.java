package com.renlelin.www.qyhmobile.contract.home.tabs;

import android.app.Activity;
import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.ProjectRoadshowPlayerBean;
import com.renlelin.www.qyhmobile.entity.ProjectRoadshowPlayerLikeBean;
import com.renlelin.www.qyhmobile.entity.ProjectRoadshowPlayerLikeItemBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

public interface ProjectRoadshowPlayerContract {

    interface IProjectRoadshowPlayerView extends IBaseActivity {

        /**
         * 收藏结束
         * */
        public void collectEnd(ResultCodeBean bean);
        /**
         * 显示无数据
         * */
        public void showNoData();

        /**
         * 显示视频页面信息
         * */
        public void showData(ProjectRoadshowPlayerBean bean);

        /**
         * 显示视频推荐列表
         * */
        public void showLikeData(ProjectRoadshowPlayerLikeBean beans);

        /**
         * 显示网络错误
         * */
        public void showNetworkError();

        /**
         * 获取上下文对象
         * */
        public Activity getActivity();
    }

    /**
     * Loading the player page takes a userId as well as the roadshow id. The recommendation list
     * is requested with a count.
     */
    interface IProjectRoadshowPlayerModel extends IBaseModel {

        /**
         * 收藏视频
         * */
        public Observable<ResultCodeBean> collectProjectRoadshow(int id,int userId);
        /*
         * 获取视频页面信息
         * */
        public Observable<ProjectRoadshowPlayerBean> loadProjectRoadshowPlayer(int id,int userId);

        /**
         * 获取视频推荐列表
         * */
        public Observable<ProjectRoadshowPlayerLikeBean> loadProjectRoadshowPlayerLike(int id,int count);

    }

    /**
     * loadProjectRoadshowPlayerLike takes only the id, so the presenter chooses the count for the
     * model call. showLikeData receives the whole ProjectRoadshowPlayerLikeBean rather than a
     * list. collectEnd receives the same ResultCodeBean type that the model returns.
     */
    abstract class ProjectRoadshowPlayerPresenter extends BasePresenter<ProjectRoadshowPlayerContract.IProjectRoadshowPlayerModel, ProjectRoadshowPlayerContract.IProjectRoadshowPlayerView> {

        /**
         * 描述：点击列表中item时，
         * 进入详情页。
         *
         * @param:pos   点击的item的位置。
         * @param:bean  显示推荐列表item的bean。
         * @param:share 共享元素。
         * @return:void 页面转跳，无返回值。
         */
        public abstract void onItemClick(int pos, ProjectRoadshowPlayerLikeItemBean bean, ImageView share);

        /*
         * 获取视频页面信息
         * */
        public abstract void loadProjectRoadshowPlayer(int id,int userId);

        /**
         * 获取视频推荐列表
         * */
        public abstract void loadProjectRoadshowPlayerLike(int id);

        /**
         * 收藏视频
         * */
        public abstract void collectProjectRoadshow(int id,int userId);

    }
}
