/*
 * Presenter for a filtered, paged supplier list plus the data for its filter controls: the
 * industry list and a three-level province, city and area picker. loadSupplierBase restarts paging
 * at page 1 for a set of filters and starts a new generation. loadSupplierBaseMore continues from
 * pageIndex and should be given the same filters. pageIndex, loadingMore and loadGeneration are
 * shared between these two paths. Replies from a superseded generation are dropped. loadInduustry
 * and loadAddressArea are independent one-shot requests that report failures through the view. An
 * item click opens either the edit screen for the user's own supplier entry or a read-only details
 * screen.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.SupplierBaseContract;
import com.renlelin.www.qyhmobile.entity.AddressAreaBean;
import com.renlelin.www.qyhmobile.entity.AreaBean;
import com.renlelin.www.qyhmobile.entity.CityBean;
import com.renlelin.www.qyhmobile.entity.ProvinceBean;
import com.renlelin.www.qyhmobile.entity.SupplierBaseBean;
import com.renlelin.www.qyhmobile.entity.SupplierBaseItemBean;
import com.renlelin.www.qyhmobile.entity.TenderingScreeningBean;
import com.renlelin.www.qyhmobile.model.home.tabs.SupplierBaseModel;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.SupplierDetailsActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.SupplierEntryActivity;
import com.renlelin.www.qyhmobile.utils.SpUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 供应商库界面逻辑层
 */
public class SupplierBasePresenter extends SupplierBaseContract.SupplierBasePresenter {
    //页码
    private int pageIndex = 1;
    //每页多少条数据
    private int pageSize = 10;
    //是否正在加载更多
    private boolean loadingMore;
    // Bumped by every fresh load, so a reply to a load started before it is ignored.
    private int loadGeneration;

    @Override
    protected Object createModel() {
        return createSupplierBaseModel();
    }

    @NonNull
    public static SupplierBasePresenter newInstance() {
        return new SupplierBasePresenter();
    }

