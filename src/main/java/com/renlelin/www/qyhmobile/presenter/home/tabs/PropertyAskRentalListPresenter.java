/*
 * Presents a paged list of rental requests, together with the address and leasing-class data its
 * filters use, and opens a tapped item's detail page in a web view. loadProjectPropertyLeasingData
 * starts the list over from page 1. loadMoreProjectPropertyLeasingData then appends later pages,
 * using the pageIndex that the first load and each non-empty later page move forward.
 * refreshGeneration ties each reply to the refresh it belongs to, so replies from requests made
 * before a newer refresh are dropped. isLoading lets only one load-more run at a time.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.PropertyAskRentalListContract;
import com.renlelin.www.qyhmobile.entity.AddressAreaBean;
import com.renlelin.www.qyhmobile.entity.AreaBean;
import com.renlelin.www.qyhmobile.entity.CityBean;
import com.renlelin.www.qyhmobile.entity.NewNeedBean;
import com.renlelin.www.qyhmobile.entity.NewNeedItemBean;
import com.renlelin.www.qyhmobile.entity.PropertyLeasingClassBean;
import com.renlelin.www.qyhmobile.entity.ProvinceBean;
import com.renlelin.www.qyhmobile.model.home.tabs.PropertyAskRentalListModel;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PropertyAskRentalListPresenter extends PropertyAskRentalListContract.PropertyAskRentalListPresenter {
    /**
     * The 1-based number of the next page to ask for. A refresh resets it to 1 and sets it to 2 on
     * success. Each non-empty load-more page then adds one.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Set while a load-more request is in flight. Both of its callbacks clear it before any other
     * check, so a dropped or failed reply never blocks later load-mores.
     */
    private boolean isLoading;
    /**
     * Bumped by each refresh, so responses to requests made before it are ignored.
     */
    private int refreshGeneration;

    @NonNull
    public static PropertyAskRentalListPresenter newInstance() {
        return new PropertyAskRentalListPresenter();
    }

    @Override
    protected PropertyAskRentalListContract.IPropertyAskRentalListModel createModel() {
        return PropertyAskRentalListModel.newInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void loadAddressArea() {
        if (model == null || view == null) return;
        rxManager.register(model.loadAddressArea().subscribe(new Consumer<AddressAreaBean>() {
            @Override
            public void accept(AddressAreaBean addressAreaBean) throws Exception {
                if (view == null) return;
                //数据处理
                List<ProvinceBean> options1Items;
                ArrayList<ArrayList<CityBean>> options2Items;
                ArrayList<ArrayList<ArrayList<AreaBean>>> options3Items;
                // The province list is copied and a placeholder "全部地区" entry is put at index 0, so
                // every real province sits one index later than in the server data.
                options1Items = new ArrayList<>();//所有省
                options1Items.addAll(addressAreaBean.getAddressVOs());
                ProvinceBean provinceBean = new ProvinceBean();
                provinceBean.setName("全部地区");
                options1Items.add(0, provinceBean);
                options2Items = new ArrayList<>();//所有地级市
                options3Items = new ArrayList<>();//所有县/区
                // Builds three parallel lists: options2Items.get(i) holds the cities of province i
                // and options3Items.get(i).get(j) holds the areas of city j of that province. When
                // getData() is null, the city list holds only its leading "全部" entry.
                for (int i = 0; i < options1Items.size(); i++) {
                    ArrayList<CityBean> ct = new ArrayList<>();
                    if (options1Items.get(i).getData() != null) {
                        ct.addAll(options1Items.get(i).getData());
                    }
                    CityBean cityBean = new CityBean();
                    cityBean.setName("全部");
                    ct.add(0, cityBean);
                    options2Items.add(ct);

                    ArrayList<ArrayList<AreaBean>> areaList = new ArrayList<>();
                    // There is one area list per city entry, the leading "全部" city included, and
                    // each area list starts with its own "全部". For example, a province with 2
                    // cities gives 3 city entries and 3 area lists.
                    for (int j = 0; j < ct.size(); j++) {
                        ArrayList<AreaBean> areaBeans = new ArrayList<>();
                        AreaBean areaBean = new AreaBean();
                        areaBean.setName("全部");
                        areaBeans.add(0, areaBean);
                        if (ct.get(j).getData() != null) {
                            areaBeans.addAll(ct.get(j).getData());
                        }
                        areaList.add(areaBeans);
                    }
                    options3Items.add(areaList);
                }
                view.setAddressArea(options1Items, options2Items, options3Items);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null) return;
                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();
                throwable.printStackTrace();
            }
        }));
    }

    @Override
    public void loadPropertyLeasingClass() {
        if (model == null || view == null) return;
        rxManager.register(model.loadPropertyLeasingClass().subscribe(new Consumer<PropertyLeasingClassBean>() {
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
                throwable.printStackTrace();
            }
        }));
    }

    @Override
    public void loadProjectPropertyLeasingData(int userId, int projectLabel, int province, int city,
                                               int town, String monthlyAmountDown, String monthlyAmountUp,
                                               String secondLabel, String search, String orderBy,
                                               String orderByType, Map<String, List<String>> attr) {
        // A refresh resets paging and takes a new generation number, which makes any reply still
        // pending from an earlier refresh or load-more stale.
        if (model == null || view == null) return;
        pageIndex = 1;
        final int generation = ++refreshGeneration;
        rxManager.register(model.loadProjectPropertyLeasingData(userId, projectLabel, province, city, town,
                monthlyAmountDown, monthlyAmountUp, secondLabel, search, orderBy, orderByType, attr, pageIndex, pageSize)
                .subscribe(new Consumer<NewNeedBean>() {
                    @Override
                    public void accept(NewNeedBean newNeedBean) throws Exception {
                        // Drops the reply when the view is gone or a newer refresh has started
                        // since this request.
                        if (view == null || generation != refreshGeneration) return;
                        // Page 1 is now shown, so the next load-more asks for page 2.
                        pageIndex = 2;
                        view.updateContentList(newNeedBean.getPageResults().getResults());
                        // A page shorter than pageSize is the last one. With pageSize 10, a reply
                        // of 7 items shows "no more data" at once.
                        if (newNeedBean.getPageResults().getResults().size() < pageSize) {
                            view.showNoMoreData();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null || generation != refreshGeneration) return;
                        throwable.printStackTrace();
                        view.showToast("网络异常.请稍后重试...");
                        view.showNetworkError();
                    }
                }));
    }

    @Override
    public void loadMoreProjectPropertyLeasingData(int userId, int projectLabel, int province, int city, int town, String monthlyAmountDown, String monthlyAmountUp, String secondLabel, String search, String orderBy, String orderByType, Map<String, List<String>> attr) {
        // Stops a second load-more while one is still pending.
        if (isLoading) {
            return;
        }
        isLoading = true;
        // Reads the current generation without bumping it, so a refresh started before this reply
        // arrives makes the reply be dropped.
        final int generation = refreshGeneration;
        rxManager.register(model.loadProjectPropertyLeasingData(userId, projectLabel, province, city, town,
                monthlyAmountDown, monthlyAmountUp, secondLabel, search, orderBy, orderByType, attr, pageIndex, pageSize).subscribe(new Consumer<NewNeedBean>() {
            @Override
            public void accept(NewNeedBean newNeedBean) throws Exception {
                isLoading = false;
                if (view == null || generation != refreshGeneration) return;
                // A missing or empty page shows "no more data" and leaves pageIndex unchanged, so
                // the next load-more asks for the same page again.
                if (newNeedBean == null || newNeedBean.getPageResults().getResults() == null || newNeedBean.getPageResults().getResults().size() <= 0) {
                    //没有更多
                    view.showNoMoreData();
                    return;
                }
                pageIndex++;
                view.updateContentList(newNeedBean.getPageResults().getResults());
                if (newNeedBean.getPageResults().getResults().size() < pageSize) {
                    view.showNoMoreData();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                isLoading = false;
                // Only a missing view is checked here, so a failed load-more shows its error even
                // after a newer refresh.
                if (view == null) return;
                view.showLoadMoreError();
            }
        }));
    }

    @Override
    public void onItemClick(int position, NewNeedItemBean item, ImageView itemImageView) {
        Bundle bundle = new Bundle();
        // The detail page address is built from the item's id and handed to the web view activity
        // under the "url" key.
        bundle.putString("url", "http://app.portal.example/app/capital/capitalDetails.htm?id=" + item.getId() + "&facilityType=0");
        view.startNewActivity(WebViewChildActivity.class, bundle);
    }
}
