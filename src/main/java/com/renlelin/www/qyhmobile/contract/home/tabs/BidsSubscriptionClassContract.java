/*
 * Declares adding a bid-subscription category. The model sends userId and a subscribe string and
 * returns a ResultCodeBean Observable. The presenter exposes the same call as a void method, and
 * the view exposes its Activity and a completion callback.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import android.app.Activity;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

public interface BidsSubscriptionClassContract {
    /**
     * addBidsSubscriptionClassEnd takes no argument, so the ResultCodeBean does not reach the view
     * through it.
     */
    interface IBidsSubscriptionClassView extends IBaseActivity {

        /**
         * 获取activity对象
         *
         * @return 返回Activity对象
         */
        Activity getActivity();

        /**
         * 添加类别结果
         *
         */
        void addBidsSubscriptionClassEnd();

    }

    interface IBidsSubscriptionClassModel extends IBaseModel {

        /**
         * 添加招标订阅类别
         */
        Observable<ResultCodeBean> addBidsSubscriptionClass(int userId,String subscribe);

    }

    abstract class BidsSubscriptionClassPresenter extends BasePresenter<IBidsSubscriptionClassModel, IBidsSubscriptionClassView> {

        /**
         * 添加招标订阅类别
         */
        public abstract void addBidsSubscriptionClass(int userId,String subscribe);

    }


}
