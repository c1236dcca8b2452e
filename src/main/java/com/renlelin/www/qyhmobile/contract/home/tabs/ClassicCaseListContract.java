/*
 * Declares a paged list of classic cases with no filter. The model returns one page of
 * ClassicCaseBean for pageNo and pageSize as an Observable. The presenter's loadClassicCase and
 * loadMoreClassicCase take no arguments at all. The view shows rows or its empty, end,
 * load-more-error and network-error states.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import android.app.Activity;
import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.ClassicCaseBean;
import com.renlelin.www.qyhmobile.entity.ClassicCaseItemBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public interface ClassicCaseListContract {
    interface IClassicCaseListView extends IBaseActivity {

        /**
         * 获取activity对象
         *
         * @return 返回Activity对象
         */
        Activity getActivity();

        /**
         * 网络错误
         */
        void showNetworkError();

        /**
         * 更新内容列表布局
         *
         * @param list 信息列表
         */
        void updateContentList(List<ClassicCaseItemBean> list);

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

    interface IClassicCaseListModel extends IBaseModel {

        /**
         * 获取案例分析
         */
        Observable<ClassicCaseBean> loadClassicCase(int pageNo, int pageSize);

    }

    /**
     * Neither load takes arguments, so the page number and size come entirely from the presenter
     * implementation. onItemClick also receives the row's ImageView.
     */
    abstract class ClassicCaseListPresenter extends BasePresenter<IClassicCaseListModel, IClassicCaseListView> {

        /**
         * 获取案例分析
         */
        public abstract void loadClassicCase();

        /**
         * 获取更多案例分析
         */
        public abstract void loadMoreClassicCase();

        /**
         * item点击监听
         */
        public abstract void onItemClick(int position, ClassicCaseItemBean bean, ImageView iv);


    }


}
