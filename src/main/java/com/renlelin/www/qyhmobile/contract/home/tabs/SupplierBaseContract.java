/*
 * Declares the contract for a filtered, paged supplier list. The presenter takes a keyword, an
 * industry and a province, city and town, and passes them to the model together with the page and
 * row count it keeps. The view also gets the option data for its filters. These are an industry
 * list and a three-level area list, each loaded through its own model request.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.AddressAreaBean;
import com.renlelin.www.qyhmobile.entity.AreaBean;
import com.renlelin.www.qyhmobile.entity.CityBean;
import com.renlelin.www.qyhmobile.entity.ProvinceBean;
import com.renlelin.www.qyhmobile.entity.SupplierBaseBean;
import com.renlelin.www.qyhmobile.entity.SupplierBaseItemBean;
import com.renlelin.www.qyhmobile.entity.TenderingScreeningBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public interface SupplierBaseContract {

    interface ISupplierBaseView extends IBaseActivity {
        //展示供应商信息数据
        void showSupplierList(List<SupplierBaseItemBean> result);

        //没有往期数据
        void showNoMoreData();

        //加载更多失败
        void showLoadMoreError();

        //网络异常
        void showNetworkError();

        //暂无数据
        void showNoData();

        /**
         * Takes the business-type list nested in TenderingScreeningBean, not the whole bean that
         * loadIndustry yields.
         */
        void setIndustry(List<TenderingScreeningBean.TenderingBusinessTypeVOsBean> result);

        /**
         * The city lists are nested one level below the provinces and the area lists two levels
         * below. The model yields only one AddressAreaBean, so the presenter has to build all
         * three lists from it.
         */
        void setAddressArea(List<ProvinceBean> options1Items,
                            ArrayList<ArrayList<CityBean>> options2Items,
                            ArrayList<ArrayList<ArrayList<AreaBean>>> options3Items);

    }

    interface ISupplierBaseModel extends IBaseModel {
        /**
         * Every place filter here is a String, including province, city and town. page and rows
         * are added by the presenter.
         */
        Observable<SupplierBaseBean> loadSupplierBase(String keyword,String industry, String province,
                                                      String city,
                                                      String town,
                                                      int page, int rows);

        Observable<TenderingScreeningBean> loadIndustry();//加载筛选项

        Observable<AddressAreaBean> loadAddressArea();
    }

    /**
     * Neither load method takes a page number, so paging is the presenter's own state, and all
     * five filters are passed again on each call.
     */
    abstract class SupplierBasePresenter extends BasePresenter<ISupplierBaseModel, ISupplierBaseView> {

        //加载供应商信息
        public abstract void loadSupplierBase(String keyword,String industry, String province,
                                              String city,
                                              String town);

        //加载往期供应商信息
        public abstract void loadSupplierBaseMore(String keyword,String industry, String province,
                                                  String city,
                                                  String town);

        //加载行业领域
        public abstract void loadInduustry();

        //listview的点击事件
        public abstract void onItemClick(int position, SupplierBaseItemBean data, ImageView imageView);

        //加载地区
        public abstract void loadAddressArea();
    }
}
