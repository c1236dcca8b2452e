/*
 * Declares the home fragment's view, model and presenter. The model offers six Observable
 * requests: home info, hot central enterprises, the update pop-up note, a day sign-in, the sign-in
 * count and a menu access check. The presenter repeats all six as void methods with the same
 * arguments. The view receives home info, the hot list, the pop-up note, the sign-in result and
 * the sign-in count through its own callbacks.
 */
package com.renlelin.www.qyhmobile.contract.home;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.CentralHotBean;
import com.renlelin.www.qyhmobile.entity.CentralHotItemBean;
import com.renlelin.www.qyhmobile.entity.NewHomeBean;
import com.renlelin.www.qyhmobile.entity.PopUpdateNoteBean;
import com.renlelin.www.qyhmobile.entity.QYGoldSignBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public interface NewHomeContract {

    /**
     * showNetworkError is the only failure callback declared on this view, so it serves every
     * request the presenter makes.
     */
    interface INewHomeView extends IBaseFragment {

        /**
         * 网络错误
         */
        void showNetworkError();

        /**
         * 显示主页面内容
         */
        void showHomeInfo(NewHomeBean bean);


        /**
         * 显示热门央企
         */
        void showHotCentralEnterprises(List<CentralHotItemBean> list);


        /**
         * 更新弹出框
         */
        void popUpdateNoteEnd(PopUpdateNoteBean bean);


        /**
         * 签到结果
         */
        void signDayEnd(ResultCodeBean result);


        /**
         * 显示签到信息
         */
        void showQYGoldSign(QYGoldSignBean bean);


    }

    /**
     * signDay passes six int arguments straight through. signDay and menuAccess both answer with
     * the shared ResultCodeBean, so a subscriber tells them apart only by which request it
     * subscribed to.
     */
    interface INewHomeModel extends IBaseModel {

        /**
         * 请求首页信息
         */
        Observable<NewHomeBean> loadHomeInfo();


        /**
         * 请求热门央企
         */
        Observable<CentralHotBean> loadHotCentralEnterprises();


        /**
         * 获取更新的弹出框
         */
        Observable<PopUpdateNoteBean> getPopUpdateNote();


        /**
         * 签到
         */
        Observable<ResultCodeBean> signDay(int userId, int changeType, int businessType, int changeNumber, int informationId, int source);


        /**
         * 请求签到次数
         */
        Observable<QYGoldSignBean> loadQYGoldSign(int userId);


        /**
         * 菜单权限
         */
        Observable<ResultCodeBean> menuAccess(int userId, int informationId);



    }

    /**
     * Each method matches the model method of the same name and arguments but returns void, so
     * results leave the presenter only through INewHomeView.
     */
    abstract class NewHomePresenter extends BasePresenter<INewHomeModel, INewHomeView> {

        /**
         * 请求首页信息
         */
        public abstract void loadHomeInfo();


        /**
         * 请求热门央企
         */
        public abstract void loadHotCentralEnterprises();


        /**
         * 获取更新的弹出框
         */
        public abstract void getPopUpdateNote();


        /**
         * 签到
         */
        public abstract void signDay(int userId, int changeType, int businessType, int changeNumber, int informationId, int source);

        /**
         * 请求签到次数
         *
         * @param userId
         */
        public abstract void loadQYGoldSign(int userId);


         /**
         * 菜单权限
         *
         * @param userId
         * @param informationId 菜单id
         */
        public abstract void menuAccess(int userId, int informationId);


    }


}
