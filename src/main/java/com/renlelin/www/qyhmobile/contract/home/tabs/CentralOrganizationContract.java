/*
 * Declares a paged list of organizations under one company. The view supplies its Activity and the
 * company id it was opened with through getOneCompanyId. The model returns one page of
 * CentralOrganizationBean for that id, pageNo and pageSize. The presenter offers a first load, a
 * load-more and an item click.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import android.app.Activity;
import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.CentralOrganizationBean;
import com.renlelin.www.qyhmobile.entity.CentralOrganizationItemBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public interface CentralOrganizationContract {
    interface ICentralOrganizationView extends IBaseActivity {

        /**
         * 获取activity对象
         *
         * @return 返回Activity对象
         */
        Activity getActivity();

        /**
         * 获取从上个页面传来的对象的id
         *
         * @return 返回对象id
         */
        int getOneCompanyId();

        /**
         * 网络错误
         */
        void showNetworkError();

        /**
         * 更新内容列表布局
         *
         * @param list 信息列表
         */
        void updateContentList(List<CentralOrganizationItemBean> list);

        /**
         * 没有数据
         */
        void showNoData();


        /**
         * 没有更多数据了
         */
        void showNoMoreData();


        /**
         * 刷新页面失败
         */
        void showLoadMoreError();


    }

    interface ICentralOrganizationModel extends IBaseModel {

        /**
         * 获取推荐机构
         */
        Observable<CentralOrganizationBean> loadCentralOrganization(int oneCompanyId,int pageNo, int pageSize);

    }

    /**
     * The load methods take the company id as an argument, although the view can also give it
     * through getOneCompanyId. Pass the same value to both calls; with no page number in either
     * signature, paging state stays in the presenter implementation.
     */
    abstract class CentralOrganizationPresenter extends BasePresenter<ICentralOrganizationModel, ICentralOrganizationView> {

        /**
         * 获取推荐机构
         */
        public abstract void loadCentralOrganization(int oneCompanyId);

        /**
         * 获取更多推荐机构
         */
        public abstract void loadMoreCentralOrganization(int oneCompanyId);


        /**
         * item点击监听
         *
         * @param position 当前item
         * @param bean     当前item数据
         */
        public abstract void onItemClick(int position, CentralOrganizationItemBean bean, ImageView iv);

    }


}
