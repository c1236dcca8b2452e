/*
 * Declares the contract for a supplier form that can create a record or edit an existing one. The
 * presenter can load a saved record into the view and can load the area and industry choices. It
 * then submits the fields through either an entry or an update request. Each request ends in its
 * own view callback that carries the ResultCodeBean.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.AddressAreaBean;
import com.renlelin.www.qyhmobile.entity.AreaBean;
import com.renlelin.www.qyhmobile.entity.CityBean;
import com.renlelin.www.qyhmobile.entity.ProvinceBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.SupplierDetailsBean;
import com.renlelin.www.qyhmobile.entity.TenderingScreeningBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public interface SupplierEntryContract {

    interface ISupplierEntryView extends IBaseActivity {

        //供应商详情
        void setSupplierInfo(SupplierDetailsBean result);

        //点击事件返回
        void commitSupplierEntryEnd(ResultCodeBean result);

        //点击事件返回
        void commitSupplierUpdateEnd(ResultCodeBean result);

        //网络异常
        void showNetworkError();

        //加载当前地区
        void setAddressArea(List<ProvinceBean> provinceList ,
                            ArrayList<ArrayList<CityBean>> cityList,
                            ArrayList<ArrayList<ArrayList<AreaBean>>> areaList);

        //加载当前行业领域
        void setIndustry(List<TenderingScreeningBean.TenderingBusinessTypeVOsBean> result);

    }

    interface ISupplierEntryModel extends IBaseModel {
        /**
         * Yields the same SupplierDetailsBean type that the detail screen loads, and the view
         * receives it through setSupplierInfo.
         */
        Observable<SupplierDetailsBean> loadSupplierInfo(int id,int user_id);

        /**
         * The argument order is the same here as in the presenter. The province and city are int
         * ids, while provinceName is free text.
         */
        Observable<ResultCodeBean> supplierEntry(int qyUserId,int whetherShowPhone,String companyName,String industry,String contact,
                                                 String title,int registeredProvinceId,String provinceName,int businessCity,
                                                 String cityName,int townId,
                                                 String townName,String mainBusinesses,String recommend);
        /**
         * Takes the same fourteen arguments as supplierEntry in the same order, with the record's
         * id added first. Each place is sent twice, as an int id and as a String name: province,
         * city (businessCity) and town. industry is a String here, while loadIndustry yields a
         * structured bean.
         */
        Observable<ResultCodeBean> supplierUpdate(int id,int qyUserId,int whetherShowPhone,String companyName,String industry,String contact,
                                                 String title,int registeredProvinceId,String provinceName,int businessCity,
                                                 String cityName,int townId,
                                                 String townName,String mainBusinesses,String recommend);

        /**
         * Same two option requests as the supplier list model. Their results reach this view
         * through setIndustry and setAddressArea.
         */
        Observable<TenderingScreeningBean> loadIndustry();//加载筛选项

        Observable<AddressAreaBean> loadAddressArea();
    }

    /**
     * supplierEntry and supplierUpdate repeat the model's parameter lists exactly, so a change to
     * one signature has to be made in its model twin as well.
     */
    abstract class SupplierEntryPresenter extends BasePresenter<ISupplierEntryModel, ISupplierEntryView> {

        //加载供应商详情
        public abstract void loadSupplierInfo(int id,int user_id);

        //加载供应商提交查询
        public abstract void supplierEntry(int qyUserId,int whetherShowPhone,String companyName,String industry,String contact,
                                           String title,int registeredProvinceId,String provinceName,int businessCity,
                                           String cityName,int townId,
                                           String townName,String mainBusinesses,String recommend);

        //供应商需修改提交查询
        public abstract void supplierUpdate(int id,int qyUserId,int whetherShowPhone,String companyName,String industry,String contact,
                                            String title,int registeredProvinceId,String provinceName,int businessCity,
                                            String cityName,int townId,
                                            String townName,String mainBusinesses,String recommend);

        //加载地区
        public abstract void loadAddressArea();

        //加载行业领域
        public abstract void loadIndustry();

    }
}
