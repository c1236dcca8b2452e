/*
 * Drives the project-property rental list screen. It fetches a province/city/area tree for the
 * location picker, the rental categories, and pages of project listings, and hands each result to
 * the view; it also turns an item tap into a web page address. The listing loads share pageIndex,
 * loadingMore and loadGeneration. A fresh query resets the page to 1 and bumps the generation,
 * while each load-more reuses the current page and generation, so replies from a superseded query
 * are dropped. Each request is registered with rxManager, and each callback checks the view before
 * using it.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.PropertyRentalListContract;
import com.renlelin.www.qyhmobile.entity.AddressAreaBean;
import com.renlelin.www.qyhmobile.entity.AreaBean;
import com.renlelin.www.qyhmobile.entity.CityBean;
import com.renlelin.www.qyhmobile.entity.PropertyLeasingClassBean;
import com.renlelin.www.qyhmobile.entity.PropertyLeasingProjectBean;
import com.renlelin.www.qyhmobile.entity.PropertyLeasingProjectItemBean;
import com.renlelin.www.qyhmobile.entity.ProvinceBean;
import com.renlelin.www.qyhmobile.model.home.tabs.PropertyRentalListModel;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 描述：物业租售-项目物业-列表 presenter
 **/
public class PropertyRentalListPresenter extends PropertyRentalListContract.PropertyRentalListPresenter {

    /**
     * Next page number to request, 1-based. It is reset to 1 by each fresh query, advanced after
     * every accepted fresh-query reply, and advanced after each accepted load-more reply that adds
     * rows.
     */
    private int pageIndex=1;
    /**
     * Page size sent with every listing request; a reply with fewer rows than this is taken as the
     * last page.
     */
    private int pageSize=10;
    /**
     * True while a load-more request is in flight, so repeated triggers start only one. It is
     * cleared by that request's own accepted reply or by a fresh query.
     */
    private boolean loadingMore;
    /**
     * Bumped by each fresh query, so a load-more reply, or an earlier query's reply, that was
     * started before it is ignored.
     */
    private int loadGeneration;

    @Override
    protected Object createModel() {
        return newModel();
    }

    @NonNull
    public static PropertyRentalListPresenter newInstance(){
        return new PropertyRentalListPresenter();
    }

    protected PropertyRentalListContract.IPropertyRentalListModel newModel(){
        return PropertyRentalListModel.newInstance();
    }

    @Override
    public void onStart() {

    }

    /**
     * 加载领域地点列表
     *
     */
    @Override
    public void loadAddressArea() {
        if(model==null||view==null){
            return;
        }

        rxManager.register(model.loadAddressArea().subscribe(new Consumer<AddressAreaBean>() {
            @Override
            public void accept(AddressAreaBean addressAreaBean) throws Exception {
                if(view==null){
                    return;
                }

                // Copies the server's provinces and puts an "all regions" entry at index 0, so the
                // picker's first province choice comes ahead of the server's list.
                List<ProvinceBean> provinceBeans=new ArrayList<>();
                provinceBeans.addAll(addressAreaBean.getAddressVOs());
                ProvinceBean allProvinceBean=new ProvinceBean();
                allProvinceBean.setName("全部地区");
                provinceBeans.add(0,allProvinceBean);

                ArrayList<ArrayList<CityBean>> cityLists=new ArrayList<>();
                ArrayList<ArrayList<ArrayList<AreaBean>>> areaLists=new ArrayList<>();

                // Builds the second and third picker columns in step with the first: cityLists[i]
                // holds the cities of provinceBeans[i], and areaLists[i][j] holds the areas of
                // city j of that province, so all three share indexes. Example: with two server
                // provinces, all three outer lists have 3 entries, the first belonging to the "all
                // regions" entry.
                for(int i=0;i<provinceBeans.size();i++){
                    ArrayList<CityBean> cityBeans=new ArrayList<>();
                    // A province with no city data, such as the placeholder at index 0, still gets
                    // a one-entry list holding only the "all" city.
                    if(provinceBeans.get(i).getData()!=null){
                        cityBeans.addAll(provinceBeans.get(i).getData());
                    }
                    CityBean cityBean=new CityBean();
                    cityBean.setName("全部");
                    cityBeans.add(0,cityBean);
                    cityLists.add(cityBeans);

                    ArrayList<ArrayList<AreaBean>> areaBeans_options2Items=new ArrayList<>();
                    // Each city, including the "all" placeholder, gets its own area list that
                    // starts with an "all" entry; the placeholder city has no area data, so its
                    // list is just that entry.
                    for(int j=0;j<cityBeans.size();j++){
                        ArrayList<AreaBean> areaBeans=new ArrayList<>();
                        AreaBean allAreaBean=new AreaBean();
                        allAreaBean.setName("全部");
                        areaBeans.add(0,allAreaBean);

                        if(cityBeans.get(j).getData()!=null){
                            areaBeans.addAll(cityBeans.get(j).getData());
                        }
                        areaBeans_options2Items.add(areaBeans);
                    }
                    areaLists.add(areaBeans_options2Items);
                }

                view.setAddressArea(provinceBeans,cityLists,areaLists);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if(view==null){
                    return;
                }
                // On failure nothing reaches setAddressArea; the view shows a toast and its
                // network-error state.
                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();
                throwable.printStackTrace();
            }
        }));
    }

