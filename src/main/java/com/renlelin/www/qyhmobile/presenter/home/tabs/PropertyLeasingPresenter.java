/*
 * Presents the property-leasing tab: it fetches region and class filter data for the view, loads
 * project listings page by page and opens a web page for a tapped project. Region data is reshaped
 * into three index-aligned lists (provinces, cities per province, areas per city), each level
 * headed by a placeholder entry. A filtered load resets `pageIndex` to 1, and each load-more
 * continues from it, while `isLoading` stops overlapping load-more requests. Every subscription is
 * registered with `rxManager`, and every callback re-checks `view` because the view may be gone
 * when a response arrives.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.PropertyLeasingContract;
import com.renlelin.www.qyhmobile.entity.AddressAreaBean;
import com.renlelin.www.qyhmobile.entity.AreaBean;
import com.renlelin.www.qyhmobile.entity.CityBean;
import com.renlelin.www.qyhmobile.entity.PropertyLeasingClassBean;
import com.renlelin.www.qyhmobile.entity.PropertyLeasingProjectBean;
import com.renlelin.www.qyhmobile.entity.PropertyLeasingProjectItemBean;
import com.renlelin.www.qyhmobile.entity.ProvinceBean;
import com.renlelin.www.qyhmobile.model.home.tabs.PropertyLeasingModel;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PropertyLeasingPresenter extends PropertyLeasingContract.PropertyLeasingPresenter {
    /**
     * `pageIndex` is the next page to request and `pageSize` is both the request size and the
     * end-of-data threshold: any page with fewer than 10 results is treated as the last one.
     */
    private int pageIndex = 1, pageSize = 10;
    /**
     * True while a load-more request is in flight, so repeated triggers don't request the same
     * page twice; both load-more callbacks clear it.
     */
    private boolean isLoading;

    @Override
    protected PropertyLeasingContract.IPropertyLeasingModel createModel() {
        return PropertyLeasingModel.newInstance();
    }

    @Override
    public void onStart() {

    }

    @NonNull
    public static PropertyLeasingPresenter newInstance() {
        return new PropertyLeasingPresenter();
    }

    @Override
    public void loadAddressArea() {
        // Without a model or view nothing is requested and the view gets no callback at all.
        if (model == null || view == null)
            return;
        rxManager.register(model.loadAddressArea()
                .subscribe(new Consumer<AddressAreaBean>() {
                    @Override
                    public void accept(AddressAreaBean addressAreaBean) throws Exception {
                        // The view may have been detached while the request was running, so it is
                        // checked again before any work.
                        if (view == null)
                            return;
                        // Each level (province, city, area) gets an "all" entry at its head
                        List<ProvinceBean> list = new ArrayList<>();
                        // The server list is copied into a new list, so inserting the placeholder
                        // at index 0 changes only this copy.
                        list.addAll(addressAreaBean.getAddressVOs());
                        ProvinceBean allProvinceBean = new ProvinceBean();
                        allProvinceBean.setName("全部地区");
                        list.add(0, allProvinceBean);
                        ArrayList<ArrayList<CityBean>> cityLists = new ArrayList<>();
                        ArrayList<ArrayList<ArrayList<AreaBean>>> areaLists = new ArrayList<>();
                        // Indexes stay aligned across levels: `cityLists.get(i)` belongs to
                        // `list.get(i)`, and `areaLists.get(i).get(j)` belongs to
                        // `cityLists.get(i).get(j)`. For example, 2 server provinces give 3
                        // entries; a province with 4 cities gets a city list of 5 and 5 area
                        // lists.
                        for (int i = 0; i < list.size(); i++) {
                            ArrayList<CityBean> cityList = new ArrayList<>();
                            // A province without city data still gets a city list holding only the
                            // placeholder, so its index in `cityLists` is never skipped.
                            if (list.get(i).getData() != null)
                                cityList.addAll(list.get(i).getData());
                            CityBean cityBean = new CityBean();
                            cityBean.setName("全部");
                            // The city placeholder is inserted after the real cities have been
                            // added; the area placeholder is added first, before the real areas.
                            // Both end up at index 0.
                            cityList.add(0, cityBean);
                            cityLists.add(cityList);
                            ArrayList<ArrayList<AreaBean>> provinceAreaLists = new ArrayList<>();
                            for (int j = 0; j < cityList.size(); j++) {
                                ArrayList<AreaBean> cityAreaList = new ArrayList<>();
                                AreaBean allAreaBean = new AreaBean();
                                allAreaBean.setName("全部");
                                cityAreaList.add(0, allAreaBean);
                                // A city without area data, including the city placeholder, ends
                                // up with an area list holding only the area placeholder.
                                if (cityList.get(j).getData() != null)
                                    cityAreaList.addAll(cityList.get(j).getData());
                                provinceAreaLists.add(cityAreaList);
                            }
                            areaLists.add(provinceAreaLists);
                        }
                        view.setAddressArea(list, cityLists, areaLists);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null)
                            return;
                        // A failed region fetch shows a toast and the view's network-error state.
                        view.showToast("网络异常.请稍后重试...");
                        view.showNetworkError();
                        throwable.printStackTrace();
                    }
                }));
    }

    @Override
    public void loadPropertyLeasingClass() {
        if (model == null || view == null) return;
        rxManager.register(model.loadPropertyLeasingClass()
                .subscribe(new Consumer<PropertyLeasingClassBean>() {
                    @Override
                    public void accept(PropertyLeasingClassBean propertyLeasingClassBean) throws Exception {
                        if (view == null) return;
                        view.setPropertyLeasingClass(propertyLeasingClassBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null) return;
                        view.showToast("网络异常.请稍后重试...");
                        view.showNetworkError();
                    }
                }));
    }

    @Override
    public void loadProjectPropertyLeasingData(int province, int city, int town, String monthlyAmountDown, String monthlyAmountUp, String secondLabel, String labelOrName, String projectLabel, String orderBy, String projectKind, Map<String, List<String>> areaList) {
        if (model == null || view == null) return;
        // A new filter combination always starts again from the first page.
        pageIndex = 1;
        rxManager.register(model.loadProjectPropertyLeasingData(province, city, town, monthlyAmountDown,
                monthlyAmountUp, secondLabel, labelOrName, projectLabel, orderBy, projectKind, areaList, pageIndex,pageSize)
                .subscribe(new Consumer<PropertyLeasingProjectBean>() {
                    @Override
                    public void accept(PropertyLeasingProjectBean propertyLeasingProjectBean) throws Exception {
                        if (view == null) return;
                        // `pageIndex` advances before the results are checked, so it becomes 2
                        // even when the first page is empty.
                        pageIndex++;
                        if (propertyLeasingProjectBean.getPageResults().getResults() != null && propertyLeasingProjectBean.getPageResults().getResults().size() > 0) {
                            view.updateContentList(propertyLeasingProjectBean.getPageResults().getResults());
                            // A short page, for example 7 results out of 10, is still shown, and
                            // the view is told at once that nothing more will load.
                            if (propertyLeasingProjectBean.getPageResults().getResults().size() < pageSize) {
                                view.showNoMoreData();
                            }
                        } else {
                            // An empty first page shows the no-data state rather than the
                            // end-of-list state.
                            view.showNoData();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null) return;
                        throwable.printStackTrace();
                        view.showToast("网络异常.请稍后重试...");
                        view.showNetworkError();
                    }
                }));
    }

    @Override
    public void loadMoreProjectPropertyLeasingData(int province, int city, int town, String monthlyAmountDown, String monthlyAmountUp, String secondLabel, String labelOrName, String projectLabel, String orderBy, String projectKind, Map<String, List<String>> areaList) {
        // Ignores the call while an earlier load-more is still pending.
        if (isLoading) return;
        isLoading = true;
        rxManager.register(model.loadProjectPropertyLeasingData(province, city, town, monthlyAmountDown,
                monthlyAmountUp, secondLabel, labelOrName, projectLabel, orderBy, projectKind, areaList, pageIndex,pageSize)
                .subscribe(new Consumer<PropertyLeasingProjectBean>() {
                    @Override
                    public void accept(PropertyLeasingProjectBean propertyLeasingProjectBean) throws Exception {
                        // The flag is cleared before the view check, so a detached view cannot
                        // leave load-more locked.
                        isLoading = false;
                        if (view == null) return;
                        // Unlike the first load, `pageIndex` advances only for a non-empty page,
                        // so a later attempt asks for the same page again.
                        if (propertyLeasingProjectBean != null && propertyLeasingProjectBean.getPageResults().getResults() != null && propertyLeasingProjectBean.getPageResults().getResults().size() > 0) {
                            pageIndex++;
                            view.updateContentList(propertyLeasingProjectBean.getPageResults().getResults());
                            if (propertyLeasingProjectBean.getPageResults().getResults().size() < pageSize) {
                                view.showNoMoreData();
                            }
                        } else {
                            // An empty or missing load-more page means the list has ended.
                            view.showNoMoreData();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        isLoading = false;
                        if (view == null)
                            return;
                        // On failure `pageIndex` is unchanged, so a retry requests the same page.
                        view.showLoadMoreError();
                    }
                }));
    }

    @Override
    public void onItemClick(int position, PropertyLeasingProjectItemBean item, ImageView image) {
        // The page path depends on the item's order source: 5 and 6 each have their own page and
        // any other value uses the default page. Each URL carries the item id and is passed to
        // `WebViewChildActivity` under the key "url".
        if (item.getOrderSource() == 5) {
            Bundle bundle = new Bundle();
            bundle.putString("url", "http://app.property.example/app/project/itemPoolLook.htm?id=" + item.getId() + "&visitSoucre=android&facilityType=0");
            view.startNewActivity(WebViewChildActivity.class, bundle);
        } else if (item.getOrderSource() == 6) {
            Bundle bundle = new Bundle();
            bundle.putString("url", "http://app.property.example/zct/project/look.htm?id=" + item.getId() + "&facilityType=0&show=2");
            view.startNewActivity(WebViewChildActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("url", "http://app.property.example/app/project/project/findById.htm?id=" + item.getId() + "&facilityType=0&show=2");
            view.startNewActivity(WebViewChildActivity.class, bundle);
        }
    }
}
