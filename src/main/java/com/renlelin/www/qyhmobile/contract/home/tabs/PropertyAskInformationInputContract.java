/*
 * Declares the view, model and presenter for an activity that publishes, edits or cancels a rental
 * request and fills a province, city and district picker. Form data goes to the model as one JSON
 * string. Editing starts by loading the existing PropertyAskInformationBean by its information id.
 * Each write comes back to the view as a ResultCodeBean through its own end callback.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import android.app.Activity;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.AddressAreaBean;
import com.renlelin.www.qyhmobile.entity.AreaBean;
import com.renlelin.www.qyhmobile.entity.CityBean;
import com.renlelin.www.qyhmobile.entity.PropertyAskInformationBean;
import com.renlelin.www.qyhmobile.entity.ProvinceBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public interface PropertyAskInformationInputContract {

    /**
     * Publish, edit and cancel all deliver a ResultCodeBean, so the activity tells them apart only
     * by which of the three end callbacks is called.
     */
    interface IPropertyAskInformationInputView extends IBaseActivity {

        public Activity getActivity();

        /**
         * 编辑求租信息查询成功
         * */
        public void getAskRental(PropertyAskInformationBean bean);

        /**
         * 发布求租成功
         * */
        public void askRentalEnd(ResultCodeBean bean);

        /**
         * 编辑求租信息成功
         * */
        public void askUpdateRentalEnd(ResultCodeBean bean);

        /**
         * 取消求租成功
         * */
        public void cancelPropertyRentalEnd(ResultCodeBean bean);

        /**
         * 获取地址三级联动
         * */
        public void setAddressArea(List<ProvinceBean> provinceList, ArrayList<ArrayList<CityBean>> cityList, ArrayList<ArrayList<ArrayList<AreaBean>>> countyList);

        /**
         * 显示网络错误
         * */
        public void showNetworkError();
    }

    /**
     * Publish and edit both send the form as a single String. Cancel needs the userId as well as
     * the record id.
     */
    interface IPropertyAskInformationInputModel extends IBaseModel {

        /**
         * 编辑求租信息查询
         * */
        public Observable<PropertyAskInformationBean> getAskRental(int id);

        /**
         * 发布求租信息
         * */
        public Observable<ResultCodeBean> askRentalData(String json);

        /**
         * 编辑求租信息
         * */
        public Observable<ResultCodeBean> askUpdateRentalData(String json);

        /**
         * 取消求租
         * */
        public Observable<ResultCodeBean> cancelPropertyRental(int userId,int informationId);

        /**
         * 获取地址三级联动
         * */
        public Observable<AddressAreaBean> loadAddressArea();
    }

    /**
     * The model emits one AddressAreaBean, but setAddressArea takes a province list plus nested
     * city and district lists, so the presenter must split the bean into those three before
     * calling the view. getAskRental's informationId is the value passed as the model's id.
     */
    abstract class PropertyAskInformationInputPresenter extends BasePresenter<PropertyAskInformationInputContract.IPropertyAskInformationInputModel, PropertyAskInformationInputContract.IPropertyAskInformationInputView> {

        /**
         * 编辑求租信息查询
         * */
        public abstract void getAskRental(int informationId);

        /**
         * 发布求租
         * */
        public abstract void askRental(String json);

        /**
         * 编辑求租信息
         * */
        public abstract void askUpdateRental(String json);

        /**
         * 取消求租
         * */
        public abstract void cancelPropertyRental(int userId,int informationId);

        /**
         * 获取地址三级联动
         * */
        public abstract void loadAddressArea();
    }
}
