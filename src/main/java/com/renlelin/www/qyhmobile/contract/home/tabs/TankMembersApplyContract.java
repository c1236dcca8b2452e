/*
 * Defines the contract for submitting one membership application. The view learns of success, the
 * model turns the form values into an Observable of ResultCodeBean, and the abstract presenter,
 * typed by both interfaces, connects them. The flow is one-shot: a presenter call leads to one
 * model request and then one view callback.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

/**
 * 智库会员申请
 */
public interface TankMembersApplyContract {

    /**
     * Only a success callback is declared here, so this interface gives the view no way to be told
     * about a failed application.
     */
    interface ITankMembersApplyView extends IBaseActivity {

        /*
         * 申请智库会员成功
         * */
        public void applyTankMembersEnd();
    }

    /**
     * Takes eighteen positional arguments, sixteen of them Strings. A caller that swaps two
     * adjacent String values still compiles and submits the wrong data in the wrong field.
     */
    interface ITankMembersApplyModel extends IBaseModel {

        /*
         * 提交智库会员申请
         * */
        Observable<ResultCodeBean> applyTankMembers(int userId, String name, int sex, String birthday, String mz,
                                                    String jg, String zzmm, String dw, String phone, String xl,
                                                    String zy, String xx, String zw, String zhiwei, String address,
                                                    String email, String shzw, String jl);
    }

    /**
     * The signature matches the model method argument for argument, so the concrete presenter can
     * pass values straight through in the same order.
     */
    abstract class TankMembersApplyPresenter extends BasePresenter<TankMembersApplyContract.ITankMembersApplyModel, TankMembersApplyContract.ITankMembersApplyView> {

        /*
         * 提交智库会员申请
         * */
        public abstract void applyTankMembers(int userId, String name, int sex, String birthday, String mz,
                                              String jg, String zzmm, String dw, String phone, String xl,
                                              String zy, String xx, String zw, String zhiwei, String address,
                                              String email, String shzw, String jl);
    }
}
