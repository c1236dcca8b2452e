/*
 * Declares the contract for creating one record from kindId, userId, remark, name and type. The
 * presenter method takes exactly the model's parameters, and the model answers with an Observable
 * of CreateStateOwnedBean, which reaches the view through createStateOwnedEnd. This view interface
 * declares no error callback of its own.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.CreateStateOwnedBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

public interface CreateStateOwnedContract {

    interface ICreateStateOwnedModel extends IBaseModel{
        Observable<CreateStateOwnedBean> createStateOwnedExe(int kindId,int userId,String remark,String name,int type);
    }

    interface ICreateStateOwnedView extends IBaseActivity{
        void createStateOwnedEnd(CreateStateOwnedBean createStateOwnedBean);
    }

    abstract class CreateStateOwnedPresenter extends BasePresenter<ICreateStateOwnedModel,ICreateStateOwnedView>{
        public abstract void createStateOwnedExe(int kindId, int userId, String remark, String name, int type);
    }
}
