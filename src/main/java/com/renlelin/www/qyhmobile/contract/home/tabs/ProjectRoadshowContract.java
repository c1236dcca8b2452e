/*
 * Declares the view, model and presenter for an activity that shows project roadshow videos as a
 * paged list with a banner on top. The presenter loads and loads more without arguments and asks
 * the model for pages by page and limit. It passes banner entries, typed as a class nested in
 * ProjectRoadshowBean, to setBannerData, and list items to updateContentList. Item clicks carry a
 * shared ImageView for the page jump.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import android.app.Activity;
import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.ProjectRoadshowBean;
import com.renlelin.www.qyhmobile.entity.ProjectRoadshowItemBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public interface ProjectRoadshowContract {

    interface IProjectRoadshowView extends IBaseActivity {

        public Activity getActivity();

        /**
         * 获取视频路演页面列表结束
         * */
        public void updateContentList(List<ProjectRoadshowItemBean> beans);
        /**
         * 加载无数据
         * */
        public void showNoData();

        /**
         * 显示网络错误
         * */
        public void showNetworkError();

        /**
         * 加载更多无数据
         * */
        public void showNoMoreData();

        /**
         * 加载更多错误
         * */
        public void showLoadMoreError();

        /**
         * 为banner设置数据
         *
         * @param:bannes 轮播图数据。
         * */
        public void setBannerData(List<ProjectRoadshowBean.ShufflingVideosBean> bannes);
    }

    interface IProjectRoadshowModel extends IBaseModel {

        /**
         * 获取视频路演页面列表
         * */
        public Observable<ProjectRoadshowBean> loadProjectRoadshow(int page,int limit);

    }

    /**
     * loadProjectRoadshow and loadMoreProjectRoadshow take no arguments, yet the model needs page
     * and limit, so an implementation must keep the current page itself between calls.
     */
    abstract class ProjectRoadshowPresenter extends BasePresenter<ProjectRoadshowContract.IProjectRoadshowModel, ProjectRoadshowContract.IProjectRoadshowView> {

        /**
         * 描述：点击列表中item时，
         * 进入详情页。
         *
         * @param:pos   点击的item的位置。
         * @param:bean  显示列表item的bean。
         * @param:share 共享元素。
         * @return:void 页面转跳，无返回值。
         */
        public abstract void onItemClick(int pos, ProjectRoadshowItemBean bean, ImageView share);

        /**
         * 获取视频路演页面列表
         * */
        public abstract void loadProjectRoadshow();
        /**
         * 加载更多视频路演页面列表
         * */
        public abstract void loadMoreProjectRoadshow();

    }
}
