/*
 * Declares the contract for sending an investment thought from the investor's personal center.
 * userId, phone and content go from the presenter to the model, and the view is told through
 * investmentThoughtEnd with no result data.
 */
package com.renlelin.www.qyhmobile.contract.person.tabs;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

/**
 * 投资人个人中心，投资思考，契约类
 */
public interface InvestmentThoughtContract {

    interface IInvestmentThoughtView extends IBaseFragment {
        void investmentThoughtEnd();
    }

    interface IInvestmentThoughtModel extends IBaseModel {
        /**
         * userId is a String here, unlike the int user ids in the other contracts of this package,
         * so callers holding an int must convert it.
         */
        Observable<ResultCodeBean> sendInvestmentThought(String userId, String phone, String content);
    }

    abstract class InvestmentThoughtPresenter extends BasePresenter<IInvestmentThoughtModel, IInvestmentThoughtView> {
        public abstract void sendInvestmentThought(String userId, String phone, String content);
    }

}
