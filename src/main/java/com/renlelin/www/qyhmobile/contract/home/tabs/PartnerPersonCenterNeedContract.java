package com.renlelin.www.qyhmobile.contract.home.tabs;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.PartnerExclusiveNeedBean;
import com.renlelin.www.qyhmobile.entity.PartnerNeedItemBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public interface PartnerPersonCenterNeedContract {

    /**
     * showNoData, showNoMoreData and showLoadMoreError are separate states: an empty first page, a
     * list with nothing more to load, and a failed later page. showNetworkError is kept apart from
     * all three.
     */
    interface IPartnerPersonCenterNeedView extends IBaseFragment {

        /**
         * 取消需求推广结束
         * */
        public void cancelPromoteEnd(int position);

        /**
         * 加载个人需求列表结束
         * */
        public void updateContentList(List<PartnerNeedItemBean> list);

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

    interface IPartnerPersonCenterNeedModel extends IBaseModel {

        /**
         * 取消需求推广
         * */
        public Observable<ResultCodeBean> cancelPromote(int id);

        /**
         * 加载个人需求列表
         * */
        public Observable<PartnerExclusiveNeedBean> loadPartnerPersonCenterNeed(int userId , int pageNo , int pageSize , int informationType);

    }

    /**
     * The load methods take only userId and informationType, but the model also needs pageNo and
     * pageSize, so an implementation has to supply those two itself. cancelPromote needs position
     * only for cancelPromoteEnd, because the model call takes the id alone.
     */
    abstract class PartnerPersonCenterNeedPresenter extends BasePresenter<PartnerPersonCenterNeedContract.IPartnerPersonCenterNeedModel, PartnerPersonCenterNeedContract.IPartnerPersonCenterNeedView> {

        /**
         * 描述：点击列表中item时，
         * 进入需求页的详情页。
         *
         * @param:pos   点击的item的位置。
         * @param:bean  显示需求列表item的bean。
         * @param:share 共享元素。
         * @return:void 页面转跳，无返回值。
         */
        public abstract void onItemClick(int pos, PartnerNeedItemBean bean, ImageView share);

        /**
         * 取消需求推广
         * */
        public abstract void cancelPromote(int id , int position);

        /**
         * 加载个人需求列表
         * */
        public abstract void loadPartnerPersonCenterNeed(int userId , int informationType);

        /**
         * 加载更多个人需求列表
         * */
        public abstract void loadMorePartnerPersonCenterNeed(int userId , int informationType);

    }
}
