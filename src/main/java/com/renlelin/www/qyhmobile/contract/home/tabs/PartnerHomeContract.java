/*
 * Declares the contract for the partner home screen. It fetches new exclusive-project and
 * exclusive-need data for a user through two model calls. Both calls emit the same PartnerNewBean
 * type.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.PartnerNewBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

public interface PartnerHomeContract {

    interface IPartnerHomeModel extends IBaseModel {
        //加载专属项目数据
        Observable<PartnerNewBean> getPartnerProjectNew(int userId);

        //加载专属需求数据
        Observable<PartnerNewBean> getPartnerNeedNew(int userId);
    }

    /**
     * The two results share one type, so they are told apart by which method receives them, not by
     * their content.
     */
    interface IPartnerHomeView extends IBaseActivity {
        //专属项目数据内容
        void partnerProjectNew(PartnerNewBean partnerNewBean);

        //专属需求数据内容
        void partnerNeedNew(PartnerNewBean partnerNewBean);

        void showNetworkError();

    }

    /**
     * Each method takes only a userId and matches the model method of the same name.
     */
    abstract class PartnerHomePresenter extends BasePresenter<IPartnerHomeModel, IPartnerHomeView> {
        /**
         * 获取专属项目数据
         * @param userId
         */
        public abstract void getPartnerProjectNew(int userId);

        /**
         * 获取专属需求数据
         * @param userId
         */
        public abstract void getPartnerNeedNew(int userId);

    }

}
