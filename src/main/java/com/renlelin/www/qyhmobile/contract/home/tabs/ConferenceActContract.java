/*
 * Declares a paged conference and activity list. The model returns a ConferenceActBean page for
 * pageNo and pageSize as an Observable. The presenter exposes an argument-free first load and
 * load-more plus an item click. The view shows the rows or its no-data, no-more-data,
 * load-more-error and network-error states.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.ConferenceActBean;
import com.renlelin.www.qyhmobile.entity.ConferenceActItemBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public interface ConferenceActContract {
    interface IConferenceActView extends IBaseActivity {

        /**
         * 网络错误
         */
        void showNetworkError();

        /**
         * 更新内容列表布局
         *
         * @param list 信息列表
         */
        void updateContentList(List<ConferenceActItemBean> list);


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

    interface IConferenceActModel extends IBaseModel {

        /**
         * 请求会议活动
         */
            Observable<ConferenceActBean> loadConferenceAct(int pageNo, int pageSize);

    }

    /**
     * Neither load takes a page number, so the presenter implementation decides which page
     * load-more requests and must advance it only after the first load.
     */
    abstract class ConferenceActPresenter extends BasePresenter<IConferenceActModel, IConferenceActView> {

        /**
         * 加载会议活动
         */
        public abstract void loadConferenceAct();

        /**
         * 加载更多会议活动
         */
        public abstract void loadMoreConferenceAct();


        /**
         * item点击监听
         *
         * @param position 当前item
         * @param bean     当前item数据
         */
        public abstract void onItemClick(int position, ConferenceActItemBean bean,ImageView img);
    }


}