    /**
     * 创建模块层
     */
    protected SupplierBaseContract.ISupplierBaseModel createSupplierBaseModel() {
        return SupplierBaseModel.newInstance();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void loadSupplierBase(String keyword, String industry, String province, String city, String town) {
        if (model == null || view == null) return;
        //从第一页开始加载
        pageIndex = 1;
        // Bumping the generation invalidates replies to both earlier fresh loads and any load-more
        // still pending, so results from an older keyword or region can't be mixed into the new
        // list.
        loadGeneration++;
        // Reset here because a stale load-more reply skips its own reset, and would otherwise
        // leave the flag stuck at true.
        loadingMore = false;
        // Captured so that each callback can tell whether a newer fresh load has started since
        // this request was sent.
        final int generation = loadGeneration;
        rxManager.register(model.loadSupplierBase(keyword, industry, province, city, town, pageIndex, pageSize)
                .subscribe(new Consumer<SupplierBaseBean>() {
                    @Override
                    public void accept(SupplierBaseBean supplierBaseBean) throws Exception {
                        //防止异步请求数据完成后View层销毁引起的空指针
                        if (view == null || generation != loadGeneration) return;
                        //每次数据加载，页码+1
                        pageIndex++;
                        // Example with pageSize 10: if 10 suppliers come back they are shown and
                        // pageIndex becomes 2 for the next load-more; if 4 come back they are
                        // shown along with the no-more-data state; if none come back the empty
                        // state is shown.
                        if (supplierBaseBean.getSuppliersPOs() != null && supplierBaseBean.getSuppliersPOs().size() > 0) {
                            view.showSupplierList(supplierBaseBean.getSuppliersPOs());
                            if (supplierBaseBean.getSuppliersPOs().size() < pageSize) {
                                view.showNoMoreData();
                            }
                        } else {
                            view.showNoData();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A superseded request's error is dropped too, so it can't show a network
                        // error over newer results.
                        if (view == null || generation != loadGeneration) return;
                        throwable.printStackTrace();
                        view.showToast("网络异常.请稍后重试...");
                        view.showNetworkError();
                    }
                })
        );
    }

    @Override
    public void loadSupplierBaseMore(String keyword, String industry, String province, String city, String town) {
        // Only one load-more runs at a time; extra calls while one is pending are ignored.
        if (loadingMore) return;
        loadingMore = true;
        final int generation = loadGeneration;
        // The filter arguments must match those of the last loadSupplierBase call, since pageIndex
        // counts pages of that query.
        rxManager.register(model.loadSupplierBase(keyword, industry, province, city, town, pageIndex, pageSize)
                .subscribe(new Consumer<SupplierBaseBean>() {
                    @Override
                    public void accept(SupplierBaseBean supplierBaseBean) throws Exception {
                        // The stale check comes before the reset so that a newer pending load-more
                        // keeps its lock.
                        if (generation != loadGeneration) return;
                        loadingMore = false;
                        //防止异步请求数据完成后View层销毁引起的空指针
                        if (view == null) return;
                        // A null bean, null list or empty list shows the no-more-data state and
                        // leaves pageIndex unchanged.
                        if (supplierBaseBean == null ||
                                supplierBaseBean.getSuppliersPOs() == null ||
                                supplierBaseBean.getSuppliersPOs().size() <= 0) {
                            view.showNoMoreData();
                            return;
                        }
                        //每次数据加载，页码+1
                        pageIndex++;
                        view.showSupplierList(supplierBaseBean.getSuppliersPOs());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (generation != loadGeneration) return;
                        loadingMore = false;
                        if (view == null) return;
                        // pageIndex stays put on failure, so retrying requests the same page.
                        view.showLoadMoreError();
                    }
                })
        );
    }

    @Override
    public void loadInduustry() {
        if (model == null || view == null) return;
        // The industry list from the response's getTenderingBusinessTypeVOs goes to the view as
        // is, with no placeholder entry added.
        rxManager.register(model.loadIndustry()
                .subscribe(new Consumer<TenderingScreeningBean>() {
                    @Override
                    public void accept(TenderingScreeningBean industryBeanList) throws Exception {
                        //防止异步请求数据完成后View层销毁引起的空指针
                        if (view == null) return;
                        //请求数据完成后，将分类List返回给View层
                        view.setIndustry(industryBeanList.getTenderingBusinessTypeVOs());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null) return;
                        view.showToast("网络异常.请稍后重试...");
                        view.showNetworkError();
                    }
                })
        );
    }

    @Override
    public void loadAddressArea() {
        if (model == null || view == null) return;
        rxManager.register(model.loadAddressArea()
                .subscribe(new Consumer<AddressAreaBean>() {
                    @Override
                    public void accept(AddressAreaBean addressAreaBeanList) throws Exception {
                        //防止异步请求数据完成后View层销毁引起的空指针
                        if (view == null) return;
                        // Builds three lists that share indexes: provinceBeans[i], cities[i] holds
                        // province i's cities, and countys[i][j] holds the areas of city j in
                        // province i.
                        List<ProvinceBean> provinceBeans = new ArrayList<>();
                        provinceBeans.addAll(addressAreaBeanList.getAddressVOs());
                        ProvinceBean provinceBean = new ProvinceBean();
                        provinceBean.setName("全部地区");
                        // A placeholder province is put at index 0, so each index from the server
                        // moves up by one.
                        provinceBeans.add(0, provinceBean);
                        //根据省份将地区划分
                        ArrayList<ArrayList<CityBean>> cities = new ArrayList<>();
                        ArrayList<ArrayList<ArrayList<AreaBean>>> countys = new ArrayList<>();
                        for (int i = 0; i < provinceBeans.size(); i++) {
                            ArrayList<CityBean> cityBeans = new ArrayList<>();
                            // A province whose getData returns null gets only the placeholder
                            // city.
                            if (provinceBeans.get(i).getData() != null) {
                                cityBeans.addAll(provinceBeans.get(i).getData());
                            }
                            CityBean cityBean = new CityBean();
                            cityBean.setName("全部");
                            // Each city list starts with a placeholder named "全部", so a picker
                            // column is never empty.
                            cityBeans.add(0, cityBean);
                            cities.add(cityBeans);
                            ArrayList<ArrayList<AreaBean>> countyBeans = new ArrayList<>();
                            // Example: two server provinces, where the first has three cities,
                            // give 3 provinces; cities[1] then has 4 entries, and countys[1] has 4
                            // area lists, each starting with a placeholder area.
                            for (int j = 0; j < cityBeans.size(); j++) {
                                ArrayList<AreaBean> areaBeans = new ArrayList<>();
                                AreaBean areaBean = new AreaBean();
                                areaBean.setName("全部");
                                // The area placeholder goes in before the server areas are added,
                                // so it sits at index 0 of every area list.
                                areaBeans.add(0, areaBean);
                                if (cityBeans.get(j).getData() != null) {
                                    areaBeans.addAll(cityBeans.get(j).getData());
                                }
                                countyBeans.add(areaBeans);
                            }
                            countys.add(countyBeans);
                        }
                        //请求数据完成后，将省份，城市，区域返回给View层
                        view.setAddressArea(provinceBeans, cities, countys);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null) return;
                        view.showToast("网络异常.请稍后重试...");
                        view.showNetworkError();
                        // Unlike loadInduustry's error path, this one also prints the stack trace.
                        throwable.printStackTrace();
                    }
                })
        );
    }

    /**
     * An item whose id equals the stored "whetherSuppliers" int opens SupplierEntryActivity in
     * update mode. Because the stored value defaults to 0, an item with id 0 also takes this path
     * when nothing is stored. Any other item opens the details screen, with its id under "id".
     */
    @Override
    public void onItemClick(int position, SupplierBaseItemBean supplierBaseItemBean, ImageView itemImage) {
        //判断该供应商是否为本人，是则进入修改页面
        if (supplierBaseItemBean.getId() == SpUtils.getInt("whetherSuppliers", 0)) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isUpdate", true);
            view.startNewActivity(SupplierEntryActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("id", supplierBaseItemBean.getId());
            view.startNewActivity(SupplierDetailsActivity.class, bundle);
        }
    }
}
