/*
 * Declares the contract for a paged list of non-performing assets. The presenter's two loads take
 * no arguments and the model needs a page number and size, so the presenter keeps the paging state
 * itself. The view receives each page as a list of item beans. It also has separate signals for an
 * empty first page, a failed load-more, a network error and the end of the data.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.NonPerformingBean;
import com.renlelin.www.qyhmobile.entity.NonPerformingItemBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public interface NonPerformingContract {

    /**
     * The model needs pageNo and pageSize. The presenter loads take no arguments, so the presenter
     * has to supply both itself.
     */
    interface INonPerformingModel extends IBaseModel {

        //加载不良资产
        Observable<NonPerformingBean> loadNonPerforming(int pageNo, int pageSize);
    }

    interface INonPerformingView extends IBaseActivity {

        //更新内容列表
        void updateContentList(List<NonPerformingItemBean> datas);


        void showNoData();

        void showLoadMoreError();

        void showNetworkError();

        void showNoMoreData();


    }

    /**
     * Which view method fits each outcome is left to the subclass: for example, an empty first
     * page or an empty later page.
     */
    abstract class NonPerformingPresenter extends BasePresenter<INonPerformingModel, INonPerformingView> {

        /**
         * 加载不良资产 首页
         */
        public abstract void loadNonPerforming();

        /**
         * 加载不良资产 加载更多
         */
        public abstract void loadMoreNonPerforming();

        /**
         * Receives the tapped row's position and bean plus the ImageView, in case the click
         * handler needs that view.
         */
        public abstract void onItemClick(int position, NonPerformingItemBean bean, ImageView view);
    }

}
