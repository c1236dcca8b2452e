/*
 * Sets out a fragment-hosted wallet amount load. The presenter's loadWalletAmount takes the same
 * int user id as the model call, which returns an RxJava Observable of MyWalletAmountBean.
 */
package com.renlelin.www.qyhmobile.contract.person.tabs;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.MyWalletAmountBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

public interface MyWalletRootContract {

    interface IMyWalletRootView extends IBaseFragment {

        /**
         * Gets the loaded bean, while showNetworkError below is the only failure callback.
         */
        void loadWalletAmountEnd(MyWalletAmountBean myWalletAmountBean);

        void showNetworkError();
    }

    interface IMyWalletRootModel extends IBaseModel {

        Observable<MyWalletAmountBean> loadWalletAmount(int userId);
    }

    abstract class MyWalletRootPresenter extends BasePresenter<IMyWalletRootModel, IMyWalletRootView> {

        public abstract void loadWalletAmount(int userId);
    }
}
