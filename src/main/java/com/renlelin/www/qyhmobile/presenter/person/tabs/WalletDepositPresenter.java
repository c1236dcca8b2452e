/*
 * Submits a wallet deposit application. applyDeposit shows a wait dialog, passes every field
 * unchanged to the model, and on reply either reports completion to the view or shows a toast.
 * Success and error replies both hide the dialog, and the subscription is registered with
 * rxManager.
 */
package com.renlelin.www.qyhmobile.presenter.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.person.tabs.WalletDepositContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.person.tabs.WalletDepositModel;

import io.reactivex.functions.Consumer;

public class WalletDepositPresenter extends WalletDepositContract.WalletDepositPresenter {
    @NonNull
    public static WalletDepositPresenter newInstance() {
        return new WalletDepositPresenter();
    }

    @Override
    public void onStart() {

    }

    @Override
    protected WalletDepositContract.IWalletDepositModel createModel() {
        return createDepositModel();
    }

    protected WalletDepositContract.IWalletDepositModel createDepositModel() {
        return WalletDepositModel.newInstance();
    }

    @Override
    public void applyDeposit(int userId, String amount, String remarks, int payType, int channel, String applySource) {
        if (model == null || view == null) {
            return;
        }

        // The dialog has an empty message and stays up until a reply arrives.
        view.showWaitDialog("");

        rxManager.register(model.applyDeposit(userId,amount,remarks,payType,channel,applySource).subscribe(new Consumer<ResultCodeBean>() {
            @Override
            public void accept(ResultCodeBean resultCodeBean) throws Exception {
                if(view == null){
                    return;
                }

                // Success is the string code "1", and the constant-first equals treats a null code
                // as failure instead of throwing; any other code shows the same toast as a network
                // failure.
                if("1".equals(resultCodeBean.getCode())){
                    view.applyDepositEnd();
                }else {
                    view.showToast("网络异常.请稍后重试...");
                }

                // The dialog is hidden after either branch, so a rejected application also
                // releases the screen.
                view.hideWaitDialog();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // When the view has detached, neither the dialog nor the toast is touched.
                if(view == null){
                    return;
                }

                view.hideWaitDialog();
                view.showToast("网络异常.请稍后重试...");
            }
        }));
    }
}
