/*
 * Declares the MVP contract for the main screen: logout, session sync by user id, cache clearing,
 * unread message count, device token submission, user info refresh and partner questionnaire
 * status. Model calls return RxJava Observables, and the view declares a callback for each
 * operation.
 */
package com.renlelin.www.qyhmobile.contract;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.SelUserInfoBean;
import com.renlelin.www.qyhmobile.entity.UnReadMsgNumBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

public interface MainContract {

    /**
     * clearCache has no counterpart in IMainModel, so it is the only presenter operation here
     * whose work is not declared as a model Observable.
     */
    abstract class MainPresenter extends BasePresenter<IMainModel, IMainView> {

        /**
         * 登出
         */
        public abstract void logOut();

        /**
         * 同步cookie
         */
        public abstract void sessionSync(int userId);

        /**
         * 清理缓存
         */
        public abstract void clearCache();

        /**
         * 获取未读消息数量
         */
        public abstract void getUnReadMsgNum(int userId);

        /**
         * 提交消息推送所需的设备ID
         */
        public abstract void sendDeviceToken(int userId, String deviceToken);

        /**
         * 从服务器获取最新用户信息
         */
        public abstract void getUserInfoByUserId(int userId);

        /**
         * 获取申请成为合伙人问卷情况
         */
        public abstract void getPartnerQuestionnaireStatus(int userId);


    }

    interface IMainModel extends IBaseModel {
        /**
         * Named logout here but logOut on the presenter; it takes no user id, unlike every other
         * model call in this interface.
         */
        Observable<ResultCodeBean> logout();

        Observable<ResultCodeBean> sessionSync(int userId);

        Observable<UnReadMsgNumBean> getUnReadMsgNum(int userId);

        Observable<ResultCodeBean> sendDeviceToken(int userId, String deviceToken);

        Observable<SelUserInfoBean> getUserInfoByUserId(int userId);

        Observable<ResultCodeBean> getPartnerQuestionnaireStatus(int userId);
    }


    interface IMainView extends IBaseActivity {
        /**
         * 登出成功
         */

        void logoutEnd();

        /**
         * 同步成功
         */
        void syncEnd();

        /**
         * 清理缓存完成
         */
        void clearCacheFinish(boolean success);


        /**
         * 设置未读消息数量
         *
         * @param unReadMsgNumBean
         */
        void unReadNum(UnReadMsgNumBean unReadMsgNumBean);

        /**
         * Takes no argument, so the view learns only that submission ended, not what the model's
         * ResultCodeBean held.
         */
        void sendDeviceTokenEnd();

        /**
         * 获取用户信息的回调
         *
         * @param selUserInfoBean
         */
        void getUserInfoEnd(SelUserInfoBean selUserInfoBean);


        /**
         * 获取申请成为合伙人问卷情况的回调
         */
        void getPartnerQuestionnaireStatusEnd(ResultCodeBean resultCodeBean);

    }
}
