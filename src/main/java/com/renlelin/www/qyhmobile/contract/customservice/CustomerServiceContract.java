/*
 * Declares the three roles of the customer-service screen in a model-view-presenter split. The
 * model yields one CustomerServiceBean as an RxJava Observable. The presenter is bound to both
 * through BasePresenter and turns that result into calls on the view. The view receives either a
 * list of CustomerServiceItemBean rows or a network-error signal.
 */
package com.renlelin.www.qyhmobile.contract.customservice;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.CustomerServiceBean;
import com.renlelin.www.qyhmobile.entity.CustomerServiceItemBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public interface CustomerServiceContract {
    interface ICustomerServiceView extends IBaseActivity {

        /**
         * 网络错误
         */
        void showNetworkError();

        /**
         * 更新内容列表布局
         *
         * @param list 信息列表
         */
        void updateContentList(List<CustomerServiceItemBean> list);

    }


    interface ICustomerServiceModel extends IBaseModel {

        /**
         * 请求客服信息
         */
        Observable<CustomerServiceBean> loadCustomerService();
    }

    /**
     * loadCustomerService returns void here, unlike the model's Observable, so results reach the
     * screen only through the view callbacks. onItemClick also gets the row's ImageView along with
     * its position and bean.
     */
    abstract class CustomerServicePresenter extends BasePresenter<ICustomerServiceModel, ICustomerServiceView> {

        /**
         * 加载客服信息
         */
        public abstract void loadCustomerService();

        /**
         * item点击监听
         *
         * @param position 当前item
         * @param bean     当前item数据
         */
        public abstract void onItemClick(int position, CustomerServiceItemBean bean, ImageView img);

    }


}
