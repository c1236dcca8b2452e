/*
 * Declares the contract for creating a partner from an activity. The presenter's createPartnerExe
 * takes the same five arguments as the model method, and the outcome comes back as a
 * CreatePartnerBean through createPartnerEnd.
 */
package com.renlelin.www.qyhmobile.contract.person.tabs;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.CreatePartnerBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

/**
 * 创建合作伙伴契约类
 */
public interface CreatePartnerContract {

    interface ICreatePartnerView extends IBaseActivity {
        void createPartnerEnd(CreatePartnerBean result);
    }

    interface ICreatePartnerModel extends IBaseModel {
        /**
         * Three int arguments sit alongside two strings, with remark before name, and the
         * presenter uses the same order. Mixing up remark and name, or two of the ints, would
         * still compile.
         */
        Observable<CreatePartnerBean> createPartnerExe(int partnerType, int userId, String remark, String name, int createType);
    }

    abstract class CreatePartnerPresenter extends BasePresenter<ICreatePartnerModel, ICreatePartnerView> {
        public abstract void createPartnerExe(int partnerType, int userId, String remark, String name, int createType);
    }

}
