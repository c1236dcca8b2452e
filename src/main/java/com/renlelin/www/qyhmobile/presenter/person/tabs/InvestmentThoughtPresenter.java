/*
 * Sends one investment-idea message made of user name, phone and content through the model, and
 * reports the outcome to the view. It returns at once if model or view is missing. It shows a wait
 * dialog during the request and keeps the subscription in rxManager, and each callback checks the
 * view again before using it.
 */
package com.renlelin.www.qyhmobile.presenter.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.person.tabs.InvestmentThoughtContract;
import com.renlelin.www.qyhmobile.model.person.tabs.InvestmentThoughtModel;

public class InvestmentThoughtPresenter extends InvestmentThoughtContract.InvestmentThoughtPresenter {


    @NonNull
    public static InvestmentThoughtPresenter newInstance() {
        return new InvestmentThoughtPresenter();
    }

    @Override
    protected Object createModel() {
        return createInvestmentThoughtModel();
    }

    protected InvestmentThoughtContract.IInvestmentThoughtModel createInvestmentThoughtModel() {
        return InvestmentThoughtModel.newInstance();
    }


    @Override
    public void onStart() {

    }

    @Override
    public void sendInvestmentThought(String userName, String phone, String content) {
        if (model == null || view == null) {
            return;
        }

        view.showWaitDialog("");

        rxManager.register(model.sendInvestmentThought(userName, phone, content).subscribe(resultCodeBean -> {
            if (view == null) {
                return;
            }
            // Only code "1" counts as sent, and every other code shows a failure toast. The dialog
            // is hidden in both cases.
            if ("1".equals(resultCodeBean.getCode())) {
                view.investmentThoughtEnd();
            } else {
                view.showToast("发送失败,请稍后重试...");
            }
            view.hideWaitDialog();
        }, throwable -> {
            if (view == null) {
                return;
            }
            view.hideWaitDialog();
            view.showToast("网络异常.请稍后重试...");
        }));
    }
}
