/*
 * Declares the contract for a list of course entries loaded by one id, where entries can be
 * deleted. The presenter loads the list into the view or signals empty or network states. It also
 * handles taps and sends deletions whose outcome comes back to the view as the deleted id.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import android.app.Activity;
import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.SurveyTableClassBean;
import com.renlelin.www.qyhmobile.entity.SurveyTableClassItemBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public interface SurveyTableClassContract {

    interface ISurveyTableClassView extends IBaseActivity {


        //展示考察表课程信息
        void updateContentList(List<SurveyTableClassItemBean> result);

        //网络异常
        void showNetworkError();

        //暂无数据
        void showNoData();

        // 删除一个课程考察表
        void delWatchfulEnd(int watchfulId);

        //获取Activity
        Activity getActivity();

    }

    interface ISurveyTableClassModel extends IBaseModel {

        /**
         * A single int id selects the list, and no paging arguments are taken.
         */
        Observable<SurveyTableClassBean> loadSurveyTableClass(int id);

        /**
         * The request carries userId and watchfulId, but the view's delWatchfulEnd gets only
         * watchfulId back, so the view has to locate the row by that id and not by position.
         */
        Observable<ResultCodeBean> delWatchful(int userId, int watchfulId);

    }

    abstract class SurveyTableClassPresenter extends BasePresenter<ISurveyTableClassModel, ISurveyTableClassView> {

        //加载考察表课程信息
        public abstract void loadSurveyTableClass(int id);

        /**
         * Receives the tapped position, its item and an ImageView.
         */
        public abstract void onItemClick(int position, SurveyTableClassItemBean data, ImageView imageView);

        //删除
        public abstract void delWatchful(int userId, int watchfulId);

    }
}
