package com.renlelin.www.qyhmobile.contract.home.tabs;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.PartnerCollectNeedBean;
import com.renlelin.www.qyhmobile.entity.PartnerCollectNeedItemBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for the partner's saved-needs list. It is paged, with separate first-page and load-more
 * entry points.
 */
public interface MyPartnerCollectNeedContract {

    /**
     * The model takes pageNo and pageSize. The presenter loads take only userId, so the presenter
     * supplies the other two.
     */
    interface IMyPartnerCollectNeedModel extends IBaseModel {

        //加载合伙人收藏的需求
        Observable<PartnerCollectNeedBean> loadMyPartnerCollectNeed(int userId, int pageNo, int pageSize);

        //取消收藏
        Observable<ResultCodeBean> cancleCollect(int collectId);
    }

    interface IMyPartnerCollectNeedView extends IBaseFragment {

        //更新内容列表
        void updateContentList(List<PartnerCollectNeedItemBean> datas);

        /**
         * Receives the list position of the removed item, which the presenter call was given.
         */
        void cancleCollectEnd(int position);

        void showNoData();

        void showLoadMoreError();

        void showNetworkError();

        void showNoMoreData();

    }

    abstract class MyPartnerCollectNeedPresenter extends BasePresenter<IMyPartnerCollectNeedModel, IMyPartnerCollectNeedView> {

        /**
         * 加载合伙人收藏的需求 首页
         * @param userId
         */
        public abstract void loadMyPartnerCollectNeed(int userId);

        /**
         * 加载合伙人收藏的需求 加载更多
         * @param userId
         */
        public abstract void loadMoreMyPartnerCollectNeed(int userId);

        /**
         * position is taken here, but the model call takes only collectId. cancleCollectEnd gets
         * position back.
         */
        public abstract void cancleCollect(int collectId, int position);

        public abstract void onItemClick(int position, PartnerCollectNeedItemBean bean, ImageView view);
    }

}
