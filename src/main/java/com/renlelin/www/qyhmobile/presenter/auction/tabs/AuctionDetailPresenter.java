/*
 * Presenter for the auction detail page, with three requests: project detail, deposit payment and
 * bid. Each asks AuctionDetailModel for an RxJava stream, subscribes with a success consumer and
 * an error consumer, and registers the subscription with rxManager. The callbacks re-check the
 * view before using it, because they run after the request was made. The two actions also show a
 * wait dialog first and hide it on either outcome.
 */
package com.renlelin.www.qyhmobile.presenter.auction.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.auction.tabs.AuctionDetailContract;
import com.renlelin.www.qyhmobile.entity.AuctionProjectBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.auction.tabs.AuctionDetailModel;

import io.reactivex.functions.Consumer;

/**
 * @Description:竞价详情
 */
public class AuctionDetailPresenter extends AuctionDetailContract.AuctionDetailPresenter {

    @NonNull
    public static AuctionDetailPresenter newInstance() {
        return new AuctionDetailPresenter();
    }

    @Override
    protected AuctionDetailContract.IAuctionDetailModel createModel() {
        return AuctionDetailModel.newInstance();
    }

    @Override
    public void loadAuctionProjectDetail(int projectId, int userId) {
        // Unlike the two actions, the detail load shows no wait dialog.
        if (model == null || view == null) {
            return;
        }

        rxManager.register(model.loadAuctionProjectDetail(projectId, userId).subscribe(new Consumer<AuctionProjectBean>() {
            @Override
            public void accept(AuctionProjectBean auctionProjectBean) throws Exception {
                if (view == null) {
                    return;
                }

                // A null detail is handled the same way as a failed request: error state plus
                // toast.
                if (auctionProjectBean == null) {
                    view.showNetworkError();
                    view.showToast("网络异常,请稍后重试...");
                } else {
                    view.loadProjectDetailEnd(auctionProjectBean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null) {
                    return;
                }

                view.showNetworkError();
                view.showToast("网络异常,请稍后重试...");
            }
        }));
    }

    @Override
    public void onStart() {

    }

    @Override
    public void payDepositCash(int userId, int projectId, String password) {
        if (model == null || view == null) {
            return;
        }

        // The dialog is shown before subscribing so it covers the whole request; both consumers
        // below hide it.
        view.showWaitDialog("");

        rxManager.register(model.payDepositCash(userId,projectId,password).subscribe(new Consumer<ResultCodeBean>() {
            @Override
            public void accept(ResultCodeBean bean) throws Exception {
                if (view == null) {
                    return;
                }

                // The result bean is passed on without checking its code, so the view decides what
                // success or failure means.
                view.payDepositCashEnd(bean);
                view.hideWaitDialog();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null) {
                    return;
                }

                // On failure the dialog is hidden and the network-error toast is shown;
                // payDepositCashEnd is not called.
                view.hideWaitDialog();
                view.showToast("网络异常,请稍后重试...");
            }
        }));
    }

    @Override
    public void auctionBid(int userId, int projectId, String amount) {
        if (model == null || view == null) {
            return;
        }

        view.showWaitDialog("");

        rxManager.register(model.auctionBid(userId,projectId,amount).subscribe(new Consumer<ResultCodeBean>() {
            @Override
            public void accept(ResultCodeBean bean) throws Exception {
                if (view == null) {
                    return;
                }

                // This follows the deposit payment: the bid result reaches the view unchecked,
                // then the dialog closes.
                view.auctionBidEnd(bean);
                view.hideWaitDialog();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null) {
                    return;
                }

                view.hideWaitDialog();
                view.showToast("网络异常,请稍后重试...");
            }
        }));
    }
}
