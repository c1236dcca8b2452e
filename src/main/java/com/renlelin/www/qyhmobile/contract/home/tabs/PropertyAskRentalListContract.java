/*
 * Declares the view, model and presenter for a fragment that lists rental requests filtered by
 * region, monthly amount bounds, labels, search text, ordering and a map of further options. The
 * presenter also loads the address area data and the property leasing classes for the view. It
 * forwards every filter value to the model together with paging values it supplies itself. Results
 * reach the view as a list of NewNeedItemBean, or through one of the no-data, no-more,
 * load-more-error and network-error callbacks.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.AddressAreaBean;
import com.renlelin.www.qyhmobile.entity.AreaBean;
import com.renlelin.www.qyhmobile.entity.CityBean;
import com.renlelin.www.qyhmobile.entity.NewNeedBean;
import com.renlelin.www.qyhmobile.entity.NewNeedItemBean;
import com.renlelin.www.qyhmobile.entity.PropertyLeasingClassBean;
import com.renlelin.www.qyhmobile.entity.ProvinceBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface PropertyAskRentalListContract {

    /**
     * The model's AddressAreaBean and NewNeedBean are not passed on as they are: setAddressArea
     * takes three separate lists and updateContentList takes item beans, so the presenter must
     * unpack both results. setPropertyLeasingClass, by contrast, takes the
     * PropertyLeasingClassBean exactly as the model emits it. Refresh and load more report through
     * the same updateContentList, while showNoMoreData and showLoadMoreError cover the load-more
     * case.
     */
    interface IPropertyAskRentalListView extends IBaseFragment {

        /**
         * 设置地址三级联动
         * */
        public void setAddressArea(List<ProvinceBean> provinceList, ArrayList<ArrayList<CityBean>> cityList, ArrayList<ArrayList<ArrayList<AreaBean>>> countyList);

        /**
         * 设置物业租赁分类
         * */
        public void setPropertyLeasingClass(PropertyLeasingClassBean bean);

        /**
         * 加载列表结束
         * */
        public void updateContentList(List<NewNeedItemBean> beans);

        /**
         * 显示网络错误
         * */
        public void showNetworkError();

        /**
         * 显示没有数据
         * */
        public void showNoData();

        /**
         * 加载无更多数据
         * */
        public void showNoMoreData();

        /**
         * 加载更多错误
         * */
        public void showLoadMoreError();

    }

    /**
     * The list request takes pageNo and pageSize on top of the presenter's arguments. Province,
     * city and town ids are ints, while the budget bounds are Strings.
     */
    interface IPropertyAskRentalListModel extends IBaseModel {

        /**
         * 加载地址三级联动
         * */
        public Observable<AddressAreaBean> loadAddressArea();

        /**
         * 加载物业租赁分类
         * */
        public Observable<PropertyLeasingClassBean> loadPropertyLeasingClass();

        /**
         * 请求列表数据
         * */
        public Observable<NewNeedBean> loadProjectPropertyLeasingData(int userId, int projectLabel, int province, int city, int town, String monthlyAmountDown, String monthlyAmountUp, String secondLabel, String search, String orderBy, String orderByType, Map<String, List<String>> map, int pageNo , int pageSize);

    }

    /**
     * Refresh and load more share one parameter list. pageNo and pageSize are not passed in, so the
     * presenter has to supply them for the model call.
     */
    abstract class PropertyAskRentalListPresenter extends BasePresenter<PropertyAskRentalListContract.IPropertyAskRentalListModel, PropertyAskRentalListContract.IPropertyAskRentalListView> {

        /**
         * 加载地址三级联动
         * */
        public abstract void loadAddressArea();

        /**
         * 加载物业租赁分类
         * */
        public abstract void loadPropertyLeasingClass();

        /**
         * 刷新列表
         * */
        public abstract void loadProjectPropertyLeasingData(int userId, int projectLabel, int province, int city, int town, String monthlyAmountDown, String monthlyAmountUp, String secondLabel, String search, String orderBy, String orderByType, Map<String, List<String>> map);

        /**
         * 加载更多列表数据
         * */
        public abstract void loadMoreProjectPropertyLeasingData(int userId, int projectLabel, int province, int city, int town, String monthlyAmountDown, String monthlyAmountUp, String secondLabel, String search, String orderBy, String orderByType, Map<String, List<String>> map);

        /**
         * 列表点击
         * */
        public abstract void onItemClick(int position, NewNeedItemBean item, ImageView share);

    }

}
