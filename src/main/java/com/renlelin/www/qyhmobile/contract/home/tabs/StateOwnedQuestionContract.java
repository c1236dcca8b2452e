/*
 * Declares the contract for a keyword search over question entries that loads a first page and
 * then further pages. The presenter takes only a keyword, asks the model for one page of a given
 * size, and hands the view either an item list or one of its empty, no-more or error states.
 * Neither presenter method receives a page number, so the position in the result set is the
 * presenter's own state.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.StateOwnedQuestionBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedQuestionItemBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public interface StateOwnedQuestionContract {

    interface IStateOwnedQuestionView extends IBaseActivity {
        //展示最新问答数据
        void updateContentList(List<StateOwnedQuestionItemBean> result);

        //没有往期数据
        void showNoMoreData();

        //加载更多失败
        void showLoadMoreError();

        //网络异常
        void showNetworkError();

        //暂无数据
        void showNoData();

    }

    interface IStateOwnedQuestionModel extends IBaseModel {
        /**
         * The view only supplies keyword, so page and rows are chosen by the presenter.
         */
        Observable<StateOwnedQuestionBean> loadStateOwnedQuestion(String keyword, int page, int rows);
    }

    abstract class StateOwnedQuestionPresenter extends BasePresenter<IStateOwnedQuestionModel, IStateOwnedQuestionView> {

        public abstract void loadStateOwnedQuestion(String keyword);//加载最新问答

        /**
         * Pass the same keyword as the first load, or the next page comes from a different
         * search.
         */
        public abstract void loadMoreStateOwnedQuestion(String keyword);//加载往期问答

        /**
         * Receives the tapped position, that row's item and an ImageView.
         */
        public abstract void onItemClick(int position, StateOwnedQuestionItemBean data, ImageView imageView);


    }
}
