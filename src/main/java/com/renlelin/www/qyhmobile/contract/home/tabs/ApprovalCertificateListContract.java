/*
 * Declares a paged list of a user's approval certificates. The model returns one page for userId,
 * pageNo and pageSize as an Observable. The presenter starts with loadApprovalCertificateList and
 * continues with loadMoreApprovalCertificateList, both taking only userId. The view shows rows or
 * the no-data, no-more-data, load-more-error and network-error states.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.ApprovalCertificateBean;
import com.renlelin.www.qyhmobile.entity.ApprovalCertificateItemBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public interface ApprovalCertificateListContract {
    interface IApprovalCertificateListView extends IBaseActivity {

        /**
         * 网络错误
         */
        void showNetworkError();

        /**
         * 更新内容列表布局
         *
         * @param list 信息列表
         */
        void updateContentList(List<ApprovalCertificateItemBean> list);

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

    interface IApprovalCertificateListModel extends IBaseModel {

        /**
         * 获取审批证书列表
         */
        Observable<ApprovalCertificateBean> loadApprovalCertificateList(int userId,int pageNo,int pageSize);

    }

    /**
     * pageNo and pageSize are absent here, so the presenter implementation owns the page counter.
     * Pass the same userId to the first load and to load-more.
     */
    abstract class ApprovalCertificateListPresenter extends BasePresenter<IApprovalCertificateListModel, IApprovalCertificateListView> {

        /**
         * 加载审批证书列表
         */
        public abstract void loadApprovalCertificateList(int userId);

        /**
         * 加载更多审批证书列表
         */
        public abstract void loadMoreApprovalCertificateList(int userId);

        /**
         * item点击监听
         *
         * @param position 当前item
         * @param bean     当前item数据
         */
        public abstract void onItemClick(int position, ApprovalCertificateItemBean bean, ImageView iv);

    }


}
