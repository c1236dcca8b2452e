/*
 * Declares a deposit request whose presenter and model take the same six values in the same order,
 * with amount as a String and payType and payStyle as ints. applyDepositEnd takes no argument, so
 * the view learns only that the request ended, not the ResultCodeBean the model returns.
 */
package com.renlelin.www.qyhmobile.contract.person.tabs;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

public interface WalletDepositContract {

    interface IWalletDepositModel extends IBaseModel {

        Observable<ResultCodeBean> applyDeposit(
                final int userId, final String amount, final String remarks,
                final int payType, final int payStyle, final String applySource
        );

    }

    interface IWalletDepositView extends IBaseFragment {

        void applyDepositEnd();

    }

    abstract class WalletDepositPresenter extends BasePresenter<IWalletDepositModel, IWalletDepositView> {

        public abstract void applyDeposit(
                final int userId, final String amount, final String remarks,
                final int payType, final int payStyle, final String applySource
        );

    }
}
