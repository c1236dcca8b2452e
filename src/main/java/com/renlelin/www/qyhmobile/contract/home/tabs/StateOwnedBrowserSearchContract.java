/*
 * Declares a screen whose only request is the policy screen data, the same PolicyScreenBean load
 * that the browser contract declares.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.PolicyScreenBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

/**
 * 涉改宝-版权库-搜索
 */
public interface StateOwnedBrowserSearchContract {

    abstract class StateOwnedBrowserSearchPresenter extends BasePresenter<IStateOwnedBrowserSearchModel, IStateOwnedBrowserSearchView> {
        public abstract void loadPolicyScreen();
    }

    interface IStateOwnedBrowserSearchModel extends IBaseModel {
        Observable<PolicyScreenBean> loadPolicyScreen();
    }

    interface IStateOwnedBrowserSearchView extends IBaseActivity {
        void setPolicyScreen(PolicyScreenBean policyScreenBean);

        void showNetworkError();

        /**
         * This is separate from showNetworkError, so an empty result and a failed request reach
         * the view through different calls.
         */
        void noDataHideScreenBtn();
    }
}
