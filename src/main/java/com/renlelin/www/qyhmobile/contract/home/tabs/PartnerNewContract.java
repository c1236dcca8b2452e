/*
 * Declares the view, model and presenter for a partner home screen. The presenter takes a user id,
 * asks the model for an RxJava Observable and passes the emitted bean to a matching view callback.
 * The presenter is bound to this model and view through its BasePresenter type arguments. The
 * view's one error callback is showNetworkError.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.PartnerIndexBean;
import com.renlelin.www.qyhmobile.entity.PartnerNeedItemBean;
import com.renlelin.www.qyhmobile.entity.PartnerNewBean;
import com.renlelin.www.qyhmobile.entity.PartnerProjectItemBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.SelUserInfoBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public interface PartnerNewContract {

    /**
     * partnerProjectNew and partnerNeedNew both take a PartnerNewBean, so which callback runs, not
     * the bean type, tells the activity which action finished.
     */
    interface IPartnerNewView extends IBaseActivity {

        /*
         * 获取合伙人问卷调查状态结束
         * */
        public void getPartnerQuestionnaireStatusEnd(ResultCodeBean data);

        /*
         * 获取用户信息结束
         * */
        public void getUserInfoEnd(SelUserInfoBean data);

        /*
         * 点击“专属我的项目”
         * */
        public void partnerProjectNew(PartnerNewBean data);

        /*
         * 点击“发布我的需求”
         * */
        public void partnerNeedNew(PartnerNewBean data);

        /*
         * 获取合伙人，项目列表数据
         * */
        public void updateContentListProject(List<PartnerProjectItemBean> data);

        /*
         * 获取合伙人，需求列表数据
         * */
        public void updateContentListNeed(List<PartnerNeedItemBean> data);

        /*
         * 显示网络错误
         * */
        public void showNetworkError();
    }

    /**
     * Each method takes only a user id and returns an Observable for the presenter to subscribe
     * to. getPartnerData emits a PartnerIndexBean, and no view method accepts that type, so the
     * presenter must pass on parts of it through other callbacks.
     */
    interface IPartnerNewModel extends IBaseModel {

        /*
         * 获取合伙人首页数据
         * */
        Observable<PartnerIndexBean> getPartnerData(int userID);

        /*
         * 获取合伙人问卷调查状态
         * */
        Observable<ResultCodeBean> getPartnerQuestionnaireStatus(int userId);

        /*
         * 获取用户信息
         * */
        Observable<SelUserInfoBean> getUserInfoByUserId(int userId);

        /*
         * 点击“专属我的项目”
         * */
        Observable<PartnerNewBean> getPartnerProjectNew(int userID);

        /*
         * 点击“发布我的需求”
         * */
        Observable<PartnerNewBean> getPartnerNeedNew(int userID);
    }

    /**
     * Mirrors the five model calls one to one with void methods that take the same user id, so a
     * caller learns each outcome only through the view callbacks.
     */
    abstract class PartnerNewPresenter extends BasePresenter<PartnerNewContract.IPartnerNewModel, PartnerNewContract.IPartnerNewView> {

        /*
         * 获取合伙人首页数据
         * */
        public abstract void getPartnerData(int userID);

        /*
         * 获取合伙人首页问卷调查状态
         * */
        public abstract void getPartnerQuestionnaireStatus(int userId);

        /*
         * 获取用户信息
         * */
        public abstract void getUserInfoByUserId(int userId);

        /*
         * 点击“专属我的项目”
         * */
        public abstract void getPartnerProjectNew(int userID);

        /*
         * 点击“发布我的需求”
         * */
        public abstract void getPartnerNeedNew(int userID);
    }
}