    /**
     * 加载物业租售分类
     */
    @Override
    public void loadPropertyLeasingClass() {
        if(model==null||view==null){
            return;
        }

        // The category bean goes to the view as received, with no reshaping.
        rxManager.register(model.loadPropertyLeasingClass().subscribe(new Consumer<PropertyLeasingClassBean>() {
            @Override
            public void accept(PropertyLeasingClassBean propertyLeasingClassBean) throws Exception {
                if(view==null){
                    return;
                }

                view.setPropertyLeasingClass(propertyLeasingClassBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if(view==null){
                    return;
                }
                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();
                throwable.printStackTrace();
            }
        }));
    }

    /**
     * 加载项目物业-数据
     */
    @Override
    public void loadProjectPropertyLeasingData(int userId, int contentLabel, int province, int city, int town,
                                               String monthlyAmountDown, String monthlyAmountUp, String secondLabel, String key,
                                               String projectLabel, String orderBy, String projectKind,
                                               Map<String, List<String>> filters) {
        if(model==null||view==null){
            return;
        }

        // A fresh query always asks for page 1. Bumping the generation makes any earlier query or
        // load-more reply fail its check, and clearing loadingMore lets a new load-more start at
        // once.
        pageIndex=1;
        final int generation=++loadGeneration;
        loadingMore=false;
        rxManager.register(model.loadProjectPropertyLeasingData(
                userId,contentLabel,province,city,town,monthlyAmountDown,monthlyAmountUp,secondLabel,
                key,projectLabel,orderBy,projectKind,filters,pageIndex,pageSize
        ).subscribe(new Consumer<PropertyLeasingProjectBean>() {
            @Override
            public void accept(PropertyLeasingProjectBean propertyLeasingProjectBean) throws Exception {
                // Stale replies are dropped before pageIndex is touched, so an old query cannot
                // advance the page of the new one.
                if(view==null||generation!=loadGeneration){
                    return;
                }
                // Advanced before the row count is checked, so the next load-more asks for page 2
                // whatever this page held.
                pageIndex++;
                view.updateContentList(propertyLeasingProjectBean.getPageResults().getResults());
                // Example: with pageSize 10, a first page of 7 rows is shown and the view is told
                // there is no more; 10 rows leave load-more enabled.
                if(propertyLeasingProjectBean.getPageResults().getResults().size()<pageSize){
                    view.showNoMoreData();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if(view==null||generation!=loadGeneration){
                    return;
                }

                throwable.printStackTrace();
                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();
            }
        }));
    }

    /**
     * 加载更多项目物业-数据
     */
    @Override
    public void loadMoreProjectPropertyLeasingData(int userId, int contentLabel, int province, int city, int town,
                                                   String monthlyAmountDown, String monthlyAmountUp, String secondLabel, String key,
                                                   String projectLabel, String orderBy, String projectKind,
                                                   Map<String, List<String>> filters) {
        // Only one load-more runs at a time; a call while one is in flight returns without a
        // request.
        if(loadingMore){
            return;
        }
        loadingMore=true;
        // Captures the current generation without bumping it, so a fresh query started meanwhile
        // makes this reply be ignored.
        final int generation=loadGeneration;
        rxManager.register(model.loadProjectPropertyLeasingData(
                userId,contentLabel,province,city,town,monthlyAmountDown,monthlyAmountUp,secondLabel,
                key,projectLabel,orderBy,projectKind,filters,pageIndex,pageSize
        ).subscribe(new Consumer<PropertyLeasingProjectBean>() {
            @Override
            public void accept(PropertyLeasingProjectBean propertyLeasingProjectBean) throws Exception {
                // A stale reply returns without clearing loadingMore, because the fresh query that
                // outdated it has already cleared it.
                if(generation!=loadGeneration){
                    return;
                }
                // Cleared before the view check, so the flag does not stay set when the view has
                // detached.
                loadingMore=false;
                if(view==null){
                    return;
                }

                // Only a non-empty page advances pageIndex; an empty page or a null bean keeps the
                // page number and marks the end. Example: page 3 returns 4 of 10 rows, so they are
                // appended, pageIndex becomes 4 and no-more is shown.
                if(propertyLeasingProjectBean!=null
                        &&propertyLeasingProjectBean.getPageResults().getResults()!=null
                        &&propertyLeasingProjectBean.getPageResults().getResults().size()>0){

                    pageIndex++;
                    view.updateContentList(propertyLeasingProjectBean.getPageResults().getResults());
                    if(propertyLeasingProjectBean.getPageResults().getResults().size()<pageSize){
                        view.showNoMoreData();
                    }
                }else{
                    view.showNoMoreData();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if(generation!=loadGeneration){
                    return;
                }
                // A failed load-more keeps pageIndex, so the next attempt asks for the same page
                // again.
                loadingMore=false;
                if(view!=null){
                    view.showLoadMoreError();
                }
            }
        }));
    }

    /**
     * item点击事件
     */
    @Override
    public void onItemClick(int position, PropertyLeasingProjectItemBean projectItem, ImageView sharedImage) {
        // Chooses one of three web page addresses by the item's order source (5, 6, or any other
        // value), appends the item id, and opens it in WebViewChildActivity under the "url" key.
        if(projectItem.getOrderSource()==5){
            Bundle bundle=new Bundle();
            bundle.putString("url","http://app.portal.example/app/project/itemPoolLook.htm?id="+projectItem.getId()+"&visitSoucre=android&facilityType=0");
            view.startNewActivity(WebViewChildActivity.class,bundle);
        }else if(projectItem.getOrderSource()==6){
            Bundle bundle=new Bundle();
            bundle.putString("url","http://app.portal.example/zct/project/look.htm?id="+projectItem.getId()+"&facilityType=0&show=2");
            view.startNewActivity(WebViewChildActivity.class,bundle);
        }else{
            Bundle bundle=new Bundle();
            bundle.putString("url","http://app.portal.example/app/project/project/findById.htm?id="+projectItem.getId()+"&facilityType=0&show=2");
            view.startNewActivity(WebViewChildActivity.class,bundle);
        }
    }
}
