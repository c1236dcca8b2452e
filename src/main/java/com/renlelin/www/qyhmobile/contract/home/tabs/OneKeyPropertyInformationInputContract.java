/*
 * Declares the contract for a fragment that publishes, edits and lists or unlists a property
 * rental. Publishing and editing take a request body that the caller has already serialized to a
 * String, so the model sends it as given. The view gets the raw ResultCodeBean for each write, so
 * checking success is done there. Fetching details by rentalId returns
 * MyPropertyRentalDetailsMainBean.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.MyPropertyRentalDetailsMainBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

public interface OneKeyPropertyInformationInputContract {

    /**
     * Only getPropertyRentalMain returns data. The other three calls return only a ResultCodeBean.
     */
    interface IOneKeyPropertyInformationInputModel extends IBaseModel {

        //发布租售
        Observable<ResultCodeBean> sendRentalData(String postRentalBody);
        //修改租售
        Observable<ResultCodeBean> sendUpdateRentalData(String postUpdateRentalBody);

        //获取租售详情 主页
        Observable<MyPropertyRentalDetailsMainBean> getPropertyRentalMain(int rentalId);

        //获取租售详情 下架或上架
        Observable<ResultCodeBean> cancelPropertyRental(int userId, int rentalId);


    }

    /**
     * Each end callback takes the whole ResultCodeBean, so the view decides how to treat a failure
     * code.
     */
    interface IOneKeyPropertyInformationInputView extends IBaseFragment {

        //获取租售详情
        void setPropertyRentalMain(MyPropertyRentalDetailsMainBean data);


        //获取租售详情 上下架
        void cancelPropertyRentalEnd(ResultCodeBean resultCodeBean);


        //工田铺租售结束
        void sendRentalEnd(ResultCodeBean resultCodeBean);

        //工田铺租售修改 信息结束
        void sendUpdateRentalEnd(ResultCodeBean resultCodeBean);


        void showNetworkError();


    }

    /**
     * Each presenter method passes its arguments through unchanged to the model method of the
     * matching name.
     */
    abstract class OneKeyPropertyInformationInputPresenter extends BasePresenter<IOneKeyPropertyInformationInputModel, IOneKeyPropertyInformationInputView> {

        /**
         * 发布租售
         */
        public abstract void sendRental(String postRentalBody);

        /**
         * 修改租售
         */
        public abstract void sendUpdateRental(String postUpdateRentalBody);

        /**
         * 获取租售详情 主页
         */
        public abstract void getPropertyRentalMain(int rentalId);

        /**
         * 取消/或者上架租售
         * @param userId
         * @param rentalId
         */
        public abstract void cancelPropertyRental(int userId, int rentalId);



    }

}
