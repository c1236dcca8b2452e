/*
 * Presenter for an auction tab that asks AuctionChildModel for bid info by project id, and
 * disconnects that model on teardown before the base class detach runs.
 */
package com.renlelin.www.qyhmobile.presenter.auction.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.auction.tabs.AuctionChildContract;
import com.renlelin.www.qyhmobile.model.auction.tabs.AuctionChildModel;

/**
 * @Description:竞价项目Presenter
 */
public class AuctionChildPresenter extends AuctionChildContract.AuctionChildPresenter {

    @NonNull
    public static AuctionChildPresenter newInstance() {
        return new AuctionChildPresenter();
    }

    @Override
    protected AuctionChildContract.IAuctionChildModel createModel() {
        return AuctionChildModel.newInstance();
    }

    @Override
    public void getBidInfo(String projectId) {
        // A missing model or view ends the call with no request and no feedback.
        if (model == null || view == null) {
            return;
        }

        // The request is only triggered here; its result is not consumed in this class.
        model.getBidInfo(projectId);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void detachMV() {
        // 页面销毁时关闭长连接
        if (model != null) {
            model.disconnect();
        }
        super.detachMV();
    }
}
