/*
 * Declares the three roles behind one screen: a model whose requests each return an RxJava
 * Observable, a view that receives results, and an abstract presenter typed by both through
 * BasePresenter. The presenter's methods all return void, so a result can reach the screen only
 * through a view callback. Several callbacks do not match the model's return types one to one.
 * Some take item lists where the model yields a wrapping bean, and some take an extra int or
 * nothing at all where the model yields a ResultCodeBean.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.ClassicCaseBean;
import com.renlelin.www.qyhmobile.entity.ClassicCaseItemBean;
import com.renlelin.www.qyhmobile.entity.ExpertItemBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.SelUserInfoBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserNewPolicyItemBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedNewBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedPrefectureBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedProjectItemBean;
import com.renlelin.www.qyhmobile.entity.VideoItemBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public interface StateOwnedPrefectureContract {

    interface IStateOwnedPrefectureView extends IBaseActivity {
        //展示国企专区数据
        void loadStateOwnedNewsEnd(StateOwnedNewBean result);

        void getUserInfoEnd(SelUserInfoBean result);

        /**
         * Takes an int besides the ResultCodeBean, while the model's goldChange yields only the
         * ResultCodeBean, so that int has to be supplied by the presenter.
         */
        void goldChangeEnd(ResultCodeBean status, int result);

        void setStateOwnedExpert(List<ExpertItemBean> result);

        void setStateOwnedVideo(List<VideoItemBean> result);

        void setStateOwnedReform(List<StateOwnedProjectItemBean> result);

        void setStateOwnedNewPolicy(List<StateOwnedBrowserNewPolicyItemBean> result);

        /**
         * Takes a list of items, while the model's loadClassicCase yields a whole ClassicCaseBean,
         * so the presenter has to pass on the items and not the bean.
         */
        void setClassicCase(List<ClassicCaseItemBean> result);

        void consumeResultEnd(ResultCodeBean status, int result);

        /**
         * Takes no arguments, so the ResultCodeBean that the model's watchfulCentral yields is not
         * handed to the view here.
         */
        void watchfulCentral();

        //网络异常
        void showNetworkError();

    }

    /**
     * Every method returns an RxJava Observable, so a caller gets the response only by subscribing
     * to it.
     */
    interface IStateOwnedPrefectureModel extends IBaseModel {

        Observable<StateOwnedNewBean> loadStateOwnedNews(int isPaging);

        Observable<SelUserInfoBean> getUserInfoByUserId(int userId);

        Observable<ResultCodeBean> goldChange(int userId, int changeType, int businessType, int changeNumber, int informationId);

        Observable<ResultCodeBean> consumeResult(int userId, int changeType, int businessType, int changeNumber, int informationId);

        Observable<ResultCodeBean> watchfulCentral(int userId, int companyId, String subscribe);

        Observable<ClassicCaseBean> loadClassicCase();

        /**
         * Yields a single bean, while the view has separate setters for experts, videos, reform
         * projects and new policies.
         */
        Observable<StateOwnedPrefectureBean> getStateOwnedPrefecture();
    }

    abstract class StateOwnedPrefecturePresenter extends BasePresenter<IStateOwnedPrefectureModel, IStateOwnedPrefectureView> {
        public abstract void loadStateOwnedNews(int isPaging);

        public abstract void getUserInfoByUserId(int userId);

        /**
         * resultType is the one argument with no counterpart in the model's goldChange, so it is
         * not part of the request.
         */
        public abstract void goldChange(int userId, int changeType, int businessType, int changeNumber, int informationId, int resultType);

        /**
         * Same split as goldChange: resultType is not sent with the model's consumeResult request.
         */
        public abstract void consumeResult(int userId, int changeType, int businessType, int changeNumber, int informationId, int resultType);

        public abstract void watchfulCentral(int userId, int companyId, String subscribe);

        public abstract void loadClassicCase();

        public abstract void getStateOwnedPrefecture();


    }
}
