/*
 * Presenter for the auction list screen. It builds its model through AuctionModel.newInstance and
 * passes list queries on to that model. A tapped item opens the detail screen, and the model is
 * disconnected before the base class detach runs.
 */
package com.renlelin.www.qyhmobile.presenter.auction;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.auction.AuctionContract;
import com.renlelin.www.qyhmobile.entity.AuctionItemBean;
import com.renlelin.www.qyhmobile.model.auction.AuctionModel;
import com.renlelin.www.qyhmobile.ui.activity.auction.AuctionDetailActivity;

/**
 * @Description: 竞价
 */
public class AuctionPresenter extends AuctionContract.AuctionPresenter {
    
    @NonNull
    public static AuctionPresenter newInstance() {
        return new AuctionPresenter();
    }

    @Override
    protected AuctionContract.IAuctionModel createModel() {
        return AuctionModel.newInstance();
    }

    @Override
    public void onItemClick(int position, AuctionItemBean item, ImageView imageView) {
        //item点事件
        Bundle bundle = new Bundle();
        // The detail screen receives the item id under the key "projectId".
        bundle.putInt("projectId", item.getId());
        view.startNewActivity(AuctionDetailActivity.class, bundle);
    }

    @Override
    public void getAuctionList(String queryParams) {
        // A missing model or view makes the call a no-op, with no error reported.
        if (model == null || view == null) {
            return;
        }

        // This only starts the request; no result is handled in this class.
        model.getAuctionList(queryParams);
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
