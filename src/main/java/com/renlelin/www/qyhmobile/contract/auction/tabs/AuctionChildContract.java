/*
 * Declares the view, model and presenter for bid information on one auction project, with an
 * activity as the view. The presenter and the model both take the project id as a String. The
 * model's getBidInfo returns void, so the result reaches updateBidInfo other than through this
 * call's return value.
 */
package com.renlelin.www.qyhmobile.contract.auction.tabs;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.AuctionBidInfoBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

public interface AuctionChildContract {

    interface IAuctionChildView extends IBaseActivity {
        void updateBidInfo(AuctionBidInfoBean data);
    }

    interface IAuctionChildModel extends IBaseModel {
        void getBidInfo(String projectId);

        /**
         * 关闭长连接
         */
        void disconnect();
    }

    public static abstract class AuctionChildPresenter extends BasePresenter<IAuctionChildModel,IAuctionChildView> {
        public abstract void getBidInfo(String projectId);
    }
}
