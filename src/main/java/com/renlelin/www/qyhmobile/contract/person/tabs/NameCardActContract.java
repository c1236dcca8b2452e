/*
 * Declares a user info lookup for an activity. The presenter's getUserInfoByUserId and the model's
 * getUserInfo both take an int user id, and the model's Observable of SelUserInfoBean carries the
 * type that getUserInfoEnd accepts.
 */
package com.renlelin.www.qyhmobile.contract.person.tabs;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.SelUserInfoBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

public interface NameCardActContract {

    interface INameCardActView extends IBaseActivity {

        void getUserInfoEnd(SelUserInfoBean selUserInfoBean);
    }

    interface INameCardActModel extends IBaseModel {

        Observable<SelUserInfoBean> getUserInfo(int userId);
    }

    abstract class NameCardActPresenter extends BasePresenter<INameCardActModel, INameCardActView> {

        public abstract void getUserInfoByUserId(int userId);
    }
}
