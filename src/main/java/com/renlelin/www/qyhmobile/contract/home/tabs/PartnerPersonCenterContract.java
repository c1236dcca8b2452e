package com.renlelin.www.qyhmobile.contract.home.tabs;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.PartnerPersonCenterBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

/**
 * Contract for the partner center header and for saving the business scope.
 */
public interface PartnerPersonCenterContract {

    interface IPartnerPersonCenterView extends IBaseActivity {

        /**
         * 保存业务范围结束
         * */
        public void saveBusinessEnd();
        /**
         * 加载合伙人首页顶部信息结束
         * */
        public void updatePartnerPersonInfo(PartnerPersonCenterBean data);

        /**
         * 显示网络错误
         * */
        public void showNetworkError();

    }

    interface IPartnerPersonCenterModel extends IBaseModel {

        /**
         * 保存业务范围
         * */
        public Observable<ResultCodeBean> saveBusiness(int id, String business);

        /**
         * 加载合伙人首页顶部信息
         * */
        public Observable<PartnerPersonCenterBean> loadPartnerPersonInfo(int id);

    }

    /**
     * saveBusiness forwards business as one String. saveBusinessEnd takes no argument, and no view
     * method takes ResultCodeBean, so the model's result code stays in the presenter.
     */
    abstract class PartnerPersonCenterPresenter extends BasePresenter<PartnerPersonCenterContract.IPartnerPersonCenterModel, PartnerPersonCenterContract.IPartnerPersonCenterView> {

        /**
         * 保存业务范围
         * */
        public abstract void saveBusiness(int id, String business);

        /**
         * 加载合伙人首页顶部信息
         * */
        public abstract void loadPartnerPersonInfo(int id);

    }
}
