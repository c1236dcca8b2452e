package com.renlelin.www.qyhmobile.contract.home.tabs;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.PropertyCaseBean;
import com.renlelin.www.qyhmobile.entity.PropertyCaseItemBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public interface PropertyCaseContract {

    interface IPropertyCaseView extends IBaseFragment {

        /**
         * 加载列表结束
         * */
        public void updateContentList(List<PropertyCaseItemBean> beans);

        /**
         * 显示网络错误
         * */
        public void showNetworkError();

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

    }

    /**
     * The case list is filtered by keyword and paged by page and limit.
     */
    interface IPropertyCaseModel extends IBaseModel {

        /**
         * 请求列表数据
         * */
        public Observable<PropertyCaseBean> loadCase(String keyword , int page,int limit);

    }

    /**
     * loadCase and loadMoreCase take only keyword, but the model also needs page and limit. The
     * presenter therefore holds the paging state for the current keyword.
     */
    abstract class PropertyCasePresenter extends BasePresenter<PropertyCaseContract.IPropertyCaseModel, PropertyCaseContract.IPropertyCaseView> {

        /**
         * 刷新列表
         * */
        public abstract void loadCase(String keyword);

        /**
         * 加载更多列表数据
         * */
        public abstract void loadMoreCase(String keyword);

        /**
         * 列表点击
         * */
        public abstract void onItemClick(int position, PropertyCaseItemBean item, ImageView share);

    }

}
