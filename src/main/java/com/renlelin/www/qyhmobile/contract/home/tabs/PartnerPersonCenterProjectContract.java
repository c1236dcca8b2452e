/*
 * Declares the view, model and presenter for a fragment that lists the user's own projects, with
 * paged loading and cancelling of a project's promotion. The presenter turns a (userId,
 * informationType) request into a model call with page values it supplies itself. It then reports
 * through updateContentList or through one of the no-data, no-more, load-more-error and
 * network-error callbacks. Cancelling sends only the id to the model, and the presenter keeps the
 * list position for cancelPromoteEnd.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.PartnerExclusiveProjectBean;
import com.renlelin.www.qyhmobile.entity.PartnerProjectItemBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public interface PartnerPersonCenterProjectContract {

    /**
     * cancelPromoteEnd receives a position rather than the project id, so the fragment finds the
     * affected row by its index in the list it shows.
     */
    interface IPartnerPersonCenterProjectView extends IBaseFragment {

        /**
         * 取消项目推广结束
         * */
        public void cancelPromoteEnd(int position);

        /**
         * 加载个人项目列表结束
         * */
        public void updateContentList(List<PartnerProjectItemBean> list);

        /**
         * 显示没有数据
         * */
        public void showNoData();

        /**
         * 加载无更多数据
         * */
        public void showNoMoreData();

        /**
         * 加载更多错误
         * */
        public void showLoadMoreError();

        /**
         * 显示网络错误
         * */
        public void showNetworkError();

    }

    /**
     * loadPartnerPersonCenterProject emits a PartnerExclusiveProjectBean, while the view takes
     * List<PartnerProjectItemBean>, so the presenter must take the item list out of that bean
     * before it calls updateContentList.
     */
    interface IPartnerPersonCenterProjectModel extends IBaseModel {

        /**
         * 取消项目推广
         * */
        public Observable<ResultCodeBean> cancelPromote(int id);

        /**
         * 加载个人项目列表
         * */
        public Observable<PartnerExclusiveProjectBean> loadPartnerPersonCenterProject(int userId , int pageNo , int pageSize , int informationType);

    }

    /**
     * As in the need contract, the model needs pageNo and pageSize, and the presenter supplies
     * them. Refresh and load more share the (userId, informationType) signature.
     */
    abstract class PartnerPersonCenterProjectPresenter extends BasePresenter<PartnerPersonCenterProjectContract.IPartnerPersonCenterProjectModel, PartnerPersonCenterProjectContract.IPartnerPersonCenterProjectView> {

        /**
         * 描述：点击列表中item时，
         * 进入项目页的详情页。
         *
         * @param:pos   点击的item的位置。
         * @param:bean  显示项目列表item的bean。
         * @param:share 共享元素。
         * @return:void 页面转跳，无返回值。
         */
        public abstract void onItemClick(int pos, PartnerProjectItemBean bean, ImageView share);

        /**
         * 取消项目推广
         * */
        public abstract void cancelPromote(int id , int position);

        /**
         * 加载个人项目列表
         * */
        public abstract void loadPartnerPersonCenterProject(int userId , int informationType);

        /**
         * 加载更多个人项目列表
         * */
        public abstract void loadMorePartnerPersonCenterProject(int userId , int informationType);

    }

}
