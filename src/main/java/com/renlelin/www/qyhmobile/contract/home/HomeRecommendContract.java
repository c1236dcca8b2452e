package com.renlelin.www.qyhmobile.contract.home;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.HomeRecommendBean;
import com.renlelin.www.qyhmobile.entity.HomeRecommendItemBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeQuestionBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

/**
 * Groups the view, model and presenter for recommended questions and for answering them.
 */
public interface HomeRecommendContract {

    /**
     * The list callbacks and commitQuestionEnd are separate, so an answer result can arrive while
     * a list is shown.
     */
    interface IHomeRecommendView extends IBaseFragment {

        /**
         * 网络错误
         */
        void showNetworkError();

        /**
         * 更新内容列表布局
         */
        void updateContentList(List<HomeRecommendItemBean> list);

        /**
         * 提交问题结束事件
         */
        void commitQuestionEnd(ResultCodeQuestionBean bean);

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
     * loadRecommend is paged by pageNo for one user. commitQuestion identifies an answer by user
     * id, question id and a free-text answer.
     */
    interface IHomeRecommendModel extends IBaseModel {

        /**
         * 问题推荐
         */
        Observable<HomeRecommendBean> loadRecommend(int userId, int pageNo);

        /**
         * 提交问题答案
         */
        Observable<ResultCodeQuestionBean> commitQuestion(int userId, int questionId, String answer);



    }

    /**
     * loadRecommend and loadMoreRecommend take only userId. The presenter supplies pageNo itself.
     */
    abstract class HomeRecommendPresenter extends BasePresenter<IHomeRecommendModel, IHomeRecommendView> {

        /**
         * 问题推荐
         */
        public abstract void loadRecommend(int userId);

        /**
         * 问题推荐
         */
        public abstract void loadMoreRecommend(int userId);

        /**
         * 提交问题答案
         */
        public abstract void commitQuestion(int userId, int questionId, String answer);


        /**
         * item点击监听
         */
        public abstract void onItemClick(int pos,HomeRecommendItemBean item, ImageView imageView);



    }


}
