package com.renlelin.www.qyhmobile.contract.home.tabs;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.TenderingBean;
import com.renlelin.www.qyhmobile.entity.TenderingItemBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

/**
 * Groups the view, model and presenter for one company's tendering notices.
 */
public interface CompanyTenderingListContract {
    /**
     * The list callback is named showTenderingList rather than updateContentList.
     */
    interface ICompanyTenderingListView extends IBaseActivity {

        /**
         * 网络错误
         */
        void showNetworkError();

        /**
         * 更新招投标公告
         *
         * @param list 招投标公告
         */
        void showTenderingList(List<TenderingItemBean> list);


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

    /**
     * The list is filtered by company id and noticeName, and paged by pageNo and pageSize.
     */
    interface ICompanyTenderingListModel extends IBaseModel {


        /**
         * 公司招投标公告
         */
        Observable<TenderingBean> loadTenderingList(int companyId, String noticeName, int pageNo, int pageSize);

    }

    /**
     * Pass the same companyId and noticeName to the load-more call as to the first load. The
     * presenter supplies pageNo and pageSize.
     */
    abstract class CompanyTenderingListPresenter extends BasePresenter<ICompanyTenderingListModel, ICompanyTenderingListView> {

        /**
         * 加载招投标公告
         */
        public abstract void loadTenderingList(int companyId, String noticeName);


        /**
         * 加载更多招投标公告
         */
        public abstract void loadTenderingListMore(int companyId, String noticeName);


        /**
         * item点击监听
         *
         * @param position 当前item
         * @param bean     当前item数据
         */
        public abstract void onItemClick(int position, TenderingItemBean bean, ImageView iv);

    }


}
